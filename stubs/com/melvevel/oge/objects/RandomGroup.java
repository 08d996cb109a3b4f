/* Stand-in for the OGE engine's random group: objects with copies of its behaviours, renewed past its life. */
package com.melvevel.oge.objects;

import java.util.ArrayList;
import java.util.List;

public class RandomGroup {
	private final List<ASceneObjectBehaviour> standartBehaviours = new ArrayList<ASceneObjectBehaviour>();
	private final List<SceneObject> objects = new ArrayList<SceneObject>();
	private final long life;
	private float scale = 1;

	public RandomGroup(int count, long life, List<ASceneObjectBehaviour> behaviours) {
		this.life = life;
		standartBehaviours.addAll(behaviours);
		for (int i = 0; i < count; i++)
			objects.add(newObject());
	}

	private SceneObject newObject() {
		SceneObject object = new SceneObject();
		object.setSize(new float[] { scale, scale, scale });
		for (ASceneObjectBehaviour behaviour : standartBehaviours)
			object.getBehaviours().add(behaviour.getNewInstance());
		return object;
	}

	public void dt(long time, int dtms) {
		for (int i = 0; i < objects.size(); i++) {
			if (objects.get(i).getLifeTime() > life)
				objects.set(i, newObject());
			objects.get(i).dt(time, dtms);
		}
	}

	public List<ASceneObjectBehaviour> getStandartBehaviours() {
		return standartBehaviours;
	}

	public List<SceneObject> getObjects() {
		return objects;
	}

	public float getScale() {
		return scale;
	}

	public void setScale(float scale) {
		this.scale = scale;
	}
}
