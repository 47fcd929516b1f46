/*
 * Builds heads-up display widgets for the current level and appends each one to
 * Level.sCurrent.mControls, which draws it through render and, when mIsTouchable is set, sends it
 * down, hold and up callbacks. Most add methods create an anonymous HudEntity subclass that
 * captures fonts, coordinates and text, and keep it in a public static field so later code can
 * remove or replace that exact entity. A second group runs a vehicle setup screen:
 * MyLolGame.bodyPartNum steps from truck (1) through color, power, load and location (5), the next
 * and previous buttons cycle the choice for the current step, and the check methods show or clear
 * a purchase prompt based on Score unlock data. libgdx Timer tasks give delayed removal and
 * half-second blinking, and the blink tasks reschedule themselves while blinking stays true. All
 * of this state is static and so persists across levels.
 */
package edu.ralnono.cse.lol;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Timer;
import com.solmenex.buildABridge.MyLolGame;

/**
 * Controls implements HUD controls that present statistical information
 * or allow the user to interact with the game. HUD controls are
 * rendered above everything else in a level.
 */
public class Controls {

	/**
	 * Super class for all HUD control entities
	 * 
	 */
	public static class HudEntity {
		// color to draw the entity (if it is not image-based)
		Color mColor = new Color(0, 0, 0, 1);
		// the image to use for the entity
		TextureRegion mImage;
		// the pixel-coordinate bounds of the entity
		Rectangle mRange;
		// true if this entity should get callbacks for touch events
		boolean mIsTouchable;

		/**
		 * Construct a colored entity which is not interactive
		 * 
		 * @param red red component of color, on a scale of 0-255
		 * @param green green component of color, on a scale of 0-255
		 * @param blue blue component of color, on a scale of 0-255
		 */
		HudEntity(int red, int green, int blue) {
			// Channels are divided by 256, so 128 becomes 0.5 and 255 becomes about 0.996; alpha
			// keeps the 1 set by the field initializer.
			mColor.r = red / 256f;
			mColor.g = green / 256f;
			mColor.b = blue / 256f;
			// No image or bounds are set, so the base render draws nothing; subclasses built with
			// this constructor override render to draw text instead.
			mIsTouchable = false;
		}

		/**
		 * Construct an image-based entity that is interactive
		 * 
		 * @param imgName name of the image to load
		 * @param x x axis pixel coordinate of lower left corner
		 * @param y y axis pixel coordinate of lower left corner
		 * @param width width of the image
		 * @param height height of the image
		 */
		HudEntity(String imgName, int x, int y, int width, int height) {
			// load the texture for this entity
			TextureRegion[] trs = Media.getImage(imgName);
			// Only the first region of the returned array is used; when Media returns null the
			// entity keeps its bounds and touchability but render skips it, so it acts as an
			// invisible button.
			if (trs != null) {
				mImage = trs[0];
			}
			// mRange is the pixel rectangle that render stretches the image into.
			mRange = new Rectangle(x, y, width, height);
			// Callers that want a plain picture reset this to false after construction, as
			// addImage and addLoadingImage do.
			mIsTouchable = true;
		}

		/**
		 * Called when the entity is pressed. Will not be called if
		 * mIsTouchable is false
		 * 
		 * @param loc The location of the touch event (stored in an unprojected
		 *            Vector3)
		 */
		void onDownPress(Vector3 loc) {
		}

		/**
		 * Called while the entity is being held. Will not be called if
		 * mIsTouchable is false
		 */
		void onHold(Vector3 loc) {
		}

		/**
		 * Called when the entity is released. Will not be called if
		 * mIsTouchable is false
		 */
		void onUpPress() {
		}

		/** perform the rendering/drawing for this entity */
		void render(SpriteBatch sb) {
			if (mImage != null) {
				// Draws with origin 0,0, scale 1 and rotation 0, so the region is simply stretched
				// to mRange's width and height.
				sb.draw(mImage, mRange.x, mRange.y, 0, 0, mRange.width,
						mRange.height, 1, 1, 0);
			}
		}
	}

	/** the constructor is intentionally unused */
	private Controls() {
	}

	/** draw text in the transposed orientation */
	static void drawTextTransposed(int x, int y, String message, BitmapFont bf,
			SpriteBatch sb) {
		// drawMultiLine places y at the top of the text block, so adding the block's height makes
		// the caller's y the lower edge; for 30-pixel-tall text at y 100, the font draws from 130.
		bf.drawMultiLine(sb, message, x, y + bf.getMultiLineBounds(message).height);
	}

	/**
	 * Kept so the loading picture can be removed from the control list later.
	 */
	public static HudEntity loadingImage;

	public static void addLoadingImage(int x, int y, int width, int height, String imgName) {
		loadingImage = new HudEntity(imgName, x, y, width, height);
		// Cleared after construction so the picture gets no touch callbacks.
		loadingImage.mIsTouchable = false;
		Level.sCurrent.mControls.add(loadingImage);
	}

	/**
	 * Shared by every FPS counter and only ever increased here, so the average covers all frames
	 * drawn since the class loaded.
	 */
	public static int numberOfFPS = 0;
	public static float totalFPS = 0;

	public static void addFPS(final int x, final int y, final String fontName,
			final int red, final int green, final int blue, final int size) {
		final BitmapFont bf = Media.getFont(fontName, size);
		Level.sCurrent.mControls.add(new HudEntity(red, green, blue) {
			@Override
			void render(SpriteBatch sb) {
				// One sample per render call; readings of 60, 58 and 62 give a total of 180 over 3
				// frames, an average of 60.0.
				numberOfFPS++;
				totalFPS = totalFPS + Gdx.graphics.getFramesPerSecond();
				float averageFPS = totalFPS / numberOfFPS;
				// The color is font state rather than a draw argument, so it is set just before
				// each draw.
				bf.setColor(mColor.r, mColor.g, mColor.b, 1);
				drawTextTransposed(x, y, "fps: " + Gdx.graphics.getFramesPerSecond() + " Average FPS = " + averageFPS, bf, sb);
			}
		});
	}

	/**
	 * Holds the banner currently shown, so the removal timer can take out that exact entity.
	 */
	public static HudEntity levelInfo;
	/**
	 * True while a removal is scheduled; it keeps a second banner from being stacked on top of one
	 * that is about to disappear.
	 */
	public static boolean levelInfoTimerOn = false;

	public static void addLevelInfo(final String info, final int y, final String fontName, final int red,
			final int green, final int blue, final int size, boolean remove) {
		final BitmapFont bf2 = Media.getFont(fontName, size);

		// font for the shadow is bf2, font for the text is bf
		final BitmapFont bf = Media.getFont(fontName, size);
		// Centers the text once at creation; on a 480-pixel screen with 200-pixel-wide text, x is
		// 240 - 100 = 140.
		final float x = Lol.sGame.mConfig.getScreenWidth() / 2 - bf.getMultiLineBounds(info).width / 2;
		// When a removal is pending no new entity is added, yet a true remove still schedules
		// another timer below.
		if (levelInfoTimerOn == false) {
			levelInfo = new HudEntity(red, green, blue) {
				@Override
				void render(SpriteBatch sb) {
					bf2.setColor(Color.WHITE);
					// The white copy is drawn first, two pixels right and down, so the colored
					// text lands on top of it as a drop shadow.
					drawTextTransposed((int) x + 2, y - 2, info, bf2, sb);
					bf.setColor(mColor.r, mColor.g, mColor.b, 1);
					drawTextTransposed((int) x, y, info, bf, sb);
				}
			};
			Level.sCurrent.mControls.add(levelInfo);
		}

		if (remove) {
			// The flag is raised only after the timer is scheduled; until the task fires, further
			// calls skip creating a banner.
			levelInfoTimer();
			levelInfoTimerOn = true;
		}

	}

