/*
 * Stand-in for cocos2d-android's CCNode: keeps children in z-order, position, scale and content
 * size, and is told when its scene is entered and left. Nothing is drawn.
 */
package org.cocos2d.nodes;

import java.util.ArrayList;
import java.util.List;

import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class CCNode {
	private final List<CCNode> children = new ArrayList<CCNode>();
	private int zOrder;
	private CGPoint position = CGPoint.ccp(0, 0);
	private float scale = 1.0f;
	protected CGSize contentSize = CGSize.make(0, 0);

	public void addChild(CCNode node, int z) {
		node.zOrder = z;
		int index = children.size();
		while (index > 0 && children.get(index - 1).zOrder > z) {
			index--;
		}
		children.add(index, node);
	}

	public List<CCNode> getChildren() {
		return children;
	}

	public void setPosition(CGPoint position) {
		this.position = position;
	}

	public void setScale(float scale) {
		this.scale = scale;
	}

	public float getScale() {
		return scale;
	}

	public CGSize getContentSize() {
		return contentSize;
	}

	/**
	 * The engine's onEnter and onExit pass the call on to every child; these reach no child.
	 */
	public void onEnter() {
	}

	public void onExit() {
	}
}
