/*
 * Stand-in for the Chartboost ads SDK: keeps its session and the locations it was asked to cache,
 * and shows no ad, so it never takes the back key.
 */
package com.chartboost.sdk;

import android.app.Activity;

import java.util.HashSet;
import java.util.Set;

public class Chartboost {
	private static final Chartboost shared = new Chartboost();

	private boolean sessionStarted;
	private final Set<String> cachedInterstitials = new HashSet<String>();

	public static Chartboost sharedChartboost() {
		return shared;
	}

	/** Configures a new session, not yet started. The game passes the delegate as null. */
	public void onCreate(Activity activity, String appId, String appSignature, Object delegate) {
		sessionStarted = false;
		cachedInterstitials.clear();
	}

	public void startSession() {
		sessionStarted = true;
	}

	/** Caching needs a started session. */
	public void cacheInterstitial(String location) {
		if (sessionStarted) {
			cachedInterstitials.add(location);
		}
	}

	public boolean hasCachedInterstitial(String location) {
		return cachedInterstitials.contains(location);
	}

	public void onStart(Activity activity) {
	}

	public void onStop(Activity activity) {
	}

	public void onDestroy(Activity activity) {
	}

	/** True only when an ad took the back key; no ad is ever shown here. */
	public boolean onBackPressed() {
		return false;
	}
}
