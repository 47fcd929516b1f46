package com.solmenex.buildABridge;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
