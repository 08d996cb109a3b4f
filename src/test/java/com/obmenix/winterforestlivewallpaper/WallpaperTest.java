/*
 * Checks that ticking moves snowflakes only along the axes their behaviours use, and that values
 * set on the settings screen before the wallpaper shows reach the scene through the renderer.
 */
package com.obmenix.winterforestlivewallpaper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.view.ViewGroup;
import android.widget.SeekBar;

import com.melvevel.oge.OGEContext;
import com.melvevel.oge.objects.RandomGroup;
import com.melvevel.oge.objects.SceneObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {

	@Test
	public void snowflakesMoveAsTheirBehavioursCompute() {
		OGEContext scene = Host.showWallpaper();
		SceneObject flake = scene.getRandomObjects().getGroup("snowfall.256.2d").getObjects().get(0);
		float[] flake2d = flake.getPosition();
		float[] flake3d = scene.getRandomObjects().getGroup("snowfall.256.3d").getObjects().get(0).getPosition();
		// Clones keep the start values, since the position arrays may change in place.
		float[] start2d = flake2d.clone();
		float[] start3d = flake3d.clone();
		// One second of idling runs about 25 ticks of 40 ms.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		// 2D flakes move in x and y and spin about z, but keep z.
		assertNotEquals(start2d[0], flake2d[0], 0);
		assertNotEquals(start2d[1], flake2d[1], 0);
		assertEquals(start2d[2], flake2d[2], 0);
		assertNotEquals(0, flake.getRotation()[2], 0);
		// 3D flakes move in x and z and keep y.
		assertNotEquals(start3d[0], flake3d[0], 0);
		assertEquals(start3d[1], flake3d[1], 0);
		assertNotEquals(start3d[2], flake3d[2], 0);
	}

	@Test
	public void rendererUpdateAppliesTheSettings() {
		ViewGroup list = Host.child(Host.screen(Robolectric.setupActivity(Settings.class)));
		// Progress for the three items in list order; each setProgress saves its value at once.
		int[] values = { 5, 15, 5 };
		for (int i = 0; i < values.length; i++)
			((SeekBar) ((ViewGroup) list.getChildAt(i)).getChildAt(1)).setProgress(values[i]);
		// The wallpaper is shown after the moves so the renderer's update reads the saved values.
		OGEContext scene = Host.showWallpaper();
		SceneObject deer = scene.getObjects().get("deer");
		assertArrayEquals(new float[] { 512, 512, 0 }, deer.getSize(), 0);
		assertEquals(-256, deer.getPosition()[1], 0);
		RandomGroup group2d = scene.getRandomObjects().getGroup("snowfall.256.2d");
		assertEquals(15, ((Snowflake2D) group2d.getStandartBehaviours().get(0)).getR(), 0);
		// A scale of 0.5 matches an RGScaling value of 5, divided by ten.
		assertEquals(0.5f, group2d.getScale(), 0);
		RandomGroup group3d = scene.getRandomObjects().getGroup("snowfall.256.3d");
		assertEquals(30, ((SnowflakeSpiral) group3d.getStandartBehaviours().get(0)).getR(), 0);
	}
}
