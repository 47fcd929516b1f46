/*
 * Builds every screen of a truck-delivery game on the Lol framework and routes touches between
 * those screens. The framework calls configureLevel with a level number, and that method first
 * resets the shared per-screen state. It then dispatches: 0 builds the menu, -1 the truck
 * selection or post-race results screen, -2 the coin bank, and any other number a race on an
 * imported road. Nearly all state lives in static fields, so the static helpers (addItem, addLoad,
 * makeBuyMessage, buySomething, the ad helpers) can read and change it. onTouchTrigger reads a
 * button's trigger ID and the current level, then switches screens through sGame.doPlayLevel or
 * calls the request handler's showAds with a numeric code.
 */
package com.solmenex.buildABridge;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;
import com.badlogic.gdx.utils.Timer;

import edu.ralnono.cse.lol.Animation;
import edu.ralnono.cse.lol.Background;
import edu.ralnono.cse.lol.ChooserConfiguration;
import edu.ralnono.cse.lol.Controls;
import edu.ralnono.cse.lol.Destination;
import edu.ralnono.cse.lol.Enemy;
import edu.ralnono.cse.lol.Goodie;
import edu.ralnono.cse.lol.HelpLevel;
import edu.ralnono.cse.lol.Hero;
import edu.ralnono.cse.lol.Level;
import edu.ralnono.cse.lol.Lol;
import edu.ralnono.cse.lol.LolConfiguration;
import edu.ralnono.cse.lol.Media;
import edu.ralnono.cse.lol.Obstacle;
import edu.ralnono.cse.lol.PauseScene;
import edu.ralnono.cse.lol.Physics;
import edu.ralnono.cse.lol.PhysicsSprite;
import edu.ralnono.cse.lol.PostScene;
import edu.ralnono.cse.lol.Projectile;
import edu.ralnono.cse.lol.Score;
import edu.ralnono.cse.lol.Splash;
import edu.ralnono.cse.lol.Svg;
import edu.ralnono.cse.lol.Truck;
import edu.ralnono.cse.lol.Truck2;
import edu.ralnono.cse.lol.Util;

/**
 * The framework drives this class through its overrides: nameResources, configureSplash,
 * configureLevel, configureHelpScene and the trigger callbacks. The constructor only stores the
 * request handler, and every static helper that calls showAds depends on that handler being stored
 * first.
 */
public class MyLolGame extends Lol implements ApplicationListener {	

	/**
	 * The bank's four purchase rows and its back arrow, which makeBank fills in.
	 */
	static Obstacle pack1, pack2, pack3, pack4, chooseRider;
	public static Obstacle barrier;
	/**
	 * Button references that a scene keeps only while it is being built; many are set back to null
	 * at the end of the build, which drops only this class's reference.
	 */
	public static Obstacle play, rate, quit, share, buyCoin, moreGames, bankCoin, coin;
	public static Obstacle getMore, offer, video, noAds, load, music;
	/**
	 * The current hero truck, assigned by Truck.make in makeRiderChoice and addObstacles;
	 * levelCompleteTrigger removes it and clears the field.
	 */
	public static Hero h;
	/**
	 * Selects between two button layouts in makeMenu and makeRiderChoice, and gates the banner,
	 * screenshot, share and rate prompts.
	 */
	public static boolean isAndroid = true;
	public static boolean pastSplashScreen = false;
	/**
	 * When true, makeRiderChoice builds the post-race results screen instead of the truck
	 * selection screen; configureLevel clears it for every level except -1, so only the results
	 * path keeps it set.
	 */
	public static boolean isPostScene = false;
	public static boolean lostRace = false;
	
	public static int initialMoney = 0;
	public static int cameraTimer = 0;
	public static int finishPlace = 0;
	public static int messageNum = 0;
	public static int junkNum = 0;
	/**
	 * Private and not written anywhere in this class, so addObstacles resets junkNum from it to 0
	 * at the start of each race.
	 */
	private static int newJunkNum = 0;
	public static int junkPlacement = 0;
	
	public static boolean coinDisplayed = false;	
	public static int coinAmount = 0;
	public static boolean pieceIsLocked = false;
	
	public static int bodyPartNum = 1; //1 = sled selection, 2 = color selection, 3 = speed selection, 4 = load selection, 5 = location selection
	/**
	 * Each of these current/max pairs holds the 1-based choice shown at one selection stage;
	 * buySomething unlocks the current value for the stage given by bodyPartNum.
	 */
	public static int sledNumber = 1;
	public static int maxSledNumber = 10;
	public static int colorNumber = 1;
	public static int maxColorNumber = 4;
	public static int speedNumber = 1;
	public static int maxSpeedNumber = 6;
	public static int backgroundNumber = 1;
	public static int maxBackgroundNumber = 4;
	public static int loadNumber = 1;
	public static int maxLoadNumber = 17;
	
	public static float camOffsetX = -5f;
	public static float camOffsetY = 3f;
		
	public static int levelStartMoney = 0;
	public static int randomLev = 1;
	
	public static Truck2 car[] = new Truck2[25];
	public static Obstacle wheel[] = new Obstacle[50];
	public static Joint rj[] = new Joint[50];
	public static RevoluteJointDef jd[] = new RevoluteJointDef[50];
	
	public static boolean rampage = false;
	public static float yStretch = 1f;
	
	/**
	 * Set to the race's level number in addObstacles; the results screen uses it to compute
	 * earnings, and the race button uses it to choose between replaying the level and going to the
	 * next one.
	 */
	public static int levelBeat = 1;
	public static int usedItem[] = new int[50];
	public static Obstacle item[] = new Obstacle[50];
	
	/**
	 * Only used as the bound of the unlock loop in makeMenu.
	 */
	public static int maxItem = 4;
	public static int itemsDelivered = 0;
	
	/**
	 * Placement cursor for addItem. configureLevel resets it to (30, 0) on every level load, and
	 * each addItem call then moves it one step.
	 */
	static float ypos = 40f;
	static float xpos = 30f;
	static boolean goingUp = true;
	
	public static int itemNum = 49;
	public static int levelNum = 1;
	public static boolean soundOn = true;
	/**
	 * Guard so configureLevel subtracts a race's flip and stomp coins at most once per race;
	 * addObstacles clears it when a new race starts.
	 */
	public static boolean flipsDeducted = false;
	public static boolean crashed = false;
	
	public static boolean inCloud = false;
	
	public static boolean hitShark = false;
	public static boolean hitShark2 = false;
	public static boolean adJustShown = false;
	/**
	 * Timestamp, in milliseconds, that delayAd compares against the current time; it is not
	 * assigned in this class.
	 */
	public static long adTime = 0;
	public static int timeAdjust = 0;
	
	public static boolean exitClicked = false;
	public static boolean onMenu = true;
	public static boolean adShowing = false;
	/**
	 * While true, further bank pack touches neither add another wait image nor make another
	 * showAds request.
	 */
	public static boolean waitIsShowing = false;
	public static int touchCount = 0;
			
	/**
	 * Static so the static helpers can reach it; the constructor sets it, so it stays null until a
	 * MyLolGame has been built.
	 */
	public static IActivityRequestHandler myRequestHandler;
		
	public MyLolGame(IActivityRequestHandler handler) {
		myRequestHandler = handler;	
		}
		
	/**
	 * Requests ad code 10 from the platform handler.
	 */
	public static void houseAd() {
		myRequestHandler.showAds(10);
	}

