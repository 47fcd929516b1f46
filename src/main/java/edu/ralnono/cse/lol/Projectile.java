/*
 * A sprite with no collision behaviour; it gets a body only through PhysicsSprite's set...Physics
 * methods.
 */
package edu.ralnono.cse.lol;

import com.badlogic.gdx.physics.box2d.Contact;

/**
 * Something the hero throws.
 */
public class Projectile extends PhysicsSprite {
	Projectile(float width, float height, String imgName) {
		super(imgName, width, height);
	}

	@Override
	void onCollide(PhysicsSprite other, Contact contact) {
	}
}
