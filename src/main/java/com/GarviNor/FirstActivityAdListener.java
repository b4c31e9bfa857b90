package com.GarviNor;

import com.google.android.gms.ads.AdListener;

/**
 * 
 * A class that listens for {@link com.google.android.gms.ads} events
 * in {@link FirstActivity}.
 * 
 */
final class FirstActivityAdListener extends AdListener {

	private FirstActivity activity;
	
	FirstActivityAdListener(FirstActivity activity){
		this.activity = activity;
	}
	
	/**
	 * Called when an ad is loaded.
	 */
	@Override
	public final void onAdLoaded() {
	}

	/**
	 * Called when an ad failed to load.
	 */
	@Override
	public final void onAdFailedToLoad(int errorCode) {
	}

	/**
	 * Called when an ad is closed and the user returns to the app; nothing is done.
	 */
	@Override
	public final void onAdClosed() {
	}
}
