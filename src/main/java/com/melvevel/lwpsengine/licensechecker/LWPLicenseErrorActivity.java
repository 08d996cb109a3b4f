/*
 * Shows the error screen that LWPLicenseChecker opens after a denial, with the app's label in the
 * message, and lets the user open the app's store page or close it.
 */
package com.melvevel.lwpsengine.licensechecker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.melvevel.common.util.AppUtils;
import com.melvevel.lwpsengine.R;

public class LWPLicenseErrorActivity extends Activity {

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dlg_license_error);
		setTitle(getString(R.string.LicenceErrorDialogTitle));
		TextView text = (TextView)findViewById(android.R.id.text1);
		// The "{$name}" placeholder in the message is replaced with the app label.
		text.setText(getString(R.string.LicenceErrorDialogMessage).replace("{$name}", AppUtils.getAppLabel(this)));
	}
	
	public void onBtnPurchaseClick(final View view) {
		startActivity(new Intent(Intent.ACTION_VIEW, Uri
				.parse("http://market.android.com/details?id=" + getPackageName())));
		// Finishing after opening the store page keeps the error screen from staying behind it.
		finish();		
	}
	
	public void onBtnCancelClick(final View view) {
		finish();
	}

}
