/* Stand-in for the Play licensing library's checker and its licence server: the server can't be had here,
   so every check is refused as not licensed. */
package com.google.android.vending.licensing;

import android.content.Context;

public class LicenseChecker {
	public LicenseChecker(Context context, ServerManagedPolicy policy, String encodedPublicKey) {
	}

	/**
	 * Always refuses at once; the library's checker consults its policy and the licence server
	 * instead.
	 */
	public void checkAccess(LicenseCheckerCallback callback) {
		callback.dontAllow(ServerManagedPolicy.NOT_LICENSED);
	}

	public void onDestroy() {
	}
}
