package edu.ralnono.cse.lol;

import java.util.ArrayList;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * The background of a level: a clear color and layers of pictures drawn behind every sprite.
 */
public class Background {
	/**
	 * A picture repeated across the screen. It moves with the camera at xSpeed and ySpeed times
	 * the camera's own speed; speeds of 0 keep it fixed to the screen.
	 */
	public static class ParallaxLayer {
		final float mXSpeed, mYSpeed;
		final TextureRegion mImage;
		/** metres from the screen's middle to the layer's bottom edge */
		final float mYOffset;
		/** size in screen pixels */
		final float mWidth, mHeight;

		ParallaxLayer(float xSpeed, float ySpeed, String imgName, float yOffset, float width, float height) {
			mXSpeed = xSpeed;
			mYSpeed = ySpeed;
			TextureRegion[] trs = Media.getImage(imgName);
			mImage = (trs == null) ? null : trs[0];
			mYOffset = yOffset;
			mWidth = width;
			mHeight = height;
		}
	}

	/** the layers, drawn in the order they were added */
	public static final ArrayList<ParallaxLayer> mLayers = new ArrayList<ParallaxLayer>();

	/** the color behind the layers */
	static final Color sColor = new Color(0, 0, 0, 1);

	/** the constructor is intentionally unused */
	private Background() {
	}

	/**
	 * Set the color behind the layers
	 * 
	 * @param red red component of color, on a scale of 0-255
	 * @param green green component of color, on a scale of 0-255
	 * @param blue blue component of color, on a scale of 0-255
	 */
	public static void setColor(int red, int green, int blue) {
		sColor.set(red / 255f, green / 255f, blue / 255f, 1);
	}

	/**
	 * Add a layer that repeats across the screen. At 10 pixels a metre, a 480 x 320 picture with
	 * a yOffset of -16 fills a 480 x 320 screen exactly.
	 * 
	 * @param xSpeed how fast it moves with the camera across
	 * @param ySpeed how fast it moves with the camera up and down
	 * @param imgName the picture
	 * @param yOffset metres from the screen's middle to the layer's bottom edge
	 * @param width width in screen pixels
	 * @param height height in screen pixels
	 */
	public static void addHorizontalLayer(float xSpeed, float ySpeed, String imgName, float yOffset, int width,
			int height) {
		mLayers.add(new ParallaxLayer(xSpeed, ySpeed, imgName, yOffset, width, height));
	}

	/**
	 * Draw the layers with a batch set to screen pixels, following the game camera
	 */
	static void render(SpriteBatch sb, OrthographicCamera gameCam, float screenWidth, float screenHeight) {
		for (ParallaxLayer pl : mLayers) {
			if (pl.mImage == null) {
				continue;
			}
			float y = screenHeight / 2 + (pl.mYOffset - pl.mYSpeed * gameCam.position.y) * 10;
			float x = -((pl.mXSpeed * gameCam.position.x * 10) % pl.mWidth);
			if (x > 0) {
				x -= pl.mWidth;
			}
			for (; x < screenWidth; x += pl.mWidth) {
				sb.draw(pl.mImage, x, y, pl.mWidth, pl.mHeight);
			}
		}
	}
}
