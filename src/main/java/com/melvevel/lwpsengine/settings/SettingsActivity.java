package com.melvevel.lwpsengine.settings;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.melvevel.common.ads.IActivityAdsManager;
import com.melvevel.common.euconsentpolicy.EUConsentPolicy;
import com.melvevel.lwpsengine.settings.items.SeekbarItem;

public abstract class SettingsActivity extends Activity {
	private IActivityAdsManager adsManager;

	public abstract SettingsManager getSettingsManager();

	protected abstract IActivityAdsManager createAdsManager();

	protected abstract boolean displayAds();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout list = new LinearLayout(this);
		list.setOrientation(LinearLayout.VERTICAL);
		for (SeekbarItem item : getSettingsManager().getItems())
			list.addView(item.getView(this));
		ScrollView view = new ScrollView(this);
		view.addView(list);
		setContentView(view);
		if (displayAds()) {
			EUConsentPolicy.ShowConsentIfNeeded(this);
			adsManager = createAdsManager();
			adsManager.onCreate(this);
		}
	}

	@Override
	protected void onDestroy() {
		if (adsManager != null)
			adsManager.onDestroy();
		super.onDestroy();
	}
}
