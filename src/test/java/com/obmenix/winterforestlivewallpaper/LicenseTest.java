/*
 * Tests the licence path: no check while offline, a refusal when online that starts the error
 * activity in a new task, and the two buttons of the error screen. Name order puts
 * offlineNoCheckRuns before onlineTheCheckIsRefused, since the checker is reached through static
 * state.
 */
package com.obmenix.winterforestlivewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvevel.lwpsengine.licensechecker.LWPLicenseChecker;
import com.melvevel.lwpsengine.licensechecker.LWPLicenseErrorActivity;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class LicenseTest {

	@Test
	public void offlineNoCheckRuns() {
		Host.online(false);
		Host.showWallpaper();
		// A last check time of zero shows that no check ran.
		assertEquals(0, LWPLicenseChecker.getLastCheckTime());
	}

	@Test
	public void onlineTheCheckIsRefused() {
		List<Integer> reasons = new ArrayList<Integer>();
		// The listener records each refusal reason it is given.
		LWPLicenseChecker.getDontAllowListeners().add(reasons::add);
		Host.online(true);
		Host.showWallpaper();
		// Exactly one refusal came in, with reason 0x0231, so the check ran once for this show.
		assertEquals(List.of(0x0231), reasons);
		Intent error = Host.nextStartedActivity();
		assertEquals(LWPLicenseErrorActivity.class.getName(), error.getComponent().getClassName());
		// The new-task flag is needed because the error activity is started from the wallpaper
		// service, not from an activity.
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, error.getFlags());
	}

	@Test
	public void errorScreenNamesTheAppAndLeadsToTheMarket() {
		LWPLicenseErrorActivity screen = Robolectric.setupActivity(LWPLicenseErrorActivity.class);
		TextView message = (TextView) screen.findViewById(android.R.id.text1);
		// The message begins with the app's name.
		assertTrue(message.getText().toString().startsWith("Winter Forest Live Wallpaper"));
		((ViewGroup) message.getParent()).getChildAt(1).performClick();
		// The button next to the message opens the package's store page and also finishes the
		// screen.
		Intent market = Host.nextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("http://market.android.com/details?id=" + screen.getPackageName(), market.getDataString());
		assertTrue(screen.isFinishing());
		screen = Robolectric.setupActivity(LWPLicenseErrorActivity.class);
		// A fresh screen is set up because the first one is finishing; the third child of its root
		// only closes it.
		Host.screen(screen).getChildAt(2).performClick();
		assertTrue(screen.isFinishing());
	}
}