	/**
	 * Registers every file name that later code looks up through Media.getSound, Media.getMusic,
	 * image names or Animation, so each name used elsewhere must match one registered here
	 * exactly.
	 */
	@Override
	public void nameResources() {
		Media.registerImage("play.png");
		Media.registerImage("quit.png");
		Media.registerImage("share.png");
		Media.registerImage("sharePicture.png");
		Media.registerImage("moreGames.png");
		Media.registerImage("rate.png");
		Media.registerImage("musicNote.png");
		Media.registerImage("offerwallButton.png");
		Media.registerImage("videoButton.png");
		Media.registerImage("noAds.png");
		Media.registerImage("select.png");
		Media.registerImage("race.png");
		Media.registerImage("nextRace.png");
		Media.registerImage("raceAgain.png");
		Media.registerImage("chooseRider.png");
		Media.registerImage("getMore.png");
		Media.registerImage("lock.png");
		
		Media.registerImage("wait.png");
		
		Media.registerImage("backarrow.png");
		Media.registerImage("gas.png");
		Media.registerImage("brake.png");
		Media.registerImage("backFlip.png");
		Media.registerImage("frontFlip.png");	
		Media.registerImage("wheel1.png");
		Media.registerImage("redFlame.png");
		Media.registerImage("grayFlame.png");
		Media.registerImage("trailer.png");
		Media.registerImage("trailerWheel.png");
		Media.registerImage("hitch.png");
		
		Media.registerImage("load1.png");
		Media.registerImage("load2.png");
		Media.registerImage("load3.png");
		Media.registerImage("load4.png");		
		Media.registerImage("load5.png");
		Media.registerImage("load6.png");
		Media.registerImage("load7.png");
		Media.registerImage("load8.png");
		Media.registerImage("load9.png");
		Media.registerImage("load10.png");
		Media.registerImage("load11.png");
		Media.registerImage("load12.png");
		Media.registerImage("load13.png");
		Media.registerImage("load14.png");
		Media.registerImage("load15.png");
		Media.registerImage("load16.png");
		Media.registerImage("load17.png");
		
		Media.registerImage("item0.png");
		Media.registerImage("item1.png");
		Media.registerImage("item2.png");
		Media.registerImage("item3.png");
		Media.registerImage("item4.png");
		Media.registerImage("item5.png");
		
		Media.registerImage("body11.png");
		Media.registerImage("body12.png");
		Media.registerImage("body13.png");
		Media.registerImage("body14.png");
		Media.registerImage("body21.png");
		Media.registerImage("body22.png");
		Media.registerImage("body23.png");
		Media.registerImage("body24.png");
		Media.registerImage("body31.png");
		Media.registerImage("body32.png");
		Media.registerImage("body33.png");
		Media.registerImage("body34.png");
		Media.registerImage("body41.png");
		Media.registerImage("body42.png");
		Media.registerImage("body43.png");
		Media.registerImage("body44.png");
		Media.registerImage("body51.png");
		Media.registerImage("body52.png");
		Media.registerImage("body53.png");
		Media.registerImage("body54.png");
		Media.registerImage("body61.png");
		Media.registerImage("body62.png");
		Media.registerImage("body63.png");
		Media.registerImage("body64.png");
		Media.registerImage("body71.png");
		Media.registerImage("body72.png");
		Media.registerImage("body73.png");
		Media.registerImage("body74.png");
		Media.registerImage("body81.png");
		Media.registerImage("body82.png");
		Media.registerImage("body83.png");
		Media.registerImage("body84.png");
		Media.registerImage("body91.png");
		Media.registerImage("body92.png");
		Media.registerImage("body93.png");
		Media.registerImage("body94.png");
		Media.registerImage("body101.png");
		Media.registerImage("body102.png");
		Media.registerImage("body103.png");
		Media.registerImage("body104.png");	
		
		Media.registerImage("loading.png");
		Media.registerImage("studyhallSplash.png");
		Media.registerImage("bankScene.png");
		Media.registerImage("instructions.png");

		Media.registerImage("cliff1.png");
		Media.registerImage("cliff2.png");
		Media.registerImage("cliff3.png");
		Media.registerImage("cliff4.png");
		Media.registerImage("morning.png");
		Media.registerImage("day.png");
		Media.registerImage("sunset.png");
		Media.registerImage("night.png");
		Media.registerImage("menu.png");

		//Animatable Images
		Media.registerAnimatableImage("coinAnimation.png", 2, 4);
		Media.registerAnimatableImage("blackSmoke.png", 1, 5);
		Media.registerAnimatableImage("waterfallAnimation1.png", 2, 2);
		Media.registerAnimatableImage("waterfallAnimation2.png", 2, 2);
		Media.registerAnimatableImage("waterfallAnimation3.png", 2, 2);
		Media.registerAnimatableImage("waterfallAnimation4.png", 2, 2);
		Media.registerAnimatableImage("mistAnimation.png", 2, 2);
		

		Media.registerSound("ufoSound.mp3");
		Media.registerSound("cheer.mp3");
		Media.registerSound("chaChing.mp3");
		Media.registerSound("buzzer.mp3");
		Media.registerSound("buttonSound.mp3");
		// The menu track is the one makeMenu, makeBank and addObstacles hand to Splash as its
		// music.
		Media.registerMusic("menuMusic.mp3", true);
		
		// Started by addObstacles during races and stopped again by makeMenu and makeRiderChoice.
		Media.registerMusic("waterfall.mp3", true);
		
		
		
	}
	
	/**
	 * Requests ad code 7 only when the stored ad-free value equals 23, then sets the splash
	 * picture and starts the timer that moves on to the menu.
	 */
	@Override
	public void configureSplash() {	
		
		if (Score.readAdFree() == 23) {
			myRequestHandler.showAds(7);
		}
		
		Splash.setBackground("studyhallSplash.png");
		
			splashTimer();	
	}
	
	/**
	 * After a 3-second delay, moves from the splash to level 0, which configureLevel turns into
	 * the menu.
	 */
	public static void splashTimer() {
		
		int delay = 3; // delay in seconds
		Timer.schedule(new Timer.Task(){
		    @Override
		    public void run() {		    	
		    	// Clears all pending timer tasks before switching, so nothing scheduled during the
		    	// splash fires once the menu is up.
		    	Timer.instance().clear();
		    	pastSplashScreen = true;
		    	sGame.doPlayLevel(0);
		    	
		    		}
		    
		}, delay);		
		
		
		
	}

	/**
	 * Plays the coin purchase sound; buySomething plays the same sound inline.
	 */
	public static void playChaching() {
		Media.getSound("chaChing.mp3").play();	
	}
	
	/**
	 * Builds the main menu. Each button's touch trigger ID (1 play, 2 quit, 3 share, 4 more games,
	 * 5 rate, 6 no-ads, 7 music) is handled by the whichLevel == 0 branch of onTouchTrigger. The
	 * method also saves the default unlocks each time the menu is built.
	 */
	public void makeMenu() {
		exitClicked = false;
		
		Splash.setMusic("menuMusic.mp3");
		
		// Starts menu music only when both Splash flags are false, so music that is already
		// playing is not restarted.
		if (Splash.userMusic == false && Splash.mMusicPlaying == false) {					 	
		 	Splash.playMusic();
		 }
		
		// Stops the waterfall loop left running by a race when the player returns to the menu.
		if (Media.getMusic("waterfall.mp3").isPlaying()) {
			Media.getMusic("waterfall.mp3").stop();
		}
		
		Level.initialX = 6f;
		Level.initialY = 16f;
		Level.mGameCam.zoom = 1f;
		
		// Snapshot of the saved coin total taken each time the menu is built.
		initialMoney = Score.readCoins();
		isPostScene = false;
		
		// The +1 shifts the random value onto the 1-based numbering that addBackground checks.
		// Here configureLevel has already set levelNum to 0, so addBackground draws menu.png
		// whatever the value is; the Play button then resets backgroundNumber to 1.
		backgroundNumber = Util.getRandom(maxBackgroundNumber) + 1;
		addBackground();
		
		// Invisible box with no image, acting as the floor of the menu scene.
		barrier = Obstacle.makeAsBox(-9f,-3f,50f,8f,"");
		barrier.setPhysics(1f,0f,1f);
		
		// Every button gets zero physics values and the same pass-through values; only the touch
		// trigger ID tells the buttons apart in onTouchTrigger.
		play = Obstacle.makeAsBox(1f, 10.5f, 10f, 5f, "play.png");
		play.setTouchTrigger(1,0,0,0,0,false);
		play.setPhysics(0f, 0f, 0f);
		play.setPassThrough(39);
		play.setPassThrough2(32);
		
		quit = Obstacle.makeAsBox(21.5f, 4f, 8f, 4f, "quit.png");
		quit.setTouchTrigger(2,0,0,0,0,false);
		quit.setPhysics(0f, 0f, 0f);
		quit.setPassThrough(39);
		quit.setPassThrough2(32);
		
		music = Obstacle.makeAsBox(26f, 28f, 4f, 4f, "musicNote.png");
		music.setTouchTrigger(7,0,0,0,0,false);
		music.setPhysics(0f, 0f, 0f);
		music.setPassThrough(39);
		music.setPassThrough2(32);
	
		// The Android layout adds more-games and rate buttons and places share and no-ads
		// differently from the other layout.
		if (isAndroid) {
			share = Obstacle.makeAsBox(21.5f, 17.5f, 8f, 4f, "share.png");
			share.setTouchTrigger(3,0,0,0,0,false);
			share.setPhysics(0f, 0f, 0f);
			share.setPassThrough(39);
			share.setPassThrough2(32);
			
			moreGames = Obstacle.makeAsBox(-17f, 14f, 8f, 8f, "moreGames.png");
			moreGames.setTouchTrigger(4,0,0,0,0,false);
			moreGames.setPhysics(0f, 0f, 0f);
			moreGames.setPassThrough(39);
			moreGames.setPassThrough2(32);
			
			rate = Obstacle.makeAsBox(21.5f, 11.5f, 8f, 4f, "rate.png");
			rate.setTouchTrigger(5,0,0,0,0,false);
			rate.setPhysics(0f, 0f, 0f);
			rate.setPassThrough(39);
			rate.setPassThrough2(32);
			
			
			noAds = Obstacle.makeAsBox(-17f, 4f, 8f, 8f, "noAds.png");
			noAds.setTouchTrigger(6,0,0,0,0,false);
			noAds.setPhysics(0f, 0f, 0f);
			noAds.setPassThrough(39);
			noAds.setPassThrough2(32);		
		}
		else {
			share = Obstacle.makeAsBox(21.5f, 10f, 8f, 4f, "share.png");
			share.setTouchTrigger(3,0,0,0,0,false);
			share.setPhysics(0f, 0f, 0f);
			share.setPassThrough(39);
			share.setPassThrough2(32);
			
			noAds = Obstacle.makeAsBox(21.5f, 16f, 8f, 8f, "noAds.png");
			noAds.setTouchTrigger(6,0,0,0,0,false);
			noAds.setPhysics(0f, 0f, 0f);
			noAds.setPassThrough(39);
			noAds.setPassThrough2(32);
		}
		
			for(int i = 0; i < maxItem-12; i++) {
				Score.saveItemUnlock(i,4);
			}		
			
			// Re-saves the starter unlocks on every menu build: sled 1, load 1, location 1, and
			// speed level 1 plus color 1 for each of sleds 1–10. The first argument of the speed
			// and color calls is the sled number, as buySomething shows.
			Score.saveSledUnlock(1);
			Score.saveLoadUnlock(1);
			Score.saveBgUnlock(1);
			
			Score.saveSpeedUnlock(1,1);
			Score.saveSpeedUnlock(2,1);
			Score.saveSpeedUnlock(3,1);
			Score.saveSpeedUnlock(4,1);
			Score.saveSpeedUnlock(5,1);
			Score.saveSpeedUnlock(6,1);
			Score.saveSpeedUnlock(7,1);
			Score.saveSpeedUnlock(8,1);
			Score.saveSpeedUnlock(9,1);
			Score.saveSpeedUnlock(10,1);
			
			Score.saveColorUnlock(1,1);
			Score.saveColorUnlock(2,1);
			Score.saveColorUnlock(3,1);
			Score.saveColorUnlock(4,1);
			Score.saveColorUnlock(5,1);
			Score.saveColorUnlock(6,1);
			Score.saveColorUnlock(7,1);
			Score.saveColorUnlock(8,1);
			Score.saveColorUnlock(9,1);
			Score.saveColorUnlock(10,1);
			
			// Picks a random message index only after the unlocked count passes 1.
			if (Score.readUnlocked() > 1) {
				messageNum = Util.getRandom(10);
			}
			
			// Clears this class's button references now that the menu is built.
			play = null;
			quit = null;
			music = null;
			
			barrier = null;
			share = null;
			
			noAds = null;
			
			if (isAndroid) {
				moreGames = null;
				rate = null;
			}			
		
	}
	
