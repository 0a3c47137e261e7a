package com.garlevel.util;

import android.content.Context;

import com.garlevel.helper.RmsDataStore;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileNotFoundException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Named values kept across launches in one private file of the running activity. Each addValue
 * rewrites the file and each getValue reads it, so a value read back is a copy of what was
 * stored. A value is a Boolean, an Integer or a Vector of RmsDataStore records.
 * <p>
 * File: an int count, then per value its name (writeUTF), a type byte (0 Boolean, 1 Integer,
 * 2 records) and the value; records are an int count, then per record the length and bytes of
 * RmsDataStore.serialize().
 */
public class GlobalStorage {

	private static final String FILE_NAME = "globalstorage";
	private static final int TYPE_BOOLEAN = 0;
	private static final int TYPE_INTEGER = 1;
	private static final int TYPE_RECORDS = 2;

	private static GlobalStorage instance;

	public static GlobalStorage getInstance() {
		if (instance == null) {
			instance = new GlobalStorage();
		}
		return instance;
	}

	/**
	 * Stores value under key, replacing what was there.
	 */
	public void addValue(String key, Object value) {
		Hashtable<String, Object> values = readValues();
		values.put(key, value);
		try {
			DataOutputStream out = new DataOutputStream(GameActivity.getInstance().openFileOutput(
					FILE_NAME, Context.MODE_PRIVATE));
			try {
				out.writeInt(values.size());
				for (Enumeration<String> keys = values.keys(); keys.hasMoreElements();) {
					String name = keys.nextElement();
					out.writeUTF(name);
					writeValue(out, values.get(name));
				}
			} finally {
				out.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The value stored under key, or null when nothing is.
	 */
	public Object getValue(String key) {
		return readValues().get(key);
	}

	private void writeValue(DataOutputStream out, Object value) throws Exception {
		if (value instanceof Boolean) {
			out.writeByte(TYPE_BOOLEAN);
			out.writeBoolean((Boolean) value);
		} else if (value instanceof Integer) {
			out.writeByte(TYPE_INTEGER);
			out.writeInt((Integer) value);
		} else if (value instanceof Vector) {
			Vector<?> records = (Vector<?>) value;
			out.writeByte(TYPE_RECORDS);
			out.writeInt(records.size());
			for (int i = 0; i < records.size(); i++) {
				byte[] data = ((RmsDataStore) records.elementAt(i)).serialize();
				out.writeInt(data.length);
				out.write(data);
			}
		} else {
			throw new IllegalArgumentException("Cannot store " + value);
		}
	}

	/**
	 * Everything stored; empty when nothing has been stored yet.
	 */
	private Hashtable<String, Object> readValues() {
		Hashtable<String, Object> values = new Hashtable<String, Object>();
		try {
			DataInputStream in = new DataInputStream(GameActivity.getInstance().openFileInput(FILE_NAME));
			try {
				int count = in.readInt();
				for (int i = 0; i < count; i++) {
					String name = in.readUTF();
					values.put(name, readValue(in));
				}
			} finally {
				in.close();
			}
		} catch (FileNotFoundException e) {
			// Nothing stored yet.
		} catch (Exception e) {
			e.printStackTrace();
		}
		return values;
	}

	private Object readValue(DataInputStream in) throws Exception {
		int type = in.readUnsignedByte();
		switch (type) {
		case TYPE_BOOLEAN:
			return in.readBoolean();
		case TYPE_INTEGER:
			return in.readInt();
		case TYPE_RECORDS:
			int size = in.readInt();
			Vector<RmsDataStore> records = new Vector<RmsDataStore>();
			for (int i = 0; i < size; i++) {
				byte[] data = new byte[in.readInt()];
				in.readFully(data);
				RmsDataStore record = new RmsDataStore();
				record.deserialize(data);
				records.addElement(record);
			}
			return records;
		default:
			throw new java.io.IOException("Unknown type " + type);
		}
	}
}
