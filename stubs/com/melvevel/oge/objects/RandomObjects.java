/* Stand-in for the OGE engine's random groups of a scene, by id. */
package com.melvevel.oge.objects;

import com.melvevel.oge.OGEContext;

import java.util.LinkedHashMap;

public class RandomObjects extends LinkedHashMap<String, RandomGroup> {
	public RandomGroup getGroup(String id) {
		return get(id);
	}

	public void dt(OGEContext context, long time, int dtms) {
		for (RandomGroup group : values())
			group.dt(context, time, dtms);
	}
}
