package com.solmenex.buildABridge;

/**
 * Holds the kinds of Listener. No listener is registered in this game, so the kinds are empty
 * until one is.
 */
public class ListenerManager {
	/**
	 * The kind of action a Listener runs.
	 */
	public enum ListenerType {
	}
}
