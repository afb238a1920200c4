/*
 * Stand-in for cocos2d-android's CCMenuItem: a tap (activate) calls the target's public method
 * named by the selector, taking the sender, found by reflection as the engine does.
 */
package org.cocos2d.menus;

import java.lang.reflect.InvocationTargetException;

import org.cocos2d.nodes.CCNode;

public class CCMenuItem extends CCNode {
	private final Object target;
	private final String selector;

	protected CCMenuItem(Object target, String selector) {
		this.target = target;
		this.selector = selector;
	}

	public void activate() {
		try {
			target.getClass().getMethod(selector, Object.class).invoke(target, this);
		} catch (InvocationTargetException e) {
			throw new RuntimeException(e.getCause());
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException("No public " + selector + "(Object) in " + target.getClass(), e);
		}
	}
}
