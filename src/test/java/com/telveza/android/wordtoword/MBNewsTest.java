/*
 * Tests the news fetch that starts with the activity. The first test serves a known text from a
 * local HTTP server and checks that the newsletter scene shows it. The second runs with no server
 * and checks that the news already stored survives the failed fetch.
 */
package com.telveza.android.wordtoword;

import static com.telveza.android.wordtoword.Game.*;
import static org.junit.Assert.*;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MBNewsTest {

	@Test
	public void startFetchesTheNewsThatTheNewsletterShows() throws Exception {
		URL url = new URL(context().getString(R.string.news_url));
		// The server listens on localhost at the port and path of R.string.news_url, so the
		// activity's fetch reaches this server.
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", url.getPort()), 0);
		server.createContext(url.getPath(), exchange -> {
			byte[] news = "Ten new puzzles this week!".getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, news.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(news);
			}
		});
		server.start();
		try {
			start();
			awaitNews();
		} finally {
			// The server stops once awaitNews has seen the log line, and by then the news is
			// already stored.
			server.stop(0);
		}
		tap("NEWSLETTER");
		assertTrue(texts(scene()).contains("Ten new puzzles this week!"));
	}

	@Test
	public void failedFetchKeepsTheNewsWeHad() throws Exception {
		prefs().edit().putString(MBNews.PREF_NEWS, "Old news").commit();
		// No server is started here, so the fetch fails and only the earlier text can be shown.
		start();
		awaitNews();
		assertTrue(ShadowLog.getLogsForTag("WordToWord").stream().anyMatch(log -> log.msg.startsWith("News not fetched")));
		tap("NEWSLETTER");
		assertTrue(texts(scene()).contains("Old news"));
	}
}
