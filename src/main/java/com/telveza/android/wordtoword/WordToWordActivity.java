/*
 * Hosts the word game: this Activity builds a full-screen cocos2d OpenGL view, preloads two sprite
 * sheets, starts analytics and ad sessions, and then runs a LoadingScene chosen from any saved
 * instance state. In-app billing runs alongside. onCreate starts IabHelper setup, and the setup
 * callback queries the store for prices and ownership of a fixed list of product IDs;
 * mQueryFinishedListener stores the prices in Settings.iapdict and the owned products as true
 * booleans in the "WTW_Preferences" file. purchase and restorePurchases start flows whose
 * listeners write those same preference keys plus "adsDisabled". onDestroy sets mHelper to null,
 * and two of the listeners check for that before doing any work.
 */
package com.telveza.android.wordtoword;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

import com.chartboost.sdk.Chartboost;
import com.flurry.android.FlurryAgent;
import com.telveza.android.wordtoword.util.IabHelper;
import com.telveza.android.wordtoword.util.IabResult;
import com.telveza.android.wordtoword.util.Inventory;
import com.telveza.android.wordtoword.util.Purchase;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import org.cocos2d.config.ccMacros;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSpriteFrameCache;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.opengl.CCGLSurfaceView;
import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.sound.SoundEngine;

/**
 * Single activity of the game; lifecycle callbacks are forwarded to the cocos2d director, the
 * sound engine, Chartboost and the billing helper.
 */
public class WordToWordActivity extends Activity {
	
	/**
	 * Shared Chartboost instance set in onCreate; onStart, onStop and onDestroy forward to it, and
	 * onBackPressed lets it consume the back key first.
	 */
	public Chartboost cb;
	/**
	 * OpenGL view created in onCreate, used as the content view and attached to the director,
	 * which draws every scene into it.
	 */
	private CCGLSurfaceView mGLSurfaceView;		
	
	/**
	 * Billing helper created at the start of onCreate and disposed and set to null in onDestroy;
	 * purchase, restorePurchases and onActivityResult all go through it, so they only work while
	 * it is set.
	 */
	IabHelper mHelper;
    
