/*
 * Drives the level chooser with screen touches and checks which level starts, which page shows and
 * what back does. Each test opens the chooser with the current level set to the saved unlocked
 * level, which is 1 when nothing is saved.
 */
package edu.ralnono.cse.lol;

import static org.junit.Assert.*;

import org.junit.Test;

/**
 * The level chooser.
 */
public class ChooserTest extends GameHarness {
	/** open the chooser as the shop's race button does */
	static Chooser openChooser() throws Exception {
		run(() -> {
			Lol.sGame.mCurrLevelNum = Score.readUnlocked();
			Lol.sGame.doChooser();
		});
		return call(() -> (Chooser) Lol.sGame.getScreen());
	}

	/** touch the button of a level on the page shown */
	static void touchLevel(Chooser c, int level) throws Exception {
		// Touching the centre of the button's rectangle picks that level.
		com.badlogic.gdx.math.Rectangle r = call(() -> c.buttonOf(level));
		touch(r.x + r.width / 2, r.y + r.height / 2);
	}

	@Test
	public void aLockedLevelCannotBePlayedAndAnOpenOneCan() throws Exception {
		Chooser c = openChooser();
		touchLevel(c, 2);
		// A locked level leaves the chooser on screen.
		assertSame(c, call(() -> Lol.sGame.getScreen()));
		touchLevel(c, 1);
		assertEquals(1, Lol.sGame.mCurrLevelNum);
		assertTrue(call(() -> Lol.sGame.getScreen() instanceof Level));
	}

	@Test
	public void itOpensOnThePageOfTheUnlockedLevelAndTheArrowsTurnPages() throws Exception {
		run(() -> Score.save("unlocked", 23));
		Chooser c = openChooser();
		assertEquals(2, c.mPage);
		touch(460, 157);
		touch(460, 157);
		assertEquals(3, c.mPage);
		touch(20, 157);
		assertEquals(2, c.mPage);
		touchLevel(c, 23);
		assertEquals(23, Lol.sGame.mCurrLevelNum);
	}

	@Test
	public void backOpensTheMenu() throws Exception {
		openChooser();
		touch(20, 300);
		// Back is checked through the current level becoming 0.
		assertEquals(0, Lol.sGame.mCurrLevelNum);
	}
}
