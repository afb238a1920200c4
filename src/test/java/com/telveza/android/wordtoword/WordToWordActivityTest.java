/*
 * Tests WordToWordActivity's lifecycle, its back key and its scene restore under Robolectric. The
 * first test checks what a start sets up: the sprite sheets, the cached ad and the analytics
 * session. Later tests pause, resume and destroy the activity and check the sound engine and the
 * director. The rest press back on different scenes and recreate the activity from a saved scene
 * code.
 */
package com.telveza.android.wordtoword;

import static com.telveza.android.wordtoword.Game.*;
import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.os.Bundle;

import com.chartboost.sdk.Chartboost;
import com.flurry.android.FlurryAgent;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSpriteFrameCache;
import org.cocos2d.sound.SoundEngine;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class WordToWordActivityTest {

	@Test
	public void startEndsOnTheMainMenuWithSheetsAdsAndAnalytics() {
		start();
		assertTrue(scene() instanceof MainMenuScene);
		// Both sprite sheets are loaded at start: one holds the back arrow, the other the
		// pack-choice art.
		assertNotNull(CCSpriteFrameCache.sharedSpriteFrameCache().getSpriteFrame("backarrow.png"));
		assertNotNull(CCSpriteFrameCache.sharedSpriteFrameCache().getSpriteFrame("play_choosepack.png"));
		// An ad for the "BETWEEN LEVELS" location is cached during start.
		assertTrue(Chartboost.sharedChartboost().hasCachedInterstitial("BETWEEN LEVELS"));
		assertTrue(FlurryAgent.isSessionActive());
	}

	@Test
	public void pauseResumeAndDestroyReachSoundAndDirector() {
		ActivityController<WordToWordActivity> controller = start();
		SoundEngine engine = SoundEngine.sharedEngine();
		controller.pause();
		assertTrue(engine.isPaused());
		assertTrue(CCDirector.sharedDirector().isPaused());
		controller.resume();
		assertFalse(engine.isPaused());
		assertFalse(CCDirector.sharedDirector().isPaused());

		controller.pause().stop().destroy();
		// Destroy releases the sound engine, so the next sharedEngine call returns a new one, and
		// the director holds no scene.
		assertNotSame(engine, SoundEngine.sharedEngine());
		assertNull(scene());
	}

	@Test
	public void backKeyOnTheMainMenuAsksBeforeExiting() {
		WordToWordActivity activity = start().get();
		// On the main menu, back asks first. Declining leaves the game running; accepting finishes
		// the activity.
		activity.onBackPressed();
		assertEquals("Are you sure you want to exit this game?", dialog());
		dismiss();
		assertNull(dialog());
		assertFalse(activity.isFinishing());
		assertTrue(scene() instanceof MainMenuScene);

		activity.onBackPressed();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void backKeyElsewhereReturnsToTheMainMenu() {
		WordToWordActivity activity = start().get();
		tap("HELP");
		assertTrue(scene() instanceof HelpScene);
		// Back on any other screen goes to the main menu, with no dialog and only one scene held.
		activity.onBackPressed();
		assertTrue(scene() instanceof MainMenuScene);
		assertNull(dialog());
		assertTrue(aloneOnStack());
	}

	@Test
	public void savedSceneCodeReopensItsScene() {
		start();
		Bundle saved = new Bundle();
		// Code 4 is the options scene in the restore switch.
		saved.putInt("SCENE", 4);
		Robolectric.buildActivity(WordToWordActivity.class).create(saved);
		assertTrue(scene() instanceof OptionsScene);

		// Code 7, the mega menu, is past the switch's range, so it restores to the main menu.
		saved.putInt("SCENE", 7);
		Robolectric.buildActivity(WordToWordActivity.class).create(saved);
		assertTrue(scene() instanceof MainMenuScene);
	}

	@Test
	public void sceneCodeFollowsTheSceneAndSurvivesRecreation() {
		ActivityController<WordToWordActivity> controller = start();
		assertEquals(0, Settings.getSettings().getScene());
		tap("NEWSLETTER");
		// Entering the newsletter scene sets code 6, and recreating the activity brings that scene
		// back.
		assertEquals(6, Settings.getSettings().getScene());
		controller.recreate();
		assertTrue(scene() instanceof NewsletterScene);

		tapBack();
		// PLAY opens the mega menu, whose code is past 6, so recreating the activity returns to
		// the main menu.
		tap("PLAY");
		controller.recreate();
		assertTrue(scene() instanceof MainMenuScene);
	}
}
