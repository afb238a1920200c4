/*
 * Builds the pack-selection screen: a background, a back arrow, a title, an optional buy-all
 * button, and four centred menu rows holding the Smile pack and Mega Packs 1 to 6, all sized by
 * the shared Settings scale. The constructor reads ownership from Settings once, to pick each
 * button's artwork and price text. Each callback reads ownership again at tap time, so if Settings
 * reports a product unlocked by then, the tap opens the pack even though its button was drawn
 * locked. A tap on an owned pack writes the choice into Settings and then replaces this scene with
 * a LoadingScene aimed at the next screen. A tap on a locked pack starts a purchase through the
 * hosting activity, or shows a dialog when Settings says the product is not available.
 */
package com.telveza.android.wordtoword;

import android.app.AlertDialog;
import android.content.DialogInterface;

import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemSprite;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCLabel.TextAlignment;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCSpriteFrameCache;
import org.cocos2d.sound.SoundEngine;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

/**
 * Menu buttons of this screen. The Smile pack and Mega Pack 1 always open; packs 2 to 6 open only
 * once their own product or the all-mega-packs product is unlocked.
 */
public class MegaMenuScene extends CCScene{
	/**
	 * Each menu item is built, scaled and placed in a row inside the constructor; none of the
	 * callbacks below reads these fields.
	 */
	private CCMenuItemSprite pack01item;
	private CCMenuItemSprite mega1item;
	private CCMenuItemSprite mega2item;
	private CCMenuItemSprite mega3item;
	private CCMenuItemSprite mega4item;
	private CCMenuItemSprite mega5item;
	private CCMenuItemSprite mega6item;
	/**
	 * Stays null when the all-mega-packs product is already unlocked, because the buy-all button
	 * is then never created.
	 */
	private CCMenuItemSprite allmegaitem;
	
