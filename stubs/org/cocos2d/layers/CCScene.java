/* Stand-in for cocos2d-android's CCScene: the root node of a screen. */
package org.cocos2d.layers;

import org.cocos2d.nodes.CCNode;

public class CCScene extends CCNode {
}
