/*
 * Supplies the game's global settings through the LolConfiguration interface: screen size, level
 * and help-scene counts, feature switches, storage key, default font, win and lose text, and
 * title. Every getter returns a constant except the win text, which depends on the current level.
 */
package com.solmenex.buildABridge;

import edu.ralnono.cse.lol.LolConfiguration;

public class LolConfig implements LolConfiguration
{

	@Override
	public int getScreenWidth() {
		// The width and height give a 480 by 320 landscape screen.
		return 480;
	}

	@Override
	public int getScreenHeight() {
		return 320;
	}

	@Override
	public int getNumLevels() {
		return 40; 
	}

	@Override
	public int getNumHelpScenes() {
		return 10; 
	}

	@Override
	public boolean getVibration() {
		return false;
	}

	@Override
	public boolean getUnlockMode() {
		return false;
	}

	@Override
	public boolean showDebugBoxes() {
		return false;
	}

	/*****************************************
	 * Strings
	 */
	
	@Override
	public String getStorageKey()
	{
		return "com.solmenex.buildABridge.prefs";
	}

	// Generic strings
	@Override
	public String getDefaultFontFace()
	{
		return "Halogen.ttf";
	}

	@Override
	public int getDefaultFontSize()
	{
		return 35;
	}

	@Override
	public int getDefaultFontRed()
	{
		return 0;
	}

	@Override
	public int getDefaultFontGreen()
	{
		return 0;
	}

	@Override
	public int getDefaultFontBlue()
	{
		return 0;
	}

	@Override
	public String getDefaultWinText()
	{
        // Reads the shared static MyLolGame.levelNum each time it is called. Only level 100 gets
        // the champion text, and any other number, such as 1 to 40, gets "YOU MADE IT!".
        if (MyLolGame.levelNum != 100)
        {
            return "YOU MADE IT!";
        }
        else
        {
            return "YOU'RE THE\n CHAMPION!";
        }
	}

	@Override
	public String getDefaultLoseText()
	{
		return "WRECKED!";
	}

	@Override
	public String getGameTitle()
	{
		return "Build A Bridge";
	}

}
