package com.telveza.android.wordtoword;

import org.cocos2d.layers.CCScene;

/**
 * The scene of the chosen pack: the mega pack and pack that the menu scenes set in Settings.
 */
public class GameLevelScene extends CCScene {
	
	/**
	 * The subtitle names the chosen pack. For example, mega 1 and pack 7 give "Mega Pack 1, Pack
	 * 7". The back arrow calls backCallback below.
	 */
	protected GameLevelScene() {
		Utilities.addSceneParts(this, "LEVELS", "Mega Pack " + Settings.getSettings().getMega() + ", Pack " + Settings.getSettings().getPack(), true);
	}
	
	public void backCallback(Object sender) {
		// Back to the menu the pack was chosen in: the Smile pack (mega 0) in the mega menu,
		// Mega Pack 1 in GameMenuScene and the paid mega packs in GenericMenuScene.
		switch (Settings.getSettings().getMega()) {
			case 0:
				Utilities.openScene(LoadingScene.TargetScenes.TargetSceneMegaMenuScene);
				break;
			case 1:
				Utilities.openScene(LoadingScene.TargetScenes.TargetSceneGameMenuScene);
				break;
			default:
				Utilities.openScene(LoadingScene.TargetScenes.TargetSceneGenericMenuScene);
				break;
		}
	}
}
