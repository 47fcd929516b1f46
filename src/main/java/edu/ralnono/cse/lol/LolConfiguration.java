package edu.ralnono.cse.lol;

/**
 * The settings a game hands to the framework: screen size, number of levels and help scenes,
 * storage key, default font and the texts shown when a level ends.
 */
public interface LolConfiguration {
	int getScreenWidth();

	int getScreenHeight();

	int getNumLevels();

	int getNumHelpScenes();

	boolean getVibration();

	/** true opens every level in the chooser, whatever Score.readUnlocked() says */
	boolean getUnlockMode();

	/** true draws the outline of every physics body over the level */
	boolean showDebugBoxes();

	/** the name of the libGDX Preferences that hold the saved progress */
	String getStorageKey();

	String getDefaultFontFace();

	int getDefaultFontSize();

	int getDefaultFontRed();

	int getDefaultFontGreen();

	int getDefaultFontBlue();

	String getDefaultWinText();

	String getDefaultLoseText();

	String getGameTitle();
}
