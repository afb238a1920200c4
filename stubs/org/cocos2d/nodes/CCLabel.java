/* Stand-in for cocos2d-android's CCLabel: keeps its text, box, alignment, font and size; draws nothing. */
package org.cocos2d.nodes;

import org.cocos2d.types.CGSize;

public class CCLabel extends CCSprite {
	public enum TextAlignment {
		CENTER
	}

	private String string;
	private TextAlignment alignment;
	private String fontName;
	private float fontSize;

	public static CCLabel makeLabel(String string, CGSize dimensions, TextAlignment alignment, String fontName, float fontSize) {
		CCLabel label = new CCLabel();
		label.string = string;
		label.contentSize = dimensions;
		label.alignment = alignment;
		label.fontName = fontName;
		label.fontSize = fontSize;
		return label;
	}

	public String getString() {
		return string;
	}
}
