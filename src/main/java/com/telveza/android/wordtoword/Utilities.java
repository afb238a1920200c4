package com.telveza.android.wordtoword;

import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemSprite;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCLabel.TextAlignment;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCSpriteFrameCache;
import org.cocos2d.sound.SoundEngine;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

/**
 * Builds the faces of the pack buttons and the parts that the plainer scenes share.
 */
public class Utilities {
	
	/**
	 * The face of a pack button: up is the normal face, otherwise the pressed one. A locked pack
	 * shows its price text; an owned one shows no price.
	 */
	public static CCSprite createPackSprite(String name, boolean showName, boolean up, boolean owned, String text) {
		return createFace("pack_button.png", name, showName, up, owned, text);
	}
	
	public static CCSprite createMegaPackSprite(String name, boolean showName, boolean up, boolean owned, String text) {
		return createFace("megapack_button.png", name, showName, up, owned, text);
	}
	
	private static CCSprite createFace(String frame, String name, boolean showName, boolean up, boolean owned, String text) {
		// The frame must already be in the shared sprite frame cache.
		CCSprite face = CCSprite.sprite(CCSpriteFrameCache.sharedSpriteFrameCache().getSpriteFrame(frame));
		// As the scenes draw their buy buttons: the pressed face is tinted gray, with labels at
		// 200 instead of 255.
		int shade = up ? 255 : 200;
		if (!up) {
			face.setColor(ccColor3B.ccGRAY);
		}
		if (showName) {
			// When a price shares the face, the name sits at 0.7 of the height with the price at
			// 0.3. When the pack is owned, the name is centred at 0.5.
			addLabel(face, name, 20.0f, owned ? 0.5f : 0.7f, shade);
		}
		// Only a locked pack shows the text, which is its price or "BUY".
		if (!owned) {
			addLabel(face, text, 28.0f, 0.3f, shade);
		}
		return face;
	}
	
	/**
	 * A label as wide as its parent and half its height, centred at that share of its height.
	 */
	private static void addLabel(CCNode parent, String text, float fontSize, float heightShare, int shade) {
		CGSize size = parent.getContentSize();
		CCLabel label = CCLabel.makeLabel(text, CGSize.make(size.width, size.height * 0.5f), TextAlignment.CENTER, "DroidSansBold", fontSize);
		label.setColor(ccColor3B.ccc3(shade, shade, shade));
		label.setPosition(CGPoint.ccp(size.width * 0.5f, size.height * heightShare));
		// z 1100 draws the label over the face.
		parent.addChild(label, 1100);
	}
	
	/**
	 * A menu button with its word on it, scaled to the screen. Tapping it calls the target's
	 * public method named by the selector.
	 */
	public static CCMenuItemSprite createButton(String text, Object target, String selector) {
		CCSpriteFrameCache frameCache = CCSpriteFrameCache.sharedSpriteFrameCache();
		// The normal and pressed faces are two sprites, since one node can't be the child of two
		// items.
		CCSprite up = CCSprite.sprite(frameCache.getSpriteFrame("menu_button.png"));
		addLabel(up, text, 24.0f, 0.5f, 255);
		CCSprite dn = CCSprite.sprite(frameCache.getSpriteFrame("menu_button.png"));
		dn.setColor(ccColor3B.ccGRAY);
		addLabel(dn, text, 24.0f, 0.5f, 200);
		CCMenuItemSprite item = CCMenuItemSprite.item(up, dn, target, selector);
		// Scaling the item scales its labels too. At scale 1.5 the 24-point text draws at 36.
		item.setScale(Settings.getSettings().getScale());
		return item;
	}
	
	/**
	 * Lays out a plain scene as the menu scenes do: background (z 10), the back arrow in the
	 * top-left corner calling the scene's backCallback (z 30), the title (z 40) and, when there is
	 * one, a text in the middle.
	 */
	public static void addSceneParts(CCScene scene, String title, String text, boolean backArrow) {
		CGSize winSize = CCDirector.sharedDirector().displaySize();
		float scale = Settings.getSettings().getScale();
		
		// The background comes from its own file, not from the sheet, and is scaled like the rest.
		CCSprite background = CCSprite.sprite("background_wide.png");
		background.setScale(scale);
		background.setPosition(CGPoint.ccp(winSize.width / 2.0f, winSize.height / 2.0f));
		scene.addChild(background, 10);
		
		if (backArrow) {
			CCSpriteFrameCache frameCache = CCSpriteFrameCache.sharedSpriteFrameCache();
			CCSprite backsprite = CCSprite.sprite(frameCache.getSpriteFrame("backarrow.png"));
			CCSprite backsprite_selected = CCSprite.sprite(frameCache.getSpriteFrame("backarrow.png"));
			backsprite_selected.setColor(ccColor3B.ccGRAY);
			// The scene must have a public backCallback(Object), since the selector is found by
			// name.
			CCMenuItemSprite backitem = CCMenuItemSprite.item(backsprite, backsprite_selected, scene, "backCallback");
			backitem.setScale(scale);
			CCMenu backmenu = CCMenu.menu(backitem);
			// The arrow sits 0.75 of its scaled size in from the top-left corner. A 40-by-40 frame
			// at scale 1.5 sits 45 points from the left and from the top.
			backmenu.setPosition(CGPoint.ccp(backsprite.getContentSize().width * scale * 0.75f, winSize.height - backsprite.getContentSize().height * scale * 0.75f));
			scene.addChild(backmenu, 30);
		}
		
		// The title box is 70% of the width and 60 scaled points high. The font is 32 points at
		// scale 1.
		CCLabel titleLabel = CCLabel.makeLabel(title, CGSize.make(winSize.width * 0.7f, 60.0f * scale), TextAlignment.CENTER, "DroidSansBold", 32.0f * scale);
		titleLabel.setColor(ccColor3B.ccc3(255, 255, 255));
		titleLabel.setPosition(CGPoint.ccp(winSize.width / 2.0f, winSize.height * 0.915f));
		scene.addChild(titleLabel, 40);
		
		// Only null leaves out the middle label. An empty string still adds one.
		if (text != null) {
			CCLabel textLabel = CCLabel.makeLabel(text, CGSize.make(winSize.width * 0.9f, winSize.height * 0.6f), TextAlignment.CENTER, "DroidSansBold", 18.0f * scale);
			textLabel.setColor(ccColor3B.ccc3(255, 255, 255));
			textLabel.setPosition(CGPoint.ccp(winSize.width / 2.0f, winSize.height * 0.5f));
			scene.addChild(textLabel, 30);
		}
	}
	
	/**
	 * Plays the click and hands over to the target scene through the loading scene.
	 */
	public static void openScene(LoadingScene.TargetScenes target) {
		SoundEngine.sharedEngine().playEffect(CCDirector.sharedDirector().getActivity(), R.raw.click);
		// Each call builds a new LoadingScene. The target scene and its scene code only come once
		// that scene is entered.
		CCScene scene = new LoadingScene(target);
		CCDirector.sharedDirector().replaceScene(scene);
	}
}
