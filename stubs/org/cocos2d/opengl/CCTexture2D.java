/* Stand-in for cocos2d-android's CCTexture2D: an image's size; nothing is uploaded or drawn. */
package org.cocos2d.opengl;

import org.cocos2d.types.CGSize;

public class CCTexture2D {
	private final CGSize contentSize;

	public CCTexture2D(float width, float height) {
		contentSize = CGSize.make(width, height);
	}

	public CGSize getContentSize() {
		return contentSize;
	}
}
