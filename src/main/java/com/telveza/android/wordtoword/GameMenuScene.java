/*
 * Builds the pack-selection screen for one mega pack and handles taps on its buttons. The
 * constructor reads the shared Settings singleton once per pack ID to decide whether to draw an
 * unlocked or a priced button. It then lays out ten pack buttons in two columns, plus a back
 * arrow, a title and, when the all-packs ID is still locked, a buy button. Each button names a
 * public callback by string. A pack callback re-checks the same three unlock IDs and then does one
 * of three things: stores the pack number and loads the level scene, starts a purchase through the
 * activity, or shows a dialog when purchasing is unavailable.
 */
package com.telveza.android.wordtoword;

import android.app.AlertDialog;
import android.content.DialogInterface;

import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemSprite;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCSpriteFrameCache;
import org.cocos2d.sound.SoundEngine;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

/**
 * Everything is attached to this scene with addChild and a z-order, and higher z draws on top. So
 * the background at 10 sits under the menus at 30, and the title at 40 is drawn over both.
 */
public class GameMenuScene extends CCScene {
	/**
	 * Assigned only when the buy button is built. It stays null when the all-packs ID is already
	 * unlocked at construction, so any new code that touches it must check for null first.
	 */
	private CCMenuItemSprite allmegaitem;
	
