package com.telveza.android.wordtoword;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCSpriteFrameCache;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** Test helpers: start the game as the launcher does, and tap what a player taps. */
final class Game {
	/**
	 * Pack SKUs append to this prefix, as in "pack03" or "allmegapacks".
	 */
	static final String SKU = "com.telveza.android.wordtoword.";

	/** A fresh start of the game, with the store's first answers in. */
	static ActivityController<WordToWordActivity> start() {
		// iapdict is static and outlives each test, so every start clears it.
		Settings.iapdict.clear();
		// Ends any director left by an earlier test, so the start builds its scenes afresh.
		CCDirector.sharedDirector().end();
		// setup runs create, start and resume. idle then runs whatever they posted to the main
		// looper.
		ActivityController<WordToWordActivity> controller = Robolectric.buildActivity(WordToWordActivity.class).setup();
		idle();
		return controller;
	}

	/** Lets the main looper run until the news task has said how its fetch went. */
	static void awaitNews() throws InterruptedException {
		// At most 100 rounds of 50 ms, about 5 seconds. It returns whether or not the log line
		// came.
		for (int i = 0; i < 100 && ShadowLog.getLogsForTag("WordToWord").stream().noneMatch(log -> log.msg.startsWith("News")); i++) {
			Thread.sleep(50);
			idle();
		}
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Whether the running scene is the only one the director holds: popping it leaves none. */
	static boolean aloneOnStack() {
		// This pops the running scene, so call it last in a test.
		CCDirector.sharedDirector().popScene();
		return scene() == null;
	}

	static CCScene scene() {
		return CCDirector.sharedDirector().getRunningScene();
	}

	static Context context() {
		return RuntimeEnvironment.getApplication();
	}

	static SharedPreferences prefs() {
		return context().getSharedPreferences("WTW_Preferences", Context.MODE_PRIVATE);
	}

	static void own(String sku) {
		prefs().edit().putBoolean(SKU + sku, true).commit();
	}

	/** Every label's text under the node. */
	static List<String> texts(CCNode node) {
		List<String> texts = new ArrayList<String>();
		if (node instanceof CCLabel) {
			texts.add(((CCLabel) node).getString());
		}
		for (CCNode child : node.getChildren()) {
			texts.addAll(texts(child));
		}
		return texts;
	}

	private static List<CCMenuItem> items(CCNode node) {
		List<CCMenuItem> items = new ArrayList<CCMenuItem>();
		for (CCNode child : node.getChildren()) {
			if (child instanceof CCMenuItem) {
				items.add((CCMenuItem) child);
			} else {
				items.addAll(items(child));
			}
		}
		return items;
	}

	/** Taps the item of the running scene whose normal face shows the text. */
	static void tap(String text) {
		for (CCMenuItem item : items(scene())) {
			// Only the first child, the normal face, is searched, and the first match wins. A pack
			// button's name counts only when its face shows it.
			if (texts(item.getChildren().get(0)).contains(text)) {
				item.activate();
				idle();
				return;
			}
		}
		throw new AssertionError("No item shows " + text + " in " + scene().getClass().getSimpleName());
	}

	static void tapBack() {
		for (CCMenuItem item : items(scene())) {
			// Compares frame objects, so the arrow has to come from the same shared frame cache.
			if (((CCSprite) item.getChildren().get(0)).displayedFrame() == CCSpriteFrameCache.sharedSpriteFrameCache().getSpriteFrame("backarrow.png")) {
				item.activate();
				idle();
				return;
			}
		}
		throw new AssertionError("No back arrow in " + scene().getClass().getSimpleName());
	}

	/** The message of the dialog on screen, or null. */
	static String dialog() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// A closed dialog stays the latest one, so one that isn't showing reads as null.
		return dialog != null && dialog.isShowing() ? shadowOf(dialog).getMessage().toString() : null;
	}

	static void dismiss() {
		// The negative button closes the dialog. The main menu's exit dialog finishes the activity
		// only on the positive one.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
	}
}