	/**
	 * After 3 seconds removes whatever levelInfo refers to at that moment, clears the pending flag
	 * and sets the hero truck's angular damping to 50, so Truck.heroTruck must exist by then.
	 */
	public static void levelInfoTimer() {
		Timer.schedule(new Timer.Task() {
			@Override
			public void run() {
				Level.sCurrent.mControls.remove(levelInfo);
				levelInfoTimerOn = false;
				Truck.heroTruck.mBody.setAngularDamping(50);
			}
		}, 3);
	}

	/**
	 * Only one reference is kept, so callers remove the previous textInfo before adding a new one,
	 * as the select button does for each step.
	 */
	public static HudEntity textInfo;

	public static void addTextInfo(final String text, final int x, final int y, final String fontName, final int red,
			final int green, final int blue, final int size, boolean center) {
		final BitmapFont bf = Media.getFont(fontName, size);

		// font for the outline
		final BitmapFont bf2 = Media.getFont(fontName, size);
		// With center set the x argument is ignored and the text is centered on the screen width.
		if (center) {
			final float xCentered = Lol.sGame.mConfig.getScreenWidth() / 2 - bf.getMultiLineBounds(text).width / 2;
			textInfo = new HudEntity(red, green, blue) {
				@Override
				void render(SpriteBatch sb) {
					bf2.setColor(Color.BLACK);
					// Eight black copies at every one-pixel neighbor give a one-pixel outline; the
					// colored text is drawn last so it covers their middle.
					drawTextTransposed((int) xCentered + 1, y - 1, text, bf2, sb);
					drawTextTransposed((int) xCentered - 1, y + 1, text, bf2, sb);
					drawTextTransposed((int) xCentered + 1, y + 1, text, bf2, sb);
					drawTextTransposed((int) xCentered - 1, y - 1, text, bf2, sb);
					drawTextTransposed((int) xCentered - 1, y, text, bf2, sb);
					drawTextTransposed((int) xCentered + 1, y, text, bf2, sb);
					drawTextTransposed((int) xCentered, y - 1, text, bf2, sb);
					drawTextTransposed((int) xCentered, y + 1, text, bf2, sb);
					bf.setColor(mColor.r, mColor.g, mColor.b, 1);
					drawTextTransposed((int) xCentered, y, text, bf, sb);
				}
			};
		} else {
			textInfo = new HudEntity(red, green, blue) {
				@Override
				void render(SpriteBatch sb) {
					bf2.setColor(Color.BLACK);
					drawTextTransposed(x + 1, y - 1, text, bf2, sb);
					drawTextTransposed(x - 1, y + 1, text, bf2, sb);
					drawTextTransposed(x + 1, y + 1, text, bf2, sb);
					drawTextTransposed(x - 1, y - 1, text, bf2, sb);
					drawTextTransposed(x - 1, y, text, bf2, sb);
					drawTextTransposed(x + 1, y, text, bf2, sb);
					drawTextTransposed(x, y - 1, text, bf2, sb);
					drawTextTransposed(x, y + 1, text, bf2, sb);
					bf.setColor(mColor.r, mColor.g, mColor.b, 1);
					drawTextTransposed(x, y, text, bf, sb);
				}
			};
		}
		Level.sCurrent.mControls.add(textInfo);
	}

	/**
	 * Kept separately from textInfo so checkLoad can remove and re-add the hint without touching
	 * the step label.
	 */
	public static HudEntity homeInfo;

	/**
	 * Same outlined text as addTextInfo, but stored in homeInfo so it can be managed on its own.
	 */
	public static void addHomeInfo(final String text, final int x, final int y, final String fontName, final int red,
			final int green, final int blue, final int size, boolean center) {
		final BitmapFont bf = Media.getFont(fontName, size);

		// font for the outline
		final BitmapFont bf2 = Media.getFont(fontName, size);
		if (center) {
			final float xCentered = Lol.sGame.mConfig.getScreenWidth() / 2 - bf.getMultiLineBounds(text).width / 2;
			homeInfo = new HudEntity(red, green, blue) {
				@Override
				void render(SpriteBatch sb) {
					bf2.setColor(Color.BLACK);
					drawTextTransposed((int) xCentered + 1, y - 1, text, bf2, sb);
					drawTextTransposed((int) xCentered - 1, y + 1, text, bf2, sb);
					drawTextTransposed((int) xCentered + 1, y + 1, text, bf2, sb);
					drawTextTransposed((int) xCentered - 1, y - 1, text, bf2, sb);
					drawTextTransposed((int) xCentered - 1, y, text, bf2, sb);
					drawTextTransposed((int) xCentered + 1, y, text, bf2, sb);
					drawTextTransposed((int) xCentered, y - 1, text, bf2, sb);
					drawTextTransposed((int) xCentered, y + 1, text, bf2, sb);
					bf.setColor(mColor.r, mColor.g, mColor.b, 1);
					drawTextTransposed((int) xCentered, y, text, bf, sb);
				}
			};
		} else {
			homeInfo = new HudEntity(red, green, blue) {
				@Override
				void render(SpriteBatch sb) {
					bf2.setColor(Color.BLACK);
					drawTextTransposed(x + 1, y - 1, text, bf2, sb);
					drawTextTransposed(x - 1, y + 1, text, bf2, sb);
					drawTextTransposed(x + 1, y + 1, text, bf2, sb);
					drawTextTransposed(x - 1, y - 1, text, bf2, sb);
					drawTextTransposed(x - 1, y, text, bf2, sb);
					drawTextTransposed(x + 1, y, text, bf2, sb);
					drawTextTransposed(x, y - 1, text, bf2, sb);
					drawTextTransposed(x, y + 1, text, bf2, sb);
					bf.setColor(mColor.r, mColor.g, mColor.b, 1);
					drawTextTransposed(x, y, text, bf, sb);
				}
			};
		}
		Level.sCurrent.mControls.add(homeInfo);
	}

	/**
	 * Set by displaySpeedInfo and removed when the select button leaves the power step.
	 */
	public static HudEntity speedInfo;

	/**
	 * Draws text with a white two-pixel drop shadow instead of an outline; center replaces x with
	 * a computed centered position.
	 */
	public static void addSpeedInfo(final String text, final int x, final int y, final String fontName, final int red,
			final int green, final int blue, final int size, boolean center) {
		final BitmapFont bf = Media.getFont(fontName, size);

		// font for the shadow
		final BitmapFont bf2 = Media.getFont(fontName, size);
		if (center) {
			final float xCentered = Lol.sGame.mConfig.getScreenWidth() / 2 - bf.getMultiLineBounds(text).width / 2;
			speedInfo = new HudEntity(red, green, blue) {
				@Override
				void render(SpriteBatch sb) {
					bf2.setColor(Color.WHITE);
					drawTextTransposed((int) xCentered + 2, y - 2, text, bf2, sb);
					bf.setColor(mColor.r, mColor.g, mColor.b, 1);
					drawTextTransposed((int) xCentered, y, text, bf, sb);
				}
			};
		} else {
			speedInfo = new HudEntity(red, green, blue) {
				@Override
				void render(SpriteBatch sb) {
					bf2.setColor(Color.WHITE);
					drawTextTransposed(x + 2, y - 2, text, bf2, sb);
					bf.setColor(mColor.r, mColor.g, mColor.b, 1);
					drawTextTransposed(x, y, text, bf, sb);
				}
			};
		}
		Level.sCurrent.mControls.add(speedInfo);
	}

	/**
	 * The entity reads the coin count on every draw, so purchases show without rebuilding it.
	 */
	public static HudEntity coinTotal;

