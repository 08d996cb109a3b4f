/*
 * Settings screen built in code: a vertical list inside a scroll view, holding one view per
 * seekbar item of the subclass's settings manager, in list order.
 */
package com.melvevel.lwpsengine.settings;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.melvevel.lwpsengine.AdsActivity;
import com.melvevel.lwpsengine.settings.items.SeekbarItem;

public abstract class SettingsActivity extends AdsActivity {

	public abstract SettingsManager getSettingsManager();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout list = new LinearLayout(this);
		list.setOrientation(LinearLayout.VERTICAL);
		// getView binds each item to its new views and makes it the seek bar listener, so each bar
		// saves its own value as it moves.
		for (SeekbarItem item : getSettingsManager().getItems())
			list.addView(item.getView(this));
		// The scroll view wraps the list so long settings lists stay reachable on small screens.
		ScrollView view = new ScrollView(this);
		view.addView(list);
		setContentView(view);
	}
}
