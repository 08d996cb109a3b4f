/*
 * Seekbar item that scales the random group whose id equals the item id, dividing its value by
 * ten: value 5 gives scale 0.5.
 */
package com.melvevel.lwpsengine.settings.items;

import com.melvevel.oge.OGEContext;

public class RGScaling extends SeekbarItem {
	@Override
	public void apply(OGEContext ogeContext) {
		ogeContext.getRandomObjects().getGroup(getId()).setScale(getValue() / 10.0f);
	}
}