	/**
	 * One menu item per pack, numbered to match both the pack ID suffix and the value its callback
	 * passes to setPack. Each is assigned exactly once in the constructor and then placed in the
	 * left column if even or the right column if odd.
	 */
	private CCMenuItemSprite pack02item;
	private CCMenuItemSprite pack03item;
	private CCMenuItemSprite pack04item;
	private CCMenuItemSprite pack05item;
	private CCMenuItemSprite pack06item;
	private CCMenuItemSprite pack07item;
	private CCMenuItemSprite pack08item;
	private CCMenuItemSprite pack09item;
	private CCMenuItemSprite pack10item;
	private CCMenuItemSprite pack11item;
	
	
	/**
	 * All nodes are built eagerly here from the unlock state at this moment. Nothing in this class
	 * rebuilds the buttons later, so their locked or unlocked look reflects construction time
	 * only.
	 */
	protected GameMenuScene() {
		// Sprite frames such as backarrow.png and mega_pack_1.png are looked up by name in this
		// shared cache, so the cache is expected to already hold them when the scene is built. The
		// background, by contrast, is loaded from its own image file.
		CCSpriteFrameCache frameCache = CCSpriteFrameCache.sharedSpriteFrameCache();
		
		// Every position below is either a fraction of this size or an offset multiplied by the
		// global scale, so the layout follows the screen rather than fixed coordinates.
		CGSize winSize = CCDirector.sharedDirector().displaySize();
		
		// One global factor from Settings multiplies every sprite and every gap below, so art and
		// spacing grow together.
		float scale = Settings.getSettings().getScale();

        CCSprite background = CCSprite.sprite("background_wide.png");
        background.setScale(scale);
		// Centered on the screen: on an 800 by 480 display this is (400, 240).
		background.setPosition(CGPoint.ccp(winSize.width / 2, winSize.height / 2));
		addChild(background, 10);
		
		// The normal and pressed states are separate sprites built from the same frame, because a
		// menu item makes each one its own child and a node cannot have two parents. Only the
		// pressed copy is tinted gray, so a press shows as darkening.
		CCSprite backsprite = CCSprite.sprite(frameCache.getSpriteFrame("backarrow.png"));
		CCSprite backsprite_selected = CCSprite.sprite(frameCache.getSpriteFrame("backarrow.png"));
		backsprite_selected.setColor(ccColor3B.ccGRAY);
		// The item looks up backCallback by this name string when tapped, so renaming the method
		// breaks the button without any compile error. The same holds for every callback name
		// passed to CCMenuItemSprite.item in this class.
		CCMenuItemSprite backitem = CCMenuItemSprite.item(backsprite, backsprite_selected, this, "backCallback");
		backitem.setScale(scale);
		CCMenu backmenu = CCMenu.menu(backitem);
		
		// Keeps the arrow three quarters of its scaled size in from the top-left corner. For
		// example, a 64 by 64 frame at scale 1.5 on a 480-high screen gives x = 64*1.5*0.75 = 72
		// and y = 480 - 72 = 408.
		backmenu.setPosition(CGPoint.ccp(backsprite.getContentSize().width * scale * 0.75f, winSize.height - backsprite.getContentSize().height * scale * 0.75f));
		
		addChild(backmenu, 30);
		
		
		// ====  TITLE
		CCSprite title = CCSprite.sprite(frameCache.getSpriteFrame("mega_pack_1.png"));
		title.setScale(scale);
		// Centered across and 91.5% up the screen: on a 480-high display that is y = 439.2.
		title.setPosition(CGPoint.ccp(winSize.width / 2, winSize.height * 0.915f));
		addChild(title, 40);
		

        // =========  ALL MEGA
		float buttonScale = 0.825f;
		
		
		// Mega 1 Buy Button
		if (!Settings.getSettings().isIAPUnlocked("com.telveza.android.wordtoword.allpacks")) {
			// Base font size for the caption before the item's scale is applied. The price label
			// uses 1.4 times this, which is 28.
			float megafontSize = 20;
			CCSprite allmegaup = CCSprite.sprite(frameCache.getSpriteFrame("buy_onemega.png"));
			// The label box is the full width and half the height of the button art. It is added
			// as a child of the sprite, so its position is in the sprite's own coordinates:
			// centered across, with the caption at 0.55 of the height and the price at 0.3.
			CCLabel megauplabel = CCLabel.makeLabel("BUY MEGA PACK 1", CGSize.make(allmegaup.getContentSize().width, allmegaup.getContentSize().height * 0.5f), CCLabel.TextAlignment.CENTER, "DroidSansBold", megafontSize);
			megauplabel.setColor(ccColor3B.ccc3(255, 255, 255));
			megauplabel.setPosition(CGPoint.ccp(allmegaup.getContentSize().width * 0.5f, allmegaup.getContentSize().height * 0.55f));
			allmegaup.addChild(megauplabel, 1100);

			
			// The price text is whatever Settings returns for the all-packs ID at build time. It
			// is not refreshed while the scene is shown.
			CCLabel megauplabel3 = CCLabel.makeLabel(Settings.getSettings().getIAPPrice("com.telveza.android.wordtoword.allpacks"), CGSize.make(allmegaup.getContentSize().width, allmegaup.getContentSize().height * 0.5f), CCLabel.TextAlignment.CENTER, "DroidSansBold", megafontSize * 1.4f);
			megauplabel3.setColor(ccColor3B.ccc3(255, 255, 255));
			megauplabel3.setPosition(CGPoint.ccp(allmegaup.getContentSize().width * 0.5f, allmegaup.getContentSize().height * 0.3f));
			allmegaup.addChild(megauplabel3, 1100);

			
			// The pressed state repeats both labels on a second sprite, because the first sprite's
			// labels already belong to it. Its labels use the dimmer 200,200,200 and the sprite
			// itself is tinted gray.
			CCSprite allmegadn = CCSprite.sprite(frameCache.getSpriteFrame("buy_onemega.png"));
			CCLabel megadnlabel = CCLabel.makeLabel("BUY MEGA PACK 1", CGSize.make(allmegaup.getContentSize().width, allmegaup.getContentSize().height * 0.5f), CCLabel.TextAlignment.CENTER, "DroidSansBold", megafontSize);			
			megadnlabel.setColor(ccColor3B.ccc3(200, 200, 200));
			megadnlabel.setPosition(CGPoint.ccp(allmegadn.getContentSize().width * 0.5f, allmegadn.getContentSize().height * 0.55f));
			allmegadn.addChild(megadnlabel, 1100);

			allmegadn.setColor(ccColor3B.ccGRAY);
			CCLabel megadnlabel3 = CCLabel.makeLabel(Settings.getSettings().getIAPPrice("com.telveza.android.wordtoword.allpacks"), CGSize.make(allmegadn.getContentSize().width, allmegadn.getContentSize().height * 0.5f), CCLabel.TextAlignment.CENTER, "DroidSansBold", megafontSize * 1.4f);
			megadnlabel3.setColor(ccColor3B.ccc3(200, 200, 200));
			megadnlabel3.setPosition(CGPoint.ccp(allmegadn.getContentSize().width * 0.5f, allmegadn.getContentSize().height * 0.3f));
			allmegadn.addChild(megadnlabel3, 1100);

			// Pressing this item calls mega1Callback, which has no unlocked branch because the
			// item exists only while the all-packs ID is locked.
			allmegaitem = CCMenuItemSprite.item(allmegaup, allmegadn, this, "mega1Callback");
			allmegaitem.setScale(scale);
			CCMenu allmegamenu = CCMenu.menu(allmegaitem);
			
			// Placed 85% across and 95% up, near the top-right corner. On an 800 by 480 screen
			// that is (680, 456).
			allmegamenu.setPosition(CGPoint.ccp(winSize.width * 0.85f, winSize.height * 0.95f));

			// The menu holds a single item, so this spacing has no gap between items to apply to.
			float itemspacing = 45.0f * scale;
			allmegamenu.alignItemsHorizontally(itemspacing);
			addChild(allmegamenu, 30);
		}
		
		
		// ====== PACK 02
		CCSprite pack2up, pack2dn;
		// A pack counts as unlocked when its own ID, the all-packs ID or the all-mega-packs ID is
		// unlocked. pack02Callback repeats this three-way test, and the two must change together
		// or the button's look and its behaviour disagree. Unlocked buttons get the fixed string
		// "$0.99" and true as the fourth argument; locked ones get the Settings price for pack02
		// and false.
		if (Settings.getSettings().isIAPUnlocked("com.telveza.android.wordtoword.pack02") || Settings.getSettings().isIAPUnlocked("com.telveza.android.wordtoword.allpacks") || Settings.getSettings().isIAPUnlocked("com.telveza.android.wordtoword.allmegapacks")) {
	        // The third argument is true for the normal sprite and false for the pressed one.
	        // Otherwise each pair is built from identical arguments.
	        pack2up = Utilities.createPackSprite("Fun", true, true, true, "$0.99");			
	        pack2dn = Utilities.createPackSprite("Fun", true, false, true, "$0.99");
		} else {
	        pack2up = Utilities.createPackSprite("Fun", true, true, false, Settings.getSettings().getIAPPrice("com.telveza.android.wordtoword.pack02"));			
	        pack2dn = Utilities.createPackSprite("Fun", true, false, false, Settings.getSettings().getIAPPrice("com.telveza.android.wordtoword.pack02"));
		}
        pack02item = CCMenuItemSprite.item(pack2up, pack2dn, this, "pack02Callback");
        // Pack buttons are drawn at 82.5% of the global scale: a scale of 2 gives 1.65.
        pack02item.setScale(scale * buttonScale);
		
        
        // ====== PACK 03
		CCSprite pack3up, pack3dn;
		// Same rule as pack 02 but keyed on pack03, and it must stay in step with pack03Callback.
		if (Settings.getSettings().isIAPUnlocked("com.telveza.android.wordtoword.pack03") || Settings.getSettings().isIAPUnlocked("com.telveza.android.wordtoword.allpacks") || Settings.getSettings().isIAPUnlocked("com.telveza.android.wordtoword.allmegapacks")) {
			pack3up = Utilities.createPackSprite("Happy", true, true, true, "$0.99");			
	        pack3dn = Utilities.createPackSprite("Happy", true, false, true, "$0.99");
		} else {
			pack3up = Utilities.createPackSprite("Happy", true, true, false, Settings.getSettings().getIAPPrice("com.telveza.android.wordtoword.pack03"));
	        pack3dn = Utilities.createPackSprite("Happy", true, false, false, Settings.getSettings().getIAPPrice("com.telveza.android.wordtoword.pack03"));
		}
        pack03item = CCMenuItemSprite.item(pack3up, pack3dn, this, "pack03Callback");
        pack03item.setScale(scale * buttonScale);
        
        // ====== PACK 04
		CCSprite pack4up, pack4dn;
		if (Settings.getSettings().isIAPUnlocked("com.telveza.android.wordtoword.pack04") || Settings.getSettings().isIAPUnlocked("com.telveza.android.wordtoword.allpacks") || Settings.getSettings().isIAPUnlocked("com.telveza.android.wordtoword.allmegapacks")) {
			pack4up = Utilities.createPackSprite("Cool", true, true, true, "$0.99");			
	        pack4dn = Utilities.createPackSprite("Cool", true, false, true, "$0.99");
		} else {
			pack4up = Utilities.createPackSprite("Cool", true, true, false, Settings.getSettings().getIAPPrice("com.telveza.android.wordtoword.pack04"));
	        pack4dn = Utilities.createPackSprite("Cool", true, false, false, Settings.getSettings().getIAPPrice("com.telveza.android.wordtoword.pack04"));
		}
        pack04item = CCMenuItemSprite.item(pack4up, pack4dn, this, "pack04Callback");
        pack04item.setScale(scale * buttonScale);
        
        
        // ====== PACK 05
        CCSprite pack5up, pack5dn;
		// Same three-way test for pack05. Only the ID and the label text change from block to
		// block.
		if (Settings.getSettings().isIAPUnlocked("com.telveza.android.wordtoword.pack05") || Settings.getSettings().isIAPUnlocked("com.telveza.android.wordtoword.allpacks") || Settings.getSettings().isIAPUnlocked("com.telveza.android.wordtoword.allmegapacks")) {
	        pack5up = Utilities.createPackSprite("Joy", true, true, true, "$0.99");			
	        pack5dn = Utilities.createPackSprite("Joy", true, false, true, "$0.99");
		} else {
			pack5up = Utilities.createPackSprite("Joy", true, true, false, Settings.getSettings().getIAPPrice("com.telveza.android.wordtoword.pack05"));
			pack5dn = Utilities.createPackSprite("Joy", true, false, false, Settings.getSettings().getIAPPrice("com.telveza.android.wordtoword.pack05"));
		}
        pack05item = CCMenuItemSprite.item(pack5up, pack5dn, this, "pack05Callback");
        pack05item.setScale(scale * buttonScale);
        
        
        // ====== PACK 06
        CCSprite pack6up, pack6dn;
		if (Settings.getSettings().isIAPUnlocked("com.telveza.android.wordtoword.pack06") || Settings.getSettings().isIAPUnlocked("com.telveza.android.wordtoword.allpacks") || Settings.getSettings().isIAPUnlocked("com.telveza.android.wordtoword.allmegapacks")) {
	        pack6up = Utilities.createPackSprite("Nails", true, true, true, "$0.99");			
	        pack6dn = Utilities.createPackSprite("Nails", true, false, true, "$0.99");
		} else {
			pack6up = Utilities.createPackSprite("Nails", true, true, false, Settings.getSettings().getIAPPrice("com.telveza.android.wordtoword.pack06"));
			pack6dn = Utilities.createPackSprite("Nails", true, false, false, Settings.getSettings().getIAPPrice("com.telveza.android.wordtoword.pack06"));
		}
        pack06item = CCMenuItemSprite.item(pack6up, pack6dn, this, "pack06Callback");
        pack06item.setScale(scale * buttonScale);
        
        // ====== PACK 07
        CCSprite pack7up, pack7dn;
		if (Settings.getSettings().isIAPUnlocked("com.telveza.android.wordtoword.pack07") || Settings.getSettings().isIAPUnlocked("com.telveza.android.wordtoword.allpacks") || Settings.getSettings().isIAPUnlocked("com.telveza.android.wordtoword.allmegapacks")) {
	        pack7up = Utilities.createPackSprite("Steel", true, true, true, "$0.99");			
	        pack7dn = Utilities.createPackSprite("Steel", true, false, true, "$0.99");
		} else {
			pack7up = Utilities.createPackSprite("Steel", true, true, false, Settings.getSettings().getIAPPrice("com.telveza.android.wordtoword.pack07"));
			pack7dn = Utilities.createPackSprite("Steel", true, false, false, Settings.getSettings().getIAPPrice("com.telveza.android.wordtoword.pack07"));
		}
        pack07item = CCMenuItemSprite.item(pack7up, pack7dn, this, "pack07Callback");
        pack07item.setScale(scale * buttonScale);
        
        
        // ====== PACK 08
        CCSprite pack8up, pack8dn;
		if (Settings.getSettings().isIAPUnlocked("com.telveza.android.wordtoword.pack08") || Settings.getSettings().isIAPUnlocked("com.telveza.android.wordtoword.allpacks") || Settings.getSettings().isIAPUnlocked("com.telveza.android.wordtoword.allmegapacks")) {
			pack8up = Utilities.createPackSprite("Balance", true, true, true, "$0.99");			
	        pack8dn = Utilities.createPackSprite("Balance", true, false, true, "$0.99");			
		} else {
			pack8up = Utilities.createPackSprite("Balance", true, true, false, Settings.getSettings().getIAPPrice("com.telveza.android.wordtoword.pack08"));
	        pack8dn = Utilities.createPackSprite("Balance", true, false, false, Settings.getSettings().getIAPPrice("com.telveza.android.wordtoword.pack08"));
		}
        pack08item = CCMenuItemSprite.item(pack8up, pack8dn, this, "pack08Callback");
        pack08item.setScale(scale * buttonScale);
        
        
        // ====== PACK 09
        CCSprite pack9up, pack9dn;
		if (Settings.getSettings().isIAPUnlocked("com.telveza.android.wordtoword.pack09") || Settings.getSettings().isIAPUnlocked("com.telveza.android.wordtoword.allpacks") || Settings.getSettings().isIAPUnlocked("com.telveza.android.wordtoword.allmegapacks")) {
			// This label is longer than the one-word labels of the other packs. Every other
			// argument follows the pack 02 pattern.
			pack9up = Utilities.createPackSprite("Synonyms Only", true, true, true, "$0.99");			
	        pack9dn = Utilities.createPackSprite("Synonyms Only", true, false, true, "$0.99");
		} else {
			pack9up = Utilities.createPackSprite("Synonyms Only", true, true, false, Settings.getSettings().getIAPPrice("com.telveza.android.wordtoword.pack09"));
			pack9dn = Utilities.createPackSprite("Synonyms Only", true, false, false, Settings.getSettings().getIAPPrice("com.telveza.android.wordtoword.pack09"));
		}
		pack09item = CCMenuItemSprite.item(pack9up, pack9dn, this, "pack09Callback");
		pack09item.setScale(scale * buttonScale);
        
        // ====== PACK 10
        CCSprite pack10up, pack10dn;
		if (Settings.getSettings().isIAPUnlocked("com.telveza.android.wordtoword.pack10") || Settings.getSettings().isIAPUnlocked("com.telveza.android.wordtoword.allpacks") || Settings.getSettings().isIAPUnlocked("com.telveza.android.wordtoword.allmegapacks")) {
			pack10up = Utilities.createPackSprite("Antonyms Only", true, true, true, "$0.99");			
	        pack10dn = Utilities.createPackSprite("Antonyms Only", true, false, true, "$0.99");
		} else {
			pack10up = Utilities.createPackSprite("Antonyms Only", true, true, false, Settings.getSettings().getIAPPrice("com.telveza.android.wordtoword.pack10"));
			pack10dn = Utilities.createPackSprite("Antonyms Only", true, false, false, Settings.getSettings().getIAPPrice("com.telveza.android.wordtoword.pack10"));
		}
		pack10item = CCMenuItemSprite.item(pack10up, pack10dn, this, "pack10Callback");
		pack10item.setScale(scale * buttonScale);
        
        // ====== PACK 11
        CCSprite pack11up, pack11dn;
		if (Settings.getSettings().isIAPUnlocked("com.telveza.android.wordtoword.pack11") || Settings.getSettings().isIAPUnlocked("com.telveza.android.wordtoword.allpacks") || Settings.getSettings().isIAPUnlocked("com.telveza.android.wordtoword.allmegapacks")) {
			pack11up = Utilities.createPackSprite("Seesaw", true, true, true, "$0.99");			
	        pack11dn = Utilities.createPackSprite("Seesaw", true, false, true, "$0.99");
		} else {
			pack11up = Utilities.createPackSprite("Seesaw", true, true, false, Settings.getSettings().getIAPPrice("com.telveza.android.wordtoword.pack11"));
			pack11dn = Utilities.createPackSprite("Seesaw", true, false, false, Settings.getSettings().getIAPPrice("com.telveza.android.wordtoword.pack11"));
		}
		// Last pack item. All ten are now built, and they must exist before the two column menus
		// below take them.
		pack11item = CCMenuItemSprite.item(pack11up, pack11dn, this, "pack11Callback");
		pack11item.setScale(scale * buttonScale);
        
        
        
        // ====== PACK MENU
        CCMenu leftcolumn = CCMenu.menu(pack02item, pack04item, pack06item, pack08item, pack10item);
        // The even packs 2 to 10 sit 30% across and 42.5% up, stacked around that point. On an 800
        // by 480 screen the column is centered at (240, 204).
        leftcolumn.setPosition(CGPoint.ccp(winSize.width * 0.30f, winSize.height * 0.425f));
        // Vertical gap between buttons, 3 pixels times the global scale. Both columns share it, so
        // their rows line up whenever the pack sprites have equal heights.
        float itemspacing = 3.0f * scale;
        leftcolumn.alignItemsVertically(itemspacing);
		addChild(leftcolumn, 30);
 
        // The odd packs 3 to 11 mirror the left column at 70% across: x = 560 on an 800-wide
        // screen.
        CCMenu rightcolumn = CCMenu.menu(pack03item, pack05item, pack07item, pack09item, pack11item);
        rightcolumn.setPosition(CGPoint.ccp(winSize.width * 0.70f, winSize.height * 0.425f));
        rightcolumn.alignItemsVertically(itemspacing);
		addChild(rightcolumn, 30);
       
	}
	
