/*
 * Robolectric tests of the launcher and settings screens and of when the EU consent dialog
 * appears, with SIM state and the default time zone faked.
 */
package com.obmenix.winterforestlivewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.melvevel.common.euconsentpolicy.EUConsentPolicy;
import com.melvevel.lwpsengine.R;
import com.melvevel.lwpsengine.settings.SettingsManager;
import com.melvevel.lwpsengine.settings.SettingsReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTelephonyManager;

import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	/**
	 * Sets the SIM state and both SIM and network country, starts a launcher and returns the count
	 * of dialogs shown so far in this test; the count adds up, so a second call giving the same
	 * number means no new dialog.
	 */
	private int dialogsShownWithSim(int state, String country) {
		ShadowTelephonyManager sim = shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class));
		sim.setSimState(state);
		sim.setSimCountryIso(country);
		sim.setNetworkCountryIso(country);
		Robolectric.setupActivity(Launcher.class);
		return ShadowDialog.getShownDialogs().size();
	}

	@Test
	public void buttonsOpenTheChooserAndSettings() {
		// Children 0 and 1 of the launcher root are the chooser and settings buttons.
		ViewGroup buttons = Host.screen(Robolectric.setupActivity(Launcher.class));
		buttons.getChildAt(0).performClick();
		assertEquals(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER, Host.nextStartedActivity().getAction());
		buttons.getChildAt(1).performClick();
		assertEquals(Settings.class.getName(), Host.nextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void consentShowsForAnEUSimUntilConfirmed() {
		// A ready SIM with country fr gets the consent dialog.
		assertEquals(1, dialogsShownWithSim(TelephonyManager.SIM_STATE_READY, "fr"));
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.EsConsentPolicy_DialogDetailsLink).performClick();
		Intent details = Host.nextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, details.getAction());
		assertEquals(dialog.getContext().getString(R.string.EsConsentPolicy_DialogDetailsLink), details.getDataString());
		// Confirming dismisses the dialog and stores consent, so the later launch adds no dialog
		// and the count stays 1.
		dialog.findViewById(R.id.EsConsentPolicy_DialogConfirmButton).performClick();
		assertFalse(dialog.isShowing());
		assertTrue(EUConsentPolicy.isPolicyConsented(dialog.getContext()));
		assertEquals(1, dialogsShownWithSim(TelephonyManager.SIM_STATE_READY, "fr"));
	}

	@Test
	public void consentFollowsTheSimElseTheTimeZone() {
		// The default zone is set to a European one, so that the SIM alone decides while it is
		// ready.
		TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"));
		// A ready SIM from outside the EU overrides the European zone, so no dialog; with the SIM
		// absent the zone decides and one dialog shows.
		assertEquals(0, dialogsShownWithSim(TelephonyManager.SIM_STATE_READY, "us"));
		assertEquals(1, dialogsShownWithSim(TelephonyManager.SIM_STATE_ABSENT, "us"));
	}

	@Test
	public void settingsScreenShowsItemsAndSavesTheirValues() throws Exception {
		Settings settings = Robolectric.setupActivity(Settings.class);
		ViewGroup list = Host.child(Host.screen(settings));
		// Three items from the settings XML, in list order.
		assertEquals(3, list.getChildCount());
		ViewGroup deerSize = (ViewGroup) list.getChildAt(2);
		((SeekBar) deerSize.getChildAt(1)).setProgress(5);
		// This item shows its value as a percentage, so 5 reads as 50% instead of the plain
		// number.
		assertEquals("50%", ((TextView) deerSize.getChildAt(2)).getText().toString());
		assertEquals(5, PreferenceManager.getDefaultSharedPreferences(settings).getInt("deer", 0));
		SettingsReader reader = new SettingsReader();
		// The item classes must be registered for XStream to map their XML elements.
		reader.setAdditionalClassesWithAnnonations(new Class<?>[] { API.Snowflakes2DSize.class, API.Snowflakes3DSize.class,
				API.DeerSize.class });
		SettingsManager manager = reader.getConfiguredSM(settings, "settings.xml");
		// init loads the stored 5 over the item's XML value.
		manager.init();
		assertEquals(5, manager.getItems().get(2).getValue());
	}
}
