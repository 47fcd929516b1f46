package edu.ralnono.cse.lol;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.utils.Timer;

/**
 * Score keeps the saved progress (coins and every unlock, in the libGDX Preferences named by the
 * storage key) and decides when a level ends. An instance holds the counts of one level.
 */
public class Score {
	/** true once the current level has ended */
	public static boolean mGameOver = false;

	/** what winning a level takes: goodies of each type, and heroes at a destination */
	static int[] sVictoryGoodies = new int[4];
	static int sVictoryDestination = 1;

	/** how far the hero travelled in this level */
	public int mDistance = 0;
	/** goodies of each type collected in this level */
	int[] mGoodiesCollected = new int[4];
	/** heroes that reached a destination in this level */
	int mDestinationArrivals = 0;

	/** the saved progress */
	static Preferences prefs() {
		return Gdx.app.getPreferences(Lol.sGame.mConfig.getStorageKey());
	}

	static int read(String key, int otherwise) {
		return prefs().getInteger(key, otherwise);
	}

	static void save(String key, int value) {
		Preferences p = prefs();
		p.putInteger(key, value);
		p.flush();
	}

	public static int readCoins() {
		return read("coins", 0);
	}

	public static void saveCoins(int coins) {
		save("coins", coins);
	}

	/** the highest level the player may play; 1 at first */
	public static int readUnlocked() {
		return read("unlocked", 1);
	}

	public static int readAdFree() {
		return read("adFree", 0);
	}

	public static int readRateAsk() {
		return read("rateAsk", 0);
	}

	public static void saveFirstBuy(int value) {
		save("firstBuy", value);
	}

	public static int readSledUnlock(int sled) {
		return read("sled" + sled, 0);
	}

	public static void saveSledUnlock(int sled) {
		save("sled" + sled, 1);
	}

	public static int readColorUnlock(int sled, int color) {
		return read("color" + sled + "_" + color, 0);
	}

	public static void saveColorUnlock(int sled, int color) {
		save("color" + sled + "_" + color, 1);
	}

	public static int readSpeedUnlock(int sled, int speed) {
		return read("speed" + sled + "_" + speed, 0);
	}

	public static void saveSpeedUnlock(int sled, int speed) {
		save("speed" + sled + "_" + speed, 1);
	}

	public static int readLoadUnlock(int load) {
		return read("load" + load, 0);
	}

	public static void saveLoadUnlock(int load) {
		save("load" + load, 1);
	}

	public static int readBgUnlock(int background) {
		return read("bg" + background, 0);
	}

	public static void saveBgUnlock(int background) {
		save("bg" + background, 1);
	}

	public static int readItemUnlock(int item, int background) {
		return read("item" + item + "_" + background, 0);
	}

	public static void saveItemUnlock(int item, int background) {
		save("item" + item + "_" + background, 1);
	}

	/**
	 * Set how many goodies of each type winning the level takes
	 */
	public static void setVictoryGoodies(int type1, int type2, int type3, int type4) {
		sVictoryGoodies = new int[] { type1, type2, type3, type4 };
	}

	/**
	 * Set how many heroes must reach a destination to win the level
	 */
	public static void setVictoryDestination(int howMany) {
		sVictoryDestination = howMany;
	}

	/** goodies of type 1 collected in this level */
	public static int getGoodiesCollected1() {
		return Level.sCurrent.mScore.mGoodiesCollected[0];
	}

	/**
	 * A hero reached a destination: the level is won once enough have, with the goodies needed
	 */
	static void onDestinationArrive() {
		Score s = Level.sCurrent.mScore;
		s.mDestinationArrivals++;
		if (s.mDestinationArrivals < sVictoryDestination) {
			return;
		}
		for (int i = 0; i < 4; i++) {
			if (s.mGoodiesCollected[i] < sVictoryGoodies[i]) {
				return;
			}
		}
		Hero.finished = true;
		endLevel(true);
	}

	/**
	 * End the current level, once: tell the game, open the next level on a win, and show the
	 * post scene
	 * 
	 * @param win true when the level was won
	 */
	public static void endLevel(boolean win) {
		if (mGameOver) {
			return;
		}
		mGameOver = true;
		int level = Lol.sGame.mCurrLevelNum;
		Lol.sGame.levelCompleteTrigger(level, win);
		if (win && readUnlocked() <= level) {
			save("unlocked", level + 1);
		}
		PostScene.show(win);
	}

	/**
	 * End the current level as lost in a second and a half, so the player sees what happened
	 */
	public static void delayLevelEnd() {
		Timer.schedule(new Timer.Task() {
			@Override
			public void run() {
				endLevel(false);
			}
		}, 1.5f);
	}
}
