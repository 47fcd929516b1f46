package edu.ralnono.cse.lol;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;

/**
 * PhysicsSprite is the base of everything in a level that has a body in the physics world and a
 * picture drawn where the body is. Positions and sizes are in metres.
 */
public abstract class PhysicsSprite {
	/**
	 * The body of the sprite that the player dragged last. The rotate buttons spin it.
	 */
	public static Body selectBody;

	/** the physics body, made by one of the set...Physics methods */
	public Body mBody;

	/** size of the picture */
	float mWidth, mHeight;

	/** the frames of the picture, and the one shown */
	TextureRegion[] mImages;
	TextureRegion mImage;

	/** an animation that replaces the picture, and when it started */
	Animation mAnimation;
	long mAnimationStart;

	/** the layer the sprite is drawn in, from -2 (back) to 2 (front) */
	int mZIndex = 0;

	/** text the game attaches to the sprite */
	String mInfoText = "";

	/**
	 * Pass-through ids: two sprites that share a non-zero id among the first two never collide.
	 * The third filters nothing: it names the kind of sprite for the contact rules (100 a part of
	 * the truck, 101 the load, 32 a race item).
	 */
	final int[] mPassThroughIds = new int[3];

	/** a touch on the sprite calls onTouchTrigger with this id, when it is not 0 */
	int mTouchTriggerId = 0;
	/** goodies of each type needed before the touch trigger works */
	int[] mTouchGoodies = new int[4];
	/** true removes the sprite once its touch trigger ran */
	boolean mTouchDisappear;

	/** true makes the sprite disappear when touched */
	boolean mDisappearOnTouch;

	/** true lets the player drag the sprite; its drag selects mDragSelected */
	boolean mCanDrag;
	PhysicsSprite mDragSelected;

	/**
	 * Create a sprite. It has no body and is not in the level until one of the set...Physics
	 * methods is called.
	 * 
	 * @param imgName the picture, or "" for an invisible sprite
	 * @param width width in metres
	 * @param height height in metres
	 */
	PhysicsSprite(String imgName, float width, float height) {
		mImages = Media.getImage(imgName);
		mImage = (mImages == null) ? null : mImages[0];
		mWidth = width;
		mHeight = height;
	}

	/**
	 * Called when the sprite's body begins to touch another one
	 * 
	 * @param other the other sprite, or null for a body without a sprite (the road)
	 * @param contact the contact
	 */
	abstract void onCollide(PhysicsSprite other, Contact contact);

	/**
	 * Make the body, give it the shape and put the sprite in the level at its z index. (x, y) is
	 * the lower left corner of the sprite; the body's centre is the sprite's centre.
	 */
	private void makeBody(Shape shape, float density, float elasticity, float friction, BodyDef.BodyType type,
			boolean isSensor, float x, float y) {
		BodyDef bd = new BodyDef();
		bd.type = type;
		bd.position.set(x + mWidth / 2, y + mHeight / 2);
		mBody = Level.sCurrent.mWorld.createBody(bd);
		FixtureDef fd = new FixtureDef();
		fd.shape = shape;
		fd.density = density;
		fd.restitution = elasticity;
		fd.friction = friction;
		fd.isSensor = isSensor;
		mBody.createFixture(fd);
		shape.dispose();
		mBody.setUserData(this);
		Level.sCurrent.addSprite(this, mZIndex);
	}

	/**
	 * Give the sprite a rectangular body the size of its picture
	 */
	public void setBoxPhysics(float density, float elasticity, float friction, BodyDef.BodyType type,
			boolean isSensor, float x, float y) {
		PolygonShape shape = new PolygonShape();
		shape.setAsBox(mWidth / 2, mHeight / 2);
		makeBody(shape, density, elasticity, friction, type, isSensor, x, y);
	}

	/**
	 * Give the sprite a round body
	 * 
	 * @param radius the radius of the body
	 */
	public void setCirclePhysics(float density, float elasticity, float friction, BodyDef.BodyType type,
			boolean isSensor, float x, float y, float radius) {
		CircleShape shape = new CircleShape();
		shape.setRadius(radius);
		makeBody(shape, density, elasticity, friction, type, isSensor, x, y);
	}

	/**
	 * Give the sprite a convex polygon body
	 * 
	 * @param vertices x, y pairs around the sprite's centre
	 */
	public void setPolygonPhysics(float density, float elasticity, float friction, BodyDef.BodyType type,
			boolean isSensor, float x, float y, float... vertices) {
		PolygonShape shape = new PolygonShape();
		shape.set(vertices);
		makeBody(shape, density, elasticity, friction, type, isSensor, x, y);
	}

	/**
	 * Change the density, elasticity and friction of the body
	 */
	public void setPhysics(float density, float elasticity, float friction) {
		for (Fixture f : mBody.getFixtureList()) {
			f.setDensity(density);
			f.setRestitution(elasticity);
			f.setFriction(friction);
		}
		mBody.resetMassData();
	}

	public void setPassThrough(int id) {
		mPassThroughIds[0] = id;
	}

	public void setPassThrough2(int id) {
		mPassThroughIds[1] = id;
	}

	public void setPassThrough3(int id) {
		mPassThroughIds[2] = id;
	}