    /**
     * Handles the query that onCreate starts once billing setup succeeds; that query asks for
     * details of 17 product IDs, so this listener fills prices as well as ownership flags.
     */
    IabHelper.QueryInventoryFinishedListener mQueryFinishedListener = new IabHelper.QueryInventoryFinishedListener() {
        public void onQueryInventoryFinished(IabResult result,
                Inventory inventory) {

            // On failure nothing is written: iapdict and the stored ownership flags keep whatever
            // they held before.
            if (result.isFailure()) {
                return;
            }
            else{
            	// Each product is checked with hasDetails before its price is read, so a product
            	// the store did not return leaves its iapdict key untouched instead of being
            	// written.
            	ccMacros.CCLOG("WordToWord", "Read pricing information.");
            	
            	if (inventory.hasDetails("com.telveza.android.wordtoword.allmegapacks")) {
            		Settings.iapdict.put("com.telveza.android.wordtoword.allmegapacks", inventory.getSkuDetails("com.telveza.android.wordtoword.allmegapacks").getPrice());
            	}
            	
            	if (inventory.hasDetails("com.telveza.android.wordtoword.allpacks")) {
            		Settings.iapdict.put("com.telveza.android.wordtoword.allpacks", inventory.getSkuDetails("com.telveza.android.wordtoword.allpacks").getPrice());
            	}
            	
            	if (inventory.hasDetails("com.telveza.android.wordtoword.megapack2")) {
            		Settings.iapdict.put("com.telveza.android.wordtoword.megapack2", inventory.getSkuDetails("com.telveza.android.wordtoword.megapack2").getPrice());
            	}
            	
            	if (inventory.hasDetails("com.telveza.android.wordtoword.megapack3")) {
            		Settings.iapdict.put("com.telveza.android.wordtoword.megapack3", inventory.getSkuDetails("com.telveza.android.wordtoword.megapack3").getPrice());
            	}
            	
            	if (inventory.hasDetails("com.telveza.android.wordtoword.megapack4")) {
            		Settings.iapdict.put("com.telveza.android.wordtoword.megapack4", inventory.getSkuDetails("com.telveza.android.wordtoword.megapack4").getPrice());
            	}
            	
            	if (inventory.hasDetails("com.telveza.android.wordtoword.megapack5")) {
            		Settings.iapdict.put("com.telveza.android.wordtoword.megapack5", inventory.getSkuDetails("com.telveza.android.wordtoword.megapack5").getPrice());
            	}
            	
            	if (inventory.hasDetails("com.telveza.android.wordtoword.megapack6")) {
            		Settings.iapdict.put("com.telveza.android.wordtoword.megapack6", inventory.getSkuDetails("com.telveza.android.wordtoword.megapack6").getPrice());
            	}
            	
            	if (inventory.hasDetails("com.telveza.android.wordtoword.pack02")) {
            		Settings.iapdict.put("com.telveza.android.wordtoword.pack02", inventory.getSkuDetails("com.telveza.android.wordtoword.pack02").getPrice());
            	}
            	
            	if (inventory.hasDetails("com.telveza.android.wordtoword.pack03")) {
            		Settings.iapdict.put("com.telveza.android.wordtoword.pack03", inventory.getSkuDetails("com.telveza.android.wordtoword.pack03").getPrice());
            	}
            	
            	if (inventory.hasDetails("com.telveza.android.wordtoword.pack04")) {
            		Settings.iapdict.put("com.telveza.android.wordtoword.pack04", inventory.getSkuDetails("com.telveza.android.wordtoword.pack04").getPrice());
            	}
            	
            	if (inventory.hasDetails("com.telveza.android.wordtoword.pack05")) {
            		Settings.iapdict.put("com.telveza.android.wordtoword.pack05", inventory.getSkuDetails("com.telveza.android.wordtoword.pack05").getPrice());
            	}
            	
            	if (inventory.hasDetails("com.telveza.android.wordtoword.pack06")) {
            		Settings.iapdict.put("com.telveza.android.wordtoword.pack06", inventory.getSkuDetails("com.telveza.android.wordtoword.pack06").getPrice());
            	}
            	
            	if (inventory.hasDetails("com.telveza.android.wordtoword.pack07")) {
            		Settings.iapdict.put("com.telveza.android.wordtoword.pack07", inventory.getSkuDetails("com.telveza.android.wordtoword.pack07").getPrice());
            	}

            	if (inventory.hasDetails("com.telveza.android.wordtoword.pack08")) {
            		Settings.iapdict.put("com.telveza.android.wordtoword.pack08", inventory.getSkuDetails("com.telveza.android.wordtoword.pack08").getPrice());
            	}
            	
            	if (inventory.hasDetails("com.telveza.android.wordtoword.pack09")) {
            		Settings.iapdict.put("com.telveza.android.wordtoword.pack09", inventory.getSkuDetails("com.telveza.android.wordtoword.pack09").getPrice());
            	}
            	
            	if (inventory.hasDetails("com.telveza.android.wordtoword.pack10")) {
            		Settings.iapdict.put("com.telveza.android.wordtoword.pack10", inventory.getSkuDetails("com.telveza.android.wordtoword.pack10").getPrice());
            	}
            	
            	if (inventory.hasDetails("com.telveza.android.wordtoword.pack11")) {
            		Settings.iapdict.put("com.telveza.android.wordtoword.pack11", inventory.getSkuDetails("com.telveza.android.wordtoword.pack11").getPrice());
            	}
            	
            	// Logs every entry in iapdict, including any entries that were present before this
            	// query.
            	Enumeration<String> iaps = Settings.iapdict.keys();
              	while (iaps.hasMoreElements()) {
              		String iap = iaps.nextElement();
              		String price = Settings.iapdict.get(iap);
                
              		ccMacros.CCLOG("WordToWord", "Reading -- " + iap + " -- " + price);
              	}
              	
              	// Same preference file as the other two listeners; all changes below go into one
              	// editor that is committed once at the end, so a partial set of flags is never
              	// written.
              	SharedPreferences settings = CCDirector.sharedDirector().getActivity().getSharedPreferences("WTW_Preferences", MODE_PRIVATE);	
            	SharedPreferences.Editor editor = settings.edit();
              	
            	// Becomes true if any of the 17 products is owned. Flags are only ever written as
            	// true here, so a product not owned leaves any earlier stored flag as it was.
            	boolean packsuccess = false;
              	
            	if (inventory.hasPurchase("com.telveza.android.wordtoword.allmegapacks")) {
            		editor.putBoolean("com.telveza.android.wordtoword.allmegapacks", true);
            		packsuccess = true;
            	}
            	
            	if (inventory.hasPurchase("com.telveza.android.wordtoword.allpacks")) {
            		editor.putBoolean("com.telveza.android.wordtoword.allpacks", true);
            		packsuccess = true;
            	}
            	
            	if (inventory.hasPurchase("com.telveza.android.wordtoword.megapack2")) {
            		editor.putBoolean("com.telveza.android.wordtoword.megapack2", true);
            		packsuccess = true;
            	}
            	
            	if (inventory.hasPurchase("com.telveza.android.wordtoword.megapack3")) {
            		editor.putBoolean("com.telveza.android.wordtoword.megapack3", true);
            		packsuccess = true;
            	}
            	
            	if (inventory.hasPurchase("com.telveza.android.wordtoword.megapack4")) {
            		editor.putBoolean("com.telveza.android.wordtoword.megapack4", true);
            		packsuccess = true;
            	}
            	
            	if (inventory.hasPurchase("com.telveza.android.wordtoword.megapack5")) {
            		editor.putBoolean("com.telveza.android.wordtoword.megapack5", true);
            		packsuccess = true;
            	}
            	
            	if (inventory.hasPurchase("com.telveza.android.wordtoword.megapack6")) {
            		editor.putBoolean("com.telveza.android.wordtoword.megapack6", true);
            		packsuccess = true;
            	}
            	
            	if (inventory.hasPurchase("com.telveza.android.wordtoword.pack02")) {
            		editor.putBoolean("com.telveza.android.wordtoword.pack02", true);
            		packsuccess = true;
            	}
            	
            	if (inventory.hasPurchase("com.telveza.android.wordtoword.pack03")) {
            		editor.putBoolean("com.telveza.android.wordtoword.pack03", true);
            		packsuccess = true;
            	}
            	
            	if (inventory.hasPurchase("com.telveza.android.wordtoword.pack04")) {
            		editor.putBoolean("com.telveza.android.wordtoword.pack04", true);
            		packsuccess = true;
            	}

            	if (inventory.hasPurchase("com.telveza.android.wordtoword.pack05")) {
            		editor.putBoolean("com.telveza.android.wordtoword.pack05", true);
            		packsuccess = true;
            	}

            	if (inventory.hasPurchase("com.telveza.android.wordtoword.pack06")) {
            		editor.putBoolean("com.telveza.android.wordtoword.pack06", true);
            		packsuccess = true;
            	}

            	if (inventory.hasPurchase("com.telveza.android.wordtoword.pack07")) {
            		editor.putBoolean("com.telveza.android.wordtoword.pack07", true);
            		packsuccess = true;
            	}

            	if (inventory.hasPurchase("com.telveza.android.wordtoword.pack08")) {
            		editor.putBoolean("com.telveza.android.wordtoword.pack08", true);
            		packsuccess = true;
            	}

            	if (inventory.hasPurchase("com.telveza.android.wordtoword.pack09")) {
            		editor.putBoolean("com.telveza.android.wordtoword.pack09", true);
            		packsuccess = true;
            	}

            	if (inventory.hasPurchase("com.telveza.android.wordtoword.pack10")) {
            		editor.putBoolean("com.telveza.android.wordtoword.pack10", true);
            		packsuccess = true;
            	}

            	if (inventory.hasPurchase("com.telveza.android.wordtoword.pack11")) {
            		editor.putBoolean("com.telveza.android.wordtoword.pack11", true);
            		packsuccess = true;
            	}
            	
            	// With at least one owned product, the restore message and ad disabling apply;
            	// with none, only the empty editor is committed.
            	if (packsuccess == true) {
            		// The restore dialog on this startup query is shown only once; later startups
            		// that find owned products still refresh the flags but stay silent.
            		boolean purchasesRestoredShown = settings.getBoolean("purchasesRestoredShown", false);
            		
            		if (purchasesRestoredShown == false) {
            			// The dialog is built inside runOnUiThread because Android dialogs must be
            			// created and shown on the main thread.
            			CCDirector.sharedDirector().getActivity().runOnUiThread(new Runnable() {
            				public void run() {
            					AlertDialog.Builder builder = new AlertDialog.Builder(CCDirector.sharedDirector().getActivity());
            					builder.setMessage("Your purchases have been restored!")
            					    		 .setCancelable(false)
            					    		 .setNegativeButton("Dismiss", new DialogInterface.OnClickListener() {
            					    		  	   public void onClick(DialogInterface dialog, int id) {
            					    		    	    		// Dismissing the dialog plays the click sound before
            					    		    	    		// closing, the same as the game's other dialogs.
            					    		    	    		SoundEngine.sharedEngine().playEffect(CCDirector.sharedDirector().getActivity(), R.raw.click);
            					    		 	   	   	   dialog.cancel();
            					    		 	   		 }
            					    		 	   });

            					    		 AlertDialog alert = builder.create();
            					    		 alert.show();	
            				}
            			});
   			            		     
            			// Written into the same editor and committed below, so the once-only rule
            			// holds only if that commit succeeds.
            			editor.putBoolean("purchasesRestoredShown", true);
            	    }

            		// Disable ads if we've restored IAPs
      			    editor.putBoolean("adsDisabled", true);
            	}
              	
              	// Runs on every successful query, even when no product is owned, in which case
              	// there is nothing to write.
              	editor.commit();
            }
        }
    };
    
