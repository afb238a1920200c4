/*
 * Stand-in for the Flurry analytics agent: keeps the session it was asked to start and sends
 * nothing anywhere.
 */
package com.flurry.android;

import android.content.Context;

public class FlurryAgent {
	private static String sessionKey;

	public static void onStartSession(Context context, String apiKey) {
		sessionKey = apiKey;
	}

	public static boolean isSessionActive() {
		return sessionKey != null;
	}
}
