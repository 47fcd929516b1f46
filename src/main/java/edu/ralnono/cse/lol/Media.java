package edu.ralnono.cse.lol;

import java.util.HashMap;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeFontParameter;

/**
 * Media loads the images, sounds, music and fonts of the game once, by file name, and hands them
 * out by the same name. Files are read with Gdx.files.internal.
 */
public class Media {
	/** every image, as the frames it splits into (one frame for a plain image) */
	private static final HashMap<String, TextureRegion[]> sImages = new HashMap<String, TextureRegion[]>();
	private static final HashMap<String, Sound> sSounds = new HashMap<String, Sound>();
	private static final HashMap<String, Music> sMusics = new HashMap<String, Music>();
	/** fonts are made once for each face and size */
	private static final HashMap<String, BitmapFont> sFonts = new HashMap<String, BitmapFont>();

	/** the constructor is intentionally unused */
	private Media() {
	}

	/** load an image that is drawn whole */
	public static void registerImage(String imgName) {
		registerAnimatableImage(imgName, 1, 1);
	}

	/**
	 * load an image that holds rows x columns frames of equal size, read row by row
	 */
	public static void registerAnimatableImage(String imgName, int rows, int columns) {
		Texture t = new Texture(Gdx.files.internal(imgName));
		TextureRegion[][] grid = TextureRegion.split(t, t.getWidth() / columns, t.getHeight() / rows);
		TextureRegion[] frames = new TextureRegion[rows * columns];
		for (int r = 0; r < rows; r++) {
			for (int c = 0; c < columns; c++) {
				frames[r * columns + c] = grid[r][c];
			}
		}
		sImages.put(imgName, frames);
	}

	/**
	 * The frames of a registered image, or null for a name that was never registered (such as
	 * "", which the game uses for an invisible sprite).
	 */
	public static TextureRegion[] getImage(String imgName) {
		return sImages.get(imgName);
	}

	public static void registerSound(String soundName) {
		sSounds.put(soundName, Gdx.audio.newSound(Gdx.files.internal(soundName)));
	}

	public static Sound getSound(String soundName) {
		return sSounds.get(soundName);
	}

	public static void registerMusic(String musicName, boolean loop) {
		Music m = Gdx.audio.newMusic(Gdx.files.internal(musicName));
		m.setLooping(loop);
		sMusics.put(musicName, m);
	}

	public static Music getMusic(String musicName) {
		return sMusics.get(musicName);
	}

	/**
	 * A font made by FreeType from a TrueType file, in pixels high
	 */
	public static BitmapFont getFont(String fontFileName, int size) {
		String key = fontFileName + "-" + size;
		BitmapFont f = sFonts.get(key);
		if (f == null) {
			FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal(fontFileName));
			FreeTypeFontParameter parameter = new FreeTypeFontParameter();
			parameter.size = size;
			f = generator.generateFont(parameter);
			generator.dispose();
			sFonts.put(key, f);
		}
		return f;
	}
}
