/* Stand-in for the OGE engine's sprite: a scene object with a width and height, its model only its size. */
package com.melvevel.oge.objects.sprite;

import com.melvevel.oge.objects.SceneObject;

public class Sprite extends SceneObject {
	private float width;
	private float height;

	public void setWidth(float width) {
		this.width = width;
	}

	public void setHeight(float height) {
		this.height = height;
	}

	public void updateModel() {
		setSize(new float[] { width, height, getSize()[2] });
	}
}