	public static void addCoinTotal(final int x, final int y, final String fontName, final int red, final int green,
			final int blue, final int size) {
		final BitmapFont bf = Media.getFont(fontName, size);

		// font for the outline
		final BitmapFont bf2 = Media.getFont(fontName, size);
		coinTotal = new HudEntity(red, green, blue) {
			@Override
			void render(SpriteBatch sb) {
				bf2.setColor(Color.BLACK);
				// Score.readCoins is called for each of the nine draws per frame and the value is
				// prefixed with "x".
				drawTextTransposed(x + 1, y - 1, "x" + Score.readCoins(), bf2, sb);
				drawTextTransposed(x - 1, y + 1, "x" + Score.readCoins(), bf2, sb);
				drawTextTransposed(x + 1, y + 1, "x" + Score.readCoins(), bf2, sb);
				drawTextTransposed(x - 1, y - 1, "x" + Score.readCoins(), bf2, sb);
				drawTextTransposed(x - 1, y, "x" + Score.readCoins(), bf2, sb);
				drawTextTransposed(x + 1, y, "x" + Score.readCoins(), bf2, sb);
				drawTextTransposed(x, y - 1, "x" + Score.readCoins(), bf2, sb);
				drawTextTransposed(x, y + 1, "x" + Score.readCoins(), bf2, sb);
				bf.setColor(mColor.r, mColor.g, mColor.b, 1);
				drawTextTransposed(x, y, "x" + Score.readCoins(), bf, sb);
			}
		};
		Level.sCurrent.mControls.add(coinTotal);
	}

	/**
	 * Holds whichever price label or LOCKED label was added last; the check methods remove this
	 * reference when they hide a purchase prompt.
	 */
	public static HudEntity buyAmount;
	public static HudEntity lifeBuyButton;

	/**
	 * The amount is fixed at creation, so showing a different price means removing buyAmount and
	 * adding a new one.
	 */
	public static void addBuyAmount(final int amount, final int x, final int y, final String fontName, final int red,
			final int green, final int blue, final int size) {
		final BitmapFont bf = Media.getFont(fontName, size);

		// font for the outline
		final BitmapFont bf2 = Media.getFont(fontName, size);
		// Outlined the same way as addTextInfo, with the eight offsets in a different order.
		buyAmount = new HudEntity(red, green, blue) {
			@Override
			void render(SpriteBatch sb) {
				bf2.setColor(Color.BLACK);
				drawTextTransposed(x + 1, y, amount + "", bf2, sb);
				drawTextTransposed(x - 1, y, amount + "", bf2, sb);
				drawTextTransposed(x + 1, y + 1, amount + "", bf2, sb);
				drawTextTransposed(x + 1, y - 1, amount + "", bf2, sb);
				drawTextTransposed(x - 1, y + 1, amount + "", bf2, sb);
				drawTextTransposed(x - 1, y - 1, amount + "", bf2, sb);
				drawTextTransposed(x, y + 1, amount + "", bf2, sb);
				drawTextTransposed(x, y - 1, amount + "", bf2, sb);
				bf.setColor(mColor.r, mColor.g, mColor.b, 1);
				drawTextTransposed(x, y, amount + "", bf, sb);
			}
		};
		Level.sCurrent.mControls.add(buyAmount);
	}

	/**
	 * The amount argument is not drawn; the label always reads LOCKED and replaces the buyAmount
	 * reference.
	 */
	public static void addLockedMessage(final int amount, final int x, final int y, final String fontName,
			final int red, final int green, final int blue, final int size) {
		final BitmapFont bf = Media.getFont(fontName, size);

		buyAmount = new HudEntity(red, green, blue) {
			@Override
			void render(SpriteBatch sb) {
				bf.setColor(mColor.r, mColor.g, mColor.b, 1);
				drawTextTransposed(x, y, "LOCKED", bf, sb);
			}
		};
		Level.sCurrent.mControls.add(buyAmount);
	}

	// add a quantity showing the distance the hero has travelled
	public static void addDistanceMeter(final String text, final int x, final int y, final String fontName,
			final int red, final int green, final int blue, final int size, final Hero h) {
		// Each render also writes the hero's x position into the level's score, so the stored
		// distance only updates while this meter is drawn.
		final BitmapFont bf = Media.getFont(fontName, size);
		HudEntity he = new HudEntity(red, green, blue) {
			@Override
			void render(SpriteBatch sb) {
				bf.setColor(mColor.r, mColor.g, mColor.b, 1);
				Score sc = Level.sCurrent.mScore;
				// The cast truncates toward zero; a position of 12.7 is stored and shown as 12.
				sc.mDistance = (int) h.getXPosition();
				drawTextTransposed(x, y, sc.mDistance + " " + text, bf, sb);
			}
		};
		Level.sCurrent.mControls.add(he);
	}

	// add a button that acts as a jump button
	public static void addJumpButton(int x, int y, int width, int height, String imgName, final Hero h) {
		// Press starts the jump and release stops it, so holding the button can extend the jump
		// for as long as Hero allows.
		HudEntity he = new HudEntity(imgName, x, y, width, height) {
			@Override
			void onDownPress(Vector3 loc) {
				h.jump();
			}

			@Override
			void onUpPress() {
				h.stopJump();
			}
		};
		Level.sCurrent.mControls.add(he);
	}

	/**
	 * Each call overwrites this reference; after the start button adds the gas and brake pictures
	 * it refers to the brake picture.
	 */
	public static HudEntity controlImage;

	// add a non-interactive image
	public static void addImage(int x, int y, int width, int height, String imgName) {
		controlImage = new HudEntity(imgName, x, y, width, height);
		controlImage.mIsTouchable = false;
		Level.sCurrent.mControls.add(controlImage);
	}

	/**
	 * Kept so the start button can remove this picture when driving begins.
	 */
	public static HudEntity rotateImage1;

	// add a non-interactive image
	public static void addRotateImage1(int x, int y, int width, int height, String imgName) {
		rotateImage1 = new HudEntity(imgName, x, y, width, height);
		rotateImage1.mIsTouchable = false;
		Level.sCurrent.mControls.add(rotateImage1);
	}

	/**
	 * Kept so the start button can remove this picture when driving begins.
	 */
	public static HudEntity rotateImage2;

	// add a non-interactive image
	public static void addRotateImage2(int x, int y, int width, int height, String imgName) {
		rotateImage2 = new HudEntity(imgName, x, y, width, height);
		rotateImage2.mIsTouchable = false;
		Level.sCurrent.mControls.add(rotateImage2);
	}

	public static HudEntity screenshotButton;

	// add a button that takes a screenshot
	public static void addScreenshotButton(int x, int y, int width, int height, String imgName) {
		// The entity is rebuilt every half second by screenshotBlinkTimer, which is why it is held
		// in a static field.
		screenshotButton = new HudEntity(imgName, x, y, width, height) {
			@Override
			void onDownPress(Vector3 loc) {
				// cameraTimer is advanced once per half-second tick by the blink timers, so with
				// one timer running a value above 3 takes at least four ticks (two seconds) from
				// where the count starts.
				if (MyLolGame.cameraTimer > 3) {
					Media.getSound("buttonSound.mp3").play();
					Level.takeScreenshot();
				}
			}
		};
		Level.sCurrent.mControls.add(screenshotButton);
	}

	public static HudEntity pauseButton;

	// add a button that leaves or restarts the level
	public static void addPauseButton(int x, int y, int width, int height, String imgName) {
		// Acts on release, not press.
		pauseButton = new HudEntity(imgName, x, y, width, height) {
			@Override
			void onUpPress() {
				Media.getSound("buttonSound.mp3").play();
				// Level -1 goes straight to level 0; any other level flags a restart and ends the
				// current level as not won.
				if (MyLolGame.levelNum == -1) {
					// Clearing all Timer tasks first stops pending blink and removal tasks that
					// refer to the control list of the level being left.
					Timer.instance().clear();
					Lol.sGame.doPlayLevel(0);
				} else {
					restartLevel = true;
					Timer.instance().clear();
					Score.endLevel(false);
				}
			}
		};
		Level.sCurrent.mControls.add(pauseButton);
	}

