package edu.ralnono.cse.lol;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Contact;

/**
 * A place the hero must reach. It stops nothing: the hero drives into it.
 */
public class Destination extends PhysicsSprite {
	Destination(float width, float height, String imgName) {
		super(imgName, width, height);
	}

	/**
	 * Make a rectangular destination in the current level
	 * 
	 * @param x x of the lower left corner
	 * @param y y of the lower left corner
	 */
	public static Destination makeAsBox(float x, float y, float width, float height, String imgName) {
		Destination d = new Destination(width, height, imgName);
		d.setBoxPhysics(0, 0, 0, BodyDef.BodyType.StaticBody, true, x, y);
		return d;
	}

	/**
	 * Make a round destination in the current level, as wide as the larger of width and height
	 */
	public static Destination makeAsCircle(float x, float y, float width, float height, String imgName) {
		Destination d = new Destination(width, height, imgName);
		d.setCirclePhysics(0, 0, 0, BodyDef.BodyType.StaticBody, true, x, y, Math.max(width, height) / 2);
		return d;
	}

	/** the hero notices the destination; see Hero */
	@Override
	void onCollide(PhysicsSprite other, Contact contact) {
	}
}
