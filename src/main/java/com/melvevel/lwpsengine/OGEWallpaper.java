/*
 * Live wallpaper service whose engine builds a renderer and its scene on creation, then, while
 * visible, ticks the renderer's OGE context on the main looper about every 40 ms with the measured
 * elapsed time. Becoming visible also runs the licence check if needed and calls the renderer's
 * update; becoming hidden or destroying the engine drops the pending tick. Destroying the service
 * shuts down the static licence checker shared by all engines.
 */
package com.melvevel.lwpsengine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import com.melvevel.lwpsengine.licensechecker.LWPLicenseChecker;

public abstract class OGEWallpaper extends WallpaperService {
	/**
	 * Milliseconds between posted ticks; real gaps can be longer, so run passes the measured gap
	 * instead.
	 */
	private static final int FRAME_PERIOD = 40;

	public abstract WallpaperRenderer getNewRenderer(OGEWallpaper lwp);

	@Override
	public Engine onCreateEngine() {
		return new OGEEngine();
	}

	@Override
	public void onDestroy() {
		LWPLicenseChecker.onDestroy();
		super.onDestroy();
	}

	public class OGEEngine extends Engine implements Runnable {
		private final Handler handler = new Handler(Looper.getMainLooper());
		private WallpaperRenderer renderer;
		private long lastTime;

		@Override
		public void onCreate(SurfaceHolder surfaceHolder) {
			super.onCreate(surfaceHolder);
			// Each engine gets its own renderer and scene, so preview and home-screen engines
			// don't share an OGE context.
			renderer = getNewRenderer(OGEWallpaper.this);
			renderer.createScene();
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			// Removing first keeps at most one tick queued, even if visible is reported twice in a
			// row.
			handler.removeCallbacks(this);
			if (visible) {
				LWPLicenseChecker.checkIfNeeded(OGEWallpaper.this);
				// update runs on each show, so settings changed while hidden reach the scene
				// before the next frame.
				renderer.update();
				// Reset so the first tick after showing covers only time since now, not the hidden
				// interval.
				lastTime = SystemClock.uptimeMillis();
				handler.postDelayed(this, FRAME_PERIOD);
			}
		}

		@Override
		public void onDestroy() {
			handler.removeCallbacks(this);
			super.onDestroy();
		}

		@Override
		public void run() {
			long time = SystemClock.uptimeMillis();
			// The second argument is the gap since the last tick; for example a tick at 1040 after
			// one at 1000 passes 40.
			renderer.getOgeContext().dt(time, (int) (time - lastTime));
			lastTime = time;
			// Reposting from inside run keeps the loop going until onVisibilityChanged or
			// onDestroy removes it.
			handler.postDelayed(this, FRAME_PERIOD);
		}

		public WallpaperRenderer getRenderer() {
			return renderer;
		}
	}
}