	/**
	 * The whole layout is fixed here, when the scene is created; nothing in this class rebuilds it
	 * after a purchase.
	 */
	protected MegaMenuScene(){
		
		CCSpriteFrameCache framecache = CCSpriteFrameCache.sharedSpriteFrameCache();
		
		//Obtain device dimensions
		CGSize winSize = CCDirector.sharedDirector().displaySize();
		
		// One factor sizes every sprite and button, and it also multiplies the 45-point gaps
		// between row items, so the spacing grows and shrinks with the artwork.
		float scale = Settings.getSettings().getScale(); 
		
		//Set background image
		CCSprite backimage = CCSprite.sprite("background_wide.png");
		backimage.setScale(scale);
		backimage.setPosition(CGPoint.ccp(winSize.width/2.0f, winSize.height/2.0f));
		// Z-order 10 keeps the background beneath the menus at 30 and the title at 40.
		addChild(backimage, 10);
		
		//Create backbutton
		CCSprite backsprite = CCSprite.sprite(framecache.getSpriteFrame("backarrow.png"));
		// A second sprite from the same frame, tinted gray, is the pressed image, because the menu
		// item needs separate nodes for its normal and selected states.
		CCSprite backsprite_selected = CCSprite.sprite(framecache.getSpriteFrame("backarrow.png"));
		backsprite_selected.setColor(ccColor3B.ccGRAY);
		// The callback is named by a string, so renaming backCallback, or any callback below,
		// without changing its string breaks the button only when it is tapped, not at compile
		// time.
		CCMenuItemSprite backitem = CCMenuItemSprite.item(backsprite, backsprite_selected, this,"backCallback");
		backitem.setScale(scale);
		CCMenu backmenu = CCMenu.menu(backitem);
		// Places the arrow in from the top-left corner by three quarters of its scaled size. For a
		// 64-point frame at scale 1.5 on a 480-high display, x = 64*1.5*0.75 = 72 and y = 480 - 72
		// = 408.
		backmenu.setPosition(CGPoint.ccp(backsprite.getContentSize().width*scale*0.75f, winSize.height-backsprite.getContentSize().height*scale*0.75f));
		addChild(backmenu, 30);
		
		//Create title
		CCSprite title = CCSprite.sprite(framecache.getSpriteFrame("play_choosepack.png"));
		title.setScale(scale);
		// The title is centred across the width at 91.5% of the height, above the first row at
		// 75%.
		title.setPosition(CGPoint.ccp(winSize.width/2.0f, winSize.height*0.915f));
		addChild(title, 40);
		
		//Create all mega packs option
		if(!Settings.getSettings().isIAPUnlocked("com.telveza.android.wordtoword.allmegapacks")){
    		// Three labels, each half the sprite's height, are centred at 75%, 50% and 25% of that
    		// height, so neighbouring labels overlap by a quarter. The price line uses 1.4 times
    		// this 20-point size, which is 28 points.
    		float megafontSize = 20.0f;
    		CCSprite allmegaup = CCSprite.sprite(framecache.getSpriteFrame("buy_allmega.png"));
    		CCLabel megauplabel = CCLabel.makeLabel("BUY ALL", CGSize.make(allmegaup.getContentSize().width,allmegaup.getContentSize().height*0.5f), TextAlignment.CENTER, "DroidSansBold", megafontSize);
    		megauplabel.setColor(ccColor3B.ccc3(255, 255, 255));
    		megauplabel.setPosition(CGPoint.ccp(allmegaup.getContentSize().width*0.5f, allmegaup.getContentSize().height*0.75f));
    		// The labels are children of the sprite, so they move and scale with the button rather
    		// than being placed on the scene.
    		allmegaup.addChild(megauplabel, 1100);
    		CCLabel megauplabel2 = CCLabel.makeLabel("MEGA PACKS", CGSize.make(allmegaup.getContentSize().width,allmegaup.getContentSize().height*0.5f), TextAlignment.CENTER, "DroidSansBold", megafontSize);
    		megauplabel2.setColor(ccColor3B.ccc3(255, 255, 255));
    		megauplabel2.setPosition(CGPoint.ccp(allmegaup.getContentSize().width*0.5f, allmegaup.getContentSize().height*0.5f));
    		allmegaup.addChild(megauplabel2, 1100);
    		CCLabel megauplabel3 = CCLabel.makeLabel(Settings.getSettings().getIAPPrice("com.telveza.android.wordtoword.allmegapacks"), CGSize.make(allmegaup.getContentSize().width,allmegaup.getContentSize().height*0.5f), TextAlignment.CENTER, "DroidSansBold", megafontSize*1.4f);
    		megauplabel3.setColor(ccColor3B.ccc3(255, 255, 255));
    		megauplabel3.setPosition(CGPoint.ccp(allmegaup.getContentSize().width*0.5f, allmegaup.getContentSize().height*0.25f));
    		allmegaup.addChild(megauplabel3, 1100);
    		// The pressed sprite repeats the same three labels in a dimmer 200 gray and tints the
    		// sprite itself gray; each label gets its own colour rather than relying on the
    		// sprite's tint.
    		CCSprite allmegadn = CCSprite.sprite(framecache.getSpriteFrame("buy_allmega.png"));
    		CCLabel megadnlabel = CCLabel.makeLabel("BUY ALL", CGSize.make(allmegadn.getContentSize().width,allmegadn.getContentSize().height*0.5f), TextAlignment.CENTER, "DroidSansBold", megafontSize);
    		megadnlabel.setColor(ccColor3B.ccc3(200, 200, 200));
    		megadnlabel.setPosition(CGPoint.ccp(allmegadn.getContentSize().width*0.5f, allmegadn.getContentSize().height*0.75f));
    		allmegadn.addChild(megadnlabel, 1100);
    		allmegadn.setColor(ccColor3B.ccGRAY);
    		CCLabel megadnlabel2 = CCLabel.makeLabel("MEGA PACKS", CGSize.make(allmegadn.getContentSize().width,allmegadn.getContentSize().height*0.5f), TextAlignment.CENTER, "DroidSansBold", megafontSize);
    		megadnlabel2.setColor(ccColor3B.ccc3(200, 200, 200));
    		megadnlabel2.setPosition(CGPoint.ccp(allmegadn.getContentSize().width*0.5f, allmegadn.getContentSize().height*0.5f));
    		allmegadn.addChild(megadnlabel2, 1100);
    		CCLabel megadnlabel3 = CCLabel.makeLabel(Settings.getSettings().getIAPPrice("com.telveza.android.wordtoword.allmegapacks"), CGSize.make(allmegadn.getContentSize().width,allmegadn.getContentSize().height*0.5f), TextAlignment.CENTER, "DroidSansBold", megafontSize*1.4f);
    		megadnlabel3.setColor(ccColor3B.ccc3(200, 200, 200));
    		megadnlabel3.setPosition(CGPoint.ccp(allmegadn.getContentSize().width*0.5f, allmegadn.getContentSize().height*0.25f));
    		allmegadn.addChild(megadnlabel3, 1100);
    		allmegaitem = CCMenuItemSprite.item(allmegaup, allmegadn, this, "allmegaCallback");
    		allmegaitem.setScale(scale);
    		CCMenu allmegamenu = CCMenu.menu(allmegaitem);
    		// The all-mega-packs button sits in the upper right, at 87.5% of the width and 85% of the
    		// height, clear of the centred rows.
    		allmegamenu.setPosition(CGPoint.ccp(winSize.width*0.875f, winSize.height*0.85f));
    		// With only one item in this menu, the padding changes nothing; the item is simply
    		// centred on the menu position.
    		allmegamenu.alignItemsHorizontally(45.0f*scale);
    		addChild(allmegamenu, 30);
		}
		
		//Create pack 1 option
		CCSprite pack01sprite = Utilities.createPackSprite("Smile",true,true, true, "40 Puzzles");
		CCSprite pack01sprite_selected = Utilities.createPackSprite("Smile",true,false,true, "40 Puzzles");
		pack01item = CCMenuItemSprite.item(pack01sprite, pack01sprite_selected, this, "pack01Callback");
		pack01item.setScale(scale);
		
		//Create mega pack buttons
		CCSprite mega1up = Utilities.createMegaPackSprite("Mega Pack 1",true,true, true, "$0.99");
		CCSprite mega1dn = Utilities.createMegaPackSprite("Mega Pack 1",true,false, true, "$0.99");
		mega1item = CCMenuItemSprite.item(mega1up, mega1dn, this, "mega1Callback");
		mega1item.setScale(scale);
		
		CCSprite mega2up, mega2dn;
		// Either the single-pack product or the all-mega-packs product counts as owning the pack. The
		// last flag passed to createMegaPackSprite marks the pack as owned; only locked packs show
		// the live store price.
		if(Settings.getSettings().isIAPUnlocked("com.telveza.android.wordtoword.megapack2") || Settings.getSettings().isIAPUnlocked("com.telveza.android.wordtoword.allmegapacks")){
			mega2up = Utilities.createMegaPackSprite("Mega Pack 2",true,true,true, "$0.99");
			mega2dn = Utilities.createMegaPackSprite("Mega Pack 2",true,false,true, "$0.99");
		}
		else{
			// The price text of a locked pack is whatever Settings.getIAPPrice holds for that
			// product when the scene is built.
			mega2up = Utilities.createMegaPackSprite("Mega Pack 2",true,true,false, Settings.getSettings().getIAPPrice("com.telveza.android.wordtoword.megapack2"));
			mega2dn = Utilities.createMegaPackSprite("Mega Pack 2",true,false,false, Settings.getSettings().getIAPPrice("com.telveza.android.wordtoword.megapack2"));
		}
		mega2item = CCMenuItemSprite.item(mega2up, mega2dn, this, "mega2Callback");
		mega2item.setScale(scale);
		
		CCSprite mega3up, mega3dn;
		// Pack 3 repeats the pack 2 rule with its own product, and so do packs 4 to 6. A change to
		// the ownership rule must be made in all five blocks and again in the matching callbacks.
		if(Settings.getSettings().isIAPUnlocked("com.telveza.android.wordtoword.megapack3") || Settings.getSettings().isIAPUnlocked("com.telveza.android.wordtoword.allmegapacks")){
			mega3up = Utilities.createMegaPackSprite("Mega Pack 3",true,true,true, "$0.99");
			mega3dn = Utilities.createMegaPackSprite("Mega Pack 3",true,false,true, "$0.99");
		}
		else{
			mega3up = Utilities.createMegaPackSprite("Mega Pack 3",true,true,false, Settings.getSettings().getIAPPrice("com.telveza.android.wordtoword.megapack3"));
			mega3dn = Utilities.createMegaPackSprite("Mega Pack 3",true,false,false, Settings.getSettings().getIAPPrice("com.telveza.android.wordtoword.megapack3"));
		}
		mega3item = CCMenuItemSprite.item(mega3up, mega3dn, this, "mega3Callback");
		mega3item.setScale(scale);
		
		CCSprite mega4up, mega4dn;
		if(Settings.getSettings().isIAPUnlocked("com.telveza.android.wordtoword.megapack4") || Settings.getSettings().isIAPUnlocked("com.telveza.android.wordtoword.allmegapacks")){
			mega4up = Utilities.createMegaPackSprite("Mega Pack 4",true,true,true, "$0.99");
			mega4dn = Utilities.createMegaPackSprite("Mega Pack 4",true,false,true, "$0.99");
		}
		else{
			mega4up = Utilities.createMegaPackSprite("Mega Pack 4",true,true,false, Settings.getSettings().getIAPPrice("com.telveza.android.wordtoword.megapack4"));
			mega4dn = Utilities.createMegaPackSprite("Mega Pack 4",true,false,false, Settings.getSettings().getIAPPrice("com.telveza.android.wordtoword.megapack4"));
		}
		mega4item = CCMenuItemSprite.item(mega4up, mega4dn, this, "mega4Callback");
		mega4item.setScale(scale);
		
		CCSprite mega5up, mega5dn;
		if(Settings.getSettings().isIAPUnlocked("com.telveza.android.wordtoword.megapack5") || Settings.getSettings().isIAPUnlocked("com.telveza.android.wordtoword.allmegapacks")){
			mega5up = Utilities.createMegaPackSprite("Mega Pack 5",true,true,true, "$0.99");
			mega5dn = Utilities.createMegaPackSprite("Mega Pack 5",true,false,true, "$0.99");
		}
		else{
			mega5up = Utilities.createMegaPackSprite("Mega Pack 5",true,true,false, Settings.getSettings().getIAPPrice("com.telveza.android.wordtoword.megapack5"));
			mega5dn = Utilities.createMegaPackSprite("Mega Pack 5",true,false,false, Settings.getSettings().getIAPPrice("com.telveza.android.wordtoword.megapack5"));
		}
		mega5item = CCMenuItemSprite.item(mega5up, mega5dn, this, "mega5Callback");
		mega5item.setScale(scale);
		
		CCSprite mega6up, mega6dn;
		if(Settings.getSettings().isIAPUnlocked("com.telveza.android.wordtoword.megapack6") || Settings.getSettings().isIAPUnlocked("com.telveza.android.wordtoword.allmegapacks")){
			mega6up = Utilities.createMegaPackSprite("Mega Pack 6",true,true,true, "$0.99");
			mega6dn = Utilities.createMegaPackSprite("Mega Pack 6",true,false,true, "$0.99");
		}
		else{
			mega6up = Utilities.createMegaPackSprite("Mega Pack 6",true,true,false, Settings.getSettings().getIAPPrice("com.telveza.android.wordtoword.megapack6"));
			mega6dn = Utilities.createMegaPackSprite("Mega Pack 6",true,false,false, Settings.getSettings().getIAPPrice("com.telveza.android.wordtoword.megapack6"));
		}
		mega6item = CCMenuItemSprite.item(mega6up, mega6dn, this, "mega6Callback");
		mega6item.setScale(scale);
		
		// The rows sit at 75%, 55%, 35% and 15% of the height, 20% apart; on a 480-high display
		// that is 360, 264, 168 and 72. The two-item rows are spread 45*scale apart.
		CCMenu row1 = CCMenu.menu(pack01item);
		row1.setPosition(CGPoint.ccp(winSize.width*.5f, winSize.height*0.75f));
		row1.alignItemsHorizontally(45.0f*scale);
		addChild(row1, 30);
		
		CCMenu row2 = CCMenu.menu(mega1item, mega2item);
		row2.setPosition(CGPoint.ccp(winSize.width*.5f, winSize.height*0.55f));
		row2.alignItemsHorizontally(45.0f*scale);
		addChild(row2, 30);
		
		CCMenu row3 = CCMenu.menu(mega3item, mega4item);
		row3.setPosition(CGPoint.ccp(winSize.width*.5f, winSize.height*0.35f));
		row3.alignItemsHorizontally(45.0f*scale);
		addChild(row3, 30);
		
		CCMenu row4 = CCMenu.menu(mega5item, mega6item);
		row4.setPosition(CGPoint.ccp(winSize.width*.5f, winSize.height*0.15f));
		row4.alignItemsHorizontally(45.0f*scale);
		addChild(row4, 30);
	}
	
