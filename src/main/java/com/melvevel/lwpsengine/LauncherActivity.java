package com.melvevel.lwpsengine;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.melvevel.common.ads.IActivityAdsManager;
import com.melvevel.common.euconsentpolicy.EUConsentPolicy;

public abstract class LauncherActivity extends Activity {
	private IActivityAdsManager adsManager;

	public abstract Class<?> getSettingsActivityClass();

	protected abstract IActivityAdsManager createAdsManager();

	protected abstract boolean displayAds();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.launcher);
		if (displayAds()) {
			EUConsentPolicy.ShowConsentIfNeeded(this);
			adsManager = createAdsManager();
			adsManager.onCreate(this);
		}
	}

	public void onBtnSetWallpaperClick(View view) {
		startActivity(new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER));
	}

	public void onBtnSettingsClick(View view) {
		startActivity(new Intent(this, getSettingsActivityClass()));
	}

	@Override
	protected void onDestroy() {
		if (adsManager != null)
			adsManager.onDestroy();
		super.onDestroy();
	}
}
