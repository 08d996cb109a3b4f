/*
 * Settings model that XStream fills from asset XML: the root element is settings, and each child
 * is a seekbar item gathered into items without a wrapper element. init loads each item's saved
 * value from default shared preferences, keeping the XML value when none is saved, and apply
 * pushes every value into an OGE context.
 */
package com.melvevel.lwpsengine.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.melvevel.lwpsengine.EWorkType;
import com.melvevel.lwpsengine.settings.items.SeekbarItem;
import com.melvevel.oge.OGEContext;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

@XStreamAlias("settings")
public class SettingsManager {
	@XStreamImplicit
	private List<SeekbarItem> items;
	/**
	 * Transient fields are skipped by XStream; context comes from SettingsReader after parsing and
	 * must be set before init.
	 */
	private transient Context context;
	private transient EWorkType workType;

	public void setWorkType(EWorkType workType) {
		this.workType = workType;
	}

	public void init() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		// Preferences are keyed by item id, so items sharing an id share one stored value.
		for (SeekbarItem item : items)
			item.setValue(prefs.getInt(item.getId(), item.getValue()));
	}

	public void apply(OGEContext ogeContext) {
		// Each item decides how its value changes the scene.
		for (SeekbarItem item : items)
			item.apply(ogeContext);
	}

	public List<SeekbarItem> getItems() {
		return items;
	}

	void setContext(Context context) {
		this.context = context;
	}
}
