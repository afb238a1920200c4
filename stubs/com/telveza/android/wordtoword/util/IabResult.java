/* Stand-in for the store's in-app billing client: the outcome of a billing call. */
package com.telveza.android.wordtoword.util;

public class IabResult {
	private final int response;
	private final String message;

	/** Response 0 is success; any other is a failure. */
	public IabResult(int response, String message) {
		this.response = response;
		this.message = message;
	}

	public boolean isSuccess() {
		return response == 0;
	}

	public boolean isFailure() {
		return !isSuccess();
	}

	@Override
	public String toString() {
		return "IabResult: " + message + " (response: " + response + ")";
	}
}
