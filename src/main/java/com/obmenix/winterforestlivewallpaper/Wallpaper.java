/*
 * Wallpaper service that creates a Renderer, passing itself as both the Android context and the
 * owning wallpaper.
 */
package com.obmenix.winterforestlivewallpaper;

import com.melvevel.lwpsengine.OGEWallpaper;
import com.melvevel.lwpsengine.WallpaperRenderer;

public class Wallpaper extends OGEWallpaper {
	@Override
	public WallpaperRenderer getNewRenderer(OGEWallpaper lwp) {
		return new Renderer(lwp, lwp);
	}
}
