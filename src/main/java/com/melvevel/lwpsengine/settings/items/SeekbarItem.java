/*
 * Base for one setting: XStream fills id, title, value and max from XML attributes, and getView
 * builds a title, a seek bar and a value text, with the item listening to its own bar. Each move
 * stores the progress in default shared preferences under the id and refreshes the text, so
 * SettingsManager.init reads it back later. Subclasses decide how the value reaches the OGE
 * context.
 */
package com.melvevel.lwpsengine.settings.items;

import android.content.Context;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.melvevel.oge.OGEContext;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

public abstract class SeekbarItem implements SeekBar.OnSeekBarChangeListener {
	@XStreamAsAttribute
	private String id;
	@XStreamAsAttribute
	private String title;
	@XStreamAsAttribute
	private int value;
	@XStreamAsAttribute
	private int max;
	/**
	 * Created by getView; the description methods need getView to have run first, or description
	 * is still null.
	 */
	private transient TextView description;

	public abstract void apply(OGEContext ogeContext);

	public View getView(Context context) {
		LinearLayout view = new LinearLayout(context);
		view.setOrientation(LinearLayout.VERTICAL);
		TextView titleView = new TextView(context);
		titleView.setText(title);
		SeekBar seekBar = new SeekBar(context);
		// The max is set before the progress so the progress is not clamped to the bar's default
		// max.
		seekBar.setMax(max);
		seekBar.setProgress(value);
		seekBar.setOnSeekBarChangeListener(this);
		description = new TextView(context);
		// Goes through the overridable method so a subclass can format the shown value.
		updateSeekbarDescription(value);
		view.addView(titleView);
		view.addView(seekBar);
		view.addView(description);
		return view;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Runs for user drags and for setProgress calls alike, which the tests rely on.
		value = progress;
		// commit writes synchronously, so the value is stored before any later read.
		PreferenceManager.getDefaultSharedPreferences(seekBar.getContext()).edit().putInt(id, progress).commit();
		updateSeekbarDescription(progress);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}

	public void updateSeekbarDescription(int newValue) {
		// The default text is just the number, for example 5 shows as 5.
		setSeekBarDescription(String.valueOf(newValue));
	}

	public void setSeekBarDescription(String text) {
		description.setText(text);
	}

	public String getId() {
		return id;
	}

	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
	}
}
