/*
 * Builds the first screen: the shared background and title, then four buttons stacked in the
 * middle. Each button opens a scene through Utilities.openScene, which goes by way of the loading
 * scene.
 */
package com.telveza.android.wordtoword;

import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

/**
 * The game's first scene. It has no back arrow: the back key asks to exit here.
 */
public class MainMenuScene extends CCScene {
	
	protected MainMenuScene() {
		Utilities.addSceneParts(this, "WORD TO WORD", null, false);
		
		CGSize winSize = CCDirector.sharedDirector().displaySize();
		float scale = Settings.getSettings().getScale();
		
		CCMenu menu = CCMenu.menu(Utilities.createButton("PLAY", this, "playCallback"),
				Utilities.createButton("OPTIONS", this, "optionsCallback"),
				Utilities.createButton("HELP", this, "helpCallback"),
				Utilities.createButton("NEWSLETTER", this, "newsletterCallback"));
		// The menu is centred horizontally and placed at 45% of the screen height, just below the
		// middle.
		menu.setPosition(CGPoint.ccp(winSize.width * 0.5f, winSize.height * 0.45f));
		// The gap scales with the art: 20 points at scale 1, or 30 on a screen 720 pixels wide,
		// where the scale is 1.5.
		menu.alignItemsVertically(20.0f * scale);
		// z 30 puts the buttons above the background (z 10) and below the title (z 40).
		addChild(menu, 30);
	}
	
	/**
	 * PLAY opens the mega pack menu rather than a pack's menu; the player picks a mega pack there
	 * first.
	 */
	public void playCallback(Object sender) {
		Utilities.openScene(LoadingScene.TargetScenes.TargetSceneMegaMenuScene);
	}
	
	public void optionsCallback(Object sender) {
		Utilities.openScene(LoadingScene.TargetScenes.TargetSceneOptionsScene);
	}
	
	public void helpCallback(Object sender) {
		Utilities.openScene(LoadingScene.TargetScenes.TargetSceneHelpScene);
	}
	
	public void newsletterCallback(Object sender) {
		Utilities.openScene(LoadingScene.TargetScenes.TargetSceneNewsletterScene);
	}
}
