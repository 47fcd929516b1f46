package edu.ralnono.cse.lol;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.solmenex.buildABridge.MyLolGame;

/**
 * The post scene shows the win or lose text over a level that has ended. A touch opens the
 * results, level -1 with MyLolGame.isPostScene set.
 */
public class PostScene {
	/** where the post scene leads; the game clears these for every level */
	public static boolean goToMenu = false;
	public static boolean riderChoice = false;
	public static boolean goToRace = false;

	/** true while the text shows */
	static boolean sShowing = false;
	static String sText = "";

	/** the constructor is intentionally unused */
	private PostScene() {
	}

	/** show the win or the lose text of the LolConfiguration */
	static void show(boolean win) {
		LolConfiguration cfg = Lol.sGame.mConfig;
		sText = win ? cfg.getDefaultWinText() : cfg.getDefaultLoseText();
		sShowing = true;
	}

	/** the player touched the post scene: go to the results */
	static void onTouch() {
		sShowing = false;
		riderChoice = true;
		MyLolGame.isPostScene = true;
		Lol.sGame.doPlayLevel(-1);
	}

	/** draw the text in the middle of the screen, in the default font */
	static void render(SpriteBatch sb, float screenWidth, float screenHeight) {
		if (!sShowing) {
			return;
		}
		LolConfiguration cfg = Lol.sGame.mConfig;
		BitmapFont bf = Media.getFont(cfg.getDefaultFontFace(), cfg.getDefaultFontSize());
		bf.setColor(cfg.getDefaultFontRed() / 255f, cfg.getDefaultFontGreen() / 255f,
				cfg.getDefaultFontBlue() / 255f, 1);
		BitmapFont.TextBounds tb = bf.getMultiLineBounds(sText);
		bf.drawMultiLine(sb, sText, (screenWidth - tb.width) / 2, (screenHeight + tb.height) / 2);
	}
}
