/*
 * Stand-in for cocos2d-android's CCSpriteFrameCache: reads each frame's name and rectangle
 * ({{x,y},{w,h}}) from a sprite-sheet plist in the app's assets.
 */
package org.cocos2d.nodes;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class CCSpriteFrameCache {
	private static final CCSpriteFrameCache shared = new CCSpriteFrameCache();
	private static final Pattern FRAME = Pattern.compile(
			"<key>([^<]+)</key>\\s*<dict>\\s*<key>frame</key>\\s*<string>\\{\\{(\\d+),(\\d+)\\},\\{(\\d+),(\\d+)\\}\\}</string>");

	private final Map<String, CCSpriteFrame> frames = new HashMap<String, CCSpriteFrame>();

	public static CCSpriteFrameCache sharedSpriteFrameCache() {
		return shared;
	}

	public void addSpriteFrames(String plist, CCTexture2D texture) {
		String text;
		try (InputStream in = CCDirector.sharedDirector().getActivity().getAssets().open(plist);
				Scanner scanner = new Scanner(in, StandardCharsets.UTF_8.name())) {
			text = scanner.useDelimiter("\\A").next();
		} catch (IOException e) {
			throw new RuntimeException("Can't open sprite sheet " + plist, e);
		}
		// Only whole-number frame rectangles listed first in a frame's dict are read; the engine
		// also reads other plist formats, offsets and rotation.
		Matcher m = FRAME.matcher(text);
		while (m.find()) {
			frames.put(m.group(1), new CCSpriteFrame(texture,
					CGPoint.ccp(Float.parseFloat(m.group(2)), Float.parseFloat(m.group(3))),
					CGSize.make(Float.parseFloat(m.group(4)), Float.parseFloat(m.group(5)))));
		}
	}

	/** The frame of that name, or null when no sheet added holds it, as the engine answers. */
	public CCSpriteFrame getSpriteFrame(String name) {
		return frames.get(name);
	}
}
