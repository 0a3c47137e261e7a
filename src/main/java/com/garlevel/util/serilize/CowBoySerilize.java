/*
 * Provides a single shared Serilize subclass, reached only through getInstance because the
 * constructor is private.
 */
package com.garlevel.util.serilize;

public class CowBoySerilize extends Serilize {
	private static CowBoySerilize instance;
	private CowBoySerilize() {
		
	}
	public static CowBoySerilize getInstance() {
		// Creates the instance on the first call; every later call returns that same object.
		if (instance == null) {
			instance = new CowBoySerilize();
		}
		return instance;
	}
	public Serilizable getClassObject(int CLass) {
		switch (CLass) {
		default: return null;
		}
	}
	@Override
	public Serilizable getClassObject(int CLass, int startIndex, int endIndex) {
		switch (CLass) {
		default: return null;
		}
	}

}
