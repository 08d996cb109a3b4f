/* Stand-in for the OGE engine's parameters: the attributes of a configuration element. */
package com.melvevel.oge.utils;

import org.w3c.dom.Element;

public class Parameters {
	private final Element element;

	public Parameters(Element element) {
		this.element = element;
	}

	public float getFloat(String name, float defaultValue) {
		String value = element.getAttribute(name);
		return value.isEmpty() ? defaultValue : Float.parseFloat(value);
	}
}
