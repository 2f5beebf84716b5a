// Stand-in for the Google Mobile Ads SDK: told of an ad's events.
package com.google.android.gms.ads;

public class AdListener {

	public void onAdClosed() {
	}
}
