package com.telveza.android.wordtoword;

import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;

/**
 * Shows a loading screen and, once it is entered, replaces itself with a new scene of its target.
 */
public class LoadingScene extends CCScene {
	
	// The first seven are in the order of the scene codes 0 to 6 that Settings.getScene returns
	// and WordToWordActivity restores; the last two have codes past 6.
	public enum TargetScenes {
		TargetSceneMainMenuScene,
		TargetSceneGameMenuScene,
		TargetSceneGameLevelScene,
		TargetSceneGamePlayScene,
		TargetSceneOptionsScene,
		TargetSceneHelpScene,
		TargetSceneNewsletterScene,
		TargetSceneMegaMenuScene,
		/**
		 * New targets go at the end, so that codes 0 to 6 keep their scenes.
		 */
		TargetSceneGenericMenuScene
	}
	
	private final TargetScenes target;
	
	public LoadingScene(TargetScenes target) {
		this.target = target;
		// With no back arrow, nothing on the loading screen can start a second hand-over.
		Utilities.addSceneParts(this, "LOADING...", null, false);
	}
	
	@Override
	public void onEnter() {
		super.onEnter();
		
		// The scene code changes when the hand-over happens, not when this scene is built: the
		// activity builds one on every back press and doesn't always run it.
		Settings.getSettings().setScene(target.ordinal());
		
		CCScene scene;
		switch (target) {
			case TargetSceneGameMenuScene:
				scene = new GameMenuScene();
				break;
			case TargetSceneGameLevelScene:
				scene = new GameLevelScene();
				break;
			case TargetSceneGamePlayScene:
				scene = new GamePlayScene();
				break;
			case TargetSceneOptionsScene:
				scene = new OptionsScene();
				break;
			case TargetSceneHelpScene:
				scene = new HelpScene();
				break;
			case TargetSceneNewsletterScene:
				scene = new NewsletterScene();
				break;
			case TargetSceneMegaMenuScene:
				scene = new MegaMenuScene();
				break;
			case TargetSceneGenericMenuScene:
				scene = new GenericMenuScene();
				break;
			// TargetSceneMainMenuScene lands here, and so would any value without its own case.
			default:
				scene = new MainMenuScene();
				break;
		}
		// This drops the loading scene for the target, so each hand-over leaves one scene on the
		// stack.
		CCDirector.sharedDirector().replaceScene(scene);
	}
}
