/*
 * Checks the window size, the way from the menu through the instructions to the shop, and the
 * request codes and Android-only buttons of the menu.
 */
package edu.ralnono.cse.lol;

import static org.junit.Assert.*;

import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.solmenex.buildABridge.MyLolGame;

/**
 * The start, the menu and the instructions.
 */
public class StartAndMenuTest extends GameHarness {
	@Test
	public void startOpensTheWindowThenTheMenu() throws Exception {
		assertEquals(480, (int) call(() -> Gdx.graphics.getWidth()));
		assertEquals(320, (int) call(() -> Gdx.graphics.getHeight()));
		assertTrue(MyLolGame.pastSplashScreen);
	}

	@Test
	public void playOpensInstructionsAndATouchThereOpensTheShop() throws Exception {
		run(() -> Lol.sGame.doPlayLevel(0));
		touch(withTrigger(1));
		assertTrue(call(() -> Lol.sGame.getScreen() instanceof HelpLevel));
		touch(100, 100);
		assertTrue(call(() -> Lol.sGame.getScreen() instanceof Level));
		assertEquals(-1, Lol.sGame.mCurrLevelNum);
		assertFalse(MyLolGame.isPostScene);
	}

	@Test
	public void menuButtonsSendTheirRequestsAndNoAdsOpensTheBank() throws Exception {
		run(() -> Lol.sGame.doPlayLevel(0));
		requests.clear();
		touch(withTrigger(3));
		touch(withTrigger(4));
		touch(withTrigger(5));
		touch(withTrigger(7));
		// Share, more games, rate and music send codes 1, 2, 3 and 5 in touch order.
		assertEquals(java.util.Arrays.asList(1, 2, 3, 5), requests);
		touch(withTrigger(6));
		assertEquals(-2, Lol.sGame.mCurrLevelNum);
	}

	@Test
	public void onlyAndroidShowsMoreGamesAndRate() throws Exception {
		// The flag is read when the menu is built, which is why the menu is reopened after each
		// change.
		MyLolGame.isAndroid = false;
		run(() -> Lol.sGame.doPlayLevel(0));
		assertNull(withTrigger(4));
		assertNull(withTrigger(5));
		assertNotNull(withTrigger(6));
		// It is set back to true so that menus opened later in this class have buttons 4 and 5,
		// which the button test touches.
		MyLolGame.isAndroid = true;
		run(() -> Lol.sGame.doPlayLevel(0));
		assertNotNull(withTrigger(4));
		assertNotNull(withTrigger(5));
	}
}