	/**
	 * Rebuilds the background layers from levelNum and backgroundNumber. levelNum 0 uses menu.png,
	 * backgroundNumber 2, 3 or 4 swaps in the matching cliff, waterfall and sky, and any other
	 * value keeps the cliff1/morning defaults.
	 */
	public static void addBackground() {

		// Clears old layers first; without this, each call would stack another sky over the
		// previous scene's layers.
		Background.mLayers.clear();

		String cliff = "cliff1.png";
		String waterfall = "waterfallAnimation1.png";
		String background = "morning.png";
		// Checked before backgroundNumber, so the menu always gets menu.png.
		if (levelNum == 0) {
			background = "menu.png";
		}
		else if (backgroundNumber == 2) {
			cliff = "cliff2.png";
			waterfall = "waterfallAnimation2.png";
			background = "day.png";
		} 
		else if (backgroundNumber == 3) {
			cliff = "cliff3.png";
			waterfall = "waterfallAnimation3.png";
			background = "sunset.png";
		}
		else if (backgroundNumber == 4) {
			cliff = "cliff4.png";
			waterfall = "waterfallAnimation4.png";
			background = "night.png";
		}
		
		Background.addHorizontalLayer(0f, 0f, background, -16,480,320);
		
		if (levelNum > 0) {
			
			// Depth bands are level 1, level 2, levels 3–5, 6–10, 11–20 and 21 upward, the same
			// bands addObstacles uses for camera height and road stretch. Example: level 7 falls
			// in the under-11 band, giving a cliff 89 tall at y -97.75 with the water at y -88.
			int waterY;
			if (levelNum == 1) {
				Level.addStaticSprite(3.5f, -55f, 142f, 46f, cliff, 1);
				waterY = -70;
			}
			else if (levelNum == 2) {
				Level.addStaticSprite(3.5f, -68.75f, 142f, 60f, cliff, 1);
				waterY = -76;
			}
			else if (levelNum < 6) {
				Level.addStaticSprite(3.5f, -83.75f, 142f, 75f, cliff, 1);
				waterY = -82;
			}
			else if (levelNum < 11) {
				Level.addStaticSprite(3.5f, -97.75f, 142f, 89f, cliff, 1);
				waterY = -88;
			}
			else if (levelNum < 21) {
				Level.addStaticSprite(3.5f, -111.75f, 142f, 103.5f, cliff, 1);
				waterY = -93;
			}
			else {
				Level.addStaticSprite(3.5f, -123.75f, 142f, 115.5f, cliff, 1);
				waterY = -98;
			}
				
					// Two static, non-colliding bodies at the same spot: the waterfall animation
					// at 150 ms per frame, and the mist over it at 200 ms per frame. Both sit at
					// z-index 2.
					Obstacle obs = new Obstacle(100,50,"");
				    obs.setBoxPhysics(0.0001f, 0, 0, BodyDef.BodyType.StaticBody, false, 27, waterY);
				    obs.setDefaultAnimation(new Animation(waterfall, 4,true).to(0, 150).to(1, 150).to(2, 150).to(3,150));
				    obs.setCollisionEffect(false);
				    obs.setZIndex(2);
				    
				    Obstacle obs2 = new Obstacle(100,50,"");
				    obs2.setBoxPhysics(0.0001f, 0, 0, BodyDef.BodyType.StaticBody, false, 27, waterY);
				    obs2.setDefaultAnimation(new Animation("mistAnimation.png", 4,true).to(0, 200).to(1, 200).to(2, 200).to(3,200));
				    obs2.setCollisionEffect(false);
				    obs2.setZIndex(2);
		}
		else if (levelNum < 0) {
			// Negative levels (such as -1, rider choice) get the cliff as a wide horizontal layer
			// instead of a sprite plus waterfall.
			Background.addHorizontalLayer(0f, 0f, cliff, -43.7f, 835,620);
		}
		
			
	}
	
	/**
	 * Builds screen -1 in one of two modes chosen by isPostScene. The selection mode places the
	 * truck on a pad with next/previous/select controls and coin display. The results mode pays
	 * out earnings when the race was finished, picks one follow-up prompt, and adds a race button
	 * (ID 33) and a choose-rider button (ID 32).
	 */
	public void makeRiderChoice() {
		
		Splash.playMusic();		
			
		if (Media.getMusic("waterfall.mp3").isPlaying()) {
			Media.getMusic("waterfall.mp3").stop();
		}
		
		adJustShown = false;
		
		Level.mGameCam.zoom = 0.75f;
		
		Level.initialX = 6f;
		// Each barrier assignment creates a new body; the field only ever points at the last one,
		// and the method nulls it at the end.
		barrier = Obstacle.makeAsBox(-20f,5.5f,50f,5f,"");
		barrier.setPhysics(1.5f,0f,1f);
		
		cameraTimer = 0;
		Level.initialY = 16f;
			
		addBackground();
		

		
		if (!(isPostScene)) {
			loadNumber = 1;
			// The selection screen always restarts at load 1.
			h = Truck.make( 0,13.5f,10f,5f,0,true);
			
			// Two thin walls at x -12 and x 13 keep the truck from rolling off the display pad.
			barrier = Obstacle.makeAsBox(-12f,11f,0.25f,2f,"");
			barrier.setPhysics(1.5f,0f,0f);
			
			barrier = Obstacle.makeAsBox(13f,11f,0.25f,2f,"");
			barrier.setPhysics(1.5f,0f,0f);
						
			// The non-Android layout gets a pause button, share (ID 90, which does nothing in
			// onTouchTrigger) and getMore (ID 31, to the bank). The Android layout instead gets
			// offer (91), video (92) and getMore (31) at other positions.
			if (!isAndroid) {			
			Controls.addPauseButton(440,2,36,25,"backarrow.png");
			
			share = Obstacle.makeAsBox(-11.75f, 4.1f, 4.5f, 2.7f, "share.png");
			share.setTouchTrigger(90,0,0,0,0,false);
			share.setPhysics(0f, 0f, 0f);
			share.setPassThrough(39);
			share.setPassThrough2(32);
			share.setZIndex(2);
			share.setCollisionEffect(false);
			
			share = null;			
			
			getMore = Obstacle.makeAsBox(15f, 20.75f, 5f, 5f, "getMore.png");
			getMore.setPhysics(0f, 0f, 0f);
			getMore.setPassThrough(39);
			getMore.setPassThrough2(32);
			getMore.setTouchTrigger(31,0,0,0,0,false);
			getMore.setCollisionEffect(false);
			}
			else {
		
			offer = Obstacle.makeAsBox(13f, 23f, 4f, 4f, "offerwallButton.png");
			offer.setTouchTrigger(91,0,0,0,0,false);
			offer.setPhysics(0f, 0f, 0f);
			offer.setPassThrough(39);
			offer.setPassThrough2(32);
			offer.setCollisionEffect(false);
			
			video = Obstacle.makeAsBox(18f, 22.75f, 4.5f, 4.5f, "videoButton.png");
			video.setTouchTrigger(92,0,0,0,0,false);
			video.setPhysics(0f, 0f, 0f);
			video.setPassThrough(39);
			video.setPassThrough2(32);	
			video.setCollisionEffect(false);
			
			getMore = Obstacle.makeAsBox(-11.5f, 21.25f, 4.5f, 4.5f, "getMore.png");
			getMore.setPhysics(0f, 0f, 0f);
			getMore.setPassThrough(39);
			getMore.setPassThrough2(32);
			getMore.setTouchTrigger(31,0,0,0,0,false);
			getMore.setCollisionEffect(false);			
			}
			
			// The TRUCK title matches stage 1, the bodyPartNum value configureLevel just set;
			// buySomething replaces this text as the stage advances.
			Controls.addTextInfo("TRUCK", 354, 165, "Halogen.ttf", 0, 0, 255, 24,false);		
			
			Controls.checkSled();
			Controls.addNextChoiceButton(415, 135, 50, 75, "gas.png", h);			
			Controls.addPrevChoiceButton(325, 135, 50, 75, "brake.png", h);
			
			Controls.nextTimer();
			
			Controls.addSelectButton(335, 65, 120, 60, "select.png", h, 1);
			
			// Eight frames at 100 ms each give the coin icon an 800 ms spin cycle.
			coin = Obstacle.makeAsBox(-11.75f, 25.95f, 2f, 2f, "coinAnimation.png");
			coin.setPhysics(0f, 0f, 0f);
			coin.setPassThrough(39);
			coin.setPassThrough2(39);
			coin.setDefaultAnimation(new Animation("coinAnimation.png", 8,true).to(0, 100).to(1, 100).to(2, 100).to(3,100).to(4, 100).to(5, 100).to(6, 100).to(7,100));
			coin.setCollisionEffect(false);
			
			Controls.addCoinTotal(33, 300, "Halogen.ttf", 0, 255, 0, 20);
			
			
		}
		else {
			
			// In results mode, the truck and both walls shift 2 units left of the selection
			// layout: truck 0 to -2, walls -12 to -14 and 13 to 11.
			h = Truck.make( -2,13.5f,10f,5f,0,true);
			barrier = Obstacle.makeAsBox(-14f,11f,0.25f,2f,"");
			barrier.setPhysics(1.5f,0f,0f);
			
			barrier = Obstacle.makeAsBox(11f,11f,0.25f,2f,"");
			barrier.setPhysics(1.5f,0f,0f);
			Level.initialX = 0f;
			
			// On Android, the coin icon and total are left off when the unlocked count is 2 or 15,
			// the same values for which a finished race asks to share.
			if (!((Score.readUnlocked() == 2 || Score.readUnlocked() == 15) && isAndroid)) {
			
			coin = Obstacle.makeAsBox(-17.75f, 25.95f, 2f, 2f, "coinAnimation.png");
			coin.setPhysics(0f, 0f, 0f);
			coin.setPassThrough(39);
			coin.setPassThrough2(39);
			coin.setDefaultAnimation(new Animation("coinAnimation.png", 8,true).to(0, 100).to(1, 100).to(2, 100).to(3,100).to(4, 100).to(5, 100).to(6, 100).to(7,100));
			coin.setCollisionEffect(false);
			
			Controls.addCoinTotal(33, 300, "Halogen.ttf", 0, 255, 0, 20);
				
			}
			
			// ID 32 leads back to the selection screen, because onTouchTrigger clears isPostScene
			// before playing level -1.
			Obstacle chooseRiderButton = Obstacle.makeAsBox(-16f, 15f, 5f, 4.75f, "chooseRider.png");
			chooseRiderButton.setPhysics(0f, 0f, 0f);
			chooseRiderButton.setPassThrough(39);
			chooseRiderButton.setPassThrough2(32);
			chooseRiderButton.setTouchTrigger(32,0,0,0,0,false);
			chooseRiderButton.setCollisionEffect(false);
			
			// The button reads "race again" by default and "next race" after a finished race; ID
			// 33 plays levelBeat + 1 when Hero.finished is set, otherwise levelBeat.
			String raceImage = "raceAgain.png";
			if (Hero.finished) {	
				
				raceImage = "nextRace.png";
				
				// Earnings rise linearly: the level pays 50 per level plus 50, and the load pays
				// 50 per load number plus 100. Example: level 3 with load 4 gives 200 + 300 = 500
				// coins.
				int levelEarnings = ((levelBeat*50)+(50));
				
				int loadEarnings = ((loadNumber*50)+(100));
				
				// The last level gets the all-levels message; every other level names the level beaten.
				if (levelBeat != mConfig.getNumLevels()) {
				Controls.addTextInfo("You beat level " + levelBeat + "!", 5, 285, "Halogen.ttf", 255, 0, 0, 24, true);
				}
				else {
				Controls.addTextInfo("You beat all the levels!", 5, 285, "Halogen.ttf", 255, 0, 0, 24, true);
				}
				Controls.addTextInfo("Level Earnings = " + levelEarnings, 5, 255, "Halogen.ttf", 0, 220, 0, 24, true);				
				Controls.addTextInfo("Load Delivery Earnings = " + loadEarnings, 5, 225, "Halogen.ttf", 0, 220, 0, 24, true);
				// Paid each time the results screen is built with Hero.finished set.
				Score.saveCoins(Score.readCoins() + levelEarnings + loadEarnings);
				
				if (isAndroid) {
				Controls.addScreenshotButton(437, 272, 40, 45, "sharePicture.png");
				Controls.screenshotBlinkTimer();
				}
				
				// Only one prompt per results screen, in priority order: rate ask (Android,
				// unlocked 11 or 31, not yet asked), then share ask (Android, unlocked 2 or 15),
				// then a delayed ad once the unlocked count passes 1.
				if (isAndroid && (Score.readUnlocked() == 11 || Score.readUnlocked() == 31) && Score.readRateAsk() == 0) {
					showRateAsk();
				}
				else if (isAndroid && (Score.readUnlocked() == 2 || Score.readUnlocked() == 15)) {
					showShareAsk();
				}
				else if (Score.readUnlocked() > 1) {
					delayAd();
				}
			}
			else {
				// A failed race always goes through delayAd, with no unlocked-count condition.
				delayAd();
				if (isAndroid) {
				Controls.addScreenshotButton(437, 272, 40, 45, "sharePicture.png");
				Controls.screenshotBlinkTimer();
				}
				
				Controls.addTextInfo("YOU DROPPED THE LOAD!", 5, 275, "Halogen.ttf", 255, 0, 0, 22, true);
				Controls.addTextInfo("You must keep the load on the trailer.", 5, 250, "Halogen.ttf", 255, 0, 0, 22, true);				
			}
			
			Obstacle raceButton = Obstacle.makeAsBox(11f, 15f, 5f, 4.75f, raceImage);
			raceButton.setPhysics(0f, 0f, 0f);
			raceButton.setPassThrough(39);
			raceButton.setPassThrough2(32);
			raceButton.setTouchTrigger(33,0,0,0,0,false);
			raceButton.setCollisionEffect(false);
			
			if (!(isAndroid)) {
			share = Obstacle.makeAsBox(-17f, 4.1f, 4.5f, 2.7f, "share.png");
			share.setTouchTrigger(90,0,0,0,0,false);
			share.setPhysics(0f, 0f, 0f);
			share.setPassThrough(39);
			share.setPassThrough2(32);
			share.setCollisionEffect(false);
			
			share = null;			
			}					
		}
		
		barrier = null;
	}
	
