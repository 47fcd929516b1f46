package edu.ralnono.cse.lol;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;

/**
 * Lol is the base of a game: it reads the game's configuration, loads its resources, shows the
 * splash, and opens levels, help scenes and the chooser. The game fills in the abstract methods.
 */
public abstract class Lol extends Game {
	/** the running game */
	public static Lol sGame;

	/** the game's settings */
	public LolConfiguration mConfig;
	public ChooserConfiguration mChooserConfig;

	/** the level being played: 0 the menu, above 0 a race, below 0 another scene */
	public int mCurrLevelNum;

	/**
	 * Start: read the configuration, load the resources and show the splash
	 */
	@Override
	public void create() {
		sGame = this;
		mConfig = lolConfig();
		mChooserConfig = chooserConfig();
		nameResources();
		configureSplash();
		setScreen(new Splash());
	}

	/**
	 * Build a level and show it. A scene that is not a race is viewed from (Level.initialX,
	 * Level.initialY); a race places the camera itself.
	 */
	public void doPlayLevel(int which) {
		mCurrLevelNum = which;
		configureLevel(which);
		if (!Level.isRacing) {
			Level.mGameCam.position.set(Level.initialX, Level.initialY, 0);
		}
		setScreen(Level.sCurrent);
	}

	/** build a help scene and show it */
	public void doHelpLevel(int which) {
		configureHelpScene(which);
		setScreen(HelpLevel.sCurrent);
	}

	/** show the level chooser, on the page of mCurrLevelNum */
	public void doChooser() {
		setScreen(new Chooser());
	}

	/** end the program */
	public void doQuit() {
		Gdx.app.exit();
	}

	/** register every image, sound and music */
	public abstract void nameResources();

	/** set up the splash screen */
	public abstract void configureSplash();

	/** build level whichLevel in Level.sCurrent */
	public abstract void configureLevel(int whichLevel);

	/** build help scene whichScene */
	public abstract void configureHelpScene(int whichScene);

	public abstract void onHeroCollideTrigger(int id, int whichLevel, Obstacle o, Hero h);

	/** a sprite with a touch trigger was touched */
	public abstract void onTouchTrigger(int id, int whichLevel, PhysicsSprite o);

	/** a timer set with Level.setTimerTrigger ran out */
	public abstract void onTimerTrigger(int id, int whichLevel);

	public abstract void onEnemyTimerTrigger(int id, int whichLevel, Enemy e);

	/** an enemy was defeated */
	public abstract void onEnemyDefeatTrigger(int id, int whichLevel, Enemy e);

	public abstract void onEnemyCollideTrigger(int id, int whichLevel, Obstacle o, Enemy e);

	public abstract void onProjectileCollideTrigger(int id, int whichLevel, Obstacle o, Projectile p);

	/** a level ended, won or lost */
	public abstract void levelCompleteTrigger(int whichLevel, boolean success);

	/** a trigger control was pressed */
	public abstract void onControlPressTrigger(int id, int whichLevel);

	public abstract void onStrengthChangeTrigger(int whichLevel, Hero h);

	public abstract LolConfiguration lolConfig();

	public abstract ChooserConfiguration chooserConfig();
}
