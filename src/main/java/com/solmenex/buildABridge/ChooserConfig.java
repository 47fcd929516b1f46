/*
 * Supplies fixed settings for the level-chooser screen through the ChooserConfiguration interface:
 * grid shape, margins and padding, level-button image and size, level-number font, music, five
 * background images, and the positions of the back, previous and next buttons. Every getter
 * returns a constant, so the values are the same on every call and in any order of calls.
 */
package com.solmenex.buildABridge;

import edu.ralnono.cse.lol.ChooserConfiguration;

public class ChooserConfig implements ChooserConfiguration
{
	@Override
	public int getRows()				{ return 2; }

	@Override
	public int getColumns()				{ return 5; }

	@Override
	public int getTopMargin()			{ return 90; }

	@Override
	public int getLeftMargin()			{ return 50; }

	@Override
	public int getHPadding()			{ return 20; }

	@Override
	public int getBPadding()			{ return 25; }

	@Override
	public String getLevelButtonName()	{ return "wheel1.png"; }

	@Override
	public int getLevelButtonWidth()	{ return 60; }

	@Override
	public int getLevelButtonHeight()	{ return 60; }

	@Override
	public String getLevelFont()		{ return "Halogen.ttf"; }

	@Override
	public int getLevelFontSize()		{ return 28; }

	/**
	 * Red, green and blue are all 255, which is white, while LolConfig's default font color is
	 * black (all 0).
	 */
	@Override
	public int getLevelFontRed()		{ return 255; }

	@Override
	public int getLevelFontGreen()		{ return 255; }

	@Override
	public int getLevelFontBlue()		{ return 255; }

	@Override
	public String getLevelLockText()	{ return "X"; }

	@Override
	public String getMusicName()		{ return "yoshiMusic.mp3"; }

	/**
	 * All five background getters name the same image.
	 */
	@Override
	public String getBackground1Name()	{ return "white.png"; }

	@Override
	public String getBackground2Name()	{ return "white.png"; }

	@Override
	public String getBackground3Name()	{ return "white.png"; }

	@Override
	public String getBackground4Name()	{ return "white.png"; }

	@Override
	public String getBackground5Name()	{ return "white.png"; }

	@Override
	public String getBackButtonName()	{ return "backarrow.png"; }

	@Override
	public int getBackButtonX()			{ return 3; }

	@Override
	public int getBackButtonY()			{ return 280; }

	@Override
	public int getBackButtonWidth()		{ return 37; }

	@Override
	public int getBackButtonHeight()	{ return 37; }

	@Override
	public String getPrevButtonName()	{ return "leftarrow.png"; }

	/**
	 * The blue previous and next images are the same files as the plain ones.
	 */
	@Override
	public String getBluePrevButtonName() { return "leftarrow.png"; }

	@Override
	public int getPrevButtonX()			{ return 0; }

	@Override
	public int getPrevButtonY()			{ return 137; }

	@Override
	public int getPrevButtonWidth()		{ return 40; }

	@Override
	public int getPrevButtonHeight()	{ return 40; }

	@Override
	public String getNextButtonName()	{return "rightarrow.png"; }

	@Override
	public String getBlueNextButtonName()	{return "rightarrow.png"; }

	/**
	 * The x value 440 plus the 40-pixel width comes to 480, the screen width given by LolConfig.
	 */
	@Override
	public int getNextButtonX()			{return 440; }

	@Override
	public int getNextButtonY()			{return 137; }

	@Override
	public int getNextButtonWidth()		{ return 40; }

	@Override
	public int getNextButtonHeight()	{ return 40; }
}
