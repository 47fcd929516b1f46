package edu.ralnono.cse.lol;

/**
 * The layout of the level chooser: a grid of level buttons a page, their font and lock text,
 * the page backgrounds and the back, previous and next buttons. Positions are in screen pixels
 * with y up; the grid's margins are measured from the top left corner.
 */
public interface ChooserConfiguration {
	int getRows();

	int getColumns();

	int getTopMargin();

	int getLeftMargin();

	int getHPadding();

	int getBPadding();

	String getLevelButtonName();

	int getLevelButtonWidth();

	int getLevelButtonHeight();

	String getLevelFont();

	int getLevelFontSize();

	int getLevelFontRed();

	int getLevelFontGreen();

	int getLevelFontBlue();

	String getLevelLockText();

	String getMusicName();

	String getBackground1Name();

	String getBackground2Name();

	String getBackground3Name();

	String getBackground4Name();

	String getBackground5Name();

	String getBackButtonName();

	int getBackButtonX();

	int getBackButtonY();

	int getBackButtonWidth();

	int getBackButtonHeight();

	String getPrevButtonName();

	String getBluePrevButtonName();

	int getPrevButtonX();

	int getPrevButtonY();

	int getPrevButtonWidth();

	int getPrevButtonHeight();

	String getNextButtonName();

	String getBlueNextButtonName();

	int getNextButtonX();

	int getNextButtonY();

	int getNextButtonWidth();

	int getNextButtonHeight();
}
