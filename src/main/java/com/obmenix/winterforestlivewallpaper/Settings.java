/*
 * Settings screen that edits the same cached SettingsManager the renderer applies, fetched with
 * the application context, and shows ads through a GPSAdsManager with the launcher's two ad unit
 * IDs.
 */
package com.obmenix.winterforestlivewallpaper;

import com.melvevel.common.ads.IActivityAdsManager;
import com.melvevel.lwpsengine.ads.GPSAdsManager;
import com.melvevel.lwpsengine.settings.SettingsActivity;
import com.melvevel.lwpsengine.settings.SettingsManager;

public class Settings extends SettingsActivity {
	@Override
	public SettingsManager getSettingsManager() {
		return API.getSettings(getApplicationContext());
	}
	
	@Override
	protected IActivityAdsManager createAdsManager()  {
		return new GPSAdsManager("ca-app-pub-0000000000000000/0000000000","ca-app-pub-0000000000000000/1111111111");
	}

	@Override
	protected boolean displayAds() {
		return true;
	}
	
}
