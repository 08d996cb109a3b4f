/* Stand-in for the maker's Google Play Services ads manager: Google's ads library can't be had here,
   so it keeps its two ad unit ids and serves no ad. */
package com.melvevel.lwpsengine.ads;

import android.app.Activity;

import com.melvevel.common.ads.IActivityAdsManager;

public class GPSAdsManager implements IActivityAdsManager {
	private final String bannerId;
	private final String interstitialId;

	public GPSAdsManager(String bannerId, String interstitialId) {
		this.bannerId = bannerId;
		this.interstitialId = interstitialId;
	}

	@Override
	public void onCreate(Activity activity) {
	}

	@Override
	public void onDestroy() {
	}
}
