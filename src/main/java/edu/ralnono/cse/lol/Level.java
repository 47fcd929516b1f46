package edu.ralnono.cse.lol;

import java.util.ArrayList;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.PixmapIO;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.BufferUtils;
import com.badlogic.gdx.utils.ScreenUtils;
import com.badlogic.gdx.utils.Timer;
import com.solmenex.buildABridge.MyLolGame;

/**
 * Level is the screen of a level: its physics world, its sprites drawn in layers, its HUD
 * controls, and the touches that reach them. The game camera shows 10 screen pixels a metre at
 * zoom 1.
 */
public class Level extends InputAdapter implements Screen {
	/** the level being built or played */
	public static Level sCurrent;

	/** the camera that looks at the world */
	public static OrthographicCamera mGameCam;

	/** every sprite of the current level, each drawn once, by its z index from -2 to 2 */
	public static final ArrayList<PhysicsSprite> mSprites = new ArrayList<PhysicsSprite>();

	/** where a scene that is not a race is viewed from */
	public static float initialX, initialY;

	/** true while the current level is a race */
	public static boolean isRacing = false;

	/** spin settings of the truck's flip controls */
	public static float rateIncrease, regularDamp, rateA, rateB;

	/** the flip bonus of the current race */
	public static int flipTimer, flipCoins;
	public static boolean flipped;

	/** the file that takeScreenshot writes */
	public static final String SCREENSHOT = "screenshot.png";

	/** one batch draws every screen */
	static SpriteBatch sBatch;

	/** true asks the next frame to write the screen to SCREENSHOT */
	static boolean sScreenshotWanted = false;

	/** the physics world, made by Physics.configure */
	public World mWorld;

	/** the HUD controls, in screen pixels with y up */
	public final ArrayList<Controls.HudEntity> mControls = new ArrayList<Controls.HudEntity>();

	/** the counts of this level */
	public final Score mScore = new Score();

	/** the camera of the HUD, in screen pixels */
	final OrthographicCamera mHudCam = new OrthographicCamera();

	/** for each finger: the control it holds and where, and the sprite it drags and where */
	final Controls.HudEntity[] mHeld = new Controls.HudEntity[20];
	final Vector3[] mHeldAt = new Vector3[20];
	final PhysicsSprite[] mDragged = new PhysicsSprite[20];
	final Vector3[] mDragAt = new Vector3[20];

	Box2DDebugRenderer mDebugRender;

	Level() {
		if (sBatch == null) {
			sBatch = new SpriteBatch();
		}
		LolConfiguration cfg = Lol.sGame.mConfig;
		mHudCam.setToOrtho(false, cfg.getScreenWidth(), cfg.getScreenHeight());
		if (cfg.showDebugBoxes()) {
			mDebugRender = new Box2DDebugRenderer();
		}
	}

	/**
	 * Make a new level the current one, with no sprites, controls or background yet. Physics
	 * .configure gives it its world.
	 * 
	 * @param width the level's width in metres; the scenes place the camera themselves
	 * @param height the level's height in metres
	 */
	public static void configure(int width, int height) {
		sCurrent = new Level();
		mSprites.clear();
		Background.mLayers.clear();
		PhysicsSprite.selectBody = null;
		PostScene.sShowing = false;
		LolConfiguration cfg = Lol.sGame.mConfig;
		mGameCam = new OrthographicCamera(cfg.getScreenWidth() / 10f, cfg.getScreenHeight() / 10f);
	}

	/** put a sprite in the level, drawn in layer zIndex */
	public void addSprite(PhysicsSprite sprite, int zIndex) {
		sprite.mZIndex = zIndex;
		if (!mSprites.contains(sprite)) {
			mSprites.add(sprite);
		}
	}

	/** take a sprite out of the level's drawing */
	public void removeSprite(PhysicsSprite sprite, int zIndex) {
		mSprites.remove(sprite);
	}

	/**
	 * Add a picture that nothing touches, with its lower left corner at (x, y)
	 */
	public static void addStaticSprite(float x, float y, float width, float height, String imgName, int zIndex) {
		Obstacle o = new Obstacle(width, height, imgName);
		o.setBoxPhysics(0, 0, 0, BodyDef.BodyType.StaticBody, true, x, y);
		o.setZIndex(zIndex);
	}

	/**
	 * Call the game's onTimerTrigger with id after a number of seconds
	 */
	public static void setTimerTrigger(final int id, float seconds) {
		Timer.schedule(new Timer.Task() {
			@Override
			public void run() {
				Lol.sGame.onTimerTrigger(id, Lol.sGame.mCurrLevelNum);
			}
		}, seconds);
	}

	/**
	 * Write the screen, as the next frame draws it, to SCREENSHOT, then ask the game's handler to
	 * share it
	 */
	public static void takeScreenshot() {
		sScreenshotWanted = true;
	}