	// =====================================================================
	// BACK
	
	public void backCallback(Object sender) {
		
		// The click plays before the scene change. LoadingScene is given the mega menu as its
		// target, and replaceScene swaps out the running scene rather than stacking a new one on
		// top.
		SoundEngine.sharedEngine().playEffect(CCDirector.sharedDirector().getActivity(), R.raw.click);

		CCScene scene = new LoadingScene(LoadingScene.TargetScenes.TargetSceneMegaMenuScene);
		CCDirector.sharedDirector().replaceScene(scene);
	}
	
	
	// =====================================================================
	// PACK 02
	
	public void pack02Callback(Object sender) {
		// The sound plays first on every tap, whichever branch follows.
		SoundEngine.sharedEngine().playEffect(CCDirector.sharedDirector().getActivity(), R.raw.click);
		
		// Unlock state is read again from Settings at tap time rather than remembered from the
		// constructor. The three IDs here must match the test used to draw this button.
		if (Settings.getSettings().isIAPUnlocked("com.telveza.android.wordtoword.pack02") || Settings.getSettings().isIAPUnlocked("com.telveza.android.wordtoword.allpacks") || Settings.getSettings().isIAPUnlocked("com.telveza.android.wordtoword.allmegapacks")) {
			// The pack number, matching this pack's ID suffix, is stored in shared Settings before
			// the scene switch. In this class nothing else carries the chosen pack to the scenes
			// that follow.
			Settings.getSettings().setPack(2);
			CCScene scene = new LoadingScene(LoadingScene.TargetScenes.TargetSceneGameLevelScene);
			CCDirector.sharedDirector().replaceScene(scene);										
		
		} else {
			// When locked and the ID is reported available, the purchase starts through the
			// activity. The cast requires the director's activity to be a WordToWordActivity, or
			// it throws ClassCastException. If the ID is not available, the dialog is shown
			// instead.
			if (Settings.getSettings().isIAPAvailable("com.telveza.android.wordtoword.pack02")) {
				((WordToWordActivity)CCDirector.sharedDirector().getActivity()).purchase("com.telveza.android.wordtoword.pack02");
			} else {
				iapPopup();
			}
		}
	}
	
