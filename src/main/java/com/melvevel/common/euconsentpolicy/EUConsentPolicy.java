package com.melvevel.common.euconsentpolicy;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.melvevel.lwpsengine.R;

import java.util.Locale;
import java.util.TimeZone;

public class EUConsentPolicy {

	/**
	 * @param code
	 *            Alpha-2 ISO country codes name
	 * @return true if the given alpha-2 ISO country code name is in EU
	 */
	public static boolean isEUCountry(String code) {
		return EUCountry.isEUCounrty(code);
	}

	/**
	 * @param context
	 *            to take TelephonyManager from
	 * @return true if either SIM_COUNTRY_ISO or NETWORK_COUNTRY_ISO is in EU
	 * @throws Exception
	 *             if the SIM card is absent, or if a country ISO that has to be
	 *             checked is absent or invalid
	 */
	public static boolean isEUSim(Context context) throws Exception {
		// Any exception here makes isEUCountry(Context) fall back to the time zone check, so an
		// absent SIM is signalled by throwing rather than by returning false.
		TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		if (manager.getSimState() == TelephonyManager.SIM_STATE_ABSENT)
			throw new Exception();
		String countryIso = manager.getSimCountryIso();
		if (!isValidIsoCountryName(countryIso))
			throw new Exception();
		// The SIM country is checked first. The network country is read only when the SIM country
		// is not listed, so a listed match from either one gives true.
		if (!isEUCountry(countryIso)) {
			countryIso = manager.getNetworkCountryIso();
			if (!isValidIsoCountryName(countryIso))
				throw new Exception();
			if (!isEUCountry(countryIso))
				return false;
		}
		return true;
	}
	
	/**
	 * @param isoName name to check
	 * @return true if isoName is a valid alpha-2 ISO country name
	 */
	protected static boolean isValidIsoCountryName (String isoName){
		// Only null and length are checked, so any two-character string passes. Case is not
		// checked here; the list lookup ignores case.
		return (isoName!=null) && (isoName.length() == 2);
	}

	/**
	 * @param context
	 *            to take Default TimeZone ID from
	 * @return true if timeZone ID contains europe or euro substring
	 */
	public static boolean isEuropeTimeZone(Context context) {
		// Lower-casing makes the match case-insensitive, e.g. "Europe/Berlin" becomes
		// "europe/berlin", which contains "euro".
		String timeZoneID = TimeZone.getDefault().getID().toLowerCase(Locale.getDefault());
		return timeZoneID.contains("euro") || timeZoneID.contains("europe");
	}

	/**
	 * @param context
	 *            to check location
	 * @return true if method assumes that context in EU zone which is
	 *         determined by SIM card or TimeZone of device
	 */
	public static boolean isEUCountry(Context context) {
		// Only a thrown exception falls back to the time zone. A false returned from a valid SIM
		// is final.
		try {
			return EUConsentPolicy.isEUSim(context);
		} catch (Exception ex) {
			return EUConsentPolicy.isEuropeTimeZone(context);
		}
	}

	/**
	 * isPolicyConsented and the confirm button share this key. Renaming it drops every consent
	 * already stored.
	 */
	protected final static String isPolicyConsentedSPKey = "EUConsentPolicy.isPolicyConsented";

	protected static SharedPreferences getSharedPrefs(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context);
	}

	/**
	 * @param context
	 *            to get SharedPreferences from
	 * @return true if EU consent was already given in the past
	 */
	public static boolean isPolicyConsented(Context context) {
		// Returns false when nothing has been stored yet.
		return EUConsentPolicy.getSharedPrefs(context).getBoolean(isPolicyConsentedSPKey, false);
	}

	/**
	 * Method shows EU Policy dialog if needed.
	 * 
	 * @param context
	 *            to check location from
	 */
	public static void ShowConsentIfNeeded(Context context) {
		ShowConsentIfNeeded(context, true);
	}

	/**
	 * Method shows EU Policy dialog if needed.
	 * 
	 * @param context
	 *            to check location from
	 * @param checkIsEUZone
	 *            if true EUConsentPolicy.isEUCountry(context) is called, if
	 *            false isEUCountry assumed as true
	 */
	public static void ShowConsentIfNeeded(Context context, boolean checkIsEUZone) {
		// Once consent is stored, this path never shows the dialog again. ShowConsent itself
		// ignores stored consent.
		if (!EUConsentPolicy.isPolicyConsented(context))
			EUConsentPolicy.ShowConsent(context, checkIsEUZone);
	}

	/**
	 * Shows EU consent policy dialog window
	 * 
	 * @param context
	 *            to check location from
	 */
	public static void ShowConsent(Context context) {
		ShowConsent(context, true);
	}

	/**
	 * Shows EU consent policy dialog window
	 * 
	 * @param context
	 *            to check location from
	 * @param checkIsEUZone
	 *            if true EUConsentPolicy.isEUCountry(context) is called, if
	 *            false isEUCountry assumed as true
	 */
	public static void ShowConsent(Context context, boolean checkIsEUZone) {
		// With checkIsEUZone false, the dialog is shown without any location check.
		if (!checkIsEUZone || isEUCountry(context))
			new EUConsentPolicyDialog(context, android.R.style.Theme_Dialog).show();
	}

	/**
	 * Lookup compares constant names case-insensitively, so each constant must be spelled exactly
	 * as the two-letter code.
	 */
	protected enum EUCountry {
		AT, BE, BG, HR, CY, CZ, DK, EE, FI, FR, DE, GR, HU, IE, IT, LV, LT, LU, MT, NL, PL, PT, RO, SK, SI, ES, SE, GB, GF, PF, TF, EL, UK, ME, IS, AL, RS, TR, MK;

		public static boolean isEUCounrty(String name) {
			// A null name matches nothing and returns false.
			for (EUCountry eucountry : EUCountry.values())
				if (eucountry.name().equalsIgnoreCase(name))
					return true;
			return false;
		}
	}

	/**
	 * Not cancelable, so only the confirm button closes it, and that button also stores consent.
	 */
	protected static class EUConsentPolicyDialog extends Dialog {

		@SuppressLint("InflateParams")
		public EUConsentPolicyDialog(Context context, int themeRid) {
			super(context, themeRid);
			// Must come before setContentView below, because Android rejects window feature
			// requests once content is set.
			requestWindowFeature(Window.FEATURE_NO_TITLE);

			this.setCancelable(false);
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View v = inflater.inflate(R.layout.es_consent_policy_dialog, null);

			v.findViewById(R.id.EsConsentPolicy_DialogDetailsLink).setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(v.getContext().getResources()
							.getString(R.string.EsConsentPolicy_DialogDetailsLink)));
					v.getContext().startActivity(browserIntent);
				}
			});
			v.findViewById(R.id.EsConsentPolicy_DialogConfirmButton).setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// commit writes synchronously, so consent is saved before the dialog is
					// dismissed.
					EUConsentPolicy.getSharedPrefs(v.getContext()).edit().putBoolean(isPolicyConsentedSPKey, true)
							.commit();
					EUConsentPolicyDialog.this.dismiss();
				}
			});
			super.setContentView(v);
		}
	}
}
