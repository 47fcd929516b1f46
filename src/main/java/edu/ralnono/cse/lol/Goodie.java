package edu.ralnono.cse.lol;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Contact;

/**
 * Something the hero collects by touching it.
 */
public class Goodie extends PhysicsSprite {
	Goodie(float width, float height, String imgName) {
		super(imgName, width, height);
	}

	/**
	 * Make a round goodie in the current level, as wide as the larger of width and height
	 */
	public static Goodie makeAsCircle(float x, float y, float width, float height, String imgName) {
		Goodie g = new Goodie(width, height, imgName);
		g.setCirclePhysics(0, 0, 0, BodyDef.BodyType.StaticBody, true, x, y, Math.max(width, height) / 2);
		return g;
	}

	/** the hero collects the goodie; see Hero */
	@Override
	void onCollide(PhysicsSprite other, Contact contact) {
	}
}