	/**
	 * Plays the click sound, then loads the main menu through a LoadingScene instead of building
	 * the menu scene directly.
	 */
	public void backCallback(Object sender){
		SoundEngine.sharedEngine().playEffect(CCDirector.sharedDirector().getActivity(), R.raw.click);
		//Go back to the main menu
		CCScene scene = new LoadingScene(LoadingScene.TargetScenes.TargetSceneMainMenuScene);
		CCDirector.sharedDirector().replaceScene(scene);
	}
	
	public void pack01Callback(Object sender){
		SoundEngine.sharedEngine().playEffect(CCDirector.sharedDirector().getActivity(), R.raw.click);
		// Sets mega to 0 and pack to 1, then targets the game level scene directly. The mega-pack
		// callbacks set only the mega number and target a menu scene instead.
		Settings.getSettings().setMega(0);
		Settings.getSettings().setPack(1);
		CCScene scene = new LoadingScene(LoadingScene.TargetScenes.TargetSceneGameLevelScene);
		CCDirector.sharedDirector().replaceScene(scene);
		
	}
	
	public void mega1Callback(Object sender){
		SoundEngine.sharedEngine().playEffect(CCDirector.sharedDirector().getActivity(), R.raw.click);
		Settings.getSettings().setMega(1);
		// Mega Pack 1 leads to TargetSceneGameMenuScene, while packs 2 to 6 lead to
		// TargetSceneGenericMenuScene.
		CCScene scene = new LoadingScene(LoadingScene.TargetScenes.TargetSceneGameMenuScene);
		CCDirector.sharedDirector().replaceScene(scene);
	}
	