	/**
	 * Shows the price or lock for the currently shown piece. Any earlier indicator is removed
	 * first so they do not stack. A locked piece gets a lock image and a locked message; an
	 * unlocked one gets an animated coin with touch ID 7, which onTouchTrigger on level -1 treats
	 * as a purchase attempt.
	 */
	public static void makeBuyMessage(int amount, boolean isLocked) {
		if (isLocked) {
			pieceIsLocked = true;
		}
		else {
			pieceIsLocked = false;
		}
		
		coinAmount = amount;
		// Relies on buyCoin having been set by an earlier call whenever coinDisplayed is true.
		if (coinDisplayed == true) {
			buyCoin.remove(true);
			coinDisplayed = false;
			Level.sCurrent.mControls.remove(Controls.buyAmount);			
		}
		
		if (isLocked) {
			buyCoin = Obstacle.makeAsBox(-4.7f, 23.5f, 4.5f, 5f, "lock.png");		
			buyCoin.setPhysics(0f, 0f, 0f);
			buyCoin.setPassThrough(39);
			buyCoin.setPassThrough2(39);
			
			coinDisplayed = true;
			
			Controls.addLockedMessage(amount, 206, 246, "Halogen.ttf", 255, 0, 0, 20);
		}
		else {
			buyCoin = Obstacle.makeAsBox(1.25f, 19.5f, 5f, 5f, "coinAnimation.png");		
			buyCoin.setPhysics(0f, 0f, 0f);
			buyCoin.setPassThrough(39);
			buyCoin.setPassThrough2(39);
			buyCoin.setDefaultAnimation(new Animation("coinAnimation.png", 8,true).to(0, 100).to(1, 100).to(2, 100).to(3,100).to(4, 100).to(5, 100).to(6, 100).to(7,100));
			buyCoin.setTouchTrigger(7,0,0,0,0,false);
			buyCoin.setCollisionEffect(false);
			
			coinDisplayed = true;
			
			// Longer prices start further left: 750 is drawn at x 183, 2500 at 174 and 12000 at
			// 169.
			if (amount < 1000) {
				Controls.addBuyAmount(amount, 183, 227, "Halogen.ttf", 0, 255, 0, 30);
				}
			else if (amount < 10000) {
				Controls.addBuyAmount(amount, 174, 227, "Halogen.ttf", 0, 255, 0, 30);
			}
			else {
				Controls.addBuyAmount(amount, 169, 227, "Halogen.ttf", 0, 255, 0, 30);
			}
		}
		
	}
	
	/**
	 * Builds bank screen -2 from four full-width invisible rows with IDs 42–45, a back arrow with
	 * ID 41, and a coin icon and total. It draws bankScene.png over a white color and does not go
	 * through addBackground.
	 */
	public void makeBank() {
		
		Splash.setMusic("menuMusic.mp3");
		
		if (Splash.userMusic == false && Splash.mMusicPlaying == false) {					 	
		 	Splash.playMusic();
		 }
		
		Level.initialX = 6f;
		Level.initialY = 16f;
		Level.mGameCam.zoom = 1f;
			
		Background.setColor(255,255,255);
		Background.addHorizontalLayer(0f, 0f, "bankScene.png", -16,480,320);
		
		pack1 = Obstacle.makeAsBox(0f, 20.75f, 40f, 4f, "");
		pack1.setPhysics(0f, 0f, 0f);
		pack1.setPassThrough(39);
		pack1.setPassThrough2(32);
		pack1.setTouchTrigger(42,0,0,0,0,false);
		
		pack2 = Obstacle.makeAsBox(0f, 16f, 40f, 4f, "");
		pack2.setPhysics(0f, 0f, 0f);
		pack2.setPassThrough(39);
		pack2.setPassThrough2(32);
		pack2.setTouchTrigger(43,0,0,0,0,false);
		
		pack3 = Obstacle.makeAsBox(0f, 10f, 40f, 4f, "");
		pack3.setPhysics(0f, 0f, 0f);
		pack3.setPassThrough(39);
		pack3.setPassThrough2(32);
		pack3.setTouchTrigger(44,0,0,0,0,false);
		
		pack4 = Obstacle.makeAsBox(0f, 4f, 40f, 4f, "");
		pack4.setPhysics(0f, 0f, 0f);
		pack4.setPassThrough(39);
		pack4.setPassThrough2(32);
		pack4.setTouchTrigger(45,0,0,0,0,false);
		
		chooseRider = Obstacle.makeAsBox(25f, 28f, 5f, 3.5f, "backarrow.png");
		chooseRider.setTouchTrigger(41,0,0,0,0,false);
		chooseRider.setPhysics(0f, 0f, 0f);
		chooseRider.setPassThrough(39);
		chooseRider.setPassThrough2(32);		
		chooseRider = null;
		
		coin = Obstacle.makeAsBox(-17.5f, 29.5f, 2f, 2f, "coinAnimation.png");
		coin.setPhysics(0f, 0f, 0f);
		coin.setPassThrough(39);
		coin.setPassThrough2(39);
		coin.setDefaultAnimation(new Animation("coinAnimation.png", 8,true).to(0, 100).to(1, 100).to(2, 100).to(3,100).to(4, 100).to(5, 100).to(6, 100).to(7,100));
		
		coin = null;
		Controls.addCoinTotal(26, 298, "Halogen.ttf", 0, 255, 0, 20);
	}
	
