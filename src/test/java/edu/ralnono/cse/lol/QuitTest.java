package edu.ralnono.cse.lol;

import static org.junit.Assert.*;

import org.junit.Test;

/**
 * Quit on the menu ends the program.
 */
public class QuitTest extends GameHarness {
	@Test
	public void quitEndsTheProgram() throws Exception {
		touch(withTrigger(2));
		waitForGameEnd();
		assertFalse(gameRuns());
	}
}
