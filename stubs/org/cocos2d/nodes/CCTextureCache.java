/*
 * Stand-in for cocos2d-android's CCTextureCache: opens each image in the app's assets once and
 * keeps its size. A missing file fails here, as on a device. Nothing is uploaded to GL.
 */
package org.cocos2d.nodes;

import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.cocos2d.opengl.CCTexture2D;

public class CCTextureCache {
	private static final CCTextureCache shared = new CCTextureCache();

	private final Map<String, CCTexture2D> textures = new HashMap<String, CCTexture2D>();

	public static CCTextureCache sharedTextureCache() {
		return shared;
	}

	public CCTexture2D addImage(String file) {
		CCTexture2D texture = textures.get(file);
		if (texture == null) {
			BitmapFactory.Options bounds = new BitmapFactory.Options();
			bounds.inJustDecodeBounds = true;
			try (InputStream in = CCDirector.sharedDirector().getActivity().getAssets().open(file)) {
				BitmapFactory.decodeStream(in, null, bounds);
			} catch (IOException e) {
				throw new RuntimeException("Can't open image " + file, e);
			}
			texture = new CCTexture2D(bounds.outWidth, bounds.outHeight);
			textures.put(file, texture);
		}
		return texture;
	}
}