	@Override
	public void render(float delta) {
		if (!PostScene.sShowing && !PauseScene.sShowing) {
			for (int i = 0; i < mDragged.length; i++) {
				if (mDragged[i] != null && mDragged[i].mBody != null) {
					mDragged[i].mBody.setTransform(mDragAt[i].x, mDragAt[i].y, mDragged[i].mBody.getAngle());
					mDragged[i].mBody.setLinearVelocity(0, 0);
					// a body at rest sleeps, and would hang where it is let go
					mDragged[i].mBody.setAwake(true);
				}
			}
			mWorld.step(Math.min(delta, 1 / 30f), 8, 3);
			for (int i = 0; i < mHeld.length && sCurrent == this; i++) {
				if (mHeld[i] != null) {
					mHeld[i].onHold(mHeldAt[i]);
				}
			}
			if (sCurrent != this) {
				return;
			}
		}

		Gdx.gl.glClearColor(Background.sColor.r, Background.sColor.g, Background.sColor.b, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		mGameCam.update();

		sBatch.setProjectionMatrix(mHudCam.combined);
		sBatch.begin();
		Background.render(sBatch, mGameCam, mHudCam.viewportWidth, mHudCam.viewportHeight);
		sBatch.end();

		sBatch.setProjectionMatrix(mGameCam.combined);
		sBatch.begin();
		for (int z = -2; z <= 2; z++) {
			for (PhysicsSprite s : mSprites) {
				if (s.mZIndex == z) {
					s.render(sBatch);
				}
			}
		}
		sBatch.end();
		if (mDebugRender != null) {
			mDebugRender.render(mWorld, mGameCam.combined);
		}

		sBatch.setProjectionMatrix(mHudCam.combined);
		sBatch.begin();
		for (Controls.HudEntity he : mControls) {
			he.render(sBatch);
		}
		PauseScene.render(sBatch, mHudCam.viewportWidth, mHudCam.viewportHeight);
		PostScene.render(sBatch, mHudCam.viewportWidth, mHudCam.viewportHeight);
		sBatch.end();

		if (sScreenshotWanted) {
			sScreenshotWanted = false;
			int w = Gdx.graphics.getWidth(), h = Gdx.graphics.getHeight();
			byte[] pixels = ScreenUtils.getFrameBufferPixels(0, 0, w, h, true);
			Pixmap p = new Pixmap(w, h, Pixmap.Format.RGBA8888);
			BufferUtils.copy(pixels, 0, p.getPixels(), pixels.length);
			PixmapIO.writePNG(Gdx.files.local(SCREENSHOT), p);
			p.dispose();
			MyLolGame.shareScreenshot();
		}
	}

	/**
	 * A touch goes to the post or pause scene when one shows, else to the topmost touchable
	 * control under the finger, else to the topmost sprite under it that reacts to touches
	 */
	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		if (PostScene.sShowing) {
			PostScene.onTouch();
			return true;
		}
		if (PauseScene.sShowing) {
			PauseScene.reset();
			return true;
		}
		Vector3 hud = mHudCam.unproject(new Vector3(screenX, screenY, 0));
		// a copy, since the handlers add, remove and clear controls while they run
		ArrayList<Controls.HudEntity> controls = new ArrayList<Controls.HudEntity>(mControls);
		for (int i = controls.size() - 1; i >= 0; i--) {
			Controls.HudEntity he = controls.get(i);
			if (he.mIsTouchable && he.mRange.contains(hud.x, hud.y)) {
				mHeld[pointer] = he;
				mHeldAt[pointer] = hud;
				he.onDownPress(hud);
				return true;
			}
		}
		Vector3 world = mGameCam.unproject(new Vector3(screenX, screenY, 0));
		PhysicsSprite s = spriteAt(world.x, world.y);
		if (s == null) {
			return false;
		}
		if (s.mCanDrag) {
			mDragged[pointer] = s;
			mDragAt[pointer] = world;
			PhysicsSprite.selectBody = s.mDragSelected.mBody;
		}
		s.onTouch();
		return true;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		if (mHeld[pointer] != null) {
			mHeldAt[pointer] = mHudCam.unproject(new Vector3(screenX, screenY, 0));
		}
		if (mDragged[pointer] != null) {
			mDragAt[pointer] = mGameCam.unproject(new Vector3(screenX, screenY, 0));
		}
		return true;
	}

	/**
	 * Lifting the finger releases what it held; a control released after its level ended is
	 * not told, since the level's bodies may be gone
	 */
	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		Controls.HudEntity he = mHeld[pointer];
		mHeld[pointer] = null;
		mDragged[pointer] = null;
		if (he != null && !PostScene.sShowing) {
			he.onUpPress();
		}
		return true;
	}

	/**
	 * The topmost sprite at (x, y) that has a touch trigger, can be dragged or disappears on
	 * touch
	 */
	static PhysicsSprite spriteAt(float x, float y) {
		for (int z = 2; z >= -2; z--) {
			for (int i = mSprites.size() - 1; i >= 0; i--) {
				PhysicsSprite s = mSprites.get(i);
				if (s.mZIndex != z || s.mBody == null
						|| (s.mTouchTriggerId == 0 && !s.mCanDrag && !s.mDisappearOnTouch)) {
					continue;
				}
				for (Fixture f : s.mBody.getFixtureList()) {
					if (f.testPoint(x, y)) {
						return s;
					}
				}
			}
		}
		return null;
	}

	@Override
	public void show() {
		Gdx.input.setInputProcessor(this);
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void hide() {
	}

	@Override
	public void dispose() {
	}
}