	/**
	 * Sets up a race for the given level. It starts the waterfall loop, resets per-race counters
	 * and flags, sets the camera depth and road stretch by level band, and imports the road. It
	 * then adds a left wall, the hero truck, the flip controls, a pause button and the start
	 * button, and marks the level as racing.
	 */
	public void addObstacles(int whichLevel) {
		
		// When both Splash flags are false, the menu track is stopped, set and played again.
		if (Splash.userMusic == false && Splash.mMusicPlaying == false) {					 	
			Splash.stopMusic();
			Splash.setMusic("menuMusic.mp3");
		 	Splash.playMusic();
		 }
			
		
		// Waterfall ambience runs at a quarter volume and is only started if it is not already
		// playing, so restarts do not layer a second copy.
		Media.getMusic("waterfall.mp3").setVolume(0.25f);
		if (!Media.getMusic("waterfall.mp3").isPlaying()) {
			Media.getMusic("waterfall.mp3").play();
			
		}
		
		
		Level.initialX = 0f;
		Level.initialY = -6.5f;
		Level.mGameCam.zoom = 2.5f;
		
		// Per-race state is cleared here; makeRiderChoice and onTouchTrigger later read
		// Hero.finished to decide payout and next level.
		Physics.riderKilled = false;
		Hero.finished = false;
		flipsDeducted = false;
		Level.flipCoins = 0;
		Truck2.stompCoins = 0;	
		Truck2.stompNum = 0;
		itemsDelivered = 0;
		adJustShown = false;
		
		levelBeat = whichLevel;
		
		junkNum = newJunkNum;
		
		addBackground();	

		// Deeper levels move the camera lower and stretch the road taller: level 1 uses y -15 and
		// 0.3, up to 0.8 from level 21. Levels 11–20 and 21 upward share the same camera height.
		if (levelNum == 1) {
			Level.mGameCam.position.set(73f,-15f,0f);
			yStretch = 0.3f;
		}
		else if (levelNum == 2) {
			Level.mGameCam.position.set(73f,-20f,0f);
			yStretch = 0.4f;
		}
		else if (levelNum < 6) {
			Level.mGameCam.position.set(73f,-25f,0f);			
			yStretch = 0.5f;
		}
		else if (levelNum < 11) {
			Level.mGameCam.position.set(73f,-30f,0f);
			
			yStretch = 0.6f;
		}
		else if (levelNum < 21) {
			Level.mGameCam.position.set(73f,-35f,0f);
			
			yStretch = 0.7f;
		}
		else {
			Level.mGameCam.position.set(73f,-35f,0f);
			
			yStretch = 0.8f;
		}
		// The yStretch picked above is passed into the road import, so the road's vertical scale
		// follows the same level bands as the cliff height in addBackground.
		Svg.importLineDrawing("road1.svg", 1f, 0f, 1f, 1f, yStretch, -15f, -10f);
		
	    
		Controls.restartLevel = false;
		
		Level.rateIncrease = 0.4f;
		
		Level.regularDamp = 15.0f;
		
		
		
		Controls.maxRotationRate = 10;
		// Tall box at x -5 acting as a left wall at the start of the road.
		Obstacle obs = Obstacle.makeAsBox(-5f, -20f, 5f, 100f, "");		
		obs.setPhysics(1.5f, 0.25f, 0.9f);
		
		Hero.racePlace = 1;
		
		// The truck starts at x 20, at the initialY of -6.5 set above.
		h = Truck.make( 20,Level.initialY,10f,5f,0,true);
		
		h.setInfoText("player");
		
		// Two invisible touch zones stacked on the left edge (0–100 and 100–200 px high) with
		// opposite values 1 and -1; the back-flip and front-flip icons are drawn over them.
		Controls.addObjectRotateButton1(0, 0, 60, 100, "", 1f);			
		Controls.addObjectRotateButton2(0, 100, 60, 100, "", -1f);	
		Controls.addRotateImage1(0,25,60,60,"backFlip.png");
		Controls.addRotateImage2(0,120,60,60,"frontFlip.png");	
		
		Controls.addPauseButton(440,290,40,30,"backarrow.png");		
		
		Controls.addStartButton(380, 0, 100, 60, "race.png", h);
		
		Level.isRacing = true;
	}
		
	
	/**
	 * Creates an item shape chosen by num (0–5), sized by percent, at the placement cursor. Each
	 * call raises ypos by 10 and moves xpos by 10 in a zigzag. Starting from 30 after
	 * configureLevel, x runs 40, 50, 60, 70, 80, 70, 60, 50, 60, 70, 80 and so on.
	 */
	public static void addItem(int num, float itempos, float percent) {
				
		float itemFriction = 0.55f;
		
		ypos += 10;
		
		// Climbs while goingUp and below 80; past 80 it descends while above 50; at 50 or below
		// with goingUp false it flips back up.
		if (xpos < 80f && goingUp == true) {
			xpos += 10;
		}		
		else if (xpos > 50f) {
			goingUp = false;
			xpos -= 10;		}
		else {
			goingUp = true;
			xpos += 10;
		}
		
		// Polygon vertices are centred on the body and scaled by the same percent as the sprite.
		// Item 0 has a 29 × 8 image over a 26.5 × 6.6 body, so at percent 0.5 the body is 13.25 ×
		// 3.3.
		if (num == 0) {
			item[num] = new Obstacle(29f*percent,8f*percent,"item"+num+".png");
			item[num].setPolygonPhysics(0.1f, 0f, itemFriction, BodyDef.BodyType.DynamicBody,false,
					xpos,Level.initialY + ypos,
					-13.25f*percent,-3.3f*percent,
					-13.25f*percent,3.3f*percent,
					13.25f*percent,3.3f*percent,
					13.25f*percent,-3.3f*percent);
			
		}
		
		else if (num == 1) {
			item[num] = new Obstacle(40f*percent,10f*percent,"item"+num+".png");
			item[num].setPolygonPhysics(0.1f, 0f, itemFriction, BodyDef.BodyType.DynamicBody,false,
					xpos,Level.initialY + ypos,
					-19.25f*percent,-4.3f*percent,
					-19.25f*percent,4.3f*percent,
					19.25f*percent,4.3f*percent,
					19.25f*percent,-4.3f*percent);
			
		}
		
		else if (num == 2) {
			item[num] = new Obstacle(14f*percent,12f*percent,"item"+num+".png");
			item[num].setPolygonPhysics(0.1f, 0f, itemFriction, BodyDef.BodyType.DynamicBody,false,
					xpos,Level.initialY + ypos,
					-4.1f*percent,-4.75f*percent,
					-6.75f*percent,0f*percent,
					-2f*percent,5.75f*percent,
					6f*percent,5.75f*percent,
					6.75f*percent,2.75f*percent,
					5f*percent,-5.25f*percent);
			
		}
		
		else if (num == 3) {
			item[num] = new Obstacle(12f*percent,12f*percent,"item"+num+".png");			
			item[num].setPolygonPhysics(0.1f, 0f, itemFriction, BodyDef.BodyType.DynamicBody,false,
					xpos,Level.initialY + ypos,
					0f*percent,-5.9f*percent,
					-5.9f*percent,-2.5f*percent,
					-5.9f*percent,0f*percent,
					-4f*percent,4.85f*percent,
					-2.75f*percent,5.9f*percent,
					2f*percent,5.2f*percent,			
					5.9f*percent,0f*percent,
					5.9f*percent,-0.9f*percent);			
			
		}
		
		else if (num == 4) {
			item[num] = new Obstacle(10f*percent,16f*percent,"item"+num+".png");			
			item[num].setPolygonPhysics(0.1f, 0f, itemFriction, BodyDef.BodyType.DynamicBody,false,
					xpos,Level.initialY + ypos,			
					-4.9f*percent,-7.9f*percent,
					0f*percent,7.9f*percent,
					4.9f*percent,-7.9f*percent);
		}
		
		else if (num == 5) {
			item[num] = new Obstacle(10f*percent,10f*percent,"item"+num+".png");			
			item[num].setPolygonPhysics(0.1f, 0f, itemFriction, BodyDef.BodyType.DynamicBody,false,
					xpos,Level.initialY + ypos,			
					-4.9f*percent,-4.9f*percent,
					-4.9f*percent,4.9f*percent,
					4.9f*percent,4.9f*percent,
					4.9f*percent,-4.9f*percent);
		}
		
		item[num].setCanFall();
		item[num].setCanDrag(false, item[num]);
		// Angular damping of 5 slows tumbling, so items settle instead of spinning.
		item[num].mBody.setAngularDamping(5f);
		item[num].setPassThrough3(32);
		// On race levels the items draw above the road. On other levels they take the pass-through
		// values, the "pickedUp" tag and a z-index of -1.
		if (levelNum > 0) {
		item[num].setZIndex(1);
		}
		else {
			item[num].setPassThrough(39);
			item[num].setPassThrough2(39);
			item[num].setInfoText("pickedUp");
			item[num].setZIndex(-1);
		}		
		
			
		
			
	}
	
