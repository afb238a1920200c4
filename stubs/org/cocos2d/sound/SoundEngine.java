/*
 * Stand-in for cocos2d-android's SoundEngine: plays raw resources as effects through Android's
 * SoundPool (a missing resource fails there), pauses and resumes them, and releases them. The
 * release calls keep the engine's own spelling.
 */
package org.cocos2d.sound;

import android.content.Context;
import android.media.SoundPool;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class SoundEngine {
	private static SoundEngine shared;

	private SoundPool soundPool;
	private final Map<Integer, Integer> effects = new HashMap<Integer, Integer>();
	private boolean paused;

	public static SoundEngine sharedEngine() {
		if (shared == null) {
			shared = new SoundEngine();
		}
		return shared;
	}

	public static void purgeSharedEngine() {
		shared = null;
	}

	private SoundPool pool() {
		if (soundPool == null) {
			soundPool = new SoundPool.Builder().setMaxStreams(4).build();
		}
		return soundPool;
	}

	public void playEffect(Context context, int resId) {
		Integer soundId = effects.get(resId);
		if (soundId == null) {
			// Opened first, as SoundPool opens it on a device, so that a missing resource fails.
			try (InputStream sound = context.getResources().openRawResource(resId)) {
				soundId = pool().load(context, resId, 1);
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
			effects.put(resId, soundId);
		}
		pool().play(soundId, 1.0f, 1.0f, 1, 0, 1.0f);
	}

	public void pauseSound() {
		pool().autoPause();
		paused = true;
	}

	public void resumeSound() {
		pool().autoResume();
		paused = false;
	}

	public boolean isPaused() {
		return paused;
	}

	/** Stops everything and lets go of the pool. */
	public void realesAllSounds() {
		if (soundPool != null) {
			soundPool.release();
			soundPool = null;
		}
		effects.clear();
	}

	/** Unloads the effects loaded so far. */
	public void realesAllEffects() {
		if (soundPool != null) {
			for (int soundId : effects.values()) {
				soundPool.unload(soundId);
			}
		}
		effects.clear();
	}
}
