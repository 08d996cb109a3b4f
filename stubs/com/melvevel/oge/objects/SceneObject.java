/* Stand-in for the OGE engine's scene object: position, rotation, size, life time and behaviours; draws nothing. */
package com.melvevel.oge.objects;

import java.util.ArrayList;
import java.util.List;

public class SceneObject {
	private final float[] position = new float[3];
	private final float[] rotation = new float[3];
	private float[] size = new float[3];
	private long lifeTime;
	private final List<ASceneObjectBehaviour> behaviours = new ArrayList<ASceneObjectBehaviour>();

	public void dt(long time, int dtms) {
		lifeTime += dtms;
		for (ASceneObjectBehaviour behaviour : behaviours)
			behaviour.dt(this, time, dtms, dtms / 1000f);
	}

	public void moveXY(float dx, float dy) {
		position[0] += dx;
		position[1] += dy;
	}

	public void moveXZ(float dx, float dz) {
		position[0] += dx;
		position[2] += dz;
	}

	public float[] getPosition() {
		return position;
	}

	public float[] getRotation() {
		return rotation;
	}

	public float[] getSize() {
		return size;
	}

	public void setSize(float[] size) {
		this.size = size;
	}

	public long getLifeTime() {
		return lifeTime;
	}

	public List<ASceneObjectBehaviour> getBehaviours() {
		return behaviours;
	}
}
