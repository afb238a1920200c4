/* Stand-in for cocos2d-android's CCSprite: an image file or sheet frame with its size and tint. */
package org.cocos2d.nodes;

import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

public class CCSprite extends CCNode {
	private CCSpriteFrame frame;
	private ccColor3B color = ccColor3B.ccc3(255, 255, 255);

	public static CCSprite sprite(String file) {
		CCTexture2D texture = CCTextureCache.sharedTextureCache().addImage(file);
		CCSprite sprite = new CCSprite();
		sprite.contentSize = texture.getContentSize();
		return sprite;
	}

	public static CCSprite sprite(CCSpriteFrame frame) {
		CCSprite sprite = new CCSprite();
		sprite.frame = frame;
		sprite.contentSize = CGSize.make(frame.size.width, frame.size.height);
		return sprite;
	}

	public CCSpriteFrame displayedFrame() {
		return frame;
	}

	/**
	 * This stub only stores the colour, unlike cocos2d-android, which tints the sprite's drawn
	 * image with it.
	 */
	public void setColor(ccColor3B color) {
		this.color = color;
	}
}
