package com.telveza.android.wordtoword;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Hashtable;

import org.cocos2d.nodes.CCDirector;

/**
 * The game's shared state: the art's scale, the store's prices, ownership of the packs, the pack
 * the player chose and the scene on screen.
 */
public class Settings {
	/**
	 * Built on first use. All of this state lives in this one instance, across every scene.
	 */
	private static Settings settings;
	
	// SKU -> price text, as the store reported it. Only products the store reported are here.
	public static Hashtable<String, String> iapdict = new Hashtable<String, String>();
	
	private float scale = 1.0f;
	/**
	 * Mega 0 is the Smile pack, 1 is Mega Pack 1, and higher values are the paid mega packs.
	 */
	private int mega;
	private int pack;
	// The scene codes of WordToWordActivity's restore switch: 0 main menu, 1 game menu, 2 level,
	// 3 play, 4 options, 5 help, 6 newsletter. The mega menu and the generic menu have codes
	// past 6, so they restore to the main menu.
	private int scene;
	
	public static Settings getSettings() {
		if (settings == null) {
			settings = new Settings();
		}
		return settings;
	}
	
	/**
	 * The sheets are hdpi art, made for screens 480 pixels wide in portrait, where the scale is 1.
	 * Needs the director attached to its view.
	 */
	public void initialize() {
		// A screen 720 wide gives 1.5, and one 320 wide gives about 0.667. Until this runs, the
		// scale stays 1.
		scale = CCDirector.sharedDirector().displaySize().width / 480.0f;
	}
	
	public float getScale() {
		return scale;
	}
	
	/**
	 * The billing listeners store each owned pack as a boolean under its full SKU.
	 */
	public boolean isIAPUnlocked(String sku) {
		SharedPreferences prefs = CCDirector.sharedDirector().getActivity().getSharedPreferences("WTW_Preferences", Context.MODE_PRIVATE);
		// A SKU that was never stored reads as not owned.
		return prefs.getBoolean(sku, false);
	}
	
	public boolean isIAPAvailable(String sku) {
		return iapdict.containsKey(sku);
	}
	
	public String getIAPPrice(String sku) {
		String price = iapdict.get(sku);
		// A product the store didn't report shows "BUY" in place of a price.
		return price != null ? price : "BUY";
	}
	
	public int getMega() {
		return mega;
	}
	
	public void setMega(int mega) {
		this.mega = mega;
	}
	
	public int getPack() {
		return pack;
	}
	
	public void setPack(int pack) {
		this.pack = pack;
	}
	
	public int getScene() {
		return scene;
	}
	
	public void setScene(int scene) {
		this.scene = scene;
	}
}