	// =====================================================================
	// PACK 03
	
	public void pack03Callback(Object sender) {
		SoundEngine.sharedEngine().playEffect(CCDirector.sharedDirector().getActivity(), R.raw.click);
		
		// Same flow as pack02Callback; only the pack03 ID and the pack number 3 differ.
		if (Settings.getSettings().isIAPUnlocked("com.telveza.android.wordtoword.pack03") || Settings.getSettings().isIAPUnlocked("com.telveza.android.wordtoword.allpacks") || Settings.getSettings().isIAPUnlocked("com.telveza.android.wordtoword.allmegapacks")) {
			Settings.getSettings().setPack(3);
			CCScene scene = new LoadingScene(LoadingScene.TargetScenes.TargetSceneGameLevelScene);
			CCDirector.sharedDirector().replaceScene(scene);										
		
		} else {
			if (Settings.getSettings().isIAPAvailable("com.telveza.android.wordtoword.pack03")) {
				((WordToWordActivity)CCDirector.sharedDirector().getActivity()).purchase("com.telveza.android.wordtoword.pack03");
			} else {
				iapPopup();
			}
		}
	}
	
	// =====================================================================
	// PACK 04
	
	public void pack04Callback(Object sender) {
		SoundEngine.sharedEngine().playEffect(CCDirector.sharedDirector().getActivity(), R.raw.click);
		
		// Pack 04 follows the same flow, with the stored number 4 matching the pack04 ID.
		if (Settings.getSettings().isIAPUnlocked("com.telveza.android.wordtoword.pack04") || Settings.getSettings().isIAPUnlocked("com.telveza.android.wordtoword.allpacks") || Settings.getSettings().isIAPUnlocked("com.telveza.android.wordtoword.allmegapacks")) {
			Settings.getSettings().setPack(4);
			CCScene scene = new LoadingScene(LoadingScene.TargetScenes.TargetSceneGameLevelScene);
			CCDirector.sharedDirector().replaceScene(scene);										
		
		} else {
			if (Settings.getSettings().isIAPAvailable("com.telveza.android.wordtoword.pack04")) {
				((WordToWordActivity)CCDirector.sharedDirector().getActivity()).purchase("com.telveza.android.wordtoword.pack04");
			} else {
				iapPopup();
			}
		}
	}
	
