package edu.ralnono.cse.lol;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Splash is the screen shown at start, a picture over the whole screen. It also keeps the game's
 * music, which plays on across every screen.
 */
public class Splash extends ScreenAdapter {
	/** true once the player switched the music off */
	public static boolean userMusic = false;
	/** true while the music plays */
	public static boolean mMusicPlaying = false;

	static TextureRegion sBackground;
	static Music sMusic;

	final OrthographicCamera mCam = new OrthographicCamera();

	Splash() {
		if (Level.sBatch == null) {
			Level.sBatch = new SpriteBatch();
		}
		mCam.setToOrtho(false, Lol.sGame.mConfig.getScreenWidth(), Lol.sGame.mConfig.getScreenHeight());
	}

	/** the picture of the splash screen */
	public static void setBackground(String imgName) {
		TextureRegion[] trs = Media.getImage(imgName);
		sBackground = (trs == null) ? null : trs[0];
	}

	/** choose the music; another one that was playing stops */
	public static void setMusic(String musicName) {
		Music m = Media.getMusic(musicName);
		if (m != sMusic) {
			stopMusic();
			sMusic = m;
		}
	}

	public static void playMusic() {
		if (sMusic != null) {
			sMusic.play();
			mMusicPlaying = true;
		}
	}

	public static void stopMusic() {
		if (sMusic != null) {
			sMusic.stop();
		}
		mMusicPlaying = false;
	}

	public static void pauseMusic() {
		if (sMusic != null) {
			sMusic.pause();
		}
		mMusicPlaying = false;
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		if (sBackground != null) {
			Level.sBatch.setProjectionMatrix(mCam.combined);
			Level.sBatch.begin();
			Level.sBatch.draw(sBackground, 0, 0, mCam.viewportWidth, mCam.viewportHeight);
			Level.sBatch.end();
		}
	}
}
