/* Stand-in for the store's in-app billing client: a product the user has paid for. */
package com.telveza.android.wordtoword.util;

public class Purchase {
	private final String sku;

	public Purchase(String sku) {
		this.sku = sku;
	}

	public String getSku() {
		return sku;
	}
}
