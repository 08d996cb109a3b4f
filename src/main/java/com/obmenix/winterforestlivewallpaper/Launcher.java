/*
 * Launcher activity for the wallpaper that opens Settings as its settings screen and shows ads
 * through a GPSAdsManager built with two ad unit IDs.
 */
package com.obmenix.winterforestlivewallpaper;

import com.melvevel.common.ads.IActivityAdsManager;
import com.melvevel.lwpsengine.LauncherActivity;
import com.melvevel.lwpsengine.ads.GPSAdsManager;

public class Launcher extends LauncherActivity {
	@Override
    public Class<?> getSettingsActivityClass() {
        return Settings.class;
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
