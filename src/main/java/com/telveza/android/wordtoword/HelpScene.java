/*
 * Shows the help screen: the shared background and title, plus a back arrow that returns to the
 * main menu.
 */
package com.telveza.android.wordtoword;

import org.cocos2d.layers.CCScene;

public class HelpScene extends CCScene {
	
	protected HelpScene() {
		Utilities.addSceneParts(this, "HELP", null, true);
	}
	
	public void backCallback(Object sender) {
		Utilities.openScene(LoadingScene.TargetScenes.TargetSceneMainMenuScene);
	}
}
