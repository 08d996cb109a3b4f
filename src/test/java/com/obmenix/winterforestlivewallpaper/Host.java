/*
 * Robolectric helpers shared by the tests: fake the network state, start the wallpaper engine
 * through its service, and reach into the content views of activities.
 */
package com.obmenix.winterforestlivewallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;

import com.melvevel.lwpsengine.OGEWallpaper;
import com.melvevel.oge.OGEContext;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

class Host {

	static void online(boolean connected) {
		// A null active network reads as offline to the licence check.
		shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(
				connected ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
						ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
	}

	static OGEContext showWallpaper() {
		// Drives the engine as the system would: create, then become visible, which builds the
		// scene, applies settings and runs the licence check; the first tick is posted but only
		// runs once the main looper is idled.
		OGEWallpaper.OGEEngine engine = (OGEWallpaper.OGEEngine) Robolectric.setupService(Wallpaper.class).onCreateEngine();
		engine.onCreate(null);
		engine.onVisibilityChanged(true);
		return engine.getRenderer().getOgeContext();
	}

	static ViewGroup child(View view) {
		// Assumes the view is a ViewGroup whose first child is also one.
		return (ViewGroup) ((ViewGroup) view).getChildAt(0);
	}

	static ViewGroup screen(Activity activity) {
		// The first child of the content frame is the root view passed to setContentView.
		return child(activity.findViewById(android.R.id.content));
	}

	static Intent nextStartedActivity() {
		// Each call takes the next started activity in order, so repeated calls don't return the
		// same intent twice.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}
}
