package com.telveza.android.wordtoword;

import org.cocos2d.layers.CCScene;

/**
 * The play scene of the chosen mega pack and pack.
 */
public class GamePlayScene extends CCScene {
	
	protected GamePlayScene() {
		Utilities.addSceneParts(this, "PLAY", "Mega Pack " + Settings.getSettings().getMega() + ", Pack " + Settings.getSettings().getPack(), true);
	}
	
	public void backCallback(Object sender) {
		// Play always goes back to the level scene of the same pack, which Settings still holds.
		Utilities.openScene(LoadingScene.TargetScenes.TargetSceneGameLevelScene);
	}
}