	/**
	 * Only the pause button sets this here; it is read elsewhere.
	 */
	public static boolean restartLevel = false;
	/**
	 * Boosts left; only decremented in this class, so it stays spent once it reaches 0.
	 */
	public static int turboNum = 2;

	private static HudEntity turboButton;

	// add a button that triggers a turbo boost
	public static void addTurboButton(int x, int y, int width, int height, String imgName) {
		turboButton = new HudEntity(imgName, x, y, width, height) {
			@Override
			void onDownPress(Vector3 loc) {
			}

			@Override
			void onHold(Vector3 loc) {
			}

			@Override
			void onUpPress() {
				// A boost needs one left, a rider who is still alive and no boost already active;
				// presses that fail any of these do nothing.
				if (turboNum > 0 && !Physics.riderKilled) {
					if (!Truck.turbo) {
						// Adds the exhaust sprite, spends a boost, marks turbo active, toggles the
						// motor and starts Truck's turbo timer, in that order.
						Level.sCurrent.addSprite(Truck.exhaust, 0);
						turboNum--;
						Truck.turbo = true;
						Truck.toggleMotor();
						Truck.turboTimer();
						Media.getSound("revUp.mp3").play();
						// The button removes itself and is replaced at a fixed spot with an image
						// for the count left; with 2 boosts the first press shows pbx1.png and the
						// second pbx0.png, after which turboNum > 0 fails.
						Level.sCurrent.mControls.remove(turboButton);

						// replace the button with one showing the remaining boosts
						if (turboNum == 1) {
							addTurboButton(125, 5, 225, 55, "pbx1.png");
						} else {
							addTurboButton(125, 5, 225, 55, "pbx0.png");
						}
					}
				}
			}
		};
		Level.sCurrent.mControls.add(turboButton);
	}

	// add a button that acts as a crawl button
	public static void addCrawlButton(int x, int y, int width, int height, String imgName, final Hero h) {
		// Press turns crawling on and release turns it off.
		HudEntity he = new HudEntity(imgName, x, y, width, height) {
			@Override
			void onDownPress(Vector3 loc) {
				h.crawlOn();
			}

			@Override
			void onHold(Vector3 loc) {
			}

			@Override
			void onUpPress() {
				h.crawlOff();
			}
		};
		Level.sCurrent.mControls.add(he);
	}

	/**
	 * Kept so the button can remove itself when pressed.
	 */
	static HudEntity startButton = null;
	/**
	 * Set once the run starts; read elsewhere.
	 */
	public static boolean startPressed = false;

	// add a button that starts the run and swaps in the driving controls
	public static void addStartButton(int x, int y, int width, int height, String imgName, final Hero h) {
		startButton = new HudEntity(imgName, x, y, width, height) {
			@Override
			void onUpPress() {
				startPressed = true;

				// Clears the build-phase controls: this button, both object rotate buttons and
				// both rotate pictures.
				Level.sCurrent.mControls.remove(startButton);
				Level.sCurrent.mControls.remove(rotateButton1);
				Level.sCurrent.mControls.remove(rotateButton2);
				Level.sCurrent.mControls.remove(rotateImage1);
				Level.sCurrent.mControls.remove(rotateImage2);

				// The jump and crawl buttons get empty image names and sit under the gas and brake
				// pictures; the jump area spans x 380 to 480 while the gas picture covers 420 to
				// 480.
				addJumpButton(380, 0, 100, 60, "", h);
				addCrawlButton(0, 0, 100, 60, "", h);
				addImage(420, 0, 60, 60, "gas.png");
				addImage(0, 0, 60, 60, "brake.png");

				// recreate the trailer wheel joints without motors
				for (int i = 0; i < 2; i++) {
					Level.sCurrent.mWorld.destroyJoint(Truck.twrj[i]);
					Truck.twjd[i].enableMotor = false;
					Truck.twrj[i] = Level.sCurrent.mWorld.createJoint(Truck.twjd[i]);
				}
				// These def edits come after the joints are rebuilt, so the zero torque only
				// affects joints created from these defs later.
				Truck.twjd[0].enableMotor = false;
				Truck.twjd[1].enableMotor = false;
				Truck.twjd[0].maxMotorTorque = 0;
				Truck.twjd[1].maxMotorTorque = 0;
			}
		};
		Level.sCurrent.mControls.add(startButton);
	}

	/**
	 * Switches straight to level -2, the same level the select button opens when coins fall short.
	 */
	public static void coinTimer() {
		Lol.sGame.doPlayLevel(-2);
	}

	// the button that confirms the current selection
	public static HudEntity selectButton;

	/**
	 * World-unit layout for the power flames: x steps by 1.25 from 0.10, giving 0.10, 1.35, 2.60,
	 * 3.85, 5.10 and 6.35, each 1.1 wide and 1.1 × 1.53 ≈ 1.68 tall.
	 */
	private static float flameX = .10f, flameY = 18.5f, flameSep = 1.25f, flameSize = 1.1f;
	/**
	 * Created by displaySpeedInfo and recolored by changeSpeed, so changeSpeed needs them to exist
	 * first.
	 */
	public static Obstacle flame1, flame2, flame3, flame4, flame5, flame6;

