/*
 * Behaviour that swings a scene object like a pendulum: each frame it computes a sine-driven
 * angle, moves the object by the change of a point on a circle of radius R, and tilts it around z.
 * Copies made by getNewInstance get a random phase from 0 to 9998 so flakes do not sway in step.
 */
package com.obmenix.winterforestlivewallpaper;

import com.melvevel.oge.OGEContext;
import com.melvevel.oge.objects.ASceneObjectBehaviour;
import com.melvevel.oge.objects.SceneObject;
import com.melvevel.oge.utils.Parameters;

public class Snowflake2D extends ASceneObjectBehaviour {
	public final static String ATTR_ANGLE = "Angle";
	public final static String ATTR_PERIOD = "Period";
	public final static String ATTR_R = "R";

	private float speed;
	private float R;
	private float maxAngle;
	private int startTime;

	/**
	 * -999 marks that no frame has run yet, so the first dt only records the angle without moving.
	 */
	private float lastAngle = -999;

	private static final float ROTATION_ANGLE = (float) (Math.PI*4);
	public Snowflake2D(Parameters params, OGEContext context) {
		super(params, context);
		// The sine argument is lifetime divided by speed, so one full swing takes 1000 times
		// Period lifetime units; Period 2 gives 2000.
		speed = (float) (params.getFloat(ATTR_PERIOD, 1) * 500 / Math.PI);
		R = params.getFloat(ATTR_R, 1);
		maxAngle = (float) Math.toRadians(params.getFloat(ATTR_ANGLE, 0));
	}

	public Snowflake2D(Parameters params, OGEContext context, float speed,
			float R, float angle) {
		super(params, context);
		this.speed = speed;
		this.R = R;
		this.maxAngle = angle;
		startTime = context.getRandom().nextInt(9999);
	}

	@Override
	public boolean dt(SceneObject object, long time, int dtms, float dt) {
		float angle = (float) (maxAngle * Math.sin((startTime + object.getLifeTime()) / speed));
		if (lastAngle != -999) {
			object.moveXY((float) (Math.sin(angle) - Math.sin(lastAngle)) * R, -(float) (Math.cos(angle) - Math
					.cos(lastAngle)) * R);
			object.getRotation()[2] = ROTATION_ANGLE * (float) Math.sin(angle);
		}
		lastAngle = angle;
		return false;
	}

	@Override
	public ASceneObjectBehaviour getNewInstance() {
		return new Snowflake2D(this.getParams(), getContext(), this.speed, this.R, this.maxAngle);
	}

	public float getR() {
		return R;
	}

	public void setR(float r) {
		R = r;
	}

}
