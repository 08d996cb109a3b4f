/*
 * Base for a scene renderer: createScene makes a fresh OGE context, lets the subclass fill it in
 * initialize, then calls update to apply current values; the engine later ticks the same context
 * through getOgeContext.
 */
package com.melvevel.lwpsengine;

import android.content.Context;

import com.melvevel.oge.OGEContext;

public abstract class WallpaperRenderer {
	private final Context context;
	private OGEContext ogeContext;

	public WallpaperRenderer(Context context, OGEWallpaper lwp) {
		this.context = context;
	}

	public abstract void initialize(OGEContext ogeContext);

	public abstract void update();

	/**
	 * Package-private so only the engine in this package starts the scene; initialize always sees
	 * an empty context.
	 */
	void createScene() {
		ogeContext = new OGEContext(context);
		initialize(ogeContext);
		update();
	}

	public Context getContext() {
		return context;
	}

	/**
	 * Null until createScene has run.
	 */
	public OGEContext getOgeContext() {
		return ogeContext;
	}
}
