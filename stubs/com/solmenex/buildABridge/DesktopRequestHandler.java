/*
 * STAND-IN: the phone's ad, share, rate, more-games and store services do not exist on the
 * desktop. This stand-in for them prints each request the game makes. Store requests always
 * answer unpaid: no coins are added and nothing is unlocked.
 */
package com.solmenex.buildABridge;

import edu.ralnono.cse.lol.Controls;
import edu.ralnono.cse.lol.Level;
import edu.ralnono.cse.lol.Splash;

/**
 * The desktop start's IActivityRequestHandler.
 */
public class DesktopRequestHandler implements IActivityRequestHandler {
	/**
	 * What each request asks for, as the game's callers use them
	 */
	static String describe(int request) {
		switch (request) {
		case 0: return "show an interstitial ad";
		case 1: return "share the game";
		case 2: return "show more games";
		case 3: return "rate the game";
		case 4: case 11: case 12: case 16: return "buy a coin pack";
		case 5: return "switch the music off or on";
		case 7: return "hide the banner ad";
		case 8: return "show the banner ad";
		case 9: return "ask for a rating";
		case 10: return "show a house ad";
		case 13: return "ask for a share";
		case 17: return "share the screenshot";
		case 19: return "show the offer wall";
		case 20: return "check the offer wall";
		case 21: return "show a video ad";
		default: return "unknown request";
		}
	}

	@Override
	public void showAds(int request) {
		System.out.println("request " + request + ": " + describe(request));
		if (request == 4 || request == 11 || request == 12 || request == 16) {
			System.out.println("request " + request + ": no store here, nothing bought");
			Level.sCurrent.mControls.remove(Controls.controlImage);
			MyLolGame.waitIsShowing = false;
		} else if (request == 5) {
			if (Splash.mMusicPlaying) {
				Splash.pauseMusic();
				Splash.userMusic = true;
			} else {
				Splash.userMusic = false;
				Splash.playMusic();
			}
		}
	}
}
