/*
 * Plays out the results screen that follows a race, the bank and the screenshot share with the
 * touches a player makes. Each test ends level 1 through raceLevel1, then touches the middle of
 * the 480 by 320 screen to go from the post scene to the results screen. It then checks the level
 * number, the saved coins and unlocks, and the request codes that GameHarness records.
 */
package edu.ralnono.cse.lol;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.solmenex.buildABridge.MyLolGame;

/**
 * The results after a race, the bank, and the screenshot share.
 */
public class ResultsAndBankTest extends GameHarness {
	/** race level 1 and end it at the post scene, won or lost as the race itself ends them */
	static void raceLevel1(boolean win) throws Exception {
		// Opening and ending the level run in one render step, so no frame of the race passes in
		// between. A null drop stands for the load on the road, which RulesTest shows loses a
		// race.
		run(() -> {
			Lol.sGame.doPlayLevel(1);
			if (win) {
				Score.onDestinationArrive();
			} else {
				Physics.checkDrop(null);
			}
		});
		waitFor(() -> PostScene.sShowing, 3);
	}

	@Test
	public void aWinPaysOutUnlocksTheNextLevelAndNextRacePlaysIt() throws Exception {
		raceLevel1(true);
		touch(240, 160);
		assertEquals(-1, Lol.sGame.mCurrLevelNum);
		assertTrue(MyLolGame.isPostScene);
		// level 1 pays 1 * 50 + 50, load 1 pays 1 * 50 + 100
		assertEquals(250, (int) call(() -> Score.readCoins()));
		assertEquals(2, (int) call(() -> Score.readUnlocked()));
		touch(withTrigger(33));
		assertEquals(2, Lol.sGame.mCurrLevelNum);
	}

	@Test
	public void aLossPaysNothingAndRaceAgainReplaysTheLevel() throws Exception {
		raceLevel1(false);
		touch(240, 160);
		assertEquals(-1, Lol.sGame.mCurrLevelNum);
		assertEquals(0, (int) call(() -> Score.readCoins()));
		touch(withTrigger(33));
		assertEquals(1, Lol.sGame.mCurrLevelNum);
	}

	@Test
	public void chooseTruckOpensTheShop() throws Exception {
		raceLevel1(true);
		touch(240, 160);
		touch(withTrigger(32));
		assertEquals(-1, Lol.sGame.mCurrLevelNum);
		assertFalse(MyLolGame.isPostScene);
		assertNotNull(call(() -> Controls.selectButton));
	}

	@Test
	public void theScreenshotButtonWritesThePictureAndAsksToShareIt() throws Exception {
		Gdx.files.local(Level.SCREENSHOT).delete();
		raceLevel1(true);
		touch(240, 160);
		pause(2.5f);
		// Cleared just before the touch, so request 17, the screenshot share in
		// DesktopRequestHandler, can only come from this button.
		requests.clear();
		touch(457, 294);
		waitFor(() -> requests.contains(17), 3);
		assertTrue(Gdx.files.local(Level.SCREENSHOT).length() > 0);
		Gdx.files.local(Level.SCREENSHOT).delete();
	}

	@Test
	public void bankPacksAskTheStoreWhichAnswersUnpaidAndBackReturnsToTheShop() throws Exception {
		touch(withTrigger(6));
		assertEquals(-2, Lol.sGame.mCurrLevelNum);
		requests.clear();
		for (int pack = 42; pack <= 45; pack++) {
			touch(withTrigger(pack));
			assertFalse(MyLolGame.waitIsShowing);
		}
		// The desktop handler answers each pack request unpaid and sets the wait flag false. That
		// is why the coins stay 0 and the control image is no longer among the controls.
		assertEquals(Arrays.asList(4, 11, 12, 16), requests);
		assertEquals(0, (int) call(() -> Score.readCoins()));
		assertFalse(call(() -> Level.sCurrent.mControls.contains(Controls.controlImage)));
		touch(withTrigger(41));
		assertEquals(-1, Lol.sGame.mCurrLevelNum);
	}
}
