/*
 * Base activity that, when the subclass's displayAds allows it, runs the EU consent check and
 * attaches a subclass-made ads manager for the activity's lifetime.
 */
package com.melvevel.lwpsengine;

import android.app.Activity;
import android.os.Bundle;

import com.melvevel.common.ads.IActivityAdsManager;
import com.melvevel.common.euconsentpolicy.EUConsentPolicy;

public abstract class AdsActivity extends Activity {
	private IActivityAdsManager adsManager;

	protected abstract IActivityAdsManager createAdsManager();

	protected abstract boolean displayAds();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// displayAds is asked once per onCreate; when it is false, adsManager stays null, which
		// onDestroy checks for.
		if (displayAds()) {
			EUConsentPolicy.ShowConsentIfNeeded(this);
			adsManager = createAdsManager();
			adsManager.onCreate(this);
		}
	}

	@Override
	protected void onDestroy() {
		// Releases the ads manager before the activity's own teardown.
		if (adsManager != null)
			adsManager.onDestroy();
		super.onDestroy();
	}
}