	/**
	 * The first speedNumber flames are red and the rest gray; with speedNumber 3, flames 1 to 3
	 * are red and 4 to 6 gray, and any value outside 1 to 5 lights all six.
	 */
	public static void displaySpeedInfo() {
		// The empty label only fills speedInfo so the select button has an entity to remove when
		// it leaves this step.
		addSpeedInfo("", 77, 166, "Halogen.ttf", 255, 0, 0, 25, false);

		if (MyLolGame.speedNumber == 1) {
			flame1 = Obstacle.makeAsBox(flameX, flameY, flameSize, flameSize * 1.53f, "redFlame.png");
			flame2 = Obstacle.makeAsBox(flameX + flameSep, flameY, flameSize, flameSize * 1.53f, "grayFlame.png");
			flame3 = Obstacle.makeAsBox(flameX + flameSep * 2, flameY, flameSize, flameSize * 1.53f, "grayFlame.png");
			flame4 = Obstacle.makeAsBox(flameX + flameSep * 3, flameY, flameSize, flameSize * 1.53f, "grayFlame.png");
			flame5 = Obstacle.makeAsBox(flameX + flameSep * 4, flameY, flameSize, flameSize * 1.53f, "grayFlame.png");
			flame6 = Obstacle.makeAsBox(flameX + flameSep * 5, flameY, flameSize, flameSize * 1.53f, "grayFlame.png");
		} else if (MyLolGame.speedNumber == 2) {
			flame1 = Obstacle.makeAsBox(flameX, flameY, flameSize, flameSize * 1.53f, "redFlame.png");
			flame2 = Obstacle.makeAsBox(flameX + flameSep, flameY, flameSize, flameSize * 1.53f, "redFlame.png");
			flame3 = Obstacle.makeAsBox(flameX + flameSep * 2, flameY, flameSize, flameSize * 1.53f, "grayFlame.png");
			flame4 = Obstacle.makeAsBox(flameX + flameSep * 3, flameY, flameSize, flameSize * 1.53f, "grayFlame.png");
			flame5 = Obstacle.makeAsBox(flameX + flameSep * 4, flameY, flameSize, flameSize * 1.53f, "grayFlame.png");
			flame6 = Obstacle.makeAsBox(flameX + flameSep * 5, flameY, flameSize, flameSize * 1.53f, "grayFlame.png");
		} else if (MyLolGame.speedNumber == 3) {
			flame1 = Obstacle.makeAsBox(flameX, flameY, flameSize, flameSize * 1.53f, "redFlame.png");
			flame2 = Obstacle.makeAsBox(flameX + flameSep, flameY, flameSize, flameSize * 1.53f, "redFlame.png");
			flame3 = Obstacle.makeAsBox(flameX + flameSep * 2, flameY, flameSize, flameSize * 1.53f, "redFlame.png");
			flame4 = Obstacle.makeAsBox(flameX + flameSep * 3, flameY, flameSize, flameSize * 1.53f, "grayFlame.png");
			flame5 = Obstacle.makeAsBox(flameX + flameSep * 4, flameY, flameSize, flameSize * 1.53f, "grayFlame.png");
			flame6 = Obstacle.makeAsBox(flameX + flameSep * 5, flameY, flameSize, flameSize * 1.53f, "grayFlame.png");
		} else if (MyLolGame.speedNumber == 4) {
			flame1 = Obstacle.makeAsBox(flameX, flameY, flameSize, flameSize * 1.53f, "redFlame.png");
			flame2 = Obstacle.makeAsBox(flameX + flameSep, flameY, flameSize, flameSize * 1.53f, "redFlame.png");
			flame3 = Obstacle.makeAsBox(flameX + flameSep * 2, flameY, flameSize, flameSize * 1.53f, "redFlame.png");
			flame4 = Obstacle.makeAsBox(flameX + flameSep * 3, flameY, flameSize, flameSize * 1.53f, "redFlame.png");
			flame5 = Obstacle.makeAsBox(flameX + flameSep * 4, flameY, flameSize, flameSize * 1.53f, "grayFlame.png");
			flame6 = Obstacle.makeAsBox(flameX + flameSep * 5, flameY, flameSize, flameSize * 1.53f, "grayFlame.png");
		} else if (MyLolGame.speedNumber == 5) {
			flame1 = Obstacle.makeAsBox(flameX, flameY, flameSize, flameSize * 1.53f, "redFlame.png");
			flame2 = Obstacle.makeAsBox(flameX + flameSep, flameY, flameSize, flameSize * 1.53f, "redFlame.png");
			flame3 = Obstacle.makeAsBox(flameX + flameSep * 2, flameY, flameSize, flameSize * 1.53f, "redFlame.png");
			flame4 = Obstacle.makeAsBox(flameX + flameSep * 3, flameY, flameSize, flameSize * 1.53f, "redFlame.png");
			flame5 = Obstacle.makeAsBox(flameX + flameSep * 4, flameY, flameSize, flameSize * 1.53f, "redFlame.png");
			flame6 = Obstacle.makeAsBox(flameX + flameSep * 5, flameY, flameSize, flameSize * 1.53f, "grayFlame.png");
		} else {
			flame1 = Obstacle.makeAsBox(flameX, flameY, flameSize, flameSize * 1.53f, "redFlame.png");
			flame2 = Obstacle.makeAsBox(flameX + flameSep, flameY, flameSize, flameSize * 1.53f, "redFlame.png");
			flame3 = Obstacle.makeAsBox(flameX + flameSep * 2, flameY, flameSize, flameSize * 1.53f, "redFlame.png");
			flame4 = Obstacle.makeAsBox(flameX + flameSep * 3, flameY, flameSize, flameSize * 1.53f, "redFlame.png");
			flame5 = Obstacle.makeAsBox(flameX + flameSep * 4, flameY, flameSize, flameSize * 1.53f, "redFlame.png");
			flame6 = Obstacle.makeAsBox(flameX + flameSep * 5, flameY, flameSize, flameSize * 1.53f, "redFlame.png");
		}

		// Each flame gets identical settings: zero physics values, the same two pass-through ids,
		// no collision effect and z index 2, so it sits in the scene as a marker.
		flame1.setPhysics(0f, 0f, 0f);
		flame1.setPassThrough(39);
		flame1.setPassThrough2(40);
		flame1.setCollisionEffect(false);
		flame1.setZIndex(2);

		flame2.setPhysics(0f, 0f, 0f);
		flame2.setPassThrough(39);
		flame2.setPassThrough2(40);
		flame2.setCollisionEffect(false);
		flame2.setZIndex(2);

		flame3.setPhysics(0f, 0f, 0f);
		flame3.setPassThrough(39);
		flame3.setPassThrough2(40);
		flame3.setCollisionEffect(false);
		flame3.setZIndex(2);

		flame4.setPhysics(0f, 0f, 0f);
		flame4.setPassThrough(39);
		flame4.setPassThrough2(40);
		flame4.setCollisionEffect(false);
		flame4.setZIndex(2);

		flame5.setPhysics(0f, 0f, 0f);
		flame5.setPassThrough(39);
		flame5.setPassThrough2(40);
		flame5.setCollisionEffect(false);
		flame5.setZIndex(2);

		flame6.setPhysics(0f, 0f, 0f);
		flame6.setPassThrough(39);
		flame6.setPassThrough2(40);
		flame6.setCollisionEffect(false);
		flame6.setZIndex(2);
	}

	/**
	 * Only flames 2 to 6 are repainted; flame 1 is red from creation whatever the level.
	 */
	public static void changeSpeed() {
		if (MyLolGame.speedNumber == 1) {
			flame2.setImage("grayFlame.png", 0);
			flame3.setImage("grayFlame.png", 0);
			flame4.setImage("grayFlame.png", 0);
			flame5.setImage("grayFlame.png", 0);
			flame6.setImage("grayFlame.png", 0);
		} else if (MyLolGame.speedNumber == 2) {
			flame2.setImage("redFlame.png", 0);
			flame3.setImage("grayFlame.png", 0);
			flame4.setImage("grayFlame.png", 0);
			flame5.setImage("grayFlame.png", 0);
			flame6.setImage("grayFlame.png", 0);
		} else if (MyLolGame.speedNumber == 3) {
			flame2.setImage("redFlame.png", 0);
			flame3.setImage("redFlame.png", 0);
			flame4.setImage("grayFlame.png", 0);
			flame5.setImage("grayFlame.png", 0);
			flame6.setImage("grayFlame.png", 0);
		} else if (MyLolGame.speedNumber == 4) {
			flame2.setImage("redFlame.png", 0);
			flame3.setImage("redFlame.png", 0);
			flame4.setImage("redFlame.png", 0);
			flame5.setImage("grayFlame.png", 0);
			flame6.setImage("grayFlame.png", 0);
		} else if (MyLolGame.speedNumber == 5) {
			flame2.setImage("redFlame.png", 0);
			flame3.setImage("redFlame.png", 0);
			flame4.setImage("redFlame.png", 0);
			flame5.setImage("redFlame.png", 0);
			flame6.setImage("grayFlame.png", 0);
		} else {
			flame2.setImage("redFlame.png", 0);
			flame3.setImage("redFlame.png", 0);
			flame4.setImage("redFlame.png", 0);
			flame5.setImage("redFlame.png", 0);
			flame6.setImage("redFlame.png", 0);
		}
	}

