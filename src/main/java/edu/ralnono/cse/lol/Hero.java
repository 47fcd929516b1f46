package edu.ralnono.cse.lol;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.physics.box2d.Contact;

/**
 * The hero is the sprite the player steers. Reaching a destination counts toward winning the
 * level and touching a goodie collects it.
 */
public class Hero extends PhysicsSprite {
	/** true once a hero reached a destination in the current race */
	public static boolean finished = false;
	/** the hero's place in the race */
	public static int racePlace = 1;

	/** the hero's strength */
	int mStrength = 1;

	/**
	 * Create a hero; give it a body with one of the set...Physics methods
	 */
	public Hero(float width, float height, String imgName) {
		super(imgName, width, height);
	}

	public int getStrength() {
		return mStrength;
	}

	/** push the hero up */
	public void jump() {
		mBody.applyLinearImpulse(0, 10 * mBody.getMass(), mBody.getPosition().x, mBody.getPosition().y, true);
	}

	/** end a jump: the hero stops rising */
	public void stopJump() {
		if (mBody.getLinearVelocity().y > 0) {
			mBody.setLinearVelocity(mBody.getLinearVelocity().x, 0);
		}
	}

	/** lay the hero down */
	public void crawlOn() {
		mBody.setTransform(mBody.getPosition(), -MathUtils.PI / 2);
	}

	/** stand the hero up again */
	void crawlOff() {
		mBody.setTransform(mBody.getPosition(), 0);
	}

	/**
	 * A destination counts as reached unless the load was already lost; a goodie is collected.
	 * Both wait for the world step to end, since they change the world.
	 */
	@Override
	void onCollide(final PhysicsSprite other, Contact contact) {
		if (other instanceof Destination && !Physics.riderKilled) {
			Gdx.app.postRunnable(new Runnable() {
				@Override
				public void run() {
					Score.onDestinationArrive();
				}
			});
		} else if (other instanceof Goodie) {
			Gdx.app.postRunnable(new Runnable() {
				@Override
				public void run() {
					if (other.mBody != null) {
						Level.sCurrent.mScore.mGoodiesCollected[0]++;
						other.remove(false);
					}
				}
			});
		}
	}
}
