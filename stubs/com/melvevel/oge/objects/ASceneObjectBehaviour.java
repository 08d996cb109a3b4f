/* Stand-in for the OGE engine's behaviour base: a behaviour moves its scene object each frame. */
package com.melvevel.oge.objects;

import com.melvevel.oge.OGEContext;
import com.melvevel.oge.utils.Parameters;

public abstract class ASceneObjectBehaviour {
	private final Parameters params;
	private final OGEContext context;

	public ASceneObjectBehaviour(Parameters params, OGEContext context) {
		this.params = params;
		this.context = context;
	}

	public abstract boolean dt(SceneObject object, long time, int dtms, float dt);

	public abstract ASceneObjectBehaviour getNewInstance();

	public Parameters getParams() {
		return params;
	}

	public OGEContext getContext() {
		return context;
	}
}
