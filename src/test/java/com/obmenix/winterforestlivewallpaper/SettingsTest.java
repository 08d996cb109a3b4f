package com.obmenix.winterforestlivewallpaper;

import static org.junit.Assert.assertEquals;

import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.melvevel.lwpsengine.settings.SettingsManager;
import com.melvevel.lwpsengine.settings.SettingsReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	@Test
	public void settingsScreenShowsItemsAndSavesTheirValues() throws Exception {
		Settings settings = Robolectric.setupActivity(Settings.class);
		ViewGroup list = (ViewGroup) ((ViewGroup) ((ViewGroup) settings.findViewById(android.R.id.content))
				.getChildAt(0)).getChildAt(0);
		assertEquals(3, list.getChildCount());
		ViewGroup deerSize = (ViewGroup) list.getChildAt(2);
		((SeekBar) deerSize.getChildAt(1)).setProgress(5);
		assertEquals("50%", ((TextView) deerSize.getChildAt(2)).getText().toString());
		assertEquals(5, PreferenceManager.getDefaultSharedPreferences(settings).getInt("deer", 0));
		SettingsReader reader = new SettingsReader();
		reader.setAdditionalClassesWithAnnonations(new Class<?>[] { API.DeerSize.class, API.Snowflakes2DSize.class,
				API.Snowflakes3DSize.class });
		SettingsManager manager = reader.getConfiguredSM(settings, "settings.xml");
		manager.init();
		assertEquals(5, manager.getItems().get(2).getValue());
	}
}
