/*
 * Checks the saved preferences file and the physics and scoring rules a race rests on. Each test
 * builds sprites or opens a level in render steps, lets the world run for a while, and then reads
 * body positions or the flags and scores the game set.
 */
package edu.ralnono.cse.lol;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;

import org.junit.Test;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.solmenex.buildABridge.LolConfig;
import com.solmenex.buildABridge.MyLolGame;

/**
 * Saved progress, and the rules the race rests on: pass-through ids, the drop rule and the single
 * end of a level.
 */
public class RulesTest extends GameHarness {
	/** a box falling from just above a static floor at x, in the current level */
	static Obstacle boxOnFloor(float x) {
		// A 2 m box coming to rest on a floor whose top is at 101 settles with its position at
		// 102, the value the held box is checked against.
		Obstacle box = new Obstacle(2, 2, "");
		box.setBoxPhysics(1, 0, 0, BodyDef.BodyType.DynamicBody, false, x + 4, 103);
		return box;
	}

	@Test
	public void onlyTheFirstTwoPassThroughIdsKeepSpritesApart() throws Exception {
		// The floors are 20 m apart, so the two boxes fall and rest apart and only the
		// pass-through rule sets where each ends.
		Obstacle[] boxes = call(() -> {
			Obstacle floor1 = Obstacle.makeAsBox(95, 100, 10, 1, "");
			Obstacle passes = boxOnFloor(95);
			// Ids in the first and second slots match across slots: the floor holds 7 in its
			// second slot and the box 7 in its first, and the box falls through.
			floor1.setPassThrough2(7);
			passes.setPassThrough(7);
			Obstacle floor2 = Obstacle.makeAsBox(115, 100, 10, 1, "");
			Obstacle held = boxOnFloor(115);
			// The third slot holds the same 7 on both sprites, yet the floor still holds the box.
			floor2.setPassThrough3(7);
			held.setPassThrough3(7);
			return new Obstacle[] { passes, held };
		});
		pause(1.5f);
		assertTrue(call(() -> boxes[0].mBody.getPosition().y) < 95);
		assertEquals(102f, call(() -> boxes[1].mBody.getPosition().y), 0.1f);
	}

	@Test
	public void aRaceItemComesToRestOnAnother() throws Exception {
		run(() -> {
			Lol.sGame.doPlayLevel(1);
			Obstacle.makeAsBox(95, 100, 10, 1, "");
			MyLolGame.item[5].mBody.setTransform(100, 106, 0);
			MyLolGame.item[0].mBody.setTransform(100, 115, 0);
		});
		// The box sits on the floor top at 101, so its top is 101 + 9.8 = 110.8, and the plank's
		// middle rests half its thickness higher at 110.8 + 3.3 = 114.1.
		pause(1.5f);
		// the plank (6.6 m thick) lies on the box (9.8 m tall) on the floor at y 101
		assertEquals(114.1f, call(() -> MyLolGame.item[0].mBody.getPosition().y), 0.2f);
	}

	@Test
	public void theLoadIsLostOnlyOnTheRoadOrAnObstacleOutsideTheTruckInARace() throws Exception {
		run(() -> Lol.sGame.doPlayLevel(1));
		run(() -> Physics.checkDrop(Truck.trailer));
		assertFalse(Physics.riderKilled);
		run(() -> Physics.checkDrop(MyLolGame.item[0]));
		assertTrue(Physics.riderKilled);
		run(() -> Lol.sGame.doPlayLevel(1));
		run(() -> Physics.checkDrop(null));
		assertTrue(Physics.riderKilled);
		run(() -> {
			Lol.sGame.doPlayLevel(-1);
			// The flag is still true from the road drop in level 1, so it is cleared by hand for
			// the check outside a race to mean anything.
			Physics.riderKilled = false;
			Physics.checkDrop(null);
		});
		assertFalse(Physics.riderKilled);
	}

	@Test
	public void aLevelEndsOnceAndALostLoadCannotWinIt() throws Exception {
		run(() -> Lol.sGame.doPlayLevel(3));
		// The load is lost before the truck reaches the destination, so the arrival that follows
		// has to find the level already ended.
		run(() -> Physics.checkDrop(null));
		run(() -> Truck.truck.onCollide(Destination.makeAsBox(0, 0, 1, 1, ""), null));
		waitFor(() -> PostScene.sShowing, 3);
		assertFalse(Hero.finished);
		// A second, winning end must leave the lose text and the default unlock of 1 as they are.
		run(() -> Score.endLevel(true));
		assertEquals(new LolConfig().getDefaultLoseText(), PostScene.sText);
		assertEquals(1, (int) call(() -> Score.readUnlocked()));
	}

	@Test
	public void coinsAndUnlocksAreOnDiskForTheNextRun() throws Exception {
		run(() -> {
			Score.saveCoins(1234);
			Score.saveSledUnlock(4);
			Score.saveColorUnlock(4, 3);
		});
		Properties saved = new Properties();
		// libGDX on the desktop keeps preferences as an XML properties file under .prefs in the
		// home folder, named by the storage key. Reading it right after the step shows the saves
		// reached the disk, with unlocks written as "1".
		File file = new File(System.getProperty("user.home"), ".prefs/" + new LolConfig().getStorageKey());
		try (FileInputStream in = new FileInputStream(file)) {
			saved.loadFromXML(in);
		}
		assertEquals("1234", saved.getProperty("coins"));
		assertEquals("1", saved.getProperty("sled4"));
		assertEquals("1", saved.getProperty("color4_3"));
	}
}
