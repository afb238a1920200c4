package com.telveza.android.wordtoword;

import org.cocos2d.nodes.CCDirector;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the game in its host, Robolectric: WordToWordActivity through create, start and resume,
 * then the main looper runs until the billing setup and the news task are done. Prints the
 * running scene and the game's log. Run by the README's start command, not by its test command.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() throws InterruptedException {
		// Unlike Game.start, this leaves iapdict and the director as they are, since it runs on
		// its own.
		Robolectric.buildActivity(WordToWordActivity.class).setup();
		// Waits about 5 seconds at most, so the news log line is among those printed.
		Game.awaitNews();
		ShadowLog.getLogsForTag("WordToWord").forEach(log -> System.out.println("CCLOG: " + log.msg));
		System.out.println("Running scene: " + CCDirector.sharedDirector().getRunningScene().getClass().getSimpleName());
	}
}
