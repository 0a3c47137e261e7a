package com.garlevel.util.serilize;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Writes values as a one-byte type tag followed by the value, so deserialize can give each back
 * as the type it was written with: tag 0 a boolean (one byte, 1 for true), tag 1 an int (four
 * bytes, highest first). A subclass maps class ids to the Serilizable objects it knows.
 */
public abstract class Serilize {

	public static final int TYPE_BOOLEAN = 0;
	public static final int TYPE_INT = 1;

	public abstract Serilizable getClassObject(int classId);

	public abstract Serilizable getClassObject(int classId, int startIndex, int endIndex);

	public static void serialize(boolean value, OutputStream out) throws Exception {
		DataOutputStream data = new DataOutputStream(out);
		data.writeByte(TYPE_BOOLEAN);
		data.writeBoolean(value);
		data.flush();
	}

	public static void serialize(int value, OutputStream out) throws Exception {
		DataOutputStream data = new DataOutputStream(out);
		data.writeByte(TYPE_INT);
		data.writeInt(value);
		data.flush();
	}

	/**
	 * Reads the next value: a Boolean or an Integer, as its tag says. type is not needed for
	 * these two tags. Throws EOFException at the end of the stream and IOException on an unknown
	 * tag.
	 */
	public static Object deserialize(InputStream in, Object type) throws Exception {
		DataInputStream data = new DataInputStream(in);
		int tag = data.readUnsignedByte();
		switch (tag) {
		case TYPE_BOOLEAN:
			return Boolean.valueOf(data.readBoolean());
		case TYPE_INT:
			return Integer.valueOf(data.readInt());
		default:
			throw new IOException("Unknown type tag " + tag);
		}
	}
}