	/**
	 * The press does one of three things: buys the shown item when there are enough coins, opens
	 * level -2 when there are not, or moves on to the next step when no price is shown.
	 */
	public static void addSelectButton(int x, int y, int width, int height, String imgName, final Hero h, int milliDelay) {
		selectButton = new HudEntity(imgName, x, y, width, height) {
			long mLastThrow;

			@Override
			void onDownPress(Vector3 loc) {
				// With a price displayed the player cannot leave the current step until it is
				// bought.
				if (MyLolGame.coinDisplayed && Score.readCoins() >= MyLolGame.coinAmount) {
					Media.getSound("buttonSound.mp3").play();
					MyLolGame.buySomething();
				} else if (MyLolGame.coinDisplayed) {
					Media.getSound("buzzer.mp3").play();
					Lol.sGame.doPlayLevel(-2);
				} else {
					Media.getSound("buttonSound.mp3").play();

					if (MyLolGame.bodyPartNum == 1) {
						// Step 1 to 2: the label is swapped to COLOR before bodyPartNum moves,
						// then the color's unlock state decides whether a price appears.
						Level.sCurrent.mControls.remove(textInfo);
						addTextInfo("COLOR", 354, 165, "Halogen.ttf", 255, 0, 0, 22, false);

						MyLolGame.bodyPartNum++;
						checkColor();
					} else if (MyLolGame.bodyPartNum == 2) {
						Level.sCurrent.mControls.remove(textInfo);
						addTextInfo("POWER", 354, 165, "Halogen.ttf", 255, 0, 0, 22, false);

						// Each i up to maxSpeedNumber that is unlocked overwrites speedNumber,
						// leaving the highest unlocked level; the extra pass at maxSpeedNumber + 1
						// draws the flames after that value is settled. With a maximum of 6 and
						// levels 1 to 3 unlocked, speedNumber becomes 3.
						for (int i = 1; i < MyLolGame.maxSpeedNumber + 2; i++) {
							if (i == MyLolGame.maxSpeedNumber + 1) {
								displaySpeedInfo();
							} else if (Score.readSpeedUnlock(MyLolGame.sledNumber, i) > 0) {
								MyLolGame.speedNumber = i;
							}
						}

						MyLolGame.bodyPartNum++;
						checkSpeed();
					} else if (MyLolGame.bodyPartNum == 3) {
						// Step 3 to 4: the flames and power label go away before the load label is
						// added.
						flame1.remove(true);
						flame2.remove(true);
						flame3.remove(true);
						flame4.remove(true);
						flame5.remove(true);
						flame6.remove(true);

						Level.sCurrent.mControls.remove(speedInfo);
						if (MyLolGame.sledNumber != MyLolGame.maxSledNumber) {
							addHomeInfo("Bigger trucks have more loads.", 70, 210, "Halogen.ttf", 255, 0, 0, 18, false);
						}
						Level.sCurrent.mControls.remove(textInfo);
						addTextInfo("LOAD", 359, 164, "Halogen.ttf", 255, 200, 0, 27, false);

						MyLolGame.bodyPartNum++;
						checkLoad();
					} else if (MyLolGame.bodyPartNum == 4) {
						Level.sCurrent.mControls.remove(textInfo);
						Level.sCurrent.mControls.remove(homeInfo);
						addTextInfo("LOCATION", 353, 166, "Halogen.ttf", 100, 50, 200, 15, false);

						MyLolGame.bodyPartNum++;
						// Step 4 to 5 replaces this button with a race.png one, so the next press
						// starts the race; removal comes first because the selectButton field is
						// then reassigned.
						Level.sCurrent.mControls.remove(selectButton);
						addSelectButton(335, 65, 120, 60, "race.png", h, 1);
						checkBackground();
					} else {
						// Past step 5: menu objects are dropped, blinking is turned off so the
						// blink timers stop rescheduling, and controls, timer tasks and sprites
						// are cleared before the chooser opens at the highest unlocked level.
						MyLolGame.getMore = null;
						MyLolGame.bankCoin = null;
						MyLolGame.coin = null;
						Truck.truck = null;
						Truck.wheel[0] = null;
						Truck.wheel[1] = null;
						blinking = false;
						Level.sCurrent.mControls.clear();
						Timer.instance().clear();
						Level.mSprites.clear();
						Lol.sGame.mCurrLevelNum = Score.readUnlocked();
						Lol.sGame.doChooser();
					}
				}
			}
		};
		Level.sCurrent.mControls.add(selectButton);
	}

	/**
	 * While true, the blink timers keep rescheduling themselves every half second.
	 */
	public static boolean blinking = true;
	/**
	 * Blink phase: 0 adds image-less buttons and 1 adds pictured ones; it is shared by both blink
	 * timers.
	 */
	public static int nextBlink = 0;
	public static HudEntity nextChoiceButton, prevChoiceButton;
	static HudEntity rotateButton1, rotateButton2;
	/**
	 * Counts phase-0 ticks shared by both timers; MyLolGame.checkTapjoy runs on every third one
	 * (count 0, 1, 2, then call and reset), about every three seconds with one timer running.
	 */
	private static int tapJoyCheckNum = 0;
	/**
	 * Every half second removes both choice buttons and, while the conditions hold, re-adds them
	 * alternately without and with the gas and brake pictures, so the arrows blink but stay
	 * pressable. Each call starts one chain, and a second call while a chain is active starts
	 * another.
	 */
	public static void nextTimer() {
		Timer.schedule(new Timer.Task() {
			@Override
			public void run() {

				// The null checks cover the first tick, before either button has been created.
				if (nextChoiceButton != null) {
					Level.sCurrent.mControls.remove(nextChoiceButton);
				}
				if (prevChoiceButton != null) {
					Level.sCurrent.mControls.remove(prevChoiceButton);
				}

				// The buttons are removed before this test, so they disappear as soon as blinking
				// stops, racing starts, bodyPartNum is 8 or the level is no longer -1.
				if (blinking && !Level.isRacing && MyLolGame.bodyPartNum != 8 && Lol.sGame.mCurrLevelNum == -1) {
					if (nextBlink == 0) {
						if (tapJoyCheckNum == 2) {
							MyLolGame.checkTapjoy();
							tapJoyCheckNum = 0;
						} else {
							tapJoyCheckNum++;
						}

						// Buttons are rebuilt at fixed positions with the hero from MyLolGame.h.
						addNextChoiceButton(415, 135, 50, 75, "", MyLolGame.h);
						addPrevChoiceButton(325, 135, 50, 75, "", MyLolGame.h);
						nextBlink = 1;
					} else if (nextBlink == 1) {
						addNextChoiceButton(415, 135, 50, 75, "gas.png", MyLolGame.h);
						addPrevChoiceButton(325, 135, 50, 75, "brake.png", MyLolGame.h);

						nextBlink = 0;
					}

					// Drives the counter the screenshot button tests against.
					MyLolGame.cameraTimer++;
					nextTimer();
				}
			}
		}, 0.5f);
	}

	/**
	 * Blinks the share button the same way, adding it only on Android; unlike nextTimer it does
	 * not test the level number.
	 */
	public static void screenshotBlinkTimer() {
		Timer.schedule(new Timer.Task() {
			@Override
			public void run() {
				if (screenshotButton != null) {
					if (MyLolGame.isAndroid) {
						Level.sCurrent.mControls.remove(screenshotButton);
					}
				}

				if (blinking && !Level.isRacing && MyLolGame.bodyPartNum != 8) {
					if (nextBlink == 0) {
						if (tapJoyCheckNum == 2) {
							MyLolGame.checkTapjoy();
							tapJoyCheckNum = 0;
						} else {
							tapJoyCheckNum++;
						}

						if (MyLolGame.isAndroid) {
							addScreenshotButton(437, 272, 40, 45, "");
						}
						nextBlink = 1;
					} else if (nextBlink == 1) {
						if (MyLolGame.isAndroid) {
							addScreenshotButton(437, 272, 40, 45, "sharePicture.png");
						}

						nextBlink = 0;
					}
					MyLolGame.cameraTimer++;
					screenshotBlinkTimer();
				}
			}
		}, 0.5f);
	}

	public static void checkSled() {
		// A locked truck costs sledNumber × 1500, so truck 3 shows 4500.
		if (Score.readSledUnlock(MyLolGame.sledNumber) == 0) {
			MyLolGame.makeBuyMessage(MyLolGame.sledNumber * 1500, false);
		} else {
			// The prompt is hidden only when shown, so repeated calls never remove the coin and
			// label twice.
			if (MyLolGame.coinDisplayed) {
				MyLolGame.coinDisplayed = false;
				MyLolGame.buyCoin.remove(true);
				Level.sCurrent.mControls.remove(buyAmount);
			}
		}
	}