	// =====================================================================
	// PACK 05
	
	public void pack05Callback(Object sender) {
		SoundEngine.sharedEngine().playEffect(CCDirector.sharedDirector().getActivity(), R.raw.click);
		
		// Pack 05 follows the same flow: its three-way unlock test, then setPack(5) or a purchase
		// of pack05.
		if (Settings.getSettings().isIAPUnlocked("com.telveza.android.wordtoword.pack05") || Settings.getSettings().isIAPUnlocked("com.telveza.android.wordtoword.allpacks") || Settings.getSettings().isIAPUnlocked("com.telveza.android.wordtoword.allmegapacks")) {
			Settings.getSettings().setPack(5);
			CCScene scene = new LoadingScene(LoadingScene.TargetScenes.TargetSceneGameLevelScene);
			CCDirector.sharedDirector().replaceScene(scene);										
		
		} else {
			if (Settings.getSettings().isIAPAvailable("com.telveza.android.wordtoword.pack05")) {
				((WordToWordActivity)CCDirector.sharedDirector().getActivity()).purchase("com.telveza.android.wordtoword.pack05");
			} else {
				iapPopup();
			}
		}
	}
	
	// =====================================================================
	// PACK 06
	
	public void pack06Callback(Object sender) {
		SoundEngine.sharedEngine().playEffect(CCDirector.sharedDirector().getActivity(), R.raw.click);
		
		// Pack 06 follows the same flow: its own ID or either bundle ID unlocks it.
		if (Settings.getSettings().isIAPUnlocked("com.telveza.android.wordtoword.pack06") || Settings.getSettings().isIAPUnlocked("com.telveza.android.wordtoword.allpacks") || Settings.getSettings().isIAPUnlocked("com.telveza.android.wordtoword.allmegapacks")) {
			Settings.getSettings().setPack(6);
			CCScene scene = new LoadingScene(LoadingScene.TargetScenes.TargetSceneGameLevelScene);
			CCDirector.sharedDirector().replaceScene(scene);										
		
		} else {
			if (Settings.getSettings().isIAPAvailable("com.telveza.android.wordtoword.pack06")) {
				((WordToWordActivity)CCDirector.sharedDirector().getActivity()).purchase("com.telveza.android.wordtoword.pack06");
			} else {
				iapPopup();
			}
		}
	}
	
