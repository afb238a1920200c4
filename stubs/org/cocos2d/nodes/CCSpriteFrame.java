/* Stand-in for cocos2d-android's CCSpriteFrame: a rectangle of a sheet's texture. */
package org.cocos2d.nodes;

import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class CCSpriteFrame {
	final CCTexture2D texture;
	final CGPoint origin;
	final CGSize size;

	CCSpriteFrame(CCTexture2D texture, CGPoint origin, CGSize size) {
		this.texture = texture;
		this.origin = origin;
		this.size = size;
	}
}
