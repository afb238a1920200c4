/*
 * Lays out the options screen: the shared parts plus one centred button. That button asks the
 * activity to restore purchases, and the back arrow returns to the main menu.
 */
package com.telveza.android.wordtoword;

import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.sound.SoundEngine;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class OptionsScene extends CCScene {
	
	protected OptionsScene() {
		Utilities.addSceneParts(this, "OPTIONS", null, true);
		
		CGSize winSize = CCDirector.sharedDirector().displaySize();
		CCMenu menu = CCMenu.menu(Utilities.createButton("RESTORE PURCHASES", this, "restoreCallback"));
		menu.setPosition(CGPoint.ccp(winSize.width * 0.5f, winSize.height * 0.5f));
		addChild(menu, 30);
	}
	
	public void backCallback(Object sender) {
		Utilities.openScene(LoadingScene.TargetScenes.TargetSceneMainMenuScene);
	}
	
	/**
	 * This callback does not go through Utilities.openScene, so it plays the click itself. The
	 * cast only works while the director's activity is a WordToWordActivity. The activity reports
	 * the outcome in a dialog.
	 */
	public void restoreCallback(Object sender) {
		SoundEngine.sharedEngine().playEffect(CCDirector.sharedDirector().getActivity(), R.raw.click);
		((WordToWordActivity)CCDirector.sharedDirector().getActivity()).restorePurchases();
	}
}
