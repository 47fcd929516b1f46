package edu.ralnono.cse.lol;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

/**
 * The level chooser: pages of level buttons laid out by the ChooserConfiguration, with previous
 * and next buttons between pages and a back button to the menu. A level above the highest
 * unlocked one shows the lock text and can't be played, unless the game is in unlock mode.
 */
public class Chooser extends ScreenAdapter {
	final ChooserConfiguration mCfg = Lol.sGame.mChooserConfig;
	final int mPerPage = mCfg.getRows() * mCfg.getColumns();
	final int mPages = (Lol.sGame.mConfig.getNumLevels() + mPerPage - 1) / mPerPage;
	/** the page shown, from 0 */
	int mPage;

	final Rectangle mBack = new Rectangle(mCfg.getBackButtonX(), mCfg.getBackButtonY(),
			mCfg.getBackButtonWidth(), mCfg.getBackButtonHeight());
	final Rectangle mPrev = new Rectangle(mCfg.getPrevButtonX(), mCfg.getPrevButtonY(),
			mCfg.getPrevButtonWidth(), mCfg.getPrevButtonHeight());
	final Rectangle mNext = new Rectangle(mCfg.getNextButtonX(), mCfg.getNextButtonY(),
			mCfg.getNextButtonWidth(), mCfg.getNextButtonHeight());
	final String[] mBackgrounds = { mCfg.getBackground1Name(), mCfg.getBackground2Name(),
			mCfg.getBackground3Name(), mCfg.getBackground4Name(), mCfg.getBackground5Name() };
	final OrthographicCamera mCam = new OrthographicCamera();

	/**
	 * Open the chooser on the page that holds Lol.sGame.mCurrLevelNum, loading the pictures its
	 * configuration names that the game did not register
	 */
	Chooser() {
		mCam.setToOrtho(false, Lol.sGame.mConfig.getScreenWidth(), Lol.sGame.mConfig.getScreenHeight());
		String[] buttons = { mCfg.getLevelButtonName(), mCfg.getBackButtonName(), mCfg.getPrevButtonName(),
				mCfg.getNextButtonName() };
		for (String[] names : new String[][] { buttons, mBackgrounds }) {
			for (String name : names) {
				if (Media.getImage(name) == null) {
					Media.registerImage(name);
				}
			}
		}
		int level = Math.max(1, Math.min(Lol.sGame.mCurrLevelNum, mPages * mPerPage));
		mPage = (level - 1) / mPerPage;
	}

	/** the bounds of the button of a level on the current page, or null for another page */
	Rectangle buttonOf(int level) {
		int i = level - 1 - mPage * mPerPage;
		if (i < 0 || i >= mPerPage) {
			return null;
		}
		int row = i / mCfg.getColumns(), col = i % mCfg.getColumns();
		float x = mCfg.getLeftMargin() + col * (mCfg.getLevelButtonWidth() + mCfg.getHPadding());
		float y = mCam.viewportHeight - mCfg.getTopMargin() - mCfg.getLevelButtonHeight()
				- row * (mCfg.getLevelButtonHeight() + mCfg.getBPadding());
		return new Rectangle(x, y, mCfg.getLevelButtonWidth(), mCfg.getLevelButtonHeight());
	}

	/** true when the level may be played */
	boolean isOpen(int level) {
		return Lol.sGame.mConfig.getUnlockMode() || level <= Score.readUnlocked();
	}

	/** the last level on the current page */
	int lastOnPage() {
		return Math.min((mPage + 1) * mPerPage, Lol.sGame.mConfig.getNumLevels());
	}

	/**
	 * back opens the menu, previous and next turn the page, an open level button plays the level
	 */
	void onTouch(float x, float y) {
		if (mBack.contains(x, y)) {
			Lol.sGame.doPlayLevel(0);
		} else if (mPage > 0 && mPrev.contains(x, y)) {
			mPage--;
		} else if (mPage < mPages - 1 && mNext.contains(x, y)) {
			mPage++;
		} else {
			for (int level = mPage * mPerPage + 1; level <= lastOnPage(); level++) {
				if (buttonOf(level).contains(x, y) && isOpen(level)) {
					Lol.sGame.doPlayLevel(level);
					return;
				}
			}
		}
	}

	@Override
	public void show() {
		Gdx.input.setInputProcessor(new InputAdapter() {
			@Override
			public boolean touchDown(int screenX, int screenY, int pointer, int button) {
				Vector3 v = mCam.unproject(new Vector3(screenX, screenY, 0));
				onTouch(v.x, v.y);
				return true;
			}
		});
	}

	static void draw(SpriteBatch sb, String imgName, Rectangle r) {
		TextureRegion[] trs = Media.getImage(imgName);
		if (trs != null) {
			sb.draw(trs[0], r.x, r.y, r.width, r.height);
		}
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		SpriteBatch sb = Level.sBatch;
		sb.setProjectionMatrix(mCam.combined);
		sb.begin();
		draw(sb, mBackgrounds[mPage % mBackgrounds.length], new Rectangle(0, 0, mCam.viewportWidth, mCam.viewportHeight));
		BitmapFont bf = Media.getFont(mCfg.getLevelFont(), mCfg.getLevelFontSize());
		bf.setColor(mCfg.getLevelFontRed() / 255f, mCfg.getLevelFontGreen() / 255f, mCfg.getLevelFontBlue() / 255f, 1);
		for (int level = mPage * mPerPage + 1; level <= lastOnPage(); level++) {
			Rectangle r = buttonOf(level);
			draw(sb, mCfg.getLevelButtonName(), r);
			String text = isOpen(level) ? "" + level : mCfg.getLevelLockText();
			BitmapFont.TextBounds tb = bf.getBounds(text);
			bf.draw(sb, text, r.x + (r.width - tb.width) / 2, r.y + (r.height + tb.height) / 2);
		}
		draw(sb, mCfg.getBackButtonName(), mBack);
		if (mPage > 0) {
			draw(sb, mCfg.getPrevButtonName(), mPrev);
		}
		if (mPage < mPages - 1) {
			draw(sb, mCfg.getNextButtonName(), mNext);
		}
		sb.end();
	}
}
