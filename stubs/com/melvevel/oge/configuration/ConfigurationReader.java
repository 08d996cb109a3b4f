/* Stand-in for the OGE engine's configuration reader: adds the sprites and random groups of asset XML to the scene. */
package com.melvevel.oge.configuration;

import com.melvevel.oge.OGEContext;
import com.melvevel.oge.objects.ASceneObjectBehaviour;
import com.melvevel.oge.objects.RandomGroup;
import com.melvevel.oge.objects.sprite.Sprite;
import com.melvevel.oge.utils.Parameters;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

public class ConfigurationReader {
	private final OGEContext context;

	public ConfigurationReader(OGEContext context) {
		this.context = context;
	}

	public void readContextConfigurationFromAssets(String name) {
		read(name);
	}

	public void readResourcesConfigurationFromAssets(String name) {
		read(name);
	}

	public void readSceneConfigurationFromAssets(String name) {
		read(name);
	}

	public void readResourcesScenePair(String name) {
		read(name + "_resources.xml");
		read(name + "_scene.xml");
	}

	public void readResourcesSceneDir(String dir) {
		read(dir + "/resources.xml");
		read(dir + "/scene.xml");
	}

	private void read(String name) {
		try (InputStream in = context.getContext().getAssets().open(name)) {
			Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
			NodeList sprites = root.getElementsByTagName("sprite");
			for (int i = 0; i < sprites.getLength(); i++)
				readSprite((Element) sprites.item(i));
			NodeList groups = root.getElementsByTagName("group");
			for (int i = 0; i < groups.getLength(); i++)
				readGroup((Element) groups.item(i));
		} catch (Exception e) {
			throw new IllegalStateException(name, e);
		}
	}

	private void readSprite(Element element) {
		Parameters params = new Parameters(element);
		Sprite sprite = new Sprite();
		sprite.setWidth(params.getFloat("Width", 0));
		sprite.setHeight(params.getFloat("Height", 0));
		sprite.updateModel();
		context.getObjects().put(element.getAttribute("id"), sprite);
	}

	private void readGroup(Element element) throws ReflectiveOperationException {
		List<ASceneObjectBehaviour> behaviours = new ArrayList<ASceneObjectBehaviour>();
		NodeList nodes = element.getElementsByTagName("behaviour");
		for (int i = 0; i < nodes.getLength(); i++) {
			Element node = (Element) nodes.item(i);
			behaviours.add((ASceneObjectBehaviour) Class.forName(node.getAttribute("class"))
					.getConstructor(Parameters.class, OGEContext.class).newInstance(new Parameters(node), context));
		}
		Parameters params = new Parameters(element);
		context.getRandomObjects().put(element.getAttribute("id"), new RandomGroup(
				(int) params.getFloat("Count", 1), (long) params.getFloat("Life", 10000), behaviours));
	}
}
