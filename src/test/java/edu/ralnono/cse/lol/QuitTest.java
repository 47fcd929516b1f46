package edu.ralnono.cse.lol;

import static org.junit.Assert.*;

import org.junit.Test;

/**
 * Job 2: Quit on the menu ends the program.
 */
public class QuitTest extends GameHarness {
	/** true while the game's render loop runs */
	static boolean gameRuns() {
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			if (t.getName().equals("LWJGL Application") && t.isAlive()) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void quitEndsTheProgram() throws Exception {
		touch(withTrigger(2));
		long end = System.currentTimeMillis() + 10000;
		while (gameRuns() && System.currentTimeMillis() < end) {
			Thread.sleep(100);
		}
		assertFalse(gameRuns());
	}
}