	// =====================================================================
	// PACK 07
	
	public void pack07Callback(Object sender) {
		SoundEngine.sharedEngine().playEffect(CCDirector.sharedDirector().getActivity(), R.raw.click);
		
		// Pack 07 follows the same flow as the other pack callbacks.
		if (Settings.getSettings().isIAPUnlocked("com.telveza.android.wordtoword.pack07") || Settings.getSettings().isIAPUnlocked("com.telveza.android.wordtoword.allpacks") || Settings.getSettings().isIAPUnlocked("com.telveza.android.wordtoword.allmegapacks")) {
			Settings.getSettings().setPack(7);
			CCScene scene = new LoadingScene(LoadingScene.TargetScenes.TargetSceneGameLevelScene);
			CCDirector.sharedDirector().replaceScene(scene);										
		
		} else {
			if (Settings.getSettings().isIAPAvailable("com.telveza.android.wordtoword.pack07")) {
				((WordToWordActivity)CCDirector.sharedDirector().getActivity()).purchase("com.telveza.android.wordtoword.pack07");
			} else {
				iapPopup();
			}
		}
	}
	
	// =====================================================================
	// PACK 08
	
	public void pack08Callback(Object sender) {
		SoundEngine.sharedEngine().playEffect(CCDirector.sharedDirector().getActivity(), R.raw.click);
		
		// Pack 08 follows the same flow. It belongs to the left column, like every even pack.
		if (Settings.getSettings().isIAPUnlocked("com.telveza.android.wordtoword.pack08") || Settings.getSettings().isIAPUnlocked("com.telveza.android.wordtoword.allpacks") || Settings.getSettings().isIAPUnlocked("com.telveza.android.wordtoword.allmegapacks")) {
			Settings.getSettings().setPack(8);
			CCScene scene = new LoadingScene(LoadingScene.TargetScenes.TargetSceneGameLevelScene);
			CCDirector.sharedDirector().replaceScene(scene);										
		
		} else {
			if (Settings.getSettings().isIAPAvailable("com.telveza.android.wordtoword.pack08")) {
				((WordToWordActivity)CCDirector.sharedDirector().getActivity()).purchase("com.telveza.android.wordtoword.pack08");
			} else {
				iapPopup();
			}
		}
	}
	
