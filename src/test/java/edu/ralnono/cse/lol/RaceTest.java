package edu.ralnono.cse.lol;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.math.Vector3;

import com.solmenex.buildABridge.LolConfig;
import com.solmenex.buildABridge.MyLolGame;

/**
 * Job 6: the race on level 1.
 */
public class RaceTest extends GameHarness {
	/** the race button, which becomes the gas; the brake; the upper rotate zone; the back arrow */
	static final float[] RACE = { 430, 30 }, BRAKE = { 50, 30 }, ROTATE = { 30, 150 }, BACK = { 460, 305 };

	/** the level as the chooser opens it, once its items have fallen */
	@Before
	public void openRace() throws Exception {
		run(() -> Lol.sGame.doPlayLevel(1));
		pause(4.5f);
	}

	/** where the truck is */
	static float truckX() throws Exception {
		return call(() -> Truck.truck.mBody.getPosition().x);
	}

	@Test
	public void theRoadHoldsTheTruckAndTheItemsFallIntoTheCanyon() throws Exception {
		assertEquals(-6.6f, call(() -> Truck.truck.mBody.getPosition().y), 0.5f);
		for (int i : new int[] { 0, 5 }) {
			float x = call(() -> MyLolGame.item[i].mBody.getPosition().x);
			float y = call(() -> MyLolGame.item[i].mBody.getPosition().y);
			assertTrue(x > 32 && x < 117 && y < -10);
		}
		assertFalse(Physics.riderKilled);
	}

	@Test
	public void aDraggedItemIsSelectedAndTheRotateZoneTurnsIt() throws Exception {
		Obstacle item = MyLolGame.item[5];
		touch(item);
		assertSame(item.mBody, PhysicsSprite.selectBody);
		float before = call(() -> item.mBody.getAngle());
		press(ROTATE[0], ROTATE[1]);
		pause(0.3f);
		assertEquals(-1f, call(() -> item.mBody.getAngularVelocity()), 0.01f);
		release(ROTATE[0], ROTATE[1]);
		assertEquals(0f, call(() -> item.mBody.getAngularVelocity()), 0.01f);
		assertTrue(call(() -> item.mBody.getAngle()) < before - 0.05f);
	}

	@Test
	public void aDragMovesTheItemWithTheFinger() throws Exception {
		Obstacle item = MyLolGame.item[0];
		Vector3 from = call(() -> Level.mGameCam.project(new Vector3(item.mBody.getPosition(), 0)));
		run(() -> Level.sCurrent.touchDown((int) from.x, 320 - (int) from.y, 0, 0));
		run(() -> Level.sCurrent.touchDragged(300, 100, 0));
		pause(0.2f);
		Vector3 to = call(() -> Level.mGameCam.unproject(new Vector3(300, 100, 0)));
		assertEquals(to.x, call(() -> item.mBody.getPosition().x), 0.5f);
		assertEquals(to.y, call(() -> item.mBody.getPosition().y), 0.5f);
		run(() -> Level.sCurrent.touchUp(300, 100, 0, 0));
	}

	@Test
	public void theRaceButtonGivesGasForwardAndBrakeBackward() throws Exception {
		touch(RACE[0], RACE[1]);
		float start = truckX();
		press(BRAKE[0], BRAKE[1]);
		pause(0.5f);
		release(BRAKE[0], BRAKE[1]);
		assertTrue(truckX() < start - 0.5f);
		press(RACE[0], RACE[1]);
		pause(1.5f);
		release(RACE[0], RACE[1]);
		assertTrue(truckX() > start + 1);
	}

	@Test
	public void theTruckReachingTheDestinationWins() throws Exception {
		// the bridge a player builds, from one cliff to the other
		run(() -> Obstacle.makeAsBox(30, -12, 90, 2, ""));
		touch(RACE[0], RACE[1]);
		press(RACE[0], RACE[1]);
		waitFor(() -> Hero.finished, 20);
		assertTrue(PostScene.sShowing);
		assertEquals(new LolConfig().getDefaultWinText(), PostScene.sText);
		assertEquals(2, (int) call(() -> Score.readUnlocked()));
		assertFalse(Physics.riderKilled);
	}

	@Test
	public void theLoadFallingIntoTheCanyonLoses() throws Exception {
		touch(RACE[0], RACE[1]);
		press(RACE[0], RACE[1]);
		waitFor(() -> Physics.riderKilled, 15);
		release(RACE[0], RACE[1]);
		waitFor(() -> PostScene.sShowing, 3);
		assertEquals(new LolConfig().getDefaultLoseText(), PostScene.sText);
		assertFalse(Hero.finished);
		assertEquals(1, (int) call(() -> Score.readUnlocked()));
	}

	@Test
	public void theBackArrowEndsTheRaceLost() throws Exception {
		touch(BACK[0], BACK[1]);
		assertTrue(Controls.restartLevel);
		assertTrue(PostScene.sShowing);
		assertEquals(new LolConfig().getDefaultLoseText(), PostScene.sText);
	}
}
