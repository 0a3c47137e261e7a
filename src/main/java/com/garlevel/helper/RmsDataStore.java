/*
 * Holds saved progress: three unlock flags, a high score and a level-completed flag. It converts
 * them to and from a byte array with Serilize. serialize writes the five values in a fixed order
 * and deserialize reads them back in that same order, so the two methods must always change
 * together.
 */
package com.garlevel.helper;

import com.garlevel.util.serilize.Serilize;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Serializable;

public class RmsDataStore implements Serializable {


	private boolean totalTorpy;
	private boolean totalCoins;
	private boolean totalHeart;
	private int highScore;
	private boolean isLevelCompleted;



	public RmsDataStore() {
		super();
		totalTorpy = false;
		totalCoins = false;
		totalHeart = false;
		// The high score starts at -1 rather than 0 until a score is stored.
		highScore = -1;
		isLevelCompleted = false;

	}


	/**
	 * The parameter order (torpy, coins, heart) differs from the stream order used by serialize
	 * and deserialize.
	 */
	public RmsDataStore(boolean totalTorpyUnlock, boolean totalCoinsUnlock,
			boolean totalHeartUnlock, int highScore, boolean isLevelCompleted) {
		super();
		this.totalCoins = totalCoinsUnlock;
		this.totalTorpy = totalTorpyUnlock;
		this.totalHeart = totalHeartUnlock;
		this.highScore = highScore;
		this.isLevelCompleted = isLevelCompleted;
	}


	public boolean getTotalTorpy() {
		return totalTorpy;
	}

	public void setTotalTorpy(boolean totalTorpyUnlock) {
		this.totalTorpy = totalTorpyUnlock;
	}

	public boolean getTotalCoins() {
		return totalCoins;
	}

	public void setTotalCoins(boolean totalCoinsUnlock) {
		this.totalCoins = totalCoinsUnlock;
	}

	public boolean getTotalheart() {
		return totalHeart;
	}

	public void setTotalheart(boolean totalHeartUnlock) {
		this.totalHeart = totalHeartUnlock;
	}

	public int getHighScore() {
		return highScore;
	}
	
	public void setHighScore(int highScore) {
		this.highScore = highScore;
	}
	
	public boolean getIsLevelCompleted() {
		return isLevelCompleted;
	}
	
	public void setIsLevelCompleted(boolean isLevelCompleted) {
		this.isLevelCompleted = isLevelCompleted;
	}


	public byte[] serialize() throws Exception {

		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

		// The write order is coins, torpy, heart, high score, completed. A new field has to be
		// appended here and read at the same position in deserialize.
		Serilize.serialize(this.totalCoins, byteArrayOutputStream);
		Serilize.serialize(this.totalTorpy, byteArrayOutputStream);
		Serilize.serialize(this.totalHeart, byteArrayOutputStream);
		Serilize.serialize(this.highScore, byteArrayOutputStream);
		Serilize.serialize(this.isLevelCompleted, byteArrayOutputStream);

		return byteArrayOutputStream.toByteArray();
	}

	public void deserialize(byte[] data) throws Exception {
		ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(
				data);

		// Each value is cast to its wrapper and unboxed. A type mismatch throws ClassCastException
		// and a null throws NullPointerException, and both reach the caller.
		totalCoins = (Boolean)Serilize.deserialize(byteArrayInputStream, null);
		totalTorpy = (Boolean)Serilize.deserialize(byteArrayInputStream, null);
		totalHeart = (Boolean)Serilize.deserialize(byteArrayInputStream, null);
		highScore = (Integer)Serilize.deserialize(byteArrayInputStream, null);
		isLevelCompleted = (Boolean)Serilize.deserialize(byteArrayInputStream, null);

	}

	public int getClassCode() {
		return 0;
	}

}
