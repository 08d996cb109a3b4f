/*
 * Static helpers that read app facts from a Context: a pro flag held in a string resource, and the
 * app's visible label.
 */
package com.melvevel.common.util;

import android.content.Context;

import com.melvevel.lwpsengine.R;

public class AppUtils {

	public static boolean isProVersion(Context context) {
		// parseBoolean gives true only for "true" in any letter case, so any other resource text
		// counts as not pro.
		return Boolean.parseBoolean(context.getString(R.string.IsProVersion));
	}

	public static String getAppLabel(Context context) {
		return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
	}
}