	// =====================================================================
	// PACK 09
	
	public void pack09Callback(Object sender) {
		SoundEngine.sharedEngine().playEffect(CCDirector.sharedDirector().getActivity(), R.raw.click);
		
		// Pack 09 follows the same flow, storing 9 when unlocked.
		if (Settings.getSettings().isIAPUnlocked("com.telveza.android.wordtoword.pack09") || Settings.getSettings().isIAPUnlocked("com.telveza.android.wordtoword.allpacks") || Settings.getSettings().isIAPUnlocked("com.telveza.android.wordtoword.allmegapacks")) {
			Settings.getSettings().setPack(9);
			CCScene scene = new LoadingScene(LoadingScene.TargetScenes.TargetSceneGameLevelScene);
			CCDirector.sharedDirector().replaceScene(scene);										
		
		} else {
			if (Settings.getSettings().isIAPAvailable("com.telveza.android.wordtoword.pack09")) {
				((WordToWordActivity)CCDirector.sharedDirector().getActivity()).purchase("com.telveza.android.wordtoword.pack09");
			} else {
				iapPopup();
			}
		}
	}
	

	// =====================================================================
	// PACK 10

	public void pack10Callback(Object sender) {
		SoundEngine.sharedEngine().playEffect(CCDirector.sharedDirector().getActivity(), R.raw.click);
		
		// Pack 10 follows the same flow. Its two-digit number is passed to setPack as 10.
		if (Settings.getSettings().isIAPUnlocked("com.telveza.android.wordtoword.pack10") || Settings.getSettings().isIAPUnlocked("com.telveza.android.wordtoword.allpacks") || Settings.getSettings().isIAPUnlocked("com.telveza.android.wordtoword.allmegapacks")) {
			Settings.getSettings().setPack(10);
			CCScene scene = new LoadingScene(LoadingScene.TargetScenes.TargetSceneGameLevelScene);
			CCDirector.sharedDirector().replaceScene(scene);										
		
		} else {
			if (Settings.getSettings().isIAPAvailable("com.telveza.android.wordtoword.pack10")) {
				((WordToWordActivity)CCDirector.sharedDirector().getActivity()).purchase("com.telveza.android.wordtoword.pack10");
			} else {
				iapPopup();
			}
		}
	}
	
	
	// =====================================================================
	// PACK 11
	