	/**
	 * Creates load shape num at the given position, scaled by percent, and stores it in the static
	 * load field, replacing the previous reference. Numbers 1–16 have their own outline; any other
	 * number, including 17, uses the last one. Density steps up with the number: 0.1 for 1–3, 0.15
	 * for 4–6, 0.2 for 7–9, 0.25 for 10–12, 0.3 for 13–16 and 0.35 otherwise.
	 */
	public static void addLoad(int num, float xPos, float yPos, float percent) {
		
		float itemFriction = 0.5f;
		
		if (num == 1) {
			load = new Obstacle(4f*percent,4f*percent, "load" + num + ".png");
			load.setPolygonPhysics(0.1f, 0f, itemFriction, BodyDef.BodyType.DynamicBody,false,
					xPos,yPos,
					-1.15f*percent,-1.95f*percent,
					-1.95f*percent,0.65f*percent,
					-1.4f*percent,1.95f*percent,
					1.65f*percent,1.75f*percent,
					1.85f*percent,-1.95f*percent);
		}
		else if (num == 2) {
			load = new Obstacle(2.5f*percent,4f*percent, "load" + num + ".png");
			load.setPolygonPhysics(0.1f, 0f, itemFriction, BodyDef.BodyType.DynamicBody,false,
					xPos,yPos,
					-1f*percent,-1.75f*percent,
					-1.2f*percent,1.85f*percent,
					1.1f*percent,1.75f*percent,
					1.2f*percent,-1.65f*percent);
		}
		else if (num == 3) {
			load = new Obstacle(3f*percent,3f*percent, "load" + num + ".png");
			load.setPolygonPhysics(0.1f, 0f, itemFriction, BodyDef.BodyType.DynamicBody,false,
					xPos,yPos,
					-0.5f*percent,-1.45f*percent,
					-1.45f*percent,1.35f*percent,
					0.5f*percent,1.45f*percent,
					1.45f*percent,0f*percent,
					1f*percent,-1.35f*percent);
		}
		else if (num == 4) {
			load = new Obstacle(5f*percent,4f*percent, "load" + num + ".png");
			load.setPolygonPhysics(0.15f, 0f, itemFriction, BodyDef.BodyType.DynamicBody,false,
					xPos,yPos,
					-1.75f*percent,-1.35f*percent,
					-2.45f*percent,0.65f*percent,
					2.2f*percent,1.7f*percent,
					2.45f*percent,-0.75f*percent,
					1.75f*percent,-1.35f*percent);
		}
		else if (num == 5) {
			load = new Obstacle(6f*percent,5f*percent, "load" + num + ".png");
			load.setPolygonPhysics(0.15f, 0f, itemFriction, BodyDef.BodyType.DynamicBody,false,
					xPos,yPos,
					-2.5f*percent,-2.4f*percent,
					-2.9f*percent,-2f*percent,
					-2.9f*percent,-1f*percent,
					0f*percent,2.3f*percent,
					1f*percent,2.3f*percent,
					2.9f*percent,-1f*percent,
					2.9f*percent,-2f*percent,
					2.5f*percent,-2.4f*percent);
		}
		else if (num == 6) {
			load = new Obstacle(8f*percent,3.5f*percent, "load" + num + ".png");
			load.setPolygonPhysics(0.15f, 0f, itemFriction, BodyDef.BodyType.DynamicBody,false,
					xPos,yPos,
					-3.25f*percent,-1.73f*percent,
					-3.9f*percent,0.35f*percent,
					-0.5f*percent,1.72f*percent,
					1.2f*percent,1.6f*percent,
					3.9f*percent,0.35f*percent,
					3.8f*percent,-1.2f*percent,
					3.4f*percent,-1.73f*percent);
		}
		else if (num == 7) {
			load = new Obstacle(7f*percent,3.5f*percent, "load" + num + ".png");
			load.setPolygonPhysics(0.2f, 0f, itemFriction, BodyDef.BodyType.DynamicBody,false,
					xPos,yPos,
					-2.5f*percent,-1.6f*percent,
					-3.47f*percent,0f*percent,
					-3.47f*percent,1f*percent,
					-1.25f*percent,1.7f*percent,
					-0.1f*percent,1.7f*percent,
					3.47f*percent,-1f*percent,		
					0.25f*percent,1.73f*percent);
		}
		else if (num == 8) {
			load = new Obstacle(8f*percent,4.4f*percent, "load" + num + ".png");
			load.setPolygonPhysics(0.2f, 0f, itemFriction, BodyDef.BodyType.DynamicBody,false,
					xPos,yPos,
					-3.1f*percent,-2.15f*percent,
					-3.9f*percent,-0.5f*percent,
					-3f*percent,0.85f*percent,
					1.4f*percent,2.19f*percent,
					3.1f*percent,0.85f*percent,
					3.9f*percent,-1.7f*percent,		
					3f*percent,-2.15f*percent);
		}
		else if (num == 9) {
			load = new Obstacle(9f*percent,4f*percent, "load" + num + ".png");
			load.setPolygonPhysics(0.2f, 0f, itemFriction, BodyDef.BodyType.DynamicBody,false,
					xPos,yPos,
					-4f*percent,-1.7f*percent,
					-4.49f*percent,0f*percent,
					-4.3f*percent,1f*percent,
					-0.75f*percent,1.95f*percent,
					4.1f*percent,1f*percent,
					4.49f*percent,-0.25f*percent,		
					4.1f*percent,-1.7f*percent);
		}
		else if (num == 10) {
			load = new Obstacle(8f*percent,4.6f*percent, "load" + num + ".png");
			load.setPolygonPhysics(0.25f, 0f, itemFriction, BodyDef.BodyType.DynamicBody,false,
					xPos,yPos,
					-3.6f*percent,-2.1f*percent,
					-3.95f*percent,-1.85f*percent,
					-3.6f*percent,1.4f*percent,
					3.5f*percent,2.295f*percent,
					3.95f*percent,-1f*percent,
					3.6f*percent,-2.295f*percent,		
					0f*percent,-2.295f*percent);
		}
		else if (num == 11) {
			load = new Obstacle(9.4f*percent,6f*percent, "load" + num + ".png");
			load.setPolygonPhysics(0.25f, 0f, itemFriction, BodyDef.BodyType.DynamicBody,false,
					xPos,yPos,
					-4f*percent,-2.95f*percent,
					-4.6f*percent,-2f*percent,
					-1.8f*percent,2.8f*percent,
					2.25f*percent,2.9f*percent,
					4.6f*percent,-1.8f*percent,					
					4f*percent,-2.95f*percent);
		}
		else if (num == 12) {
			load = new Obstacle(9.6f*percent,6f*percent, "load" + num + ".png");
			load.setPolygonPhysics(0.25f, 0f, itemFriction, BodyDef.BodyType.DynamicBody,false,
					xPos,yPos,
					-3.8f*percent,-2.95f*percent,
					-4.7f*percent,-1.9f*percent,
					-3.8f*percent,2.85f*percent,
					-1f*percent,2.95f*percent,
					4.4f*percent,0f*percent,
					4.7f*percent,-2.95f*percent);					
		}
		else if (num == 13) {
			load = new Obstacle(11f*percent,6f*percent, "load" + num + ".png");
			load.setPolygonPhysics(0.3f, 0f, itemFriction, BodyDef.BodyType.DynamicBody,false,
					xPos,yPos,
					-5.4f*percent,-2.9f*percent,
					-5.4f*percent,1.75f*percent,
					4.7f*percent,1.75f*percent,				
					4.7f*percent,-2.9f*percent);
		}
		else if (num == 14) {
			load = new Obstacle(11f*percent,6f*percent, "load" + num + ".png");
			load.setPolygonPhysics(0.3f, 0f, itemFriction, BodyDef.BodyType.DynamicBody,false,
					xPos,yPos,
					-3f*percent,-2.9f*percent,
					-5.4f*percent,-1.25f*percent,
					-5.2f*percent,0.8f*percent,
					-2.25f*percent,2.9f*percent,
					-1f*percent,2.9f*percent,
					4.8f*percent,-0.25f*percent,					
					5.4f*percent,-2.9f*percent);
		}
		else if (num == 15) {
			load = new Obstacle(12f*percent,5f*percent, "load" + num + ".png");
			load.setPolygonPhysics(0.3f, 0f, itemFriction, BodyDef.BodyType.DynamicBody,false,
					xPos,yPos,
					-3.5f*percent,-2.25f*percent,
					-5.9f*percent,2.45f*percent,
					-1.4f*percent,1.95f*percent,
					5.3f*percent,1.75f*percent,
					5.9f*percent,0f*percent,					
					2f*percent,-2.25f*percent);
		}
		else if (num == 16) {
			load = new Obstacle(12f*percent,6f*percent, "load" + num + ".png");
			load.setPolygonPhysics(0.3f, 0f, itemFriction, BodyDef.BodyType.DynamicBody,false,
					xPos,yPos,
					-4f*percent,-2.9f*percent,
					-5.9f*percent,-0.5f*percent,
					-1.5f*percent,2.9f*percent,
					2.5f*percent,2.9f*percent,	
					5.95f*percent,-2.1f*percent,
					2.2f*percent,-2.9f*percent);
		}
		
		else {
			load = new Obstacle(13f*percent,5f*percent, "load" + num + ".png");
			load.setPolygonPhysics(0.35f, 0f, itemFriction, BodyDef.BodyType.DynamicBody,false,
					xPos,yPos,
					-5.75f*percent,-2.4f*percent,
					-6.4f*percent,-0.25f*percent,
					-6f*percent,2.4f*percent,
					6.4f*percent,-1.3f*percent,	
					4f*percent,-2.4f*percent);
		}		
		
		
		// Every load shape gets the same fall setting, pass-through value and z-index of -1
		// whichever branch built it.
		load.setCanFall();
		load.setPassThrough3(101);
		load.setZIndex(-1);				
	}
	
	
	/**
	 * Framework entry for every screen. It clears pending timers and sprites, records levelNum,
	 * and requests ads. It charges back a failed or restarted race's bonus coins once, resets
	 * shared flags and counters, and sizes the world and gravity. It then dispatches to the
	 * builder for 0, -1 or -2, or to addObstacles for any other number.
	 */
	@Override
	public void configureLevel(int whichLevel) {
		
		Timer.instance().clear();
		
		Level.mSprites.clear();
		levelNum = whichLevel;
				
		// Only level -1 keeps isPostScene, so a results screen requested through -1 still shows
		// results.
		if (levelNum != -1) {
			isPostScene = false;
		}
		
		if (whichLevel > 1 && isAndroid) {
			checkNetwork();
		}
		
		//Only ads for when it's actually playing
		if (whichLevel > 0) {
			// Race levels request ad code 7 unless the ad-free value is 23; non-race levels only
			// get the banner request.
			if (Score.readAdFree() != 23) {
			myRequestHandler.showAds(7);
			}
		}
		else {
			showBannerAd();
		}
		
		// A dead rider or a restart takes back the flip and stomp coins from the last race.
		// Example: 500 coins with 30 flip and 20 stomp coins leaves 450, and the flag stops a
		// second deduction on the next load.
		if (Physics.riderKilled || Controls.restartLevel) {
			if (flipsDeducted == false) {
				Score.saveCoins((Score.readCoins()-Level.flipCoins-Truck2.stompCoins));
				flipsDeducted = true;
			}
		}
		
		Controls.numberOfFPS = 0;
		Controls.totalFPS = 0;
		// Resets addItem's zigzag cursor so each level places items from the same start.
		ypos = 0;
		xpos = 30;
		
		Controls.blinking = true;
		Controls.startPressed = false;		
	    Truck.turbo = false;
	    Controls.turboNum = 2; 
	    
	    bodyPartNum = 1;
	    Level.flipTimer = 0;
	    Level.flipped = false;
	    
	    PostScene.goToMenu = false;
	    PostScene.riderChoice = false;
	    PostScene.goToRace = false;
	    coinDisplayed = false;
	    Level.isRacing = false;
	    crashed = false;
	    Score.mGameOver = false;
	    
	    Controls.levelInfoTimerOn = false;
	    
	    // Race worlds grow with the level: level 3 gets a width of (3 + 1) × 400 = 1600, while
	    // every other screen uses 400.
	    if (whichLevel > 0) {	    
	    	Level.configure((whichLevel+1)*400, 100);
	    }
	    else {
	    	Level.configure(400, 100);
	    }
	   	    
		Physics.configure(0,-15);
		// Defaults that each scene builder below overrides with its own start position.
		Level.initialX = 300;
		Level.initialY = 0f;
				
		if (whichLevel == 0)
			makeMenu();
		else if (whichLevel == -1) {
			makeRiderChoice();		
		}
		else if (whichLevel == -2) {
			makeBank();
		}
		else 
			addObstacles(whichLevel);
		
	}

