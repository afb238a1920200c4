/*
 * Shows the news saved by the last successful fetch in MBNews, read from the preferences each time
 * the scene is built.
 */
package com.telveza.android.wordtoword;

import android.content.Context;

import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;

/**
 * Shows the news that MBNews last fetched.
 */
public class NewsletterScene extends CCScene {
	
	protected NewsletterScene() {
		// "No news yet." is shown until some fetch has succeeded; a failed fetch leaves the
		// earlier text in place.
		String news = CCDirector.sharedDirector().getActivity().getSharedPreferences("WTW_Preferences", Context.MODE_PRIVATE).getString(MBNews.PREF_NEWS, "No news yet.");
		Utilities.addSceneParts(this, "NEWSLETTER", news, true);
	}
	
	public void backCallback(Object sender) {
		Utilities.openScene(LoadingScene.TargetScenes.TargetSceneMainMenuScene);
	}
}
