/* Stand-in for cocos2d-android's CCMenuItemSprite: a menu item with a normal and a selected face. */
package org.cocos2d.menus;

import org.cocos2d.nodes.CCSprite;

public class CCMenuItemSprite extends CCMenuItem {
	protected CCMenuItemSprite(CCSprite normal, CCSprite selected, Object target, String selector) {
		super(target, selector);
		addChild(normal, 0);
		addChild(selected, 0);
		contentSize = normal.getContentSize();
	}

	public static CCMenuItemSprite item(CCSprite normal, CCSprite selected, Object target, String selector) {
		return new CCMenuItemSprite(normal, selected, target, selector);
	}
}
