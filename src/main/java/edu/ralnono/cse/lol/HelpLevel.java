package edu.ralnono.cse.lol;

import java.util.ArrayList;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;

/**
 * A help scene: pictures on a colored screen. A touch anywhere opens the truck shop (level -1).
 */
public class HelpLevel extends ScreenAdapter {
	/** the help scene being built or shown */
	static HelpLevel sCurrent;

	final Color mColor = new Color(0, 0, 0, 1);
	final ArrayList<Controls.HudEntity> mPictures = new ArrayList<Controls.HudEntity>();
	final OrthographicCamera mCam = new OrthographicCamera();

	HelpLevel() {
		mCam.setToOrtho(false, Lol.sGame.mConfig.getScreenWidth(), Lol.sGame.mConfig.getScreenHeight());
	}

	/**
	 * Start a new help scene
	 * 
	 * @param red red component of the screen's color, on a scale of 0-255
	 * @param green green component of color, on a scale of 0-255
	 * @param blue blue component of color, on a scale of 0-255
	 */
	public static void configure(int red, int green, int blue) {
		sCurrent = new HelpLevel();
		sCurrent.mColor.set(red / 255f, green / 255f, blue / 255f, 1);
	}

	/**
	 * Add a picture, its lower left corner at (x, y) in screen pixels
	 */
	public static void drawPicture(int x, int y, int width, int height, String imgName) {
		sCurrent.mPictures.add(new Controls.HudEntity(imgName, x, y, width, height));
	}

	@Override
	public void show() {
		Gdx.input.setInputProcessor(new InputAdapter() {
			@Override
			public boolean touchDown(int screenX, int screenY, int pointer, int button) {
				Lol.sGame.doPlayLevel(-1);
				return true;
			}
		});
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(mColor.r, mColor.g, mColor.b, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		Level.sBatch.setProjectionMatrix(mCam.combined);
		Level.sBatch.begin();
		for (Controls.HudEntity he : mPictures) {
			he.render(Level.sBatch);
		}
		Level.sBatch.end();
	}
}
