/* Stand-in for the OGE engine's random group: objects carrying copies of the group's standard behaviours,
   each replaced by a new one when older than the group's life. */
package com.melvevel.oge.objects;

import com.melvevel.oge.OGEContext;

import java.util.ArrayList;
import java.util.List;

public class RandomGroup {
	private final List<ASceneObjectBehaviour> standartBehaviours = new ArrayList<ASceneObjectBehaviour>();
	private final List<SceneObject> objects = new ArrayList<SceneObject>();
	private final long life;
	private float scale = 1;

	public RandomGroup(OGEContext context, int count, long life, List<ASceneObjectBehaviour> behaviours) {
		this.life = life;
		standartBehaviours.addAll(behaviours);
		for (int i = 0; i < count; i++)
			objects.add(newObject(context));
	}

	private SceneObject newObject(OGEContext context) {
		SceneObject object = new SceneObject();
		object.getPosition()[0] = context.getRandom().nextInt(1024) - 512;
		object.getPosition()[1] = context.getRandom().nextInt(1024) - 512;
		object.setSize(new float[] { scale, scale, scale });
		for (ASceneObjectBehaviour behaviour : standartBehaviours)
			object.getBehaviours().add(behaviour.getNewInstance());
		return object;
	}

	public void dt(OGEContext context, long time, int dtms) {
		for (int i = 0; i < objects.size(); i++) {
			if (objects.get(i).getLifeTime() > life)
				objects.set(i, newObject(context));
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