	/**
	 * Checks ownership again at tap time with the same two products as the constructor, rather
	 * than trusting the artwork drawn earlier. When the pack is locked, a purchase starts only if
	 * Settings reports the product available. The cast assumes the director's activity is a
	 * WordToWordActivity and would throw if it were not.
	 */
	public void mega2Callback(Object sender){
		SoundEngine.sharedEngine().playEffect(CCDirector.sharedDirector().getActivity(), R.raw.click);
		if(Settings.getSettings().isIAPUnlocked("com.telveza.android.wordtoword.megapack2") || Settings.getSettings().isIAPUnlocked("com.telveza.android.wordtoword.allmegapacks")){
			Settings.getSettings().setMega(2);
			CCScene scene = new LoadingScene(LoadingScene.TargetScenes.TargetSceneGenericMenuScene);
			CCDirector.sharedDirector().replaceScene(scene);
		}
		else{
			if(Settings.getSettings().isIAPAvailable("com.telveza.android.wordtoword.megapack2")){
				((WordToWordActivity)CCDirector.sharedDirector().getActivity()).purchase("com.telveza.android.wordtoword.megapack2");
			}
			else
				iapPopup();
		}
	}
	
	/**
	 * Same flow as mega2Callback, using pack 3's product and mega number 3.
	 */
	public void mega3Callback(Object sender){
		SoundEngine.sharedEngine().playEffect(CCDirector.sharedDirector().getActivity(), R.raw.click);
		if(Settings.getSettings().isIAPUnlocked("com.telveza.android.wordtoword.megapack3") || Settings.getSettings().isIAPUnlocked("com.telveza.android.wordtoword.allmegapacks")){
			Settings.getSettings().setMega(3);
			CCScene scene = new LoadingScene(LoadingScene.TargetScenes.TargetSceneGenericMenuScene);
			CCDirector.sharedDirector().replaceScene(scene);
		}
		else{
			if(Settings.getSettings().isIAPAvailable("com.telveza.android.wordtoword.megapack3")){
				((WordToWordActivity)CCDirector.sharedDirector().getActivity()).purchase("com.telveza.android.wordtoword.megapack3");
			}
			else
				iapPopup();
		}
	}
	