	public void pack11Callback(Object sender) {
		SoundEngine.sharedEngine().playEffect(CCDirector.sharedDirector().getActivity(), R.raw.click);
		
		// Pack 11 is the last pack on this screen and follows the same flow, storing 11.
		if (Settings.getSettings().isIAPUnlocked("com.telveza.android.wordtoword.pack11") || Settings.getSettings().isIAPUnlocked("com.telveza.android.wordtoword.allpacks") || Settings.getSettings().isIAPUnlocked("com.telveza.android.wordtoword.allmegapacks")) {
			Settings.getSettings().setPack(11);
			CCScene scene = new LoadingScene(LoadingScene.TargetScenes.TargetSceneGameLevelScene);
			CCDirector.sharedDirector().replaceScene(scene);										
		
		} else {
			if (Settings.getSettings().isIAPAvailable("com.telveza.android.wordtoword.pack11")) {
				((WordToWordActivity)CCDirector.sharedDirector().getActivity()).purchase("com.telveza.android.wordtoword.pack11");
			} else {
				iapPopup();
			}
		}
	}
	
	
	// =====================================================================
	// MEGA 1
	
	public void mega1Callback(Object sender) {
		SoundEngine.sharedEngine().playEffect(CCDirector.sharedDirector().getActivity(), R.raw.click);
		// There is no unlocked branch here, so a tap always either starts the all-packs purchase
		// or shows the unavailable dialog. The button is only created while that ID was locked.
		if (Settings.getSettings().isIAPAvailable("com.telveza.android.wordtoword.allpacks")) {
			((WordToWordActivity)CCDirector.sharedDirector().getActivity()).purchase("com.telveza.android.wordtoword.allpacks");
		} else {
			iapPopup();
		}
	}
	
	/**
	 * Shows a modal notice that purchasing is unavailable. It is reached from every buy path when
	 * Settings reports the product as not available.
	 */
	private void iapPopup() {
		// Android dialogs must be built and shown on the UI thread, and these menu callbacks are
		// not guaranteed to run there, so the work is posted to it.
		CCDirector.sharedDirector().getActivity().runOnUiThread(new Runnable() {
	         public void run() {
	        	 	AlertDialog.Builder builder = new AlertDialog.Builder(CCDirector.sharedDirector().getActivity());
	        	 	// Not cancelable, so the back key and outside touches do not close the dialog.
	        	 	// Only the Dismiss button does.
	        	 	builder.setTitle("In-App Purchasing")
					.setMessage("Sorry, In-App Purchasing is not available.")
					.setCancelable(false)
					.setNegativeButton("Dismiss", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							// Plays the same click as the menu buttons, so dismissing sounds like
							// any other tap.
							SoundEngine.sharedEngine().playEffect(CCDirector.sharedDirector().getActivity() , R.raw.click);
							dialog.cancel();
						}
					});
	        	 	// Built and shown inside the posted runnable, so both calls happen on the UI
	        	 	// thread.
	        	 	AlertDialog alert = builder.create();
	        	 	alert.show();
	         }
		});
	}
	
}
