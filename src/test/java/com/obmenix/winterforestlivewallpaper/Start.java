/*
 * Smoke run that prints the text of the launcher and settings screens, then shows the wallpaper
 * online, ticks it for one second and prints the deer size, how the first 2D and 3D snowflakes
 * moved, and the activity the licence check started.
 */
package com.obmenix.winterforestlivewallpaper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvevel.oge.OGEContext;
import com.melvevel.oge.objects.SceneObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class Start {

	/**
	 * Prints each TextView's text depth-first; buttons are TextViews, so their labels print too.
	 */
	private static void print(View view) {
		if (view instanceof TextView)
			System.out.println("  " + ((TextView) view).getText());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i));
	}

	@Test
	public void start() {
		// Online, so the licence check runs when the wallpaper shows.
		Host.online(true);
		System.out.println("Launcher:");
		print(Host.screen(Robolectric.setupActivity(Launcher.class)));
		System.out.println("Settings:");
		print(Host.screen(Robolectric.setupActivity(Settings.class)));
		OGEContext scene = Host.showWallpaper();
		SceneObject flake2d = scene.getRandomObjects().getGroup("snowfall.256.2d").getObjects().get(0);
		SceneObject flake3d = scene.getRandomObjects().getGroup("snowfall.256.3d").getObjects().get(0);
		// Start positions are captured as text now, since the arrays may change in place as the
		// scene ticks.
		String from = Arrays.toString(flake2d.getPosition()) + " " + Arrays.toString(flake3d.getPosition());
		// Idling the main looper for one second runs the queued 40 ms ticks.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		System.out.println("Deer size: " + Arrays.toString(scene.getObjects().get("deer").getSize()));
		System.out.println("Snowflakes moved from " + from + " to " + Arrays.toString(flake2d.getPosition())
				+ " " + Arrays.toString(flake3d.getPosition()));
		// The first activity started in this run is the licence check's, as neither screen starts
		// one on its own.
		System.out.println("Licence check: " + Host.nextStartedActivity().getComponent().getClassName());
	}
}
