/*
 * Stand-in for cocos2d-android's CCDirector: the one director. It keeps the view it is attached
 * to and that view's activity, the orientation and the stack of scenes, and is paused, resumed and
 * ended. There is no GL and no frame loop: a scene handed over becomes the running one at once.
 */
package org.cocos2d.nodes;

import android.app.Activity;
import android.util.DisplayMetrics;

import java.util.ArrayList;

import org.cocos2d.layers.CCScene;
import org.cocos2d.opengl.CCGLSurfaceView;
import org.cocos2d.types.CGSize;

public class CCDirector {
	private static final CCDirector shared = new CCDirector();

	private Activity activity;
	private int orientation = 1;
	private boolean displayFPS;
	private double animationInterval;
	private CCScene runningScene;
	private final ArrayList<CCScene> scenesStack = new ArrayList<CCScene>();
	private boolean paused;

	public static CCDirector sharedDirector() {
		return shared;
	}

	public void attachInView(CCGLSurfaceView view) {
		activity = (Activity) view.getContext();
	}

	public Activity getActivity() {
		return activity;
	}

	/** 1 portrait, 2 landscape, as android.content.res.Configuration numbers them. */
	public void setDeviceOrientation(int orientation) {
		this.orientation = orientation;
	}

	/** The screen's size in pixels in the orientation asked for. */
	public CGSize displaySize() {
		DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
		float shortSide = Math.min(metrics.widthPixels, metrics.heightPixels);
		float longSide = Math.max(metrics.widthPixels, metrics.heightPixels);
		return orientation == 2 ? CGSize.make(longSide, shortSide) : CGSize.make(shortSide, longSide);
	}

	public void setDisplayFPS(boolean displayFPS) {
		this.displayFPS = displayFPS;
	}

	public void setAnimationInterval(double interval) {
		animationInterval = interval;
	}

	/** Starts with the scene. It is pushed on the stack: a scene already there stays held beneath it. */
	public void runWithScene(CCScene scene) {
		scenesStack.add(scene);
		show(scene);
	}

	/** The scene takes the place of the one on top of the stack. */
	public void replaceScene(CCScene scene) {
		scenesStack.set(scenesStack.size() - 1, scene);
		show(scene);
	}

	/** The top scene leaves the stack and the one beneath runs again; with none left, the director ends. */
	public void popScene() {
		scenesStack.remove(scenesStack.size() - 1);
		if (scenesStack.isEmpty()) {
			end();
		} else {
			show(scenesStack.get(scenesStack.size() - 1));
		}
	}

	/** The old scene exits and the new one, already running, is entered. */
	private void show(CCScene scene) {
		CCScene old = runningScene;
		runningScene = scene;
		if (old != null) {
			old.onExit();
		}
		scene.onEnter();
	}

	public CCScene getRunningScene() {
		return runningScene;
	}

	public void pause() {
		paused = true;
	}

	public void resume() {
		paused = false;
	}

	public boolean isPaused() {
		return paused;
	}

	/** Ends the director: the running scene exits and none is left. */
	public void end() {
		scenesStack.clear();
		CCScene old = runningScene;
		runningScene = null;
		if (old != null) {
			old.onExit();
		}
	}
}
