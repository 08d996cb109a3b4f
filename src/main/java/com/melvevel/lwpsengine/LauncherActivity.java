/*
 * Start screen that shows the launcher layout, with click handlers that open the system live
 * wallpaper chooser or the subclass's settings activity.
 */
package com.melvevel.lwpsengine;

import android.app.WallpaperManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public abstract class LauncherActivity extends AdsActivity {

	public abstract Class<?> getSettingsActivityClass();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.launcher);
	}

	/**
	 * The public, View-taking signature is the one an android:onClick layout attribute needs to
	 * bind a handler by name.
	 */
	public void onBtnSetWallpaperClick(View view) {
		startActivity(new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER));
	}

	public void onBtnSettingsClick(View view) {
		// The target class comes from the subclass, so this base works for any settings screen.
		startActivity(new Intent(this, getSettingsActivityClass()));
	}
}
