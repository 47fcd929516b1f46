package edu.ralnono.cse.lol;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactFilter;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.World;
import com.solmenex.buildABridge.MyLolGame;

/**
 * Physics makes the world of the current level, decides which bodies may touch, and handles what
 * happens when they do.
 */
public class Physics {
	/**
	 * True once the load fell in the current race. The truck's controls stop working and the
	 * level ends lost.
	 */
	public static boolean riderKilled = false;

	/** the pass-through id that every part of the truck carries third */
	static final int TRUCK_PART = 100;

	/** the constructor is intentionally unused */
	private Physics() {
	}

	/** the sprite of a fixture's body, or null for a body without one (the road) */
	static PhysicsSprite spriteOf(Fixture f) {
		return (PhysicsSprite) f.getBody().getUserData();
	}

	/**
	 * Make the world of the current level
	 * 
	 * @param defaultXGravity gravity across, in metres per second squared
	 * @param defaultYGravity gravity up and down
	 */
	public static void configure(float defaultXGravity, float defaultYGravity) {
		World world = new World(new Vector2(defaultXGravity, defaultYGravity), true);
		Level.sCurrent.mWorld = world;

		// Sensors always report their contacts; solid sprites that share one of their first two
		// pass-through ids never touch.
		world.setContactFilter(new ContactFilter() {
			@Override
			public boolean shouldCollide(Fixture fixtureA, Fixture fixtureB) {
				if (fixtureA.isSensor() || fixtureB.isSensor()) {
					return true;
				}
				PhysicsSprite a = spriteOf(fixtureA), b = spriteOf(fixtureB);
				return a == null || b == null || !a.passesThrough(b);
			}
		});

		world.setContactListener(new ContactListener() {
			@Override
			public void beginContact(Contact contact) {
				PhysicsSprite a = spriteOf(contact.getFixtureA()), b = spriteOf(contact.getFixtureB());
				if (a != null) {
					a.onCollide(b, contact);
				}
				if (b != null) {
					b.onCollide(a, contact);
				}
				if (contact.getFixtureA().isSensor() || contact.getFixtureB().isSensor()) {
					return;
				}
				if (a == MyLolGame.load) {
					checkDrop(b);
				} else if (b == MyLolGame.load) {
					checkDrop(a);
				}
			}

			@Override
			public void endContact(Contact contact) {
			}

			@Override
			public void preSolve(Contact contact, Manifold oldManifold) {
			}

			@Override
			public void postSolve(Contact contact, ContactImpulse impulse) {
			}
		});
	}

	/**
	 * The drop rule: in a race, the load touching the road, or any obstacle that is not part of
	 * the truck, loses the level after a short delay
	 * 
	 * @param other what the load touched, or null for the road
	 */
	static void checkDrop(PhysicsSprite other) {
		if (!Level.isRacing || riderKilled) {
			return;
		}
		if (other == null || (other instanceof Obstacle && other.mPassThroughIds[2] != TRUCK_PART)) {
			riderKilled = true;
			Score.delayLevelEnd();
		}
	}
}
