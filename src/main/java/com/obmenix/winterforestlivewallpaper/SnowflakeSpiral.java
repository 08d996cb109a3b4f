/*
 * Behaviour that circles a scene object in the XZ plane: the angle grows linearly with lifetime
 * plus a random start offset, and each frame the object moves by the change of a point on a circle
 * of radius R.
 */
package com.obmenix.winterforestlivewallpaper;

import com.melvevel.oge.OGEContext;
import com.melvevel.oge.objects.ASceneObjectBehaviour;
import com.melvevel.oge.objects.SceneObject;
import com.melvevel.oge.utils.Parameters;

public class SnowflakeSpiral extends ASceneObjectBehaviour {
	public final static String ATTR_SPEED = "Speed";
	public final static String ATTR_R = "R";

	private float speed;
	private float R;
	private int startTime;

	/**
	 * -999 means no earlier frame; the first dt sets the angle without moving.
	 */
	private float lastAngle = -999;

	public SnowflakeSpiral(Parameters params, OGEContext context) {
		super(params, context);
		// Speed is divided by 2π·1000, so the angle advances Speed/(2π·1000) radians per lifetime
		// unit; Speed 1 needs about 39478 units per turn.
		speed = (float) (params.getFloat(ATTR_SPEED, 1) / (2*Math.PI*1000));
		R = params.getFloat(ATTR_R, 1);
		startTime = context.getRandom().nextInt(9999);
	}

	public SnowflakeSpiral(Parameters params, OGEContext context, float speed,float R) {
		super(params, context);
		this.speed = speed;
		this.R = R;
		startTime = context.getRandom().nextInt(9999);
	}

	@Override
	public boolean dt(SceneObject object, long time, int dtms, float dt) {
		float angle = (object.getLifeTime() + startTime) * speed;
		if (lastAngle != -999) {
			object.moveXZ((float) (R * (Math.sin(angle) - Math.sin(lastAngle))), (float) (R * (Math.cos(angle) - Math
					.cos(lastAngle))));
		}
		lastAngle = angle;
		return false;
	}

	@Override
	public ASceneObjectBehaviour getNewInstance() {
		return new SnowflakeSpiral(this.getParams(), getContext(), this.speed, this.R);
	}

	public float getR() {
		return R;
	}

	public void setR(float r) {
		R = r;
	}

}
