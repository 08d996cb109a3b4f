/*
 * Builds one shared SettingsManager and defines three custom settings items that resize scene
 * content. getSettings reads settings.xml once, registering the item classes so their XStream
 * aliases resolve, then caches the manager in a static field used by both the renderer and the
 * settings screen. Each item's apply looks up a scene group or object and rewrites its size.
 */
package com.obmenix.winterforestlivewallpaper;

import android.content.Context;

import com.melvevel.lwpsengine.EWorkType;
import com.melvevel.lwpsengine.settings.SettingsManager;
import com.melvevel.lwpsengine.settings.SettingsReader;
import com.melvevel.lwpsengine.settings.items.RGScaling;
import com.melvevel.lwpsengine.settings.items.SeekbarItem;
import com.melvevel.oge.OGEContext;
import com.melvevel.oge.objects.sprite.Sprite;
import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.io.IOException;

public class API {

	
	/**
	 * Set by the first getSettings call; later calls return it without rereading the file.
	 */
	private static SettingsManager settings;
	
	public static SettingsManager getSettings(Context context){
		if(settings==null){
			try {
				SettingsReader reader = new SettingsReader();
				reader.setAdditionalClassesWithAnnonations(new Class<?>[]{Snowflakes2DSize.class, Snowflakes3DSize.class, DeerSize.class});
				settings = reader.getConfiguredSM(context, "settings.xml");
			} catch (IOException e) {
				e.printStackTrace();
			}
			settings.setWorkType(EWorkType.PRO);
			settings.init();
		}
		return settings;
	}
	

	@XStreamAlias("Snowflakes3DSize")
	public static class Snowflakes3DSize extends RGScaling {
		@Override
		public void apply(OGEContext ogeContext) {
			super.apply(ogeContext);
			SnowflakeSpiral behaviour = (SnowflakeSpiral) ogeContext.getRandomObjects().getGroup("snowfall.256.3d").getStandartBehaviours().get(0);
			// Value 5 gives mult 0.5 and radius 15; any value of 10 or more caps the radius at 30.
			float mult = getValue()/10.0f;
			behaviour.setR(mult<1?30*mult:30);
		}
	}
	
	@XStreamAlias("Snowflakes2DSize")
	public static class Snowflakes2DSize extends RGScaling {
		@Override
		public void apply(OGEContext ogeContext) {
			super.apply(ogeContext);
			Snowflake2D behaviour = (Snowflake2D) ogeContext.getRandomObjects().getGroup("snowfall.256.2d").getStandartBehaviours().get(0);
			float mult = getValue()/10.0f;
			behaviour.setR(mult<1?30*mult:30);
		}
	}
	
	@XStreamAlias("DeerSize")
	public static class DeerSize extends SeekbarItem {

		@Override
		public void updateSeekbarDescription(int newValue) {
			this.setSeekBarDescription(newValue*10+"%");
		}
		
		@Override
		public void apply(OGEContext ogeContext) {
			Sprite deer = (Sprite) ogeContext.getObjects().get(this.getId());
			// Value 5 gives s 512, so the sprite becomes 512 square with y position -256; value 10
			// gives 1024 and y 0.
			int s = (int) (1024*getValue()/10.0f);
			deer.setSize(new float[]{s,s,0});
			deer.getPosition()[1] = -(1024-s)/2;
			deer.setWidth(s);
			deer.setHeight(s);
			deer.updateModel();
		}
	}
}
