/* Stand-in for the OGE OpenGL engine's context: keeps the scene model and runs its frames, draws nothing. */
package com.melvevel.oge;

import android.content.Context;

import com.melvevel.oge.objects.RandomGroup;
import com.melvevel.oge.objects.RandomObjects;
import com.melvevel.oge.objects.SceneObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

public class OGEContext {
	private final Context context;
	private final Random random = new Random();
	private final Map<String, SceneObject> objects = new LinkedHashMap<String, SceneObject>();
	private final RandomObjects randomObjects = new RandomObjects();

	public OGEContext(Context context) {
		this.context = context;
	}

	public void dt(long time, int dtms) {
		for (SceneObject object : objects.values())
			object.dt(time, dtms);
		for (RandomGroup group : randomObjects.values())
			group.dt(time, dtms);
	}

	public Context getContext() {
		return context;
	}

	public Random getRandom() {
		return random;
	}

	public Map<String, SceneObject> getObjects() {
		return objects;
	}

	public RandomObjects getRandomObjects() {
		return randomObjects;
	}
}
