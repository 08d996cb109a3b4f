/*
 * Ads lifecycle hooks: AdsActivity calls onCreate with itself, later onDestroy.
 */
package com.melvevel.common.ads;

import android.app.Activity;

public interface IActivityAdsManager {
	void onCreate(Activity activity);

	void onDestroy();
}
