/*
 * Stand-in for the store's in-app billing client (the store's service can't be had here). The
 * store's catalogue lives in its own preferences file on the device: it knows no product and owns
 * nothing until a test lists a product (listProduct) or marks one paid (markPaid). Like the store
 * it answers later, on the main thread, and never after dispose(). The key is not checked.
 */
package com.telveza.android.wordtoword.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class IabHelper {
	public interface OnIabSetupFinishedListener {
		void onIabSetupFinished(IabResult result);
	}

	public interface QueryInventoryFinishedListener {
		void onQueryInventoryFinished(IabResult result, Inventory inventory);
	}

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(IabResult result, Purchase purchase);
	}

	private static final String STORE = "IabHelperStore";
	private static final String PRICE = "price:";
	private static final String PAID = "paid:";

	private final SharedPreferences store;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private boolean disposed;
	private int purchaseRequestCode = -1;
	private String purchaseSku;
	private OnIabPurchaseFinishedListener purchaseListener;

	public IabHelper(Context context, String base64PublicKey) {
		store = storeOf(context);
	}

	private static SharedPreferences storeOf(Context context) {
		return context.getSharedPreferences(STORE, Context.MODE_PRIVATE);
	}

	/** For tests only: the store lists this product at this price. */
	public static void listProduct(Context context, String sku, String price) {
		storeOf(context).edit().putString(PRICE + sku, price).commit();
	}

	/** For tests only: the user has paid for this product. */
	public static void markPaid(Context context, String sku) {
		storeOf(context).edit().putBoolean(PAID + sku, true).commit();
	}

	private void answerLater(final Runnable answer) {
		mainHandler.post(() -> {
			if (!disposed) {
				answer.run();
			}
		});
	}

	public void startSetup(final OnIabSetupFinishedListener listener) {
		answerLater(() -> listener.onIabSetupFinished(new IabResult(0, "Setup successful.")));
	}

	/** All that is paid for, and the store's details of each SKU asked for that it lists. */
	public void queryInventoryAsync(boolean querySkuDetails, List<String> moreSkus, final QueryInventoryFinishedListener listener) {
		final Inventory inventory = new Inventory();
		for (String key : store.getAll().keySet()) {
			if (key.startsWith(PAID)) {
				String sku = key.substring(PAID.length());
				inventory.purchases.put(sku, new Purchase(sku));
			}
		}
		if (querySkuDetails && moreSkus != null) {
			for (String sku : moreSkus) {
				String price = store.getString(PRICE + sku, null);
				if (price != null) {
					inventory.details.put(sku, new SkuDetails(price));
				}
			}
		}
		answerLater(() -> listener.onQueryInventoryFinished(new IabResult(0, "Inventory refresh successful."), inventory));
	}

	public void queryInventoryAsync(QueryInventoryFinishedListener listener) {
		queryInventoryAsync(false, null, listener);
	}

	/** Opens the store's purchase screen; its answer comes back through handleActivityResult. */
	public void launchPurchaseFlow(Activity activity, String sku, int requestCode, OnIabPurchaseFinishedListener listener) {
		// Google's IabHelper throws IllegalStateException when setup isn't done or another
		// operation is under way; this one checks neither.
		purchaseRequestCode = requestCode;
		purchaseSku = sku;
		purchaseListener = listener;
		activity.startActivityForResult(new Intent(IabHelper.class.getName() + ".PURCHASE").putExtra("sku", sku), requestCode);
	}

	/** True when the result is the purchase flow's; the purchase succeeds only if OK and paid. */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode != purchaseRequestCode || purchaseListener == null) {
			return false;
		}
		final OnIabPurchaseFinishedListener listener = purchaseListener;
		final String sku = purchaseSku;
		purchaseListener = null;
		if (resultCode == Activity.RESULT_OK && store.getBoolean(PAID + sku, false)) {
			answerLater(() -> listener.onIabPurchaseFinished(new IabResult(0, "Success"), new Purchase(sku)));
		} else {
			answerLater(() -> listener.onIabPurchaseFinished(new IabResult(1, "Purchase not completed"), null));
		}
		return true;
	}

	/**
	 * Google's IabHelper throws IllegalStateException once disposed; this one still takes calls
	 * and only drops their answers.
	 */
	public void dispose() {
		disposed = true;
	}
}
