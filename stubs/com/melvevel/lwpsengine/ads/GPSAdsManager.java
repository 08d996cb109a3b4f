/* Stand-in for the maker's ads manager (Google's ads library can't be had here): keeps its ad unit ids, serves no ad. */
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
