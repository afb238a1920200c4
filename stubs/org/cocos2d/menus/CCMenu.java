/*
 * Stand-in for cocos2d-android's CCMenu: holds its items and lines them up in a row or a column
 * centred on the menu, from each item's scaled size and the padding.
 */
package org.cocos2d.menus;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;

public class CCMenu extends CCNode {
	private final CCMenuItem[] items;

	private CCMenu(CCMenuItem[] items) {
		this.items = items;
		for (CCMenuItem item : items) {
			addChild(item, 0);
		}
	}

	public static CCMenu menu(CCMenuItem... items) {
		// The engine's menu starts centred on the screen; this one stays at the origin.
		return new CCMenu(items);
	}

	public void alignItemsHorizontally(float padding) {
		float width = -padding;
		for (CCMenuItem item : items) {
			width += item.getContentSize().width * item.getScale() + padding;
		}
		float x = -width / 2.0f;
		for (CCMenuItem item : items) {
			float itemWidth = item.getContentSize().width * item.getScale();
			item.setPosition(CGPoint.ccp(x + itemWidth / 2.0f, 0));
			x += itemWidth + padding;
		}
	}

	public void alignItemsVertically(float padding) {
		float height = -padding;
		for (CCMenuItem item : items) {
			height += item.getContentSize().height * item.getScale() + padding;
		}
		float y = height / 2.0f;
		for (CCMenuItem item : items) {
			float itemHeight = item.getContentSize().height * item.getScale();
			item.setPosition(CGPoint.ccp(0, y - itemHeight / 2.0f));
			y -= itemHeight + padding;
		}
	}
}
