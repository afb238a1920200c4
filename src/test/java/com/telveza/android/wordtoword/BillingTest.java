/*
 * Tests the in-app store flow end to end under Robolectric. IabHelper.listProduct sets what the
 * store offers and its price, and markPaid sets what the store says is paid for. The tests then
 * check the prices on the buttons, the ownership flags written to the preferences, the scene
 * reached afterwards and the dialog shown.
 */
package com.telveza.android.wordtoword;

import static com.telveza.android.wordtoword.Game.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.telveza.android.wordtoword.util.IabHelper;
import com.telveza.android.wordtoword.util.IabResult;
import com.telveza.android.wordtoword.util.Purchase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {

	/** Taps the pack's button in the Mega Pack 1 menu and answers the store's purchase screen. */
	private static void buy(WordToWordActivity activity, String pack, int resultCode) {
		// Tapping a locked pack starts the store's purchase screen as an activity for result.
		tap(pack);
		IntentForResult purchase = shadowOf(activity).getNextStartedActivityForResult();
		// 10001 is the request code the purchase flow is started with; the answer below is matched
		// to it.
		assertEquals(10001, purchase.requestCode);
		shadowOf(activity).receiveResult(purchase.intent, resultCode, new Intent());
		idle();
	}

	@Test
	public void listedPricesReachTheButtonsAndNothingOwnedWritesNothing() {
		IabHelper.listProduct(context(), SKU + "pack03", "$1.49");
		IabHelper.listProduct(context(), SKU + "megapack5", "$2.99");
		start();
		assertEquals("$1.49", Settings.iapdict.get(SKU + "pack03"));
		// Nothing is paid for, so the startup ownership check writes no flags and shows no restore
		// dialog.
		assertTrue(prefs().getAll().isEmpty());
		assertNull(dialog());
		tap("PLAY");
		// The mega menu shows the mega pack's listed price, and the pack menu below shows the
		// pack's price.
		assertTrue(texts(scene()).contains("$2.99"));
		tap("Mega Pack 1");
		assertTrue(texts(scene()).contains("$1.49"));
	}

	@Test
	public void buyingALockedPackOwnsItAndDisablesAds() {
		IabHelper.listProduct(context(), SKU + "pack04", "$0.99");
		WordToWordActivity activity = start().get();
		tap("PLAY");
		tap("Mega Pack 1");
		// Marked as paid before the purchase screen answers, so the store reports the purchase as
		// made.
		IabHelper.markPaid(context(), SKU + "pack04");
		buy(activity, "Cool", Activity.RESULT_OK);
		assertTrue(prefs().getBoolean(SKU + "pack04", false));
		assertTrue(prefs().getBoolean("adsDisabled", false));
		// A completed purchase also disables ads and returns to the mega menu.
		assertTrue(scene() instanceof MegaMenuScene);
		assertEquals("Your purchase is complete!", dialog());
	}

	@Test
	public void unpaidOrCancelledPurchaseWritesNothing() {
		IabHelper.listProduct(context(), SKU + "pack05", "$0.99");
		WordToWordActivity activity = start().get();
		tap("PLAY");
		tap("Mega Pack 1");
		// Tried twice: once answered OK but unpaid, then paid but cancelled. Neither writes a flag
		// or leaves the pack menu.
		buy(activity, "Joy", Activity.RESULT_OK);
		IabHelper.markPaid(context(), SKU + "pack05");
		buy(activity, "Joy", Activity.RESULT_CANCELED);
		assertTrue(prefs().getAll().isEmpty());
		assertTrue(scene() instanceof GameMenuScene);
		assertNull(dialog());
	}

	@Test
	public void restorePurchasesFromOptionsRestoresWhatIsOwned() {
		start();
		// Marked as paid only after start, so the startup check misses it and only the restore
		// button can find it.
		IabHelper.markPaid(context(), SKU + "allmegapacks");
		tap("OPTIONS");
		tap("RESTORE PURCHASES");
		assertTrue(prefs().getBoolean(SKU + "allmegapacks", false));
		assertEquals("Your purchases have been restored!", dialog());
	}

	@Test
	public void ownershipFoundAtStartIsRestoredWithTheDialogOnce() {
		IabHelper.markPaid(context(), SKU + "pack06");
		ActivityController<WordToWordActivity> first = start();
		assertTrue(prefs().getBoolean(SKU + "pack06", false));
		assertTrue(prefs().getBoolean("adsDisabled", false));
		assertEquals("Your purchases have been restored!", dialog());
		dismiss();
		first.pause().stop().destroy();
		// On the second start the ownership is already stored, so no restore dialog appears again.
		start();
		assertNull(dialog());
	}

	@Test
	public void listenerCalledAfterDestroyDoesNothing() {
		ActivityController<WordToWordActivity> controller = start();
		controller.pause().stop().destroy();
		// A purchase result that arrives after destroy writes nothing.
		controller.get().mPurchaseFinishedListener.onIabPurchaseFinished(new IabResult(0, "OK"), new Purchase(SKU + "pack02"));
		assertTrue(prefs().getAll().isEmpty());
	}
}