	/**
	 * Same flow as mega2Callback, using pack 4's product and mega number 4.
	 */
	public void mega4Callback(Object sender){
		SoundEngine.sharedEngine().playEffect(CCDirector.sharedDirector().getActivity(), R.raw.click);
		if(Settings.getSettings().isIAPUnlocked("com.telveza.android.wordtoword.megapack4") || Settings.getSettings().isIAPUnlocked("com.telveza.android.wordtoword.allmegapacks")){
			Settings.getSettings().setMega(4);
			CCScene scene = new LoadingScene(LoadingScene.TargetScenes.TargetSceneGenericMenuScene);
			CCDirector.sharedDirector().replaceScene(scene);
		}
		else{
			if(Settings.getSettings().isIAPAvailable("com.telveza.android.wordtoword.megapack4")){
				((WordToWordActivity)CCDirector.sharedDirector().getActivity()).purchase("com.telveza.android.wordtoword.megapack4");
			}
			else
				iapPopup();
		}
	}
	
	/**
	 * Same flow as mega2Callback, using pack 5's product and mega number 5.
	 */
	public void mega5Callback(Object sender){
		SoundEngine.sharedEngine().playEffect(CCDirector.sharedDirector().getActivity(), R.raw.click);
		if(Settings.getSettings().isIAPUnlocked("com.telveza.android.wordtoword.megapack5") || Settings.getSettings().isIAPUnlocked("com.telveza.android.wordtoword.allmegapacks")){
			Settings.getSettings().setMega(5);
			CCScene scene = new LoadingScene(LoadingScene.TargetScenes.TargetSceneGenericMenuScene);
			CCDirector.sharedDirector().replaceScene(scene);
		}
		else{
			if(Settings.getSettings().isIAPAvailable("com.telveza.android.wordtoword.megapack5")){
				((WordToWordActivity)CCDirector.sharedDirector().getActivity()).purchase("com.telveza.android.wordtoword.megapack5");
			}
			else
				iapPopup();
		}
	}
	
