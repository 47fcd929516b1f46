package com.solmenex.buildABridge;

import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;

/**
 * Starts the game in a desktop window, with the desktop stand-in for the phone's services.
 */
public class DesktopLauncher {
	public static void main(String[] args) {
		LolConfig lol = new LolConfig();
		LwjglApplicationConfiguration config = new LwjglApplicationConfiguration();
		config.title = lol.getGameTitle();
		config.width = lol.getScreenWidth();
		config.height = lol.getScreenHeight();
		new LwjglApplication(new MyLolGame(new DesktopRequestHandler()), config);
	}
}
