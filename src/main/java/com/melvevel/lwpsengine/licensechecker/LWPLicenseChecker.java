/*
 * Runs a license check for the pro build through the licensing library, driven by repeated calls
 * to checkIfNeeded that share static state. The first call reads whether this is a pro build and
 * whether a string resource turns checking on, then builds a checker with a server-managed policy.
 * Later calls start an asynchronous check only when none has succeeded, none is running, the last
 * answer is old enough and the device is online. The shared callback records each answer; a denial
 * notifies listeners and opens the error screen, and an allow stops further checks.
 */
package com.melvevel.lwpsengine.licensechecker;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.util.Log;

import com.melvevel.common.util.AppUtils;
import com.melvevel.lwpsengine.R;
import com.google.android.vending.licensing.AESObfuscator;
import com.google.android.vending.licensing.LicenseChecker;
import com.google.android.vending.licensing.LicenseCheckerCallback;
import com.google.android.vending.licensing.ServerManagedPolicy;

import java.util.ArrayList;
import java.util.List;

public class LWPLicenseChecker {
	
	protected static String tag() {
		return "LicenseChecker";
	}
	
	protected static void log(String msg) {
		Log.i(tag(), msg);
	}
	
	private static final byte[] SALT = new byte[] { 0, 0, 0, 0, 0,
			0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };

	private static LicenseChecker licenseChecker;
	private static Context context;

	private static boolean isChecking = false;
	private static boolean isChecked = false;
	private static boolean isProVersion = false;
	private static boolean checkProVersionLicense = true;
	private static long lastCheckTime;
	
	/**
	 * Milliseconds between answered checks, so 100 seconds; lastCheckTime starts at 0, so the
	 * first check is never held back by it.
	 */
	private static final long MIN_CHECK_PERIOD = 100000L;
	
	private static boolean inited = false;

	public static void checkIfNeeded(Context context) {
		log("checkIfNeeded");
		if (!inited) {
			init(context);
			inited = true;
		}
		if (!isChecked)
			if (isProVersion)
				if (checkProVersionLicense)
					if (!isChecking) {
						// Example: an answer at 1,000,000 ms and a call at 1,050,000 gives 50,000,
						// not above 100,000, so no check starts before 1,100,000.
						if ((System.currentTimeMillis() - lastCheckTime) > MIN_CHECK_PERIOD) {
							if (licenseChecker != null) {
								if (isConnectedToInternet(context)) {
									log("Start Check Access");
									// Kept so the callback, which arrives later, has a Context to
									// start the error screen from.
									LWPLicenseChecker.context = context;
									// Set before checkAccess so calls made while the check is
									// running do not start a second one.
									isChecking = true;
									licenseChecker.checkAccess(licenseCheckerCallback);					
								}	
							}
						}
					}
	}

	protected static boolean isConnectedToInternet(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Null means no network is active, which counts as offline.
		NetworkInfo ni = cm.getActiveNetworkInfo();
		if (ni == null)
			return false;
		else
			return ni.isConnected();
	}

	public static void onDestroy() {
		// Releases the checker only while a check is running and clears the flag so a later call
		// can start again.
		if (isChecking) {
			isChecking = false;
			licenseChecker.onDestroy();
		}
	}

	private static void init(Context context) {
		log("init");
		isProVersion = AppUtils.isProVersion(context);
		if (isProVersion) {
			log("init: isProVersion");
			try {
				// Any text other than "true" in any case parses to false and turns checking off,
				// while a failure to read the resource keeps it on.
				checkProVersionLicense = Boolean.parseBoolean(context.getString(R.string.CheckProVersionLicense));
				if (!checkProVersionLicense)
					log("checkProVersionLicense: " + checkProVersionLicense);
			}
			catch (Exception e) {
				checkProVersionLicense = true;
			}
			String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
			String publicKey = context.getString(R.string.ProVersionPublicKey);
			// With no key, licenseChecker stays null and checkIfNeeded never starts a check.
			if ((publicKey == null) || (publicKey.length() == 0))
				log("--> PublicLicenseKey==NULL");
			else {
				licenseChecker = new LicenseChecker(
					context,
					new ServerManagedPolicy(
						context,
						new AESObfuscator(SALT, context.getPackageName(), deviceId)
					),
					publicKey
				);				
			}
		}		
	}
	
	private static List<LWPLicenseCheckerDontAllowEvenetListener> dontAllowListeners = new ArrayList<LWPLicenseChecker.LWPLicenseCheckerDontAllowEvenetListener>();
	
	public interface LWPLicenseCheckerDontAllowEvenetListener {
		void dontAllow(int policyReason);
	}
	
	private static void onDontAllow(int reason) {
		log("onDontAllow: " + reason);
		// Listeners run before the error screen opens, using the context stored when the check
		// started.
		for (LWPLicenseCheckerDontAllowEvenetListener listener : dontAllowListeners)
			listener.dontAllow(reason);
		Intent i = new Intent(context, LWPLicenseErrorActivity.class);
        // Needed because the stored context need not be an Activity.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(i);
	}
	
	private static void onLicenseCheckerCallback() {
		// Stamped on every answer, errors included, so a failed check is retried only after
		// MIN_CHECK_PERIOD.
		lastCheckTime = System.currentTimeMillis();
		isChecking = false;
	}

	private static LicenseCheckerCallback licenseCheckerCallback = new LicenseCheckerCallback() {
		@Override
		public void dontAllow(int reason) {
			Log.i("LicenseCheckerCallback", "dontAllow: " + reason);
			onLicenseCheckerCallback();
			onDontAllow(reason);
		}
		
		@Override
		public void applicationError(int errorCode) {
			Log.i("LicenseCheckerCallback", "applicationError: " + errorCode);
			// isChecked stays false here, so a later checkIfNeeded can try again.
			onLicenseCheckerCallback();
		}  
		
		@Override
		public void allow(int reason) {
			Log.i("LicenseCheckerCallback", "allow: " + reason);
			onLicenseCheckerCallback();
			isChecked = true;
		}  
	};
	
	public static boolean isChecking() {
		return isChecking;
	}

	public static boolean isChecked() {
		return isChecked;
	}

	public static boolean isProVersion() {
		return isProVersion;
	}

	public static long getLastCheckTime() {
		return lastCheckTime;
	}

	public static List<LWPLicenseCheckerDontAllowEvenetListener> getDontAllowListeners() {
		return dontAllowListeners;
	}
	
}
