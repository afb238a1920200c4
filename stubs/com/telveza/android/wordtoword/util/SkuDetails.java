/* Stand-in for the store's in-app billing client: a product as the store lists it. */
package com.telveza.android.wordtoword.util;

public class SkuDetails {
	private final String price;

	SkuDetails(String price) {
		this.price = price;
	}

	public String getPrice() {
		return price;
	}
}
