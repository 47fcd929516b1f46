package edu.ralnono.cse.lol;

import java.util.Random;

/**
 * Small helpers shared by the framework and the game.
 */
public class Util {
	/** one generator for the whole game */
	private static final Random sRandom = new Random();

	/** the constructor is intentionally unused */
	private Util() {
	}

	/**
	 * A random whole number from 0 to max - 1
	 * 
	 * @param max how many values there are to choose from
	 */
	public static int getRandom(int max) {
		return sRandom.nextInt(max);
	}
}
