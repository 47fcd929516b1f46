/*
 * Walks through the truck shop from a fresh start, where only the pieces every player owns are
 * unlocked. Each test opens the shop from the menu, then uses the two arrows and the select button
 * and checks the shop's static fields and the saved coins and unlocks.
 */
package edu.ralnono.cse.lol;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

import com.solmenex.buildABridge.MyLolGame;

/**
 * The truck shop. The arrows step through the pieces of each stage, the select button
 * buys or moves on.
 */
public class ShopTest extends GameHarness {
	/** the gas arrow (next), the brake arrow (previous) and the select button, in screen pixels */
	static final float[] NEXT = { 440, 172 }, PREV = { 350, 172 }, SELECT = { 395, 95 };

	/** as a player does: Play on the menu, then a touch on the instructions */
	@Before
	public void openShop() throws Exception {
		touch(withTrigger(1));
		touch(100, 100);
	}

	@Test
	public void arrowsStepThroughTrucksAndAnUnownedOneShowsItsPrice() throws Exception {
		touch(NEXT[0], NEXT[1]);
		// The shop opens on truck 1, so one press of next shows truck 2, which is not owned and
		// costs 3000.
		assertEquals(2, MyLolGame.sledNumber);
		assertTrue(MyLolGame.coinDisplayed);
		assertEquals(3000, MyLolGame.coinAmount);
		assertEquals("body21.png", Truck.truckImage);
		touch(PREV[0], PREV[1]);
		touch(PREV[0], PREV[1]);
		// Stepping back from truck 1 wraps around to truck 10.
		assertEquals(10, MyLolGame.sledNumber);
		assertEquals(15000, MyLolGame.coinAmount);
	}

	@Test
	public void buyingTakesTheCoinsStoresTheUnlockAndMovesOn() throws Exception {
		run(() -> Score.saveCoins(5000));
		touch(NEXT[0], NEXT[1]);
		touch(SELECT[0], SELECT[1]);
		// 5000 less the 3000 price of truck 2 leaves 2000, and the shop moves on to stage 2.
		assertEquals(2000, (int) call(() -> Score.readCoins()));
		assertEquals(1, (int) call(() -> Score.readSledUnlock(2)));
		assertEquals(2, MyLolGame.bodyPartNum);
	}

	@Test
	public void tooFewCoinsOpensTheBank() throws Exception {
		run(() -> Score.saveCoins(100));
		touch(NEXT[0], NEXT[1]);
		touch(SELECT[0], SELECT[1]);
		// Truck 2 costs 3000 against 100 coins, so select opens the bank (level -2) and neither
		// the coins nor the unlock change.
		assertEquals(-2, Lol.sGame.mCurrLevelNum);
		assertEquals(100, (int) call(() -> Score.readCoins()));
		assertEquals(0, (int) call(() -> Score.readSledUnlock(2)));
	}

	@Test
	public void speedPriceCoversEveryLockedLevelUpToTheChoice() throws Exception {
		run(() -> Score.saveCoins(5000));
		// Truck 1 and the stage 2 piece are owned, so each select only moves on, to stage 3.
		touch(SELECT[0], SELECT[1]);
		touch(SELECT[0], SELECT[1]);
		assertEquals(3, MyLolGame.bodyPartNum);
		touch(NEXT[0], NEXT[1]);
		touch(NEXT[0], NEXT[1]);
		assertEquals(3, MyLolGame.speedNumber);
		// Speed 3 costs 1000 with speed 2 also locked, and paying it unlocks both, leaving 5000 -
		// 1000 = 4000.
		assertEquals(1000, MyLolGame.coinAmount);
		touch(SELECT[0], SELECT[1]);
		assertEquals(4000, (int) call(() -> Score.readCoins()));
		assertEquals(1, (int) call(() -> Score.readSpeedUnlock(1, 2)));
		assertEquals(1, (int) call(() -> Score.readSpeedUnlock(1, 3)));
	}

	@Test
	public void ownedPiecesStepToTheRaceButtonWhichOpensTheChooser() throws Exception {
		for (int stage = 1; stage < 5; stage++) {
			touch(SELECT[0], SELECT[1]);
		}
		// The four owned default pieces take the shop from stage 1 to stage 5, still in the shop
		// level, where select is the race button.
		assertEquals(5, MyLolGame.bodyPartNum);
		assertTrue(call(() -> Lol.sGame.getScreen() instanceof Level));
		touch(SELECT[0], SELECT[1]);
		assertTrue(call(() -> Lol.sGame.getScreen() instanceof Chooser));
	}
}