	/**
	 * Requests ad code 7 unless the ad-free value is 23, then draws one full-screen picture for
	 * help scenes 1–6. Scenes 1 and 5 both show the instructions; any other number draws nothing.
	 */
	@Override
	public void configureHelpScene(int whichScene) {
		
		if (Score.readAdFree() != 23) {
			myRequestHandler.showAds(7);
			}
		
		if (whichScene == 1) {
			HelpLevel.configure(0,0,0);
			HelpLevel.drawPicture(0,0,480,320,"instructions.png");
		}
		else if (whichScene == 2) {
			HelpLevel.configure(0,0,0);
			HelpLevel.drawPicture(0,0,480,320,"story1.png");
		}
		else if (whichScene == 3) {
			HelpLevel.configure(0,0,0);
			HelpLevel.drawPicture(0,0,480,320,"story2.png");
		}
		
		else if (whichScene == 4) {
			HelpLevel.configure(0,0,0);
			HelpLevel.drawPicture(0,0,480,320,"story5.png");
		}
		
		else if (whichScene == 5) {
			HelpLevel.configure(0,0,0);
			HelpLevel.drawPicture(0,0,480,320,"instructions.png");
		}
		else if (whichScene == 6) {
			HelpLevel.configure(0,0,0);
			HelpLevel.drawPicture(0,0,480,320,"story8.png");
		}
	}
		
	/**
	 * Trigger ID 1 sets the truck body's angular damping to 50, ten times the items' damping,
	 * which sharply slows its rotation.
	 */
	@Override
	public void onHeroCollideTrigger(int myID, int whichLevel, Obstacle other, Hero h) {
	    
		if (myID ==1) {
			Truck.truck.mBody.setAngularDamping(50f);
		}
		
	}	
	
	/**
	 * Shows a loading image when more than 59 s have passed since adTime, then 1 s later removes
	 * it and requests ad code 0 if more than 60 s have passed. The thresholds differ by the delay,
	 * so an image shown at 59.5 s is followed by an ad at 60.5 s.
	 */
	public static void delayAd() {
		long timeNow = System.currentTimeMillis();
		adJustShown = true;
		
		if (Score.readAdFree() != 23) {
			if (timeNow > (adTime + 59000)) {
				Controls.addLoadingImage(62, 71, 356, 178, "loading.png");
			}
		}
				
		Timer.schedule(new Timer.Task(){
		    @Override
		    public void run() {	
		    	long timeNow = System.currentTimeMillis();
		    	
				if (Score.readAdFree() != 23) {
					// Removes the image only if one was added, since the image step above may have
					// been skipped.
					if (Controls.loadingImage != null) {
						Level.sCurrent.mControls.remove(Controls.loadingImage);						
					}
					
					if (timeNow > (adTime + 60000)) {					
			 		myRequestHandler.showAds(0);	
					}					
				}		    	
			}
		    
		}, 1);
	}
	
	/**
	 * Opens help scene 1 half a second after the call.
	 */
	public static void delayPlayAd() {
		Timer.schedule(new Timer.Task(){
		    @Override
		    public void run() {
		    	sGame.doHelpLevel(1);
		    }
		}, 0.5f);
	}
	
	/**
	 * Routes touches by level and then by trigger ID: 0 is the menu, -1 selection or results, and
	 * -2 the bank. IDs not listed in a branch fall through differently per level. On -1 they are
	 * treated as a purchase; on -2 they start a pack request.
	 */
	@Override
	public void onTouchTrigger(int myID, int whichLevel, PhysicsSprite other) {
		
		//Main Menu
		if (whichLevel == 0) {
			//Play Game
			if (myID == 1) {	
				// Play resets the sled, color and location choices to 1 and opens the instructions
				// help scene rather than a race.
				sledNumber = 1;
				colorNumber = 1;
				backgroundNumber = 1;
				onMenu = false;
				sGame.doHelpLevel(1);
				
							
				Media.getSound("buttonSound.mp3").play();	
				
			}
			//Quit
			else if (myID == 2) {	
				Splash.stopMusic();
				sGame.doQuit();
				
				Media.getSound("buttonSound.mp3").play();	
			}
			else if (myID == 3) {
				myRequestHandler.showAds(1);
				
				Media.getSound("buttonSound.mp3").play();
			}
			else if (myID == 4) {
				// Menu music is paused before the more-games and rate requests, which lead away
				// from the game screen.
				Splash.pauseMusic();
				//moreGames
				myRequestHandler.showAds(2);
				
				Media.getSound("buttonSound.mp3").play();
			}
			else if (myID == 5) {
				Splash.pauseMusic();
				//rate
				myRequestHandler.showAds(3);
				
				Media.getSound("buttonSound.mp3").play();
			}
			else if (myID == 6) {
				sGame.doPlayLevel(-2);
				
				Media.getSound("buttonSound.mp3").play();
			}
			else if (myID == 7) {
				myRequestHandler.showAds(5);
				Media.getSound("buttonSound.mp3").play();
			}
			else if (myID == 8) {
				myRequestHandler.showAds(19);
				Media.getSound("buttonSound.mp3").play();
			}			
		}
		
				
		//Choose Rider
		else if (whichLevel == -1) {			
		
			// Navigation IDs first drop the truck and button references and clear controls, timers
			// and sprites. This keeps the old screen's controls and scheduled tasks out of the
			// next one, and it also cancels a pending delayAd.
			if (myID == 33 || myID == 31 || myID == 32 || myID == 73) {				
				
				getMore = null;
				bankCoin = null;
				coin = null;
				
				Truck.truck = null;
				Truck.wheel[0]= null;
				Truck.wheel[1] = null;
				
				Level.sCurrent.mControls.clear();
				
				Timer.instance().clear();
				Level.mSprites.clear();				
				
				// 31 goes to the bank, 32 to truck selection, 73 to level 700000; 33 replays
				// levelBeat or goes on to levelBeat + 1 after a finished race.
				if (myID == 31) {
					sGame.doPlayLevel(-2);					
				}				
				else {
					if (myID == 32) {
						isPostScene = false;
						sGame.doPlayLevel(-1);					
					}
					else {
						if (myID == 73) {
							isPostScene = false;
							sGame.doPlayLevel(700000);
						}
						else {
							isPostScene = false;
							if (Hero.finished) {
								sGame.doPlayLevel(levelBeat+1);
							}
							else {
								sGame.doPlayLevel(levelBeat);
							}
						}
					}
				}			
				Media.getSound("buttonSound.mp3").play();				
				
			}
			else if (myID == 35) {
				Media.getSound("buttonSound.mp3").play();
				isPostScene = false;
				// Players with more than 10 unlocks go to selection (-1); the others go to level
				// -6.
				if (Score.readUnlocked() > 10) {
					sGame.doPlayLevel(-1);
				}
				else {
					sGame.doPlayLevel(-6);
				}
			}
			else if (myID == 90) {
				
			}//share: no action here
			else if (myID == 91){
				
				myRequestHandler.showAds(19);
				Media.getSound("buttonSound.mp3").play();
								
				
				
			}
			else if (myID == 92){
				
				myRequestHandler.showAds(21);
				Media.getSound("buttonSound.mp3").play();
								
				
				
			}
			else {
				// Any other ID, including the buy coin's ID 7, is a purchase. With 400 coins and a
				// price of 500, the buzzer plays and the bank opens instead of buySomething.
				if (Score.readCoins() >= coinAmount) {					
				
				buySomething();			
			
				Media.getSound("buttonSound.mp3").play();				
				
				}
				else {
					Media.getSound("buzzer.mp3").play();
					
					sGame.doPlayLevel(-2);					
				}
				
			}
		}
		
		else if (whichLevel == -2) {
			
			// Back from the bank resets the sled, location and color choices to 1 and returns to
			// truck selection.
			if (myID == 41) { //chooseRider back
				
				pack1 = null;
				pack2 = null;
				pack3 = null;
				
				chooseRider = null;
				sledNumber = 1;
				backgroundNumber = 1;
				colorNumber = 1;
				
				sGame.doPlayLevel(-1);	
				
				Media.getSound("buttonSound.mp3").play();					
			}
			else if(waitIsShowing == false) {
				// The four pack rows map to ad codes 4, 11, 12 and 16; the wait image stays up
				// while the request is handled.
				Controls.addImage(140, 71, 200, 177, "wait.png");
				waitIsShowing = true;
				
				if (myID == 42) {	
				myRequestHandler.showAds(4);					
				}
				else if (myID == 43) {	
					myRequestHandler.showAds(11);				
				}
				else if (myID == 44) {	
					myRequestHandler.showAds(12);				
				}
				else if (myID == 45) {	
					myRequestHandler.showAds(16);				
				}
				
			}
					
		}
						
	}//End onTouchTrigger function
	
