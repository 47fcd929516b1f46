package edu.ralnono.cse.lol;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;
import com.badlogic.gdx.math.Vector3;
import com.solmenex.buildABridge.DesktopRequestHandler;
import com.solmenex.buildABridge.IActivityRequestHandler;
import com.solmenex.buildABridge.LolConfig;
import com.solmenex.buildABridge.MyLolGame;

/**
 * Runs the game as the desktop start does, in a window under Xvfb, with a handler that records
 * the requests and hands them on to the desktop stand-in. Each test starts from the menu with no
 * saved progress. Steps run on the game's render thread.
 */
public class GameHarness {
	/** the requests the game made, in order */
	public static final List<Integer> requests = Collections.synchronizedList(new ArrayList<Integer>());

	/** start the game and wait for the menu */
	@BeforeClass
	public static void start() throws Exception {
		LolConfig lol = new LolConfig();
		LwjglApplicationConfiguration config = new LwjglApplicationConfiguration();
		config.title = lol.getGameTitle();
		config.width = lol.getScreenWidth();
		config.height = lol.getScreenHeight();
		config.forceExit = false;
		IActivityRequestHandler standIn = new DesktopRequestHandler();
		new LwjglApplication(new MyLolGame(new IActivityRequestHandler() {
			@Override
			public void showAds(int visibility) {
				requests.add(visibility);
				standIn.showAds(visibility);
			}
		}), config);
		waitFor(() -> Lol.sGame != null && Lol.sGame.getScreen() != null, 20);
		// libGDX pauses its timers while the window has no focus, and bare Xvfb gives none
		new ProcessBuilder("xdotool", "search", "--sync", "--name", lol.getGameTitle(), "windowfocus")
				.inheritIO().start().waitFor(20, TimeUnit.SECONDS);
		waitFor(() -> Lol.sGame.getScreen() instanceof Level && Lol.sGame.mCurrLevelNum == 0, 20);
	}

	/** true while the game's render loop runs */
	static boolean gameRuns() {
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			if (t.getName().equals("LWJGL Application") && t.isAlive()) {
				return true;
			}
		}
		return false;
	}

	/** wait up to 10 seconds for the game's render loop to end */
	static void waitForGameEnd() throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (gameRuns() && System.currentTimeMillis() < end) {
			Thread.sleep(100);
		}
	}

	/** end the game as Quit does and wait for it, so that its sound device is closed */
	@AfterClass
	public static void stop() throws Exception {
		Gdx.app.exit();
		waitForGameEnd();
	}

	/** forget the saved progress, then open the menu, which saves the pieces every player owns */
	@Before
	public void freshProgress() throws Exception {
		run(() -> {
			Score.prefs().clear();
			Score.prefs().flush();
			Lol.sGame.doPlayLevel(0);
		});
	}

	/** run a step on the render thread and return its result */
	public static <T> T call(Callable<T> step) throws Exception {
		CountDownLatch done = new CountDownLatch(1);
		AtomicReference<T> result = new AtomicReference<T>();
		AtomicReference<Exception> failure = new AtomicReference<Exception>();
		Gdx.app.postRunnable(() -> {
			try {
				result.set(step.call());
			} catch (Exception e) {
				failure.set(e);
			}
			done.countDown();
		});
		if (!done.await(20, TimeUnit.SECONDS)) {
			throw new AssertionError("the render thread did not run the step");
		}
		if (failure.get() != null) {
			throw failure.get();
		}
		return result.get();
	}

	/** run a step on the render thread */
	public static void run(Runnable step) throws Exception {
		call(() -> {
			step.run();
			return null;
		});
	}

	/** wait until the condition holds on the render thread */
	public static void waitFor(Callable<Boolean> condition, float seconds) throws Exception {
		long end = System.currentTimeMillis() + (long) (seconds * 1000);
		while (Gdx.app == null || !call(condition)) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting");
			}
			Thread.sleep(50);
		}
	}

	/** let the game run for a while */
	public static void pause(float seconds) throws Exception {
		Thread.sleep((long) (seconds * 1000));
	}

	/** press and hold at a screen point, in pixels from the lower left corner */
	public static void press(float x, float y) throws Exception {
		run(() -> input().touchDown((int) x, Gdx.graphics.getHeight() - (int) y, 0, 0));
	}

	/** lift the finger at a screen point */
	public static void release(float x, float y) throws Exception {
		run(() -> input().touchUp((int) x, Gdx.graphics.getHeight() - (int) y, 0, 0));
	}

	/** touch a screen point, in pixels from the lower left corner */
	public static void touch(float x, float y) throws Exception {
		press(x, y);
		release(x, y);
	}

	/** touch the middle of a sprite of the current level */
	public static void touch(PhysicsSprite s) throws Exception {
		Vector3 v = call(() -> Level.mGameCam.project(new Vector3(s.mBody.getPosition().x, s.mBody.getPosition().y, 0)));
		touch(v.x, v.y);
	}

	static InputProcessor input() {
		return Gdx.input.getInputProcessor();
	}

	/** the sprite of the current level whose touch trigger has this id */
	public static PhysicsSprite withTrigger(int id) throws Exception {
		return call(() -> {
			for (PhysicsSprite s : Level.mSprites) {
				if (s.mTouchTriggerId == id) {
					return s;
				}
			}
			return null;
		});
	}
}