    /**
     * Receives the outcome of a purchase started by purchase(); it maps the single purchased SKU
     * onto the preference key of the same name.
     */
    IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
        public void onIabPurchaseFinished(IabResult result, Purchase purchase) 
        {
            // if we were disposed of in the meantime, quit.            
            if (mHelper == null) return;

            // A failed purchase is only logged; no flag, scene or dialog changes.
            if (result.isFailure()) {
                ccMacros.CCLOG("WordToWord", "Error purchasing: " + result);
                return;
            }
            else{
            	ccMacros.CCLOG("WordToWord", "Purchase complete.");
            	
            	SharedPreferences settings = CCDirector.sharedDirector().getActivity().getSharedPreferences("WTW_Preferences", MODE_PRIVATE);	
            	SharedPreferences.Editor editor = settings.edit();
            	
            	boolean packsuccess = false;
            	
            	// Each branch compares the SKU for equality with a distinct string, so at most one
            	// branch runs. For example, buying "com.telveza.android.wordtoword.pack05" sets
            	// only that key to true and makes packsuccess true.
            	if (purchase.getSku().equals("com.telveza.android.wordtoword.allmegapacks")) {
            		editor.putBoolean("com.telveza.android.wordtoword.allmegapacks", true);
            		packsuccess = true;
            	}
            	
            	if (purchase.getSku().equals("com.telveza.android.wordtoword.allpacks")) {
            		editor.putBoolean("com.telveza.android.wordtoword.allpacks", true);
            		packsuccess = true;
            	}
            	
            	if (purchase.getSku().equals("com.telveza.android.wordtoword.megapack2")) {
               		editor.putBoolean("com.telveza.android.wordtoword.megapack2", true);
               		packsuccess = true;
            	}
            	
            	if (purchase.getSku().equals("com.telveza.android.wordtoword.megapack3")) {
            		editor.putBoolean("com.telveza.android.wordtoword.megapack3", true);
            		packsuccess = true;
            	}
            	
            	if (purchase.getSku().equals("com.telveza.android.wordtoword.megapack4")) {
               		editor.putBoolean("com.telveza.android.wordtoword.megapack4", true);
               		packsuccess = true;
            	}
            	
            	if (purchase.getSku().equals("com.telveza.android.wordtoword.megapack5")) {
               		editor.putBoolean("com.telveza.android.wordtoword.megapack5", true);
               		packsuccess = true;
            	}
            	
            	if (purchase.getSku().equals("com.telveza.android.wordtoword.megapack6")) {
               		editor.putBoolean("com.telveza.android.wordtoword.megapack6", true);
               		packsuccess = true;
            	}
            	
            	if (purchase.getSku().equals("com.telveza.android.wordtoword.pack02")) {
            		editor.putBoolean("com.telveza.android.wordtoword.pack02", true);
            		packsuccess = true;
            	}
            	
            	if (purchase.getSku().equals("com.telveza.android.wordtoword.pack03")) {
            		editor.putBoolean("com.telveza.android.wordtoword.pack03", true);
            		packsuccess = true;
            	}
            	
            	if (purchase.getSku().equals("com.telveza.android.wordtoword.pack04")) {
            		editor.putBoolean("com.telveza.android.wordtoword.pack04", true);
            		packsuccess = true;
            	}            	
 
            	if (purchase.getSku().equals("com.telveza.android.wordtoword.pack05")) {
            		editor.putBoolean("com.telveza.android.wordtoword.pack05", true);
            		packsuccess = true;
            	} 

            	if (purchase.getSku().equals("com.telveza.android.wordtoword.pack06")) {
            		editor.putBoolean("com.telveza.android.wordtoword.pack06", true);
            		packsuccess = true;
            	} 

            	if (purchase.getSku().equals("com.telveza.android.wordtoword.pack07")) {
            		editor.putBoolean("com.telveza.android.wordtoword.pack07", true);
            		packsuccess = true;
            	} 

            	if (purchase.getSku().equals("com.telveza.android.wordtoword.pack08")) {
            		editor.putBoolean("com.telveza.android.wordtoword.pack08", true);
            		packsuccess = true;
            	}
 
            	if (purchase.getSku().equals("com.telveza.android.wordtoword.pack09")) {
            		editor.putBoolean("com.telveza.android.wordtoword.pack09", true);
            		packsuccess = true;
            	} 

            	if (purchase.getSku().equals("com.telveza.android.wordtoword.pack10")) {
            		editor.putBoolean("com.telveza.android.wordtoword.pack10", true);
            		packsuccess = true;
            	} 

            	if (purchase.getSku().equals("com.telveza.android.wordtoword.pack11")) {
            		editor.putBoolean("com.telveza.android.wordtoword.pack11", true);
            		packsuccess = true;
            	}
              	
            	// Only a recognized SKU changes anything; for an unknown SKU the editor is dropped
            	// without commit and the player stays on the current scene.
            	if (packsuccess == true) {
            		// After a purchase the game moves to the mega menu through a LoadingScene, so
            		// the newly unlocked pack can be shown.
            		CCScene scene = new LoadingScene(LoadingScene.TargetScenes.TargetSceneMegaMenuScene);
	   	 		 	CCDirector.sharedDirector().replaceScene(scene);	
	   	 		 	
	   	 		 	// The confirmation dialog is built inside runOnUiThread because dialogs must
	   	 		 	// be shown on the main thread.
	   	 		 	CCDirector.sharedDirector().getActivity().runOnUiThread(new Runnable() {
	   	 		 		public void run() {
	   	 		 		AlertDialog.Builder builder = new AlertDialog.Builder(CCDirector.sharedDirector().getActivity());
		   			builder.setMessage("Your purchase is complete!")
		   				   .setCancelable(false)
		   				   .setNegativeButton("Dismiss", new DialogInterface.OnClickListener() {
		   					   public void onClick(DialogInterface dialog, int id) {
		   						   SoundEngine.sharedEngine().playEffect(CCDirector.sharedDirector().getActivity(), R.raw.click);
		   						   dialog.cancel();
		   					   }
		   				   });

		   			AlertDialog alert = builder.create();
		   			alert.show();
	   	 		 	}
	   	 	   			});
	   	 		 	
	   	 		 	// Any successful pack purchase also turns ads off. Both flags are committed
	   	 		 	// together here.
	   	 		 	editor.putBoolean("adsDisabled", true);
	   	 		 	editor.commit();
            	}
            }
        }
    };
    
    /**
     * Handles the query started by restorePurchases. Unlike mQueryFinishedListener it reads
     * ownership only and leaves iapdict alone, and its dialog is not gated by
     * purchasesRestoredShown, so it appears on every restore that finds an owned product.
     */
    IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
        public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
            ccMacros.CCLOG("WordToWord", "Query inventory finished.");
            
            // if we were disposed of in the meantime, quit.
            if (mHelper == null) return;
            
            // On failure the query is logged and no preferences change.
            if (result.isFailure()) {
                ccMacros.CCLOG("WordToWord", "Failed to query inventory: " + result);
                return;
            }

            ccMacros.CCLOG("WordToWord", "Query inventory was successful.");
            
            // Same preference keys as the startup query; the editor is committed once at the end.
            SharedPreferences settings = CCDirector.sharedDirector().getActivity().getSharedPreferences("WTW_Preferences", MODE_PRIVATE);	
          	SharedPreferences.Editor editor = settings.edit();

          	// Becomes true if any of the 17 products is owned; flags are only set to true, never
          	// cleared.
          	boolean packsuccess = false;
          	
        	if (inventory.hasPurchase("com.telveza.android.wordtoword.allmegapacks")) {
        		editor.putBoolean("com.telveza.android.wordtoword.allmegapacks", true);
        		packsuccess = true;
        	}
        	
        	if (inventory.hasPurchase("com.telveza.android.wordtoword.allpacks")) {
        		editor.putBoolean("com.telveza.android.wordtoword.allpacks", true);
        		packsuccess = true;
        	}
        	
        	if (inventory.hasPurchase("com.telveza.android.wordtoword.megapack2")) {
        		editor.putBoolean("com.telveza.android.wordtoword.megapack2", true);
        		packsuccess = true;
        	}
        	
        	if (inventory.hasPurchase("com.telveza.android.wordtoword.megapack3")) {
        		editor.putBoolean("com.telveza.android.wordtoword.megapack3", true);
        		packsuccess = true;
        	}
        	
        	if (inventory.hasPurchase("com.telveza.android.wordtoword.megapack4")) {
        		editor.putBoolean("com.telveza.android.wordtoword.megapack4", true);
        		packsuccess = true;
        	}
        	
        	if (inventory.hasPurchase("com.telveza.android.wordtoword.megapack5")) {
        		editor.putBoolean("com.telveza.android.wordtoword.megapack5", true);
        		packsuccess = true;
        	}
        	
        	if (inventory.hasPurchase("com.telveza.android.wordtoword.megapack6")) {
        		editor.putBoolean("com.telveza.android.wordtoword.megapack6", true);
        		packsuccess = true;
        	}
        	
        	if (inventory.hasPurchase("com.telveza.android.wordtoword.pack02")) {
        		editor.putBoolean("com.telveza.android.wordtoword.pack02", true);
        		packsuccess = true;
        	}
        	
        	if (inventory.hasPurchase("com.telveza.android.wordtoword.pack03")) {
        		editor.putBoolean("com.telveza.android.wordtoword.pack03", true);
        		packsuccess = true;
        	}
        	
        	if (inventory.hasPurchase("com.telveza.android.wordtoword.pack04")) {
        		editor.putBoolean("com.telveza.android.wordtoword.pack04", true);
        		packsuccess = true;
        	}

        	if (inventory.hasPurchase("com.telveza.android.wordtoword.pack05")) {
        		editor.putBoolean("com.telveza.android.wordtoword.pack05", true);
        		packsuccess = true;
        	}

        	if (inventory.hasPurchase("com.telveza.android.wordtoword.pack06")) {
        		editor.putBoolean("com.telveza.android.wordtoword.pack06", true);
        		packsuccess = true;
        	}

        	if (inventory.hasPurchase("com.telveza.android.wordtoword.pack07")) {
        		editor.putBoolean("com.telveza.android.wordtoword.pack07", true);
        		packsuccess = true;
        	}

        	if (inventory.hasPurchase("com.telveza.android.wordtoword.pack08")) {
        		editor.putBoolean("com.telveza.android.wordtoword.pack08", true);
        		packsuccess = true;
        	}

        	if (inventory.hasPurchase("com.telveza.android.wordtoword.pack09")) {
        		editor.putBoolean("com.telveza.android.wordtoword.pack09", true);
        		packsuccess = true;
        	}

        	if (inventory.hasPurchase("com.telveza.android.wordtoword.pack10")) {
        		editor.putBoolean("com.telveza.android.wordtoword.pack10", true);
        		packsuccess = true;
        	}

        	if (inventory.hasPurchase("com.telveza.android.wordtoword.pack11")) {
        		editor.putBoolean("com.telveza.android.wordtoword.pack11", true);
        		packsuccess = true;
        	}
        	
        	if (packsuccess == true) {
        		// The restore dialog is built inside runOnUiThread because dialogs must be shown
        		// on the main thread.
        		CCDirector.sharedDirector().getActivity().runOnUiThread(new Runnable() {
        			public void run() {
        				AlertDialog.Builder builder = new AlertDialog.Builder(CCDirector.sharedDirector().getActivity());
        				builder.setMessage("Your purchases have been restored!")
        					   .setCancelable(false)
        					   .setNegativeButton("Dismiss", new DialogInterface.OnClickListener() {
        						   public void onClick(DialogInterface dialog, int id) {
        							   SoundEngine.sharedEngine().playEffect(CCDirector.sharedDirector().getActivity(), R.raw.click);
        							   dialog.cancel();
        						   }
        					   });

        				AlertDialog alert = builder.create();
   	    		 				alert.show();
        	}
        	});

        		// Restoring any owned product disables ads, the same as at startup and after a
        		// purchase.
        		editor.putBoolean("adsDisabled", true);
        	}

          	// Committed even when nothing is owned, which writes nothing.
          	editor.commit();
        }
    };

    /**
     * Starts billing setup before the view exists, because setup finishes asynchronously. The
     * window, director, textures, SDKs and Settings are then prepared before any scene is run.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Created with this activity, which purchase later passes to the purchase flow as well.
        mHelper = new IabHelper(this, "YOUR_BASE64_ENCODED_PUBLIC_KEY"); 
        
        // Setup completes asynchronously. Only a successful setup leads to the inventory query; a
        // failed setup is logged and leaves stored flags and prices as they were.
        mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
            public void onIabSetupFinished(IabResult result) 
            {
            	ccMacros.CCLOG("WordToWord", "IAB Setup Finished.");
            	
                if (!result.isSuccess()) {
                	ccMacros.CCLOG("WordToWord", "Problem setting up in-app billing: " + result);
                    return;
                }

                // Have we been disposed of in the meantime? If so, quit.
                if (mHelper == null) return;

                // IAB is fully set up. Now, let's get an inventory of stuff we own.
                ccMacros.CCLOG("WordToWord", "Setup successful. Querying inventory.");
                // These 17 IDs must match the if-chains in all three listeners. A new product
                // needs to be added here and to each chain, or its price and ownership will never
                // be recorded.
                List<String> additionalSkuList = new ArrayList<String>();
                
                additionalSkuList.add("com.telveza.android.wordtoword.allmegapacks");
                additionalSkuList.add("com.telveza.android.wordtoword.allpacks");
                
                additionalSkuList.add("com.telveza.android.wordtoword.megapack2");
                additionalSkuList.add("com.telveza.android.wordtoword.megapack3");
                additionalSkuList.add("com.telveza.android.wordtoword.megapack4");
                additionalSkuList.add("com.telveza.android.wordtoword.megapack5");
                additionalSkuList.add("com.telveza.android.wordtoword.megapack6");
                
                additionalSkuList.add("com.telveza.android.wordtoword.pack02");
                additionalSkuList.add("com.telveza.android.wordtoword.pack03");
                additionalSkuList.add("com.telveza.android.wordtoword.pack04");
                additionalSkuList.add("com.telveza.android.wordtoword.pack05");
                additionalSkuList.add("com.telveza.android.wordtoword.pack06");
                additionalSkuList.add("com.telveza.android.wordtoword.pack07");
                additionalSkuList.add("com.telveza.android.wordtoword.pack08");
                additionalSkuList.add("com.telveza.android.wordtoword.pack09");
                additionalSkuList.add("com.telveza.android.wordtoword.pack10");
                additionalSkuList.add("com.telveza.android.wordtoword.pack11");
                
                // Passing true asks for product details as well as ownership, which is what lets
                // mQueryFinishedListener read prices for the IDs in the list.
                mHelper.queryInventoryAsync(true, additionalSkuList, mQueryFinishedListener);
            }
        });
        
        // turn off title
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        // attach the OpenGL view to a window
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The no-title request above has to come before setContentView, which Android requires for
        // window features.
        mGLSurfaceView = new CCGLSurfaceView(this);
        setContentView(mGLSurfaceView);

        // attach the OpenGL view to a director
        CCDirector.sharedDirector().attachInView(mGLSurfaceView);

        // set device orientation
        CCDirector.sharedDirector().setDeviceOrientation(1);
 
        // hide FPS
        CCDirector.sharedDirector().setDisplayFPS(false);

        // frames per second
        CCDirector.sharedDirector().setAnimationInterval(1.0f / 60.0f);
                
        // preload sprite sheets
        CCSpriteFrameCache frameCache = CCSpriteFrameCache.sharedSpriteFrameCache();     
                
        // Each texture is loaded into the shared cache first, and its plist is then registered
        // against that texture, so scenes can fetch the frames by name from the shared frame
        // cache.
        CCTexture2D tex1 = CCTextureCache.sharedTextureCache().addImage("WTW_hdpi_1.png");
        frameCache.addSpriteFrames("WTW_hdpi_1.plist", tex1);
        
        CCTexture2D tex2 = CCTextureCache.sharedTextureCache().addImage("WTW_hdpi_2.png");
        frameCache.addSpriteFrames("WTW_hdpi_2.plist", tex2);
        
        //Flurry Session Start
        FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
        
        // Chartboost
        cb = Chartboost.sharedChartboost();
        String appId = "YOUR_CHARTBOOST_APP_ID";
        String appSignature = "YOUR_CHARTBOOST_APP_SIGNATURE";
        
        // Configure Chartboost
        cb.onCreate(this, appId, appSignature, null);
        
        // Start Chartboost
        cb.startSession();
        // Caches an interstitial for the named location ahead of the moment it is shown.
        cb.cacheInterstitial("BETWEEN LEVELS"); // Cache interstitial
        
        // Initialized before any LoadingScene is built below, and onSaveInstanceState later reads
        // the current scene number from it.
        Settings.getSettings().initialize();
        
        // The density values are only logged and are not used anywhere else in this class.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        ccMacros.CCLOG("WordToWord", "Density: " + metrics.density);
        ccMacros.CCLOG("WordToWord", "Density DPI: " + metrics.densityDpi);
        
        // A fresh launch always starts at the main menu.
        if (savedInstanceState == null) {        
        	CCScene scene = new LoadingScene(LoadingScene.TargetScenes.TargetSceneMainMenuScene);

        	// Make the Scene active
        	CCDirector.sharedDirector().runWithScene(scene);
        }
        else {
        	// The default covers every saved value outside 0–6. A missing "SCENE" key returns 0
        	// from getInt, which also maps to the main menu.
        	LoadingScene.TargetScenes sceneType = LoadingScene.TargetScenes.TargetSceneMainMenuScene;
        	
        	// Decodes the number that onSaveInstanceState stored from Settings.getScene(), so both
        	// must use the same numbering. For example, a saved 3 resumes through a LoadingScene
        	// that targets the game play scene.
        	switch (savedInstanceState.getInt("SCENE")) {
        		case 0:
        			sceneType = LoadingScene.TargetScenes.TargetSceneMainMenuScene;
        			break;
        			
        		case 1:
        			sceneType = LoadingScene.TargetScenes.TargetSceneGameMenuScene;
        			break;
        			
        		case 2:
        			sceneType = LoadingScene.TargetScenes.TargetSceneGameLevelScene;
        			break;
        			
        		case 3: 
        			sceneType = LoadingScene.TargetScenes.TargetSceneGamePlayScene;
        			break;
        			
        		case 4:
        			sceneType = LoadingScene.TargetScenes.TargetSceneOptionsScene;
        			break;
        			
        		case 5:
        			sceneType = LoadingScene.TargetScenes.TargetSceneHelpScene;
        			break;
        			
        		case 6:
        			sceneType = LoadingScene.TargetScenes.TargetSceneNewsletterScene;
        			break;
        	}
        	
        	// Even a restored scene is entered through LoadingScene, so its assets are loaded
        	// before it appears.
        	CCScene scene = new LoadingScene(sceneType);

        	// Make the Scene active
        	CCDirector.sharedDirector().runWithScene(scene);
        }
    }
    
    /**
     * Requires mHelper to be set, that is, after onCreate and before onDestroy. The result comes
     * back through onActivityResult with request code 10001; mHelper handles it and then calls
     * mPurchaseFinishedListener.
     */
    public void purchase(String itemSku) {
    	mHelper.launchPurchaseFlow(this, itemSku, 10001, mPurchaseFinishedListener); 
    }
    
    /**
     * Asks the store for everything owned. mGotInventoryListener restores it.
     */
    public void restorePurchases() {
    	// Passes no product list, so only ownership is refreshed and the prices in iapdict stay as
    	// the startup query left them.
    	mHelper.queryInventoryAsync(mGotInventoryListener);
    }
    
    /**
     * Chartboost is notified and its session started on every start. On first launch startSession
     * therefore runs in both onCreate and here.
     */
    @Override
    public void onStart() {
    	super.onStart();
    	cb.onStart(this);
    	cb.startSession();
    	
    	MBNews news = new MBNews();
    	// A new MBNews object is created and executed each time the activity starts.
    	news.execute();
    }
    
    @Override
    public void onPause()
    {
    	// Sound is paused before the director, so no effect is triggered and left playing after
    	// the scene freezes.
    	super.onPause();
    	SoundEngine.sharedEngine().pauseSound();
    	CCDirector.sharedDirector().pause();
    }

    @Override
    public void onResume()
    {
    	// Resumes in the reverse order of onPause: the director first, then sound.
    	super.onResume();
        CCDirector.sharedDirector().resume();
        SoundEngine.sharedEngine().resumeSound();
    }
    
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        
    	// Setting mHelper to null is what makes the purchase and restore listeners return early if
    	// the store answers after the activity is gone.
    	if (mHelper != null) mHelper.dispose();
    	mHelper = null;

        // Releases Chartboost, every sound and effect, and the sound engine singleton, then ends
        // the director.
        cb.onDestroy(this);
        SoundEngine.sharedEngine().realesAllSounds();
        SoundEngine.sharedEngine().realesAllEffects();
        SoundEngine.purgeSharedEngine();
        CCDirector.sharedDirector().end();     
    }
    
    @Override
    public void onStop()
    {
    	super.onStop();
    	// Forwards the stop to Chartboost, which onStart restarts.
    	cb.onStop(this);
    }
    
    @Override
    public void onBackPressed()
    {
    	// super.onBackPressed is never called, so the back key never closes the activity directly.
    	// Leaving requires the Yes button on the main menu dialog.
    	ccMacros.CCLOG("WordToWord", "Back key pressed!!!!");
    	
		// Created on every press but only used when the running scene is not the main menu.
		CCScene scene = new LoadingScene(LoadingScene.TargetScenes.TargetSceneMainMenuScene);

    	// Chartboost gets the key first; when its onBackPressed returns true, the press is
    	// considered handled and the game does nothing more.
    	if (!cb.onBackPressed())
      {
	     	// On the main menu, back asks for confirmation. On any other scene it returns to the
	     	// main menu through a LoadingScene.
	     	if (CCDirector.sharedDirector().getRunningScene() instanceof MainMenuScene) {  	
	     	
	     		// The dialog is built inside runOnUiThread, the same as the other dialogs in this
	     		// class.
	     		CCDirector.sharedDirector().getActivity().runOnUiThread(new Runnable() {
	     			public void run() {
	     			
					AlertDialog.Builder builder = new AlertDialog.Builder(CCDirector.sharedDirector().getActivity());
					builder.setMessage("Are you sure you want to exit this game?")
				   		.setCancelable(false)
				   		.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
				    		public void onClick(DialogInterface dialog, int id) {
				    				SoundEngine.sharedEngine().playEffect(CCDirector.sharedDirector().getActivity(), R.raw.click);	    				
				    				// Yes plays the click and finishes the activity, which leads
				    				// to onDestroy releasing sound, billing and the director.
				    				finish();
				    		}
				   		})
				   		.setNegativeButton("No, Keep Playing", new DialogInterface.OnClickListener() {
				    		public void onClick(DialogInterface dialog, int id) {
				    				SoundEngine.sharedEngine().playEffect(CCDirector.sharedDirector().getActivity(), R.raw.click);
				    			   dialog.cancel();
				    		}
			   				});
	
					AlertDialog alert = builder.create();
					alert.show();
				}
	    	});
	     	}
	     	else {
	     		CCDirector.sharedDirector().replaceScene(scene);
	     	}
	     }
   	}

    
    @Override
	public void onSaveInstanceState(Bundle outState) {
    	super.onSaveInstanceState(outState);
    	// Stores the current scene number under "SCENE"; onCreate maps 0–6 back to a LoadingScene
    	// target when the activity is recreated.
    	outState.putInt("SCENE", Settings.getSettings().getScene());
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
         // Pass on the activity result to the helper for handling
    	if (mHelper != null) {
    		// Results that mHelper recognizes, such as those from the 10001 purchase request, are
    		// consumed there. Other results go to the superclass, and when mHelper is null the
    		// result is not passed on at all.
    		if (mHelper.handleActivityResult(requestCode, resultCode, data) == true) {
    		
    		}
    		else {
    			super.onActivityResult(requestCode, resultCode, data);
    		}
	    }
    }
    
}