	public static void checkColor() {
		// Every locked color costs a flat 500.
		if (Score.readColorUnlock(MyLolGame.sledNumber, MyLolGame.colorNumber) == 0) {
			MyLolGame.makeBuyMessage(500, false);
		} else {
			if (MyLolGame.coinDisplayed) {
				MyLolGame.coinDisplayed = false;
				MyLolGame.buyCoin.remove(true);
				Level.sCurrent.mControls.remove(buyAmount);
			}
		}
	}

	/**
	 * Recomputed from zero on each locked check.
	 */
	private static int speedLevelsToBuy = 0;

	public static void checkSpeed() {
		if (Score.readSpeedUnlock(MyLolGame.sledNumber, MyLolGame.speedNumber) == 0) {

			// the price covers every locked level up to the selected one
			speedLevelsToBuy = 0;
			// The price counts the locked levels from 1 to speedNumber; with speedNumber 4 and
			// levels 1 and 2 unlocked it is 2 × 500 = 1000. The final pass at speedNumber + 1
			// shows it once the count is complete.
			for (int i = 1; i < MyLolGame.speedNumber + 2; i++) {
				if (i == MyLolGame.speedNumber + 1) {
					MyLolGame.makeBuyMessage(speedLevelsToBuy * 500, false);
				} else if (Score.readSpeedUnlock(MyLolGame.sledNumber, i) == 0) {
					speedLevelsToBuy++;
				}
			}
		} else {
			if (MyLolGame.coinDisplayed) {
				MyLolGame.coinDisplayed = false;
				MyLolGame.buyCoin.remove(true);
				Level.sCurrent.mControls.remove(buyAmount);
			}
		}
	}

	public static void checkBackground() {
		if (Score.readBgUnlock(MyLolGame.backgroundNumber) == 0) {
			// The price is n × 3000 + (n − 2) × 3000 for background n, so background 2 costs 6000
			// and background 4 costs 18000.
			MyLolGame.makeBuyMessage(MyLolGame.backgroundNumber * 3000 + (MyLolGame.backgroundNumber - 2) * 3000, false);
		} else {
			if (MyLolGame.coinDisplayed) {
				MyLolGame.coinDisplayed = false;
				MyLolGame.buyCoin.remove(true);
				Level.sCurrent.mControls.remove(buyAmount);
			}
		}
	}

	public static void checkLoad() {
		// Removed first because both branches add the hint again at a different spot and size.
		// The biggest truck, maxSledNumber, gets no hint.
		Level.sCurrent.mControls.remove(homeInfo);

		if (Score.readLoadUnlock(MyLolGame.loadNumber) == 0) {
			// The price is n × 100 + (n − 2) × 100 for load n, so load 5 costs 500 + 300 = 800.
			MyLolGame.makeBuyMessage(MyLolGame.loadNumber * 100 + (MyLolGame.loadNumber - 2) * 100, false);

			if (MyLolGame.sledNumber != MyLolGame.maxSledNumber) {
				addHomeInfo("Bigger trucks have more loads.", 95, 195, "Halogen.ttf", 255, 0, 0, 15, false);
			}
		} else {
			if (MyLolGame.coinDisplayed) {
				MyLolGame.coinDisplayed = false;
				MyLolGame.buyCoin.remove(true);
				Level.sCurrent.mControls.remove(buyAmount);
			}

			if (MyLolGame.sledNumber != MyLolGame.maxSledNumber) {
				addHomeInfo("Bigger trucks have more loads.", 70, 210, "Halogen.ttf", 255, 0, 0, 18, false);
			}
		}
	}

	// add a button that selects the next option for the current part
	public static void addNextChoiceButton(int x, int y, int width, int height, String imgName, final Hero h) {
		// Presses are ignored while racing; each step cycles its own choice upward and wraps back
		// to 1 after the maximum.
		nextChoiceButton = new HudEntity(imgName, x, y, width, height) {
			@Override
			void onDownPress(Vector3 loc) {
				if (!Level.isRacing) {
					Media.getSound("buttonSound.mp3").play();

					if (MyLolGame.bodyPartNum == 1) {
						// A new truck starts at color 1 and wraps to truck 1 after maxSledNumber.
						MyLolGame.colorNumber = 1;
						if (MyLolGame.sledNumber < MyLolGame.maxSledNumber) {
							MyLolGame.sledNumber++;
						} else {
							MyLolGame.sledNumber = 1;
						}

						// Every truck and trailer part and the load is removed before Truck.make
						// builds the new truck, whose returned hero replaces MyLolGame.h.
						Truck.truck.remove(true);
						Truck.spring[0].remove(true);
						Truck.spring[1].remove(true);
						Truck.wheel[0].remove(true);
						Truck.wheel[1].remove(true);
						Truck.exhaust.remove(true);
						Truck.hitch.remove(true);
						Truck.tailGate.remove(true);
						Truck.trailer.remove(true);
						Truck.twheel1.remove(true);
						Truck.twheel2.remove(true);
						MyLolGame.load.remove(true);

						MyLolGame.h = Truck.make(0, 13.5f, 10f, 5f, 0, true);

						checkSled();
					} else if (MyLolGame.bodyPartNum == 2) {

						if (MyLolGame.colorNumber < MyLolGame.maxColorNumber) {
							MyLolGame.colorNumber++;
						} else {
							MyLolGame.colorNumber = 1;
						}
						// The body image name joins truck and color numbers; truck 2 with color 3
						// gives body23.png.
						Truck.truck.setImage("body" + MyLolGame.sledNumber + MyLolGame.colorNumber + ".png", 0);

						checkColor();
					} else if (MyLolGame.bodyPartNum == 3) {
						if (MyLolGame.speedNumber < MyLolGame.maxSpeedNumber) {
							MyLolGame.speedNumber++;
						} else {
							MyLolGame.speedNumber = 1;
						}
						changeSpeed();

						checkSpeed();
					} else if (MyLolGame.bodyPartNum == 4) {

						// The load count depends on the truck: truck 1 cycles loads 1 to 8 and
						// truck 3 cycles 1 to 10.
						if (MyLolGame.loadNumber < MyLolGame.sledNumber + 7) {
							MyLolGame.loadNumber++;
						} else {
							MyLolGame.loadNumber = 1;
						}

						MyLolGame.load.remove(true);

						// The new load is placed one unit right of the trailer at Truck.loadY.
						MyLolGame.addLoad(MyLolGame.loadNumber, Truck.trailer.getXPosition() + 1, Truck.loadY, 1);

						checkLoad();
					} else if (MyLolGame.bodyPartNum == 5) {

						if (MyLolGame.backgroundNumber < MyLolGame.maxBackgroundNumber) {
							MyLolGame.backgroundNumber++;
						} else {
							MyLolGame.backgroundNumber = 1;
						}

						// The new background is drawn before its unlock state is checked.
						MyLolGame.addBackground();

						checkBackground();
					}
				}
			}

			@Override
			void onUpPress() {
			}
		};
		Level.sCurrent.mControls.add(nextChoiceButton);
	}

