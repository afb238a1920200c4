/*
 * Downloads the news text on a background thread, then stores it on the main thread under
 * PREF_NEWS in the game's preferences, where NewsletterScene reads it. doInBackground returns the
 * whole body decoded as UTF-8. On an I/O failure it returns null and keeps the exception text in
 * error. onPostExecute then either logs that failure and leaves the stored news untouched, or
 * saves the new text and logs it.
 */
package com.telveza.android.wordtoword;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.cocos2d.config.ccMacros;
import org.cocos2d.nodes.CCDirector;

/**
 * Fetches the news text from the address in R.string.news_url and keeps it in
 * "WTW_Preferences" for the Newsletter scene. A fetch that fails keeps the news we had.
 */
public class MBNews extends AsyncTask<Void, Void, String> {
	static final String PREF_NEWS = "news";
	
	/**
	 * Taken from the director when the task is constructed, so the director must already hold the
	 * activity at that point.
	 */
	private final Activity activity = CCDirector.sharedDirector().getActivity();
	private String error;
	
	@Override
	protected String doInBackground(Void... params) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(activity.getString(R.string.news_url)).openConnection();
			// Five seconds each for connecting and reading, so an unreachable server ends in an
			// IOException instead of leaving the task waiting.
			connection.setConnectTimeout(5000);
			connection.setReadTimeout(5000);
			try (InputStream in = connection.getInputStream()) {
				ByteArrayOutputStream news = new ByteArrayOutputStream();
				byte[] buffer = new byte[4096];
				// Copies 4096-byte chunks until read returns -1 at the end of the stream, so a
				// body of any length is kept whole.
				for (int n; (n = in.read(buffer)) != -1; ) {
					news.write(buffer, 0, n);
				}
				return news.toString("UTF-8");
			} finally {
				connection.disconnect();
			}
		} catch (IOException e) {
			// Kept only for the log line in onPostExecute; the null return is what tells that
			// method the fetch failed.
			error = e.toString();
			return null;
		}
	}
	
	@Override
	protected void onPostExecute(String news) {
		if (news == null) {
			ccMacros.CCLOG("WordToWord", "News not fetched, keeping the news we had: " + error);
			return;
		}
		// commit writes synchronously, so the news is stored by the time the log line below
		// appears; the tests wait for that line.
		activity.getSharedPreferences("WTW_Preferences", Context.MODE_PRIVATE).edit().putString(PREF_NEWS, news).commit();
		ccMacros.CCLOG("WordToWord", "News fetched: " + news.trim());
	}
}
