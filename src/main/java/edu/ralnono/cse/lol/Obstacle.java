package edu.ralnono.cse.lol;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Contact;

/**
 * Obstacles are the solid things of a level: walls, buttons, items, loads and the parts of the
 * truck.
 */
public class Obstacle extends PhysicsSprite {
	/**
	 * Create an obstacle; give it a body with one of the set...Physics methods
	 * 
	 * @param width width in metres
	 * @param height height in metres
	 * @param imgName the picture, or "" for an invisible obstacle
	 */
	public Obstacle(float width, float height, String imgName) {
		super(imgName, width, height);
	}

	/**
	 * Make a static rectangular obstacle in the current level
	 * 
	 * @param x x of the lower left corner
	 * @param y y of the lower left corner
	 */
	public static Obstacle makeAsBox(float x, float y, float width, float height, String imgName) {
		Obstacle o = new Obstacle(width, height, imgName);
		o.setBoxPhysics(0, 0, 0, BodyDef.BodyType.StaticBody, false, x, y);
		return o;
	}

	/** what an obstacle touches is judged by Physics */
	@Override
	void onCollide(PhysicsSprite other, Contact contact) {
	}
}
