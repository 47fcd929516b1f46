package edu.ralnono.cse.lol;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.EdgeShape;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.utils.Array;

import com.solmenex.buildABridge.LolConfig;
import com.solmenex.buildABridge.MyLolGame;

/**
 * The race on level 1.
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

	/** every item lies between the cliffs, inside the race's fixed view, and one is in the canyon */
	static void assertItemsInTheCanyon() throws Exception {
		float bottom = call(() -> Level.mGameCam.position.y - Level.mGameCam.viewportHeight * Level.mGameCam.zoom / 2);
		float lowest = 0;
		for (PhysicsSprite item : items()) {
			float x = call(() -> item.mBody.getPosition().x);
			float y = call(() -> item.mBody.getPosition().y);
			assertTrue(x > 32 && x < 117 && y > bottom);
			lowest = Math.min(lowest, y);
		}
		assertTrue(lowest < -10);
	}

	@Test
	public void theRoadHoldsTheTruckAndTheItemsFallIntoTheCanyon() throws Exception {
		assertEquals(-6.6f, call(() -> Truck.truck.mBody.getPosition().y), 0.5f);
		assertItemsInTheCanyon();
		assertFalse(Physics.riderKilled);
		// the deepest band: its canyon floor too is in view
		run(() -> Lol.sGame.doPlayLevel(21));
		pause(4.5f);
		assertItemsInTheCanyon();
	}

	@Test
	public void aPathsLaterSubpathsLieWhereItsRelativeCommandsPutThem() throws Exception {
		// M 50,50 L 50,150 z c ... 100,0 m 100,-50 l 100,0: z goes back to 50,50, the curve ends at
		// 150,50 and the last line runs from 250,0 to 350,0 in the drawing, 5 m above the path's
		// first point; its group does not take the group before's translate
		assertTrue(call(() -> {
			Svg.importLineDrawing("subpaths.svg", 1, 0, 0, 1, 1, 0, 300);
			Array<Body> bodies = new Array<Body>();
			Level.sCurrent.mWorld.getBodies(bodies);
			Vector2 a = new Vector2(), b = new Vector2();
			for (Body body : bodies) {
				for (Fixture f : body.getFixtureList()) {
					if (f.getShape() instanceof EdgeShape) {
						((EdgeShape) f.getShape()).getVertex1(a);
						((EdgeShape) f.getShape()).getVertex2(b);
						if (a.epsilonEquals(25, 305, 0.01f) && b.epsilonEquals(35, 305, 0.01f)) {
							return true;
						}
					}
				}
			}
			return false;
		}));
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
	public void aDragMovesTheItemWithTheFingerAndItFallsWhenLetGo() throws Exception {
		Obstacle item = MyLolGame.item[0];
		// an item at rest sleeps in the world
		waitFor(() -> !item.mBody.isAwake(), 10);
		Vector3 from = call(() -> Level.mGameCam.project(new Vector3(item.mBody.getPosition(), 0)));
		run(() -> Level.sCurrent.touchDown((int) from.x, 320 - (int) from.y, 0, 0));
		run(() -> Level.sCurrent.touchDragged(300, 40, 0));
		pause(0.2f);
		Vector3 to = call(() -> Level.mGameCam.unproject(new Vector3(300, 40, 0)));
		assertEquals(to.x, call(() -> item.mBody.getPosition().x), 0.5f);
		assertEquals(to.y, call(() -> item.mBody.getPosition().y), 0.5f);
		run(() -> Level.sCurrent.touchUp(300, 40, 0, 0));
		pause(0.5f);
		assertTrue(call(() -> item.mBody.getPosition().y) < to.y - 0.5f);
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

	/** the race items of the current level, as the game makes them */
	static List<PhysicsSprite> items() throws Exception {
		return call(() -> {
			List<PhysicsSprite> items = new ArrayList<PhysicsSprite>();
			for (PhysicsSprite s : Level.mSprites) {
				if (s.mPassThroughIds[2] == 32) {
					items.add(s);
				}
			}
			return items;
		});
	}

	/** drag an item by its middle to (x, y) in the world, turned level, and let it go */
	static void dragTo(PhysicsSprite item, float x, float y) throws Exception {
		Vector3 from = call(() -> Level.mGameCam.project(new Vector3(item.mBody.getPosition(), 0)));
		Vector3 to = call(() -> Level.mGameCam.project(new Vector3(x, y, 0)));
		run(() -> Level.sCurrent.touchDown(Math.round(from.x), 320 - Math.round(from.y), 0, 0));
		assertSame(item.mBody, PhysicsSprite.selectBody);
		run(() -> {
			Level.sCurrent.touchDragged(Math.round(to.x), 320 - Math.round(to.y), 0);
			item.mBody.setTransform(item.mBody.getPosition(), 0);
			item.mBody.setAngularVelocity(0);
		});
		pause(0.5f);
		run(() -> Level.sCurrent.touchUp(Math.round(to.x), 320 - Math.round(to.y), 0, 0));
		pause(1);
	}

	@Test
	public void aBridgeOfTheLevelsOwnItemsCarriesTheTruckToTheDestination() throws Exception {
		// level 1: three boxes on the canyon floor, a plank on each
		float[] at = { 45.25f, 71.75f, 98.25f };
		int box = 0, plank = 0;
		for (PhysicsSprite item : items()) {
			if (item.getWidth() < 20) {
				dragTo(item, at[box++], -21.5f);
			}
		}
		for (PhysicsSprite item : items()) {
			if (item.getWidth() > 20) {
				dragTo(item, at[plank++], -13.2f);
			}
		}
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
