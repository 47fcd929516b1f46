package edu.ralnono.cse.lol;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Contact;

/**
 * An enemy of the hero, which the game can defeat.
 */
public class Enemy extends PhysicsSprite {
	Enemy(float width, float height, String imgName) {
		super(imgName, width, height);
	}

	/**
	 * Make a round enemy in the current level, as wide as the larger of width and height
	 */
	public static Enemy makeAsCircle(float x, float y, float width, float height, String imgName) {
		Enemy e = new Enemy(width, height, imgName);
		e.setCirclePhysics(0, 0, 0, BodyDef.BodyType.StaticBody, false, x, y, Math.max(width, height) / 2);
		return e;
	}

	/**
	 * Take the enemy out of the level
	 * 
	 * @param increaseScore true tells the game, through onEnemyDefeatTrigger, that it was defeated
	 */
	public void defeat(boolean increaseScore) {
		remove(false);
		if (increaseScore) {
			Lol.sGame.onEnemyDefeatTrigger(0, Lol.sGame.mCurrLevelNum, this);
		}
	}

	@Override
	void onCollide(PhysicsSprite other, Contact contact) {
	}
}
