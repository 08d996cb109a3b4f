/* Stand-in for the OGE engine's random groups of a scene, by id. */
package com.melvevel.oge.objects;

import java.util.LinkedHashMap;

public class RandomObjects extends LinkedHashMap<String, RandomGroup> {
	public RandomGroup getGroup(String id) {
		return get(id);
	}
}
