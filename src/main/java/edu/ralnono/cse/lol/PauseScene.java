package edu.ralnono.cse.lol;

import java.util.ArrayList;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * The pause scene shows lines of text over a level and stops it until the player touches the
 * screen.
 */
public class PauseScene {
	/** one line of text, its font and color */
	static class Line {
		final String mText;
		final BitmapFont mFont;
		final float mRed, mGreen, mBlue;

		Line(String text, BitmapFont font, int red, int green, int blue) {
			mText = text;
			mFont = font;
			mRed = red / 255f;
			mGreen = green / 255f;
			mBlue = blue / 255f;
		}
	}

	static final ArrayList<Line> sLines = new ArrayList<Line>();
	/** true while the lines show */
	static boolean sShowing = false;

	/** the constructor is intentionally unused */
	private PauseScene() {
	}

	/**
	 * Add a line below the others
	 * 
	 * @param red red component of color, on a scale of 0-255
	 * @param green green component of color, on a scale of 0-255
	 * @param blue blue component of color, on a scale of 0-255
	 */
	public static void addText(String text, int red, int green, int blue, String fontName, int size) {
		sLines.add(new Line(text, Media.getFont(fontName, size), red, green, blue));
	}

	/** show the lines and stop the level */
	public static void show() {
		sShowing = true;
	}

	/** hide the scene and forget its lines */
	public static void reset() {
		sShowing = false;
		sLines.clear();
	}

	/** draw the lines centred, from the middle of the screen down */
	static void render(SpriteBatch sb, float screenWidth, float screenHeight) {
		if (!sShowing) {
			return;
		}
		float y = screenHeight / 2;
		for (Line l : sLines) {
			l.mFont.setColor(l.mRed, l.mGreen, l.mBlue, 1);
			BitmapFont.TextBounds tb = l.mFont.getMultiLineBounds(l.mText);
			l.mFont.drawMultiLine(sb, l.mText, (screenWidth - tb.width) / 2, y);
			y -= tb.height + 4;
		}
	}
}