	/**
	 * @return true when the two sprites share a non-zero id among their first two pass-through ids
	 */
	boolean passesThrough(PhysicsSprite other) {
		for (int i = 0; i < 2; i++) {
			int a = mPassThroughIds[i];
			if (a != 0 && (a == other.mPassThroughIds[0] || a == other.mPassThroughIds[1])) {
				return true;
			}
		}
		return false;
	}

	/**
	 * With false, the sprite still reports what it touches but pushes nothing and is pushed by
	 * nothing
	 */
	public void setCollisionEffect(boolean state) {
		for (Fixture f : mBody.getFixtureList()) {
			f.setSensor(!state);
		}
	}

	/**
	 * Make a touch on this sprite call the game's onTouchTrigger
	 * 
	 * @param id the id handed to onTouchTrigger
	 * @param activationGoodies1 goodies of type 1 needed first
	 * @param activationGoodies2 goodies of type 2 needed first
	 * @param activationGoodies3 goodies of type 3 needed first
	 * @param activationGoodies4 goodies of type 4 needed first
	 * @param disappear true removes the sprite once the trigger ran
	 */
	public void setTouchTrigger(int id, int activationGoodies1, int activationGoodies2, int activationGoodies3,
			int activationGoodies4, boolean disappear) {
		mTouchTriggerId = id;
		mTouchGoodies = new int[] { activationGoodies1, activationGoodies2, activationGoodies3,
				activationGoodies4 };
		mTouchDisappear = disappear;
	}

	/**
	 * Let the player drag the sprite
	 * 
	 * @param immuneToPhysics true keeps the body where it is dragged to (it becomes kinematic)
	 * @param selected the sprite whose body the rotate buttons spin once this one is dragged
	 */
	public void setCanDrag(boolean immuneToPhysics, PhysicsSprite selected) {
		mCanDrag = true;
		mDragSelected = selected;
		if (immuneToPhysics) {
			mBody.setType(BodyDef.BodyType.KinematicBody);
		}
	}

	/**
	 * Let gravity move the sprite: its body becomes dynamic
	 */
	public void setCanFall() {
		mBody.setType(BodyDef.BodyType.DynamicBody);
	}

	/**
	 * Move the sprite to another layer, from -2 (back) to 2 (front)
	 */
	public void setZIndex(int zIndex) {
		mZIndex = zIndex;
	}

	/**
	 * Show one frame of a registered image, ending any animation
	 */
	public void setImage(String imgName, int index) {
		mAnimation = null;
		mImages = Media.getImage(imgName);
		mImage = (mImages == null) ? null : mImages[index];
	}

	/**
	 * Play an animation in place of the picture
	 */
	public void setDefaultAnimation(Animation a) {
		mAnimation = a;
		mAnimationStart = System.currentTimeMillis();
	}

	public void setInfoText(String text) {
		mInfoText = text;
	}

	public String getInfoText() {
		return mInfoText;
	}

	public float getXPosition() {
		return mBody.getPosition().x - mWidth / 2;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	/**
	 * Add to the body's velocity. A body that does not move yet starts to: it becomes kinematic,
	 * or dynamic when it is not immune to physics.
	 */
	public void addVelocity(float x, float y, boolean immuneToPhysics) {
		if (mBody.getType() == BodyDef.BodyType.StaticBody) {
			mBody.setType(immuneToPhysics ? BodyDef.BodyType.KinematicBody : BodyDef.BodyType.DynamicBody);
		}
		Vector2 v = mBody.getLinearVelocity();
		mBody.setLinearVelocity(v.x + x, v.y + y);
	}

	public void setDisappearOnTouch() {
		mDisappearOnTouch = true;
	}

	/**
	 * Take the sprite out of the level and its body out of the world
	 * 
	 * @param quiet true when the removal is part of the game's own bookkeeping (every caller in
	 *            this game); no sprite here makes a sound when it goes
	 */
	public void remove(boolean quiet) {
		if (mBody != null) {
			mBody.getWorld().destroyBody(mBody);
			mBody = null;
		}
		Level.sCurrent.removeSprite(this, mZIndex);
	}

	/**
	 * The player touched the sprite: run its touch trigger, if the goodies needed are collected
	 */
	void onTouch() {
		if (mTouchTriggerId != 0) {
			int[] have = Level.sCurrent.mScore.mGoodiesCollected;
			for (int i = 0; i < 4; i++) {
				if (have[i] < mTouchGoodies[i]) {
					return;
				}
			}
			Lol.sGame.onTouchTrigger(mTouchTriggerId, Lol.sGame.mCurrLevelNum, this);
			if (mTouchDisappear) {
				remove(false);
			}
		}
		if (mDisappearOnTouch) {
			remove(false);
		}
	}

	/**
	 * Draw the picture, or the animation's frame, over the body
	 */
	void render(SpriteBatch sb) {
		TextureRegion tr = mImage;
		if (mAnimation != null) {
			tr = mAnimation.getFrame(System.currentTimeMillis() - mAnimationStart);
		}
		if (tr != null && mBody != null) {
			Vector2 pos = mBody.getPosition();
			sb.draw(tr, pos.x - mWidth / 2, pos.y - mHeight / 2, mWidth / 2, mHeight / 2, mWidth, mHeight, 1, 1,
					mBody.getAngle() * MathUtils.radiansToDegrees);
		}
	}
}