	/**
	 * Completes a purchase for the current stage. It needs makeBuyMessage to have run so buyCoin
	 * exists. It removes the price display, deducts coinAmount, saves the unlock for the piece the
	 * stage shows, then moves the screen on to the next stage. Stage 5, location, saves its unlock
	 * but has no further stage.
	 */
	public static void buySomething() {
		
		Score.saveFirstBuy(1);
		
		coinDisplayed = false;			
		buyCoin.remove(true);
		Level.sCurrent.mControls.remove(Controls.buyAmount);
		
		Score.saveCoins(Score.readCoins()-coinAmount);
		
		Media.getSound("chaChing.mp3").play();	
		
		if (bodyPartNum == 1) {
			Score.saveSledUnlock(sledNumber);					
		}
		else if (bodyPartNum == 2) {
			Score.saveColorUnlock(sledNumber,colorNumber);					
		}
		else if (bodyPartNum == 3) {				    
			// Power is unlocked cumulatively: buying speed 3 unlocks levels 1, 2 and 3 for the
			// current sled.
			for (int i = 1; i <= speedNumber; i++) {		
			Score.saveSpeedUnlock(sledNumber,i);
			}
		}	
		else if (bodyPartNum == 4) {
			Score.saveLoadUnlock(loadNumber);
		}
		
		else if (bodyPartNum == 5) {
			Score.saveBgUnlock(backgroundNumber);
		}
		
		if (bodyPartNum == 1) {			
			Level.sCurrent.mControls.remove(Controls.textInfo);
			Controls.addTextInfo("COLOR", 354, 165, "Halogen.ttf", 255, 0, 0, 22,false);
			bodyPartNum++;
			Controls.checkColor();
		}
		else if (bodyPartNum == 2) {
			
			Level.sCurrent.mControls.remove(Controls.textInfo);
			Controls.addTextInfo("POWER", 354, 165, "Halogen.ttf", 255, 0, 0, 22,false);
			
			// Runs i from 1 to maxSpeedNumber + 1. Steps 1–6 leave speedNumber at the highest
			// unlocked level (unlocks 1, 2 and 4 give 4), and step 7 shows the speed info after
			// the scan.
			for(int i = 1; i < maxSpeedNumber+2; i++) {
				
				if (i == maxSpeedNumber + 1) {
					Controls.displaySpeedInfo();
				}
				else if(Score.readSpeedUnlock(sledNumber, i) > 0) {
					speedNumber = i;					
				}
			}
			
			bodyPartNum++;
			Controls.checkSpeed();
			
		}	
		
		else if (bodyPartNum == 3) {
			// Leaving the power stage removes all six flame indicators and the speed info before
			// the load stage is built.
			Controls.flame1.remove(true);
	        Controls.flame2.remove(true);
	        Controls.flame3.remove(true);
	        Controls.flame4.remove(true);
	        Controls.flame5.remove(true);
	        Controls.flame6.remove(true);

			Level.sCurrent.mControls.remove(Controls.speedInfo);			
					
			// The hint about bigger trucks is left off when the largest sled is already chosen.
			if (sledNumber != maxSledNumber) {
				Controls.addHomeInfo("Bigger trucks have more loads.", 90, 185, "Halogen.ttf", 255, 0, 0, 15, false);
			}
			Level.sCurrent.mControls.remove(Controls.textInfo);
			Controls.addTextInfo("LOAD", 359, 164, "Halogen.ttf", 255, 200, 0, 27, false);
			
			bodyPartNum++;
			
			Controls.checkLoad();		
			
		}		
		else if (bodyPartNum == 4) {
			Level.sCurrent.mControls.remove(Controls.homeInfo);
			Level.sCurrent.mControls.remove(Controls.textInfo);
			Controls.addTextInfo("LOCATION", 353, 166, "Halogen.ttf", 100, 50, 200, 15, false);
			
			bodyPartNum++;
			
			// For the final location stage the select button is replaced by one showing the race
			// image.
			Level.sCurrent.mControls.remove(Controls.selectButton);
			Controls.addSelectButton(335, 65, 120, 60, "race.png", h, 1);					
			
			
			Controls.checkBackground();
			
		}
		
	}
	
	public static void showBannerAd() {
		// The banner is requested only on Android and when the ad-free value is not 23.
		if (Score.readAdFree() != 23 && isAndroid) {
			myRequestHandler.showAds(8);
		}
	}
	

	/**
	 * The same code 1 request as the menu's share button.
	 */
	public static void shareClicked() {
		myRequestHandler.showAds(1);
	}
	
	public static void showRateAsk() {
		myRequestHandler.showAds(9);
	}
	
	public static void showShareAsk() {
		myRequestHandler.showAds(13);
	}

	public static void shareScreenshot() {
		myRequestHandler.showAds(17);
	}
	
	public static void checkNetwork() {		
	}
	
	/**
	 * Requests ad code 20, on Android only.
	 */
	public static void checkTapjoy() {
		if (isAndroid) {
			myRequestHandler.showAds(20);
		}
	}

	/**
	 * Only level 62 reacts: timer IDs 0, 1 and 2 run in sequence, each of the first two scheduling
	 * the next one 3 seconds later while showing a message and spawning enemies. ID 2 adds a
	 * destination, a moving enemy and a goodie.
	 */
	@Override
	public void onTimerTrigger(int myID, int whichLevel)
	{
		if(whichLevel == 62)
		{
			if(myID == 0)
			{
				PauseScene.addText("Ooh... a draggable enemy", 255,255,0,"Halogen.ttf", 12);
				PauseScene.show();

				Enemy.makeAsCircle(35,25,2f,2f,"redball.png").setPhysics(1.0f,0.3f,0.6f);
				Level.setTimerTrigger(1, 3.0f);
			}
			else if(myID == 1)
			{
				PauseScene.reset();
				PauseScene.addText("Touch the enemy and it will go away",255,0,255,"Halogen.ttf", 12);
				PauseScene.show();
				Enemy e = Enemy.makeAsCircle(35,5,2f,2f,"redball.png");
				e.setPhysics(1.0f,0.3f,0.6f);
				e.setDisappearOnTouch();
				Level.setTimerTrigger(2, 3.0f);
			}
			else if(myID == 2)
			{
				PauseScene.addText("Now you can see the rest of the level",255,255,0,"Halogen.ttf",12);
				PauseScene.show();

				Destination.makeAsCircle(29,6,2f,2f,"mustardball.png").addVelocity(-0.5f,-1.0f,false);
				Enemy e = Enemy.makeAsCircle(35,15,2f,2f,"redball.png");
				e.setPhysics(1.0f,0.3f,0.6f);
				e.addVelocity(4.0f, 4.0f, false);
				Goodie.makeAsCircle(10,10,2f,2f,"blueball.png").addVelocity(5.0f,5.0f,false);
				
			}
		}
	}
	
	@Override
	public void onEnemyTimerTrigger(int myID, int whichLevel, Enemy me)
	{		
	}
	
	/**
	 * On level 65, each defeat shows a message and spawns a goodie at a random spot within 46 ×
	 * 30.
	 */
	@Override
	public void onEnemyDefeatTrigger(int myID, int whichLevel, Enemy me)
	{
		if(whichLevel == 65)
		{
			PauseScene.reset();
			PauseScene.addText("good job, here's a prize",88,226,160,"Halogen.ttf",16);
			PauseScene.show();
			//Spawn a goodie at a random location
			Goodie.makeAsCircle(Util.getRandom(46),Util.getRandom(30),2f,2f,"blueball.png");
		}
	}

	/**
	 * On level 56 a "small" enemy is defeated only by trigger ID 1, while a "big" one is always
	 * defeated and also removes the obstacle when the ID is 14. On level 65, "weak" enemies are
	 * defeated on any contact.
	 */
	@Override
	public void onEnemyCollideTrigger(int myID, int whichLevel, Obstacle other,	Enemy me) 
	{
		
		if(whichLevel == 56)
		{
			if(me.getInfoText() == "small")
			{
				if(myID == 1)
				{
					me.defeat(true);
				}
			}
			if(me.getInfoText() == "big")
			{
				me.defeat(true);
				if(myID == 14)
				{
					other.remove(true);
				}
			}
		}
		
		else if(whichLevel == 65)
		{
			if(me.getInfoText() == "weak")
			{
				me.defeat(true);
			}
		}
	}//End onEnemyCollideTrigger
	
	@Override
	public void onProjectileCollideTrigger(int myID, int whichLevel, Obstacle other, Projectile me)
	{
		// On level 47 a projectile is removed on contact with any obstacle except trigger ID 7.
		if(whichLevel == 47)
		{
			if(myID != 7)
			{
				me.remove(true);
			}
		}
	}//End onProjectileCollideTrigger

	/**
	 * Runs on both success and failure and removes the hero unconditionally, so h must be set when
	 * a level ends.
	 */
	@Override
	public void levelCompleteTrigger(int whichLevel, boolean success) {	
		h.remove(true);
		h = null;
	}

	@Override
	public void onControlPressTrigger(int id, int whichLevel) 
	{
		// On level 79, control ID 747 shows the goodie score in the pause scene.
		if(whichLevel == 79)
		{
			if(id == 747)
			{
				PauseScene.addText("Current score " + Score.getGoodiesCollected1(),255,255,255,"Halogen.ttf",20);
				PauseScene.show();
			}
		}
	}

	@Override
	public void onStrengthChangeTrigger(int whichLevel, Hero h) {

		// On level 55, the hero image follows its strength, with strength 1 showing frame 0.
		if (whichLevel == 55) {
			h.setImage("colorstar.png", h.getStrength()-1);			
		}
		
	}

	/**
	 * Returns a new configuration object on each call.
	 */
	@Override
	public LolConfiguration lolConfig()  {
		return new LolConfig();
	}

	@Override
	public ChooserConfiguration chooserConfig() {
		return new ChooserConfig();
	}
	
	
}
