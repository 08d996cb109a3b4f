/*
 * Builds a SettingsManager from an XML asset with XStream, registering annotations and allowed
 * types for SettingsManager plus any item classes handed in beforehand.
 */
package com.melvevel.lwpsengine.settings;

import android.content.Context;

import com.thoughtworks.xstream.XStream;

import java.io.IOException;
import java.io.InputStream;

public class SettingsReader {
	/**
	 * Empty by default; the concrete item classes used in the XML must be set here before
	 * getConfiguredSM.
	 */
	private Class<?>[] additionalClasses = new Class<?>[0];

	public void setAdditionalClassesWithAnnonations(Class<?>[] classes) {
		additionalClasses = classes;
	}

	public SettingsManager getConfiguredSM(Context context, String assetName) throws IOException {
		XStream xstream = new XStream();
		xstream.processAnnotations(SettingsManager.class);
		// Annotations of the item classes give their element names and attribute mapping.
		xstream.processAnnotations(additionalClasses);
		xstream.allowTypes(new Class[] { SettingsManager.class });
		xstream.allowTypes(additionalClasses);
		// try-with-resources closes the asset stream even when parsing throws.
		try (InputStream in = context.getAssets().open(assetName)) {
			SettingsManager manager = (SettingsManager) xstream.fromXML(in);
			// The context is attached after parsing since it is transient and absent from the XML.
			manager.setContext(context);
			return manager;
		}
	}
}