	/**
	 * Same flow as mega2Callback, using pack 6's product and mega number 6.
	 */
	public void mega6Callback(Object sender){
		SoundEngine.sharedEngine().playEffect(CCDirector.sharedDirector().getActivity(), R.raw.click);
		if(Settings.getSettings().isIAPUnlocked("com.telveza.android.wordtoword.megapack6") || Settings.getSettings().isIAPUnlocked("com.telveza.android.wordtoword.allmegapacks")){
			Settings.getSettings().setMega(6);
			CCScene scene = new LoadingScene(LoadingScene.TargetScenes.TargetSceneGenericMenuScene);
			CCDirector.sharedDirector().replaceScene(scene);
		}
		else{
			if(Settings.getSettings().isIAPAvailable("com.telveza.android.wordtoword.megapack6")){
				((WordToWordActivity)CCDirector.sharedDirector().getActivity()).purchase("com.telveza.android.wordtoword.megapack6");
			}
			else
				iapPopup();
		}
	}
	
	/**
	 * Has no branch for an owned bundle: it either starts the bundle purchase or shows the same
	 * unavailable dialog as the single packs.
	 */
	public void allmegaCallback(Object sender){
		SoundEngine.sharedEngine().playEffect(CCDirector.sharedDirector().getActivity(), R.raw.click);
		// This purchases the all-mega-packs product without checking whether it is already owned; the
		// button only exists while it is locked.
		if(Settings.getSettings().isIAPAvailable("com.telveza.android.wordtoword.allmegapacks")){
			((WordToWordActivity)CCDirector.sharedDirector().getActivity()).purchase("com.telveza.android.wordtoword.allmegapacks");
		}
		else
			iapPopup();
	}
	
	/**
	 * Posting through runOnUiThread builds and shows the dialog on Android's UI thread, whatever
	 * thread the menu callback ran on.
	 */
	private void iapPopup(){
		CCDirector.sharedDirector().getActivity().runOnUiThread(new Runnable() {
		 	 public void run() {
		 		AlertDialog.Builder builder = new AlertDialog.Builder(CCDirector.sharedDirector().getActivity());
		 	  		// The dialog cannot be cancelled, so pressing back or touching outside does
		 	  		// not close it; only the Dismiss button does.
		 	  		builder.setTitle("In-App Purchasing")
		 	  			.setMessage("Sorry, In-App Purchasing is not available.")
		 	  			.setCancelable(false)
		 	  			.setNegativeButton("Dismiss", new DialogInterface.OnClickListener() {
		 	  				public void onClick(DialogInterface dialog, int id) {
		 	  					// Plays the same click sound as the game's buttons before closing
		 	  					// the dialog.
		 	  					SoundEngine.sharedEngine().playEffect(CCDirector.sharedDirector().getActivity(), R.raw.click);
		 	  					dialog.cancel();
		 	  				}
		 	  			});
		 	  	 	// A new dialog is built on every call, so repeated taps on an unavailable
		 	  	 	// product can stack several dialogs.
		 	  	 	AlertDialog alert = builder.create();
		 	  	 	alert.show();
		   	}});
		
	}
}
