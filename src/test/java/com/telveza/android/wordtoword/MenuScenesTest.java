/*
 * Tests scene navigation through the menus under Robolectric. Buttons are found by their visible
 * text with tap, and back arrows with tapBack. Ownership is set straight in the preferences with
 * own before the scenes are built or rebuilt, which shows how single packs and bundles unlock
 * buttons.
 */
package com.telveza.android.wordtoword;

import static com.telveza.android.wordtoword.Game.*;
import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuScenesTest {
	/**
	 * The dialog shown when a locked item is tapped and the store has listed no product for it, as
	 * in every test here.
	 */
	private static final String NOT_AVAILABLE = "Sorry, In-App Purchasing is not available.";

	@Test
	public void playLeadsToTheMegaMenu() {
		start();
		tap("PLAY");
		assertTrue(scene() instanceof MegaMenuScene);
	}

	@Test
	public void megaPack1OpensTheGameMenu() {
		start();
		tap("PLAY");
		tap("Mega Pack 1");
		assertTrue(scene() instanceof GameMenuScene);
		assertEquals(1, Settings.getSettings().getMega());
	}

	@Test
	public void smilePackOpensItsLevelsAndBackReturnsToTheMegaMenu() {
		start();
		tap("PLAY");
		tap("Smile");
		assertTrue(scene() instanceof GameLevelScene);
		// The Smile pack is mega 0, pack 1, so its level scene's back arrow leads to the mega
		// menu.
		assertTrue(texts(scene()).contains("Mega Pack 0, Pack 1"));
		tapBack();
		assertTrue(scene() instanceof MegaMenuScene);
		tapBack();
		assertTrue(scene() instanceof MainMenuScene);
	}

	@Test
	public void ownedPackOpensItsLevelsAndBackArrowsLeadBack() {
		own("pack07");
		start();
		tap("PLAY");
		tap("Mega Pack 1");
		tap("Steel");
		assertTrue(texts(scene()).contains("Mega Pack 1, Pack 7"));
		tapBack();
		assertTrue(scene() instanceof GameMenuScene);
		tapBack();
		assertTrue(scene() instanceof MegaMenuScene);
		// Each hand-over uses replaceScene, so after several scenes the director still holds only
		// one.
		assertTrue(aloneOnStack());
	}

	@Test
	public void bundlesUnlockTheirPacks() {
		own("allpacks");
		start();
		tap("PLAY");
		// allpacks unlocks the packs of Mega Pack 1 but not Mega Pack 3, which still tries to sell
		// and shows the dialog.
		tap("Mega Pack 3");
		assertEquals(NOT_AVAILABLE, dialog());
		dismiss();
		tap("Mega Pack 1");
		tap("Seesaw");
		assertTrue(texts(scene()).contains("Mega Pack 1, Pack 11"));

		// Ownership is changed mid-test. tapBack rebuilds the previous scene, which reads the new
		// flags.
		prefs().edit().clear().commit();
		own("allmegapacks");
		tapBack();
		tap("Fun");
		assertTrue(texts(scene()).contains("Mega Pack 1, Pack 2"));
		tapBack();
		tapBack();
		tap("Mega Pack 6");
		assertTrue(texts(scene()).contains("MEGA PACK 6"));

		prefs().edit().clear().commit();
		// megapack2 unlocks only Mega Pack 2; Mega Pack 4 stays locked.
		own("megapack2");
		tapBack();
		tap("Mega Pack 4");
		assertEquals(NOT_AVAILABLE, dialog());
		dismiss();
		tap("Mega Pack 2");
		assertTrue(texts(scene()).contains("MEGA PACK 2"));
	}

	@Test
	public void buyButtonsShowOnlyWhileTheirBundlesAreLocked() {
		start();
		tap("PLAY");
		assertTrue(texts(scene()).contains("BUY ALL"));
		tap("Mega Pack 1");
		tap("BUY MEGA PACK 1");
		assertEquals(NOT_AVAILABLE, dialog());
		dismiss();

		// With both bundles owned, the rebuilt menus drop their buy buttons.
		own("allpacks");
		own("allmegapacks");
		tapBack();
		assertFalse(texts(scene()).contains("BUY ALL"));
		tap("Mega Pack 1");
		assertFalse(texts(scene()).contains("BUY MEGA PACK 1"));
	}
}