	// add a button that selects the previous option for the current part
	public static void addPrevChoiceButton(int x, int y, int width, int height, String imgName, final Hero h) {
		// Mirrors the next button but cycles downward, wrapping from 1 to the maximum.
		prevChoiceButton = new HudEntity(imgName, x, y, width, height) {
			@Override
			void onDownPress(Vector3 loc) {
				if (!Level.isRacing) {
					Media.getSound("buttonSound.mp3").play();

					if (MyLolGame.bodyPartNum == 1) {
						// A new truck starts at color 1 and wraps to maxSledNumber below truck 1.
						MyLolGame.colorNumber = 1;

						if (MyLolGame.sledNumber > 1) {
							MyLolGame.sledNumber--;
						} else {
							MyLolGame.sledNumber = MyLolGame.maxSledNumber;
						}

						Truck.truck.remove(true);
						Truck.spring[0].remove(true);
						Truck.spring[1].remove(true);
						Truck.wheel[0].remove(true);
						Truck.wheel[1].remove(true);
						Truck.exhaust.remove(true);
						Truck.tailGate.remove(true);
						Truck.trailer.remove(true);
						Truck.hitch.remove(true);
						Truck.twheel1.remove(true);
						Truck.twheel2.remove(true);
						MyLolGame.load.remove(true);

						MyLolGame.h = Truck.make(0, 13.5f, 10f, 5f, 0, true);

						checkSled();
					} else if (MyLolGame.bodyPartNum == 2) {
						if (MyLolGame.colorNumber > 1) {
							MyLolGame.colorNumber--;
						} else {
							MyLolGame.colorNumber = MyLolGame.maxColorNumber;
						}
						Truck.truck.setImage("body" + MyLolGame.sledNumber + MyLolGame.colorNumber + ".png", 0);

						checkColor();
					} else if (MyLolGame.bodyPartNum == 3) {
						if (MyLolGame.speedNumber > 1) {
							MyLolGame.speedNumber--;
						} else {
							MyLolGame.speedNumber = MyLolGame.maxSpeedNumber;
						}

						changeSpeed();

						checkSpeed();
					} else if (MyLolGame.bodyPartNum == 4) {
						if (MyLolGame.loadNumber > 1) {
							MyLolGame.loadNumber--;
						} else {
							// Wrapping down goes to the last load for this truck, sledNumber + 7.
							MyLolGame.loadNumber = MyLolGame.sledNumber + 7;
						}
						MyLolGame.load.remove(true);

						MyLolGame.addLoad(MyLolGame.loadNumber, Truck.trailer.getXPosition() + 1, Truck.loadY, 1);

						checkLoad();
					} else if (MyLolGame.bodyPartNum == 5) {
						// Items unlocked for the current background are removed before switching,
						// so MyLolGame.item must hold them; the second loop adds the count
						// unlocked for the new background to junkNum without resetting it.
						for (int i = 0; i < MyLolGame.maxItem; i++) {
							if (Score.readItemUnlock(i, MyLolGame.backgroundNumber) == 1) {
								MyLolGame.item[i].remove(true);
							}
						}

						if (MyLolGame.backgroundNumber > 1) {
							MyLolGame.backgroundNumber--;
						} else {
							MyLolGame.backgroundNumber = MyLolGame.maxBackgroundNumber;
						}

						for (int i = 0; i < MyLolGame.maxItem; i++) {
							if (Score.readItemUnlock(i, MyLolGame.backgroundNumber) == 1) {
								MyLolGame.junkNum++;
							}
						}
						MyLolGame.addBackground();

						checkBackground();
					}
				}

			}

			@Override
			void onUpPress() {
			}
		};
		Level.sCurrent.mControls.add(prevChoiceButton);
	}

	/**
	 * Records the direction of the last press so onHold keeps spinning the same way.
	 */
	public static boolean frontFlip = false;
	/**
	 * onHold stops growing the rotation rate once it reaches this value.
	 */
	public static int maxRotationRate = 10;

	// add a button that spins the hero's truck
	public static void addRotateButton(int x, int y, int width, int height, String imgName, final float rate, final Hero h) {
		// Only the sign of rate is used: positive spins with positive angular velocity
		// (counterclockwise in Box2D), zero or negative spins the other way.
		HudEntity he = new HudEntity(imgName, x, y, width, height) {
			@Override
			void onDownPress(Vector3 loc) {
				if (!Physics.riderKilled) {
					if (rate > 0) {
						frontFlip = false;
						// Press gives a kick of rateIncrease × 10 and starts the accumulated rate
						// at one increment; with rateIncrease 0.5 the kick is 5 and rateA becomes
						// 0.5.
						Truck.heroTruck.mBody.setAngularVelocity(Level.rateIncrease * 10);
						Level.rateA += Level.rateIncrease;
					} else {
						frontFlip = true;
						Truck.heroTruck.mBody.setAngularVelocity((-Level.rateIncrease) * 10);
						Level.rateB += Level.rateIncrease;
					}
				}
			}

			@Override
			void onHold(Vector3 loc) {
				if (!Physics.riderKilled) {
					if (!frontFlip) {
						// Each hold callback applies the accumulated rate and then adds one
						// increment while below the cap, so it can end up to one increment past
						// maxRotationRate.
						Truck.heroTruck.mBody.setAngularVelocity(Level.rateA);
						if (Level.rateA < maxRotationRate) {
							Level.rateA += Level.rateIncrease;
						}
					} else {
						Truck.heroTruck.mBody.setAngularVelocity(-Level.rateB);
						if (Level.rateB < maxRotationRate) {
							Level.rateB += Level.rateIncrease;
						}
					}
				}
			}

			@Override
			void onUpPress() {
				// Release resets both rates and Level.flipTimer so the next press starts from
				// zero.
				Level.rateA = 0;
				Level.rateB = 0;
				Level.flipTimer = 0;
			}
		};
		Level.sCurrent.mControls.add(he);
	}

	// add a button that rotates the selected body
	public static void addObjectRotateButton1(int x, int y, int width, int height, String imgName, final float rate) {
		// Spins the body held in PhysicsSprite.selectBody at a fixed rate while pressed or held
		// and stops it on release; each callback does nothing when no body is selected.
		rotateButton1 = new HudEntity(imgName, x, y, width, height) {
			@Override
			void onDownPress(Vector3 loc) {
				if (PhysicsSprite.selectBody != null) {
					PhysicsSprite.selectBody.setAngularVelocity(rate);
				}
			}

			@Override
			void onHold(Vector3 loc) {
				if (PhysicsSprite.selectBody != null) {
					PhysicsSprite.selectBody.setAngularVelocity(rate);
				}
			}

			@Override
			void onUpPress() {
				if (PhysicsSprite.selectBody != null) {
					PhysicsSprite.selectBody.setAngularVelocity(0);
				}
			}
		};
		Level.sCurrent.mControls.add(rotateButton1);
	}

	// add a button that rotates the selected body
	public static void addObjectRotateButton2(int x, int y, int width, int height, String imgName, final float rate) {
		// Same as addObjectRotateButton1 but kept in rotateButton2, so the start button can remove
		// both.
		rotateButton2 = new HudEntity(imgName, x, y, width, height) {
			@Override
			void onDownPress(Vector3 loc) {
				if (PhysicsSprite.selectBody != null) {
					PhysicsSprite.selectBody.setAngularVelocity(rate);
				}
			}

			@Override
			void onHold(Vector3 loc) {
				if (PhysicsSprite.selectBody != null) {
					PhysicsSprite.selectBody.setAngularVelocity(rate);
				}
			}

			@Override
			void onUpPress() {
				if (PhysicsSprite.selectBody != null) {
					PhysicsSprite.selectBody.setAngularVelocity(0);
				}
			}
		};
		Level.sCurrent.mControls.add(rotateButton2);
	}

	// add a button that fires a control trigger with the given id
	public static void addTriggerControl(int x, int y, int width, int height, String imgName, final int id) {
		HudEntity he = new HudEntity(imgName, x, y, width, height) {
			@Override
			void onDownPress(Vector3 loc) {
				// Passes this button's id and the current level number to the game's control
				// trigger handler on press.
				Lol.sGame.onControlPressTrigger(id, Lol.sGame.mCurrLevelNum);
			}
		};
		Level.sCurrent.mControls.add(he);
	}

}
