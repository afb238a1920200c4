package com.telveza.android.wordtoword;

import org.cocos2d.layers.CCScene;

/**
 * The menu of a paid mega pack, 2 to 6, as MegaMenuScene set it in Settings.
 */
public class GenericMenuScene extends CCScene {
	
	protected GenericMenuScene() {
		// The title carries the mega pack number, as in "MEGA PACK 6". This scene has no middle
		// text.
		Utilities.addSceneParts(this, "MEGA PACK " + Settings.getSettings().getMega(), null, true);
	}
	
	public void backCallback(Object sender) {
		Utilities.openScene(LoadingScene.TargetScenes.TargetSceneMegaMenuScene);
	}
}
