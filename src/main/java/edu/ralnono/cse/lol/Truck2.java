package edu.ralnono.cse.lol;

/**
 * The counters of the stomp bonus, which the game clears at the start of every race and takes
 * back off the stored coins when a race is lost.
 */
public class Truck2 {
	/** coins earned by stomps in the current race */
	public static int stompCoins = 0;
	/** stomps in the current race */
	public static int stompNum = 0;
}
