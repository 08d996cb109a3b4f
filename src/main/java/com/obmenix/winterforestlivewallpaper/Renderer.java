/*
 * Renderer that loads the scene from asset configuration files when initialized and pushes the
 * current settings into the scene on each update.
 */
package com.obmenix.winterforestlivewallpaper;

import android.content.Context;

import com.melvevel.lwpsengine.OGEWallpaper;
import com.melvevel.lwpsengine.WallpaperRenderer;
import com.melvevel.oge.OGEContext;
import com.melvevel.oge.configuration.ConfigurationReader;

public class Renderer extends WallpaperRenderer {

	public Renderer(Context context, OGEWallpaper lwp) {
		super(context, lwp);
	}

	@Override
	public void initialize(OGEContext ogeContext) {
		ConfigurationReader cr = new ConfigurationReader(ogeContext);
		cr.readContextConfigurationFromAssets("context.xml");
		cr.readResourcesConfigurationFromAssets("resources.xml");
		cr.readSceneConfigurationFromAssets("scene.xml");
		// Extra resource and scene sets for glowworms, fireflies and two snow folders are read
		// after the base context, resources and scene files.
		cr.readResourcesScenePair("glowworms/glowworms"); 
		cr.readResourcesScenePair("glowworms/fireflies");
		cr.readResourcesSceneDir("snowflakes256");
		cr.readResourcesSceneDir("snow");
	}
	
	/**
	 * The first call also builds the shared SettingsManager from settings.xml; later calls reuse
	 * it and only reapply the stored values.
	 */
	@Override
	public void update() {
		//get settings and init world from pref
		API.getSettings(this.getContext()).apply(this.getOgeContext());
	}
}
