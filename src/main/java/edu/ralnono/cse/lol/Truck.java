package edu.ralnono.cse.lol;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.joints.DistanceJointDef;
import com.badlogic.gdx.physics.box2d.joints.PrismaticJointDef;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;
import com.badlogic.gdx.utils.Timer;
import com.solmenex.buildABridge.MyLolGame;

/**
 * Represents the sprite for the truck, and manages details such as image and physics properties.
 *
 */
public class Truck extends Hero {
	/**
	 * A fixed joint suspending the bed of the truck to the body.
	 */
	static RevoluteJointDef bjd;
	/**
	 * A fixed joint suspending the bed of the truck to its body.
	 */
	static Joint brj;
	/**
	 * A sprite path for the truck image.
	 */
	public static String truckImage = "truck1.png";
	/**
	 * An obstacle representing the bed of the truck.
	 */
	public static Obstacle bed;
	/**
	 * An obstacle representing the hitch on the back of the truck.
	 */
	public static Obstacle hitch;
	/**
	 * An obstacle representing the exhaust smoke of the truck.
	 */
	public static Obstacle exhaust;
	/**
	 * A revolute joint def connecting the trailer to the truck body
	 */
	static RevoluteJointDef tjd;
	/**
	 * A joint between the trailer and the truck body.
	 */
	static Joint trj;
	/**
	 * A fixed joint suspending the tailgate to the trailer.
	 */
	static RevoluteJointDef tgjd;
	/**
	 * A joint between the tailgate and trailer
	 */
	static Joint tgrj;
	/**
	 * A revolute joint def for the trailer wheel axles
	 */
	static RevoluteJointDef[] twjd = new RevoluteJointDef[2];
	/**
	 * The most recently created Truck object
	 */
	public static Truck truck;
	/**
	 * A Hero Truck object
	 */
	public static Truck heroTruck;
	/**
	 * A revolute joint def for the wheel axles
	 */
	static RevoluteJointDef[] jd = new RevoluteJointDef[2];
	/**
	 * An obstacle representing the wheels of the truck
	 */
	public static Obstacle[] wheel = new Obstacle[2];
	/**
	 * An obstacle representing the Hero's wheels
	 */
	public static Obstacle[] heroWheel = new Obstacle[2];
	/**
	 * An obstacle representing the springs on the wheels
	 */
	static Obstacle[] spring = new Obstacle[2];
	/**
	 * A truck trailer obstacle
	 */
	public static Obstacle trailer;
	/**
	 * The tailgate of the trailer
	 */
	public static Obstacle tailGate;
	/**
	 * The first trailer wheel
	 */
	public static Obstacle twheel1;
	/**
	 * The second trailer wheel
	 */
	public static Obstacle twheel2;
	/**
	 * Every joint, wheel and flag in this class is static, so make() overwrites them and the
	 * control methods always drive the truck made last, whichever instance they are called on.
	 */
	public static Joint[] jlabjd = new Joint[1];
	public static Joint[] jlabjd2 = new Joint[1];
	public static Joint[] jljd = new Joint[1];
	public static Joint[] jljd2 = new Joint[1];
	public static Joint[] jdj = new Joint[1];
	/**
	 * Distance joints connecting the wheels to the body
	 */
	public static Joint[] dj = new Joint[2];
	/**
	 * Revolute joints for the wheel axles
	 */
	static Joint[] rj = new Joint[2];
	/**
	 * A trailer wheel revolute joint
	 */
	static Joint[] twrj = new Joint[2];
	/**
	 * a boolean value to determine if the truck drives forward
	 */
	static boolean gas = true;
	/**
	 * A boolean value to determine if the motor is running
	 */
	static boolean runMotor = false;
	/**
	 * An integer for speed ranges for AI Truck objects.
	 */
	public static int carSpeed = 1;
	/**
	 * a value to determine if the turbo is active
	 */
	public static boolean turbo;
	/**
	 * A prismatic joint def for connecting the wheel axel to the body
	 */
	PrismaticJointDef[] pjd = new PrismaticJointDef[2];
	/**
	 * A distance joint def for connecting the wheel axel to the body
	 */
	DistanceJointDef[] djd = new DistanceJointDef[2];
	/**
	 * a secondary distance joint def
	 */
	DistanceJointDef[] djd2 = new DistanceJointDef[2];
	/**
	 * a boolean value to determine if a crash is completed
	 */
	public static boolean crashCompleted = false;
	/**
	 * a float value to determine the X location of the truck load
	 */
	public static float loadX = 0;
	/**
	 * a float value to determine the Y location of the truck load
	 */
	public static float loadY = 0;
	/**
	 * a float value to determine the prismatic joint motor force
	 */
	public static float pjMotorForce = 100;
	/**
	 * a float value to determine the density of the spring joint
	 */
	public static float springDensity = 0.8f;
	/**
	 * a float value to determine the density of the truck wheels
	 */
	public static float wheelDensity = 0.1f;
	/**
	 * a float value to determine friction of the truck wheels
	 */
	public static float wheelFriction = 1;
	/**
	 * a float value to determine the prismatic joint motor speed
	 */
	public static float pjMotorSpeed = 1;
	/**
	 * the lower translation limit of the prismatic joint
	 */
	public static float pjLT = 0;
	/**
	 * the upper translation limit of the prismatic joint
	 */
	public static float pjUT = 1.5f;
	/**
	 * a float value to determine the wheel motor speed
	 */
	public static float rjMotorSpeed = (MyLolGame.levelNum * 2) + 10;
	/**
	 * a float value to determine the truck motor torque
	 */
	public static float rjMotorTorque = (MyLolGame.levelNum * 20) + 3000;
	/**
	 * a float value to determine the truck density
	 */
	public static float truckDensity = 0.1f;
	/**
	 * a float value to determine the truck density
	 */
	public static float bodyDensity = 0.1f;
	/**
	 * a float value to determine the body elasticity
	 */
	public static float bodyElasticity = 1;
	/**
	 * an integer to represent the truck image for the world
	 */
	public static int truckChoice = 1;

	/**
	 * Create a new Truck object
	 * 
	 * @param width
	 *            The width of the Truck
	 * 
	 * @param height
	 *            The height of the Truck
	 * 
	 * @param imgname
	 *            The image file to use for this sprite.
	 */
	protected Truck(float width, float height, String imgname) {
		super(width, height, imgname);
	}

	/**
	 * method to control heroes jump
	 */
	@Override
	public void jump() {
		// gas is set before toggleMotor because toggleMotor reads it to pick the forward speed.
		if (!Physics.riderKilled) {
			gas = true; // turn gas on
			toggleMotor(); // run motor loop
			runMotor = true;
		}
	}

	/**
	 * stop jumping method
	 */
	@Override
	public void stopJump() {
		if (!Physics.riderKilled) {
			Level.rateA = 0;

			// run through loop of all wheels
			for (int i = 0; i < 2; i++) {
				// A joint def is only read when the joint is created, so turning the motor off
				// means editing the def and rebuilding the joint from it.
				Level.sCurrent.mWorld.destroyJoint(rj[i]);
				jd[i].enableMotor = false;
				rj[i] = Level.sCurrent.mWorld.createJoint(jd[i]);
			}
			
			runMotor = false;
		}
	}
	
	/**
	 * crawl method to control hero
	 */
	@Override
	public void crawlOn() {
		if (!Physics.riderKilled) {
			gas = false;
			toggleMotor();
			runMotor = true;
		}
	}
	
	/**
	 * crawl off method to control hero
	 */
	@Override
	void crawlOff() {
		// Acts only while reversing; releasing reverse after gas was pressed leaves the forward
		// motor running.
		if (!Physics.riderKilled && !gas) {
			Level.rateB = 0;

			for (int i = 0; i < 2; i++) {
				Level.sCurrent.mWorld.destroyJoint(rj[i]);
				jd[i].enableMotor = false;
				rj[i] = Level.sCurrent.mWorld.createJoint(jd[i]);
			}
			
			runMotor = false;
		}
	}
	
	/**
	 * method to recreate the wheel joints with the motor running
	 */
	public static void toggleMotor() {
		for (int i = 0; i < 2; i++) {
			Level.sCurrent.mWorld.destroyJoint(rj[i]);
			// Zeroing the spin first makes the wheel start from rest under the new motor.
			wheel[i].mBody.setAngularVelocity(0);

			jd[i].enableMotor = true;

			// turbo drives faster, gas drives forward, otherwise reverse
			if (turbo) {
				jd[i].motorSpeed = rjMotorSpeed + 5;
			} else if (gas) {
				jd[i].motorSpeed = rjMotorSpeed;
			} else {
				jd[i].motorSpeed = -(rjMotorSpeed - 7);
			}
			rj[i] = Level.sCurrent.mWorld.createJoint(jd[i]);
		}
	}

	/**
	 * method to control how the turbo timer works in game
	 */
	public static void turboTimer() {
		// Fires once, 2 seconds after scheduling. It ends the turbo, removes the smoke and, unless
		// the rider is dead, rebuilds the axles at normal speed.
		Timer.schedule(new Timer.Task() {

			@Override
			public void run() {
				turbo = false;
				Level.sCurrent.removeSprite(exhaust, 0);
				if (!Physics.riderKilled) {
					toggleMotor();
				}
			}

		}, 2);
	}

	/**
	 * crash method for hero
	 */
	public static void crash() {
		if (!crashCompleted) {
			crashCompleted = true;
		}

		// Joints are removed on the next frame through postRunnable, so the world is not changed
		// while it is stepping or inside a contact callback.
		Gdx.app.postRunnable(new Runnable() {

			@Override
			public void run() {
				// The null checks make repeated crashes harmless: each wheel is freed once and the
				// smash sound plays once, though the level end is delayed on every call.
				if (rj[0] != null) {
					Level.sCurrent.mWorld.destroyJoint(rj[0]);
					rj[0] = null;
					Level.sCurrent.mWorld.destroyJoint(dj[0]);
					dj[0] = null;
					Media.getSound("smash.mp3").play();
				}

				if (rj[1] != null) {
					Level.sCurrent.mWorld.destroyJoint(rj[1]);
					rj[1] = null;
					Level.sCurrent.mWorld.destroyJoint(dj[1]);
					dj[1] = null;
				}

				Score.delayLevelEnd();
			}
		});
	}

	/**
	 * add wheel method for car object
	 * 
	 * @param x
	 *            The X location of loc
	 * @param y
	 *            The Y location of loc
	 * @param offset
	 *            The amount to offset X location by 
	 * @param height
	 *            The size of the wheel
	 * @param idx
	 *            The index of the wheel
	 * @param hero
	 *            A Boolean value to represent if the car is the hero
	 */
	private void addWheel(float x, float y, float offset, float height, int idx, boolean hero) {
		// Also overwrites the shared static tuning values, so the last wheel built sets them for
		// all trucks.
		if (Score.readUnlocked() > 2) {
			carSpeed = Util.getRandom(6);
		} else {
			carSpeed = 0;
		}
		
		// For example, sled 2 with speed 3 gives 2*20 + 3*50 = 190.
		rjMotorTorque = (MyLolGame.sledNumber * 20) + (MyLolGame.speedNumber * 50);

		// Below level 1 the wheel motor speed is 0, so gas and turbo add no drive.
		if (MyLolGame.levelNum < 1) {
			rjMotorSpeed = 0f;
		} else {
			rjMotorSpeed = MyLolGame.speedNumber + 17;
		}

		// Needs truck.mBody, so the body's physics must exist before any wheel is added. The force
		// is the mass times gravity's y, times 10.
		pjMotorForce = truck.mBody.getMass() * Level.sCurrent.mWorld.getGravity().y / 0.1f;

		spring[idx] = new Obstacle(height / 2, height / 1.5f, "");
		spring[idx].setBoxPhysics(springDensity, 0, 0, BodyDef.BodyType.DynamicBody, false,
				x + offset + height / 4, y - 1);
		spring[idx].setPassThrough(39);
		spring[idx].setPassThrough2(39);
		spring[idx].setPassThrough3(100);
		spring[idx].setCollisionEffect(false);

		// Obstacle represents the wheel
		wheel[idx] = new Obstacle(height, height, "wheel1.png");
		wheel[idx].setCirclePhysics(wheelDensity, 0, wheelFriction, BodyDef.BodyType.DynamicBody, false,
				x + offset, y - 2, height / 2);
		// Both wheel calls write slot 0, so after make() it holds the front wheel (index 1).
		if (hero) {
			heroWheel[0] = wheel[idx];
			heroWheel[0].setInfoText("playerWheel");
		}
		wheel[idx].setPassThrough(39);
		wheel[idx].setPassThrough2(39);
		wheel[idx].setPassThrough3(100);

		// add prismatic joint as suspension
		pjd[idx] = new PrismaticJointDef();
		pjd[idx].bodyA = truck.mBody;
		pjd[idx].bodyB = spring[idx].mBody;
		// The spring hangs from the body at -width/2 + offset + wheel/2. Width 8, offset 0.5 and
		// wheel 2.25 give -2.375.
		pjd[idx].localAnchorA.set((-truck.getWidth() / 2) + offset + height / 2, 0);
		pjd[idx].localAnchorB.set(0, 0);
		pjd[idx].collideConnected = false;
		pjd[idx].enableMotor = true;
		pjd[idx].motorSpeed = pjMotorSpeed;
		pjd[idx].maxMotorForce = pjMotorForce;

		pjd[idx].lowerTranslation = pjLT;
		pjd[idx].upperTranslation = pjUT;
		pjd[idx].enableLimit = true;

		// The suspension slides straight down in the body's frame, 0 to pjUT (1.5) units, and the
		// motor pushes it out.
		pjd[idx].localAxisA.set(0, -1);
		Level.sCurrent.mWorld.createJoint(pjd[idx]);

		// add revolute joint to wheel and spring to form axle
		jd[idx] = new RevoluteJointDef();
		jd[idx].bodyA = wheel[idx].mBody;
		jd[idx].bodyB = spring[idx].mBody;
		jd[idx].localAnchorA.set(0, 0);
		// The axle sits a third of the wheel size below the spring's centre.
		jd[idx].localAnchorB.set(0, -height / 3);

		jd[idx].collideConnected = false;
		jd[idx].enableMotor = true;
		jd[idx].motorSpeed = 0;
		jd[idx].maxMotorTorque = rjMotorTorque;

		rj[idx] = Level.sCurrent.mWorld.createJoint(jd[idx]);

		// link distance joint to body and wheel
		djd[idx] = new DistanceJointDef();
		djd[idx].bodyA = truck.mBody;
		djd[idx].bodyB = wheel[idx].mBody;
		// Same anchor as the prismatic joint. The 2 Hz, 0.1 damping distance joint adds a soft
		// spring between body and wheel.
		djd[idx].localAnchorA.set((-truck.getWidth() / 2) + offset + height / 2, 0);
		djd[idx].localAnchorB.set(0, 0);

		djd[idx].collideConnected = false;

		djd[idx].dampingRatio = 0.1f;
		djd[idx].frequencyHz = 2f;
		dj[idx] = Level.sCurrent.mWorld.createJoint(djd[idx]);

		Level.sCurrent.addSprite(wheel[idx], 0);
	}

	/**
	 * add trailer method for physics
	 * @param x X location of the trailer
	 * @param y Y location of the trailer
	 * @param offset Unused offset
	 * @param width Width of the trailer
	 */
	private void addTrailer(float x, float y, float offset, float width) {
		
		// width is the trailer length; 7 gives a 10.5 by 1.4 image, but the collision polygon is
		// only 2*w/25 (0.56) tall.
		trailer = new Obstacle(1.5f * width, width / 5, "trailer.png");
		trailer.setPolygonPhysics(0.1f, 0f, 0.25f, BodyDef.BodyType.DynamicBody, false, x - (1.5f * width),
				y, -width * .75f, -width / 25, -width * .75f, width / 25, 0.75f * width,
				width / 25, 0.75f * width, -width / 25);
		trailer.setPassThrough(39);
		trailer.setPassThrough2(39);
		trailer.setPassThrough3(100);
		
		tjd = new RevoluteJointDef(); 
		tjd.bodyA = trailer.mBody;
		tjd.bodyB = truck.mBody;
		// The hitch point sits at 0.85*w, just past the trailer's front edge at 0.75*w. The
		// trailer may swing 0.75 radians either way.
		tjd.localAnchorA.set(0.85f * width, 0);
		tjd.localAnchorB.set(-truck.getWidth() / 2.5f, -truck.getWidth() / 4.25f);
		tjd.collideConnected = false;
		tjd.maxMotorTorque = Float.POSITIVE_INFINITY;
		tjd.lowerAngle = -0.75f;
		tjd.upperAngle = 0.75f;
		tjd.enableLimit = true;

		trj = Level.sCurrent.mWorld.createJoint(tjd);

		tailGate = new Obstacle(width / 20, width / 4, "");
		tailGate.setBoxPhysics(0.1f, 0f, 0.30f, BodyDef.BodyType.DynamicBody, false, x - (1.5f * width), y);
		tailGate.setPassThrough(39);
		tailGate.setPassThrough2(39);
		tailGate.setPassThrough3(100);
		
		tgjd = new RevoluteJointDef(); 
		tgjd.bodyA = tailGate.mBody;
		tgjd.bodyB = trailer.mBody;
		tgjd.localAnchorA.set(0 , -tailGate.getHeight() / 2);
		tgjd.localAnchorB.set(-trailer.getWidth() / 2, 0);
		tgjd.collideConnected = false;
		tgjd.enableMotor = true;
		tgjd.maxMotorTorque = Float.POSITIVE_INFINITY;
		// Equal lower and upper limits lock the tailgate at a fixed angle, which makes this
		// revolute joint act as a weld.
		tgjd.lowerAngle = 0f;
		tgjd.upperAngle = 0f;
		tgjd.enableLimit = true;

		tgrj = Level.sCurrent.mWorld.createJoint(tgjd);

		twheel1 = new Obstacle(width / 4.25f, width / 4.25f, "trailerWheel.png");
		twheel1.setCirclePhysics(wheelDensity, 0, wheelFriction, BodyDef.BodyType.DynamicBody, false,
				x - (0.75f * width), y, width / 8.5f);
		twheel1.setPassThrough(39);
		twheel1.setPassThrough2(39);
		twheel1.setPassThrough3(100);
		
		twjd[0] = new RevoluteJointDef(); 
		twjd[0].bodyA = twheel1.mBody;
		twjd[0].bodyB = trailer.mBody;
		twjd[0].localAnchorA.set(0, 0);
		twjd[0].localAnchorB.set(-width / 2.25f, -width / 10);
		twjd[0].collideConnected = false;
		// A motor with speed 0 acts as a brake, resisting wheel spin up to 10000 torque.
		twjd[0].maxMotorTorque = 10000;
		twjd[0].enableMotor = true;
		twjd[0].motorSpeed = 0;

		twrj[0] = Level.sCurrent.mWorld.createJoint(twjd[0]);

		twheel2 = new Obstacle(width / 4.25f, width / 4.25f, "trailerWheel.png");
		twheel2.setCirclePhysics(wheelDensity, 0, wheelFriction, BodyDef.BodyType.DynamicBody, false,
				x - (0.5f * width), y, width / 8.5f);
		twheel2.setPassThrough(39);
		twheel2.setPassThrough2(39);
		twheel2.setPassThrough3(100);
		
		twjd[1] = new RevoluteJointDef(); 
		twjd[1].bodyA = twheel2.mBody;
		twjd[1].bodyB = trailer.mBody;
		twjd[1].localAnchorA.set(0, 0);
		twjd[1].localAnchorB.set(-width / 5.25f, -width / 10);
		twjd[1].collideConnected = false;
		twjd[1].maxMotorTorque = 10000;
		twjd[1].enableMotor = true;
		twjd[1].motorSpeed = 0;

		twrj[1] = Level.sCurrent.mWorld.createJoint(twjd[1]);

		Level.sCurrent.addSprite(trailer, 0);
		Level.sCurrent.addSprite(twheel1, 0);
		Level.sCurrent.addSprite(twheel2, 0);

		
		// The load starts 0.25 in from the trailer's rear and 1 unit above y.
		loadX = x - (1.5f * width) + .25f;
		loadY = 1f + y;
		MyLolGame.addLoad(MyLolGame.loadNumber, loadX, loadY, 1f);
	}

	/**
	 * Create truck physics.  
	 * @param x The initial X location
	 * @param y The initial Y location
	 * @param width Width of the truck image
	 * @param height Height of the truck image
	 * @return the created truck
	 */
	public static Truck make(float x, float y, float width, float height, int oppNum, boolean heroCar) {

		float wheelSize;
		int trailerLength;
		float fwOffset, bwOffset;
		float yOffset = -1.2f;
		float truckHeight = 6;
		float truckWidth = 8;
		// For example, sled 2 with color 3 gives "body23.png".
		truckImage = "body" + MyLolGame.sledNumber + MyLolGame.colorNumber + ".png";
		if (MyLolGame.sledNumber < 4) {
			wheelSize = 2.25f;
			trailerLength = 7;
			if (MyLolGame.levelNum < 1) {
				x += 1;
			}
		} else if (MyLolGame.sledNumber < 7) {
			wheelSize = 2.5f;
			trailerLength = 8;
			if (MyLolGame.levelNum < 1) {
				x += 2;
			}
		} else if (MyLolGame.sledNumber < 10) {
			wheelSize = 2.75f;
			trailerLength = 9;
			if (MyLolGame.levelNum < 1) {
				x += 3;
			}
		} else {
			wheelSize = 3;
			trailerLength = 10;
			if (MyLolGame.levelNum < 1) {
				x += 4;
			}
		}
		
		// Per-sled distances of the rear (bwOffset) and front (fwOffset) wheels from the body's
		// left edge, fitted to each body image.
		if (MyLolGame.sledNumber == 1) {
			fwOffset = 5.7f;
			bwOffset = .55f;
		} else if (MyLolGame.sledNumber == 2) {
			fwOffset = 5.5f;
			bwOffset = .5f;
		} else if (MyLolGame.sledNumber == 3) {
			fwOffset = 5.6f;
			bwOffset = .5f;
		} else if (MyLolGame.sledNumber == 4) {
			fwOffset = 5.5f;
			bwOffset = .3f;
		} else if (MyLolGame.sledNumber == 5) {
			fwOffset = 5.4f;
			bwOffset = .4f;
		} else if (MyLolGame.sledNumber == 6) {
			fwOffset = 5.4f;
			bwOffset = 0;
		} else if (MyLolGame.sledNumber == 7) {
			fwOffset = 5.65f;
			bwOffset = 0;
		} else if (MyLolGame.sledNumber == 8) {
			fwOffset = 5.55f;
			bwOffset = .45f;
		} else if (MyLolGame.sledNumber == 9) {
			fwOffset = 4.9f;
			bwOffset = .1f;
		} else {
			fwOffset = 5.3f;
			bwOffset = 0;
		}

		// create the body
		truck = new Truck(truckWidth, truckHeight, truckImage);

		truck.setPassThrough(39);
		truck.setPassThrough2(39);
		truck.setPassThrough3(100);
		// The physics must exist before addWheel and addTrailer, which read mBody and the body's
		// mass.
		truck.setPolygonPhysics(0.1f, 0, 0.3f, BodyDef.BodyType.DynamicBody, false, x, y,
				-truck.getWidth() / 2.5f, -truck.getHeight() / 5, -truck.getWidth() / 2.5f,
				truck.getHeight() / 8, truck.getWidth() / 2.1f, truck.getHeight() / 8,
				truck.getWidth() / 2.5f, -truck.getHeight() / 5);

		Level.sCurrent.addSprite(truck, 0);

		// y - yOffset is y + 1.2, so the wheels are placed at y - 0.8.
		truck.addWheel(x, y - yOffset, bwOffset, wheelSize, 0, heroCar);
		truck.addWheel(x, y - yOffset, fwOffset, wheelSize, 1, heroCar);
		truck.addTrailer(x, y, 0, trailerLength);
		
		if (heroCar) {
			truck.setInfoText("heroTruck");
			heroTruck = truck;
			heroTruck.setInfoText("heroTruck");

			// set exhaust X and Y wrt body
			float exhaustX = -truckWidth / 1.6f;
			float exhaustY = -truckHeight / 5;
			float hitchX = -truckWidth / 2.25f;
			float hitchY = -truckHeight / 4.75f;
			// Per-sled anchor for the smoke relative to the body centre; sleds 1-3 keep the
			// defaults.
			if (MyLolGame.sledNumber == 4) {
				exhaustX = 0;
				exhaustY = -truckHeight / 6;
			} else if (MyLolGame.sledNumber == 5) {
				exhaustX = -truckWidth / 2.25f;
				exhaustY = truckHeight / 4;
			} else if (MyLolGame.sledNumber == 6) {
				exhaustX = -truckWidth / 2.5f;
				exhaustY = truckHeight / 3.5f;
			} else if (MyLolGame.sledNumber == 7) {
				exhaustX = truckWidth / 25;
				exhaustY = -truckWidth / 50;
			} else if (MyLolGame.sledNumber == 8) {
				exhaustX = -truckWidth / 50;
				exhaustY = truckHeight / 2.8f;
			} else if (MyLolGame.sledNumber == 9) {
				exhaustX = -truckWidth / 4;
				exhaustY = -truckHeight / 4;
			} else if (MyLolGame.sledNumber == 10) {
				exhaustX = -truckWidth / 3.5f;
				exhaustY = truckHeight / 2.1f;
			}

			exhaust = new Obstacle(truckWidth / 2, truckWidth / 4, "");
			exhaust.setPassThrough(39);
			exhaust.setPassThrough2(40);
			exhaust.setPassThrough3(100);

			// Tiny density so the smoke barely changes the truck's mass or handling.
			exhaust.setBoxPhysics(0.0001f, 0, 0, BodyDef.BodyType.DynamicBody, false,
					x - truckWidth / 2, truckHeight / 10 + y);
			exhaust.setDefaultAnimation(new Animation("blackSmoke.png", 5, true).to(0, 80).to(1, 80)
					.to(2, 80).to(3, 80).to(4, 80));

			RevoluteJointDef exhaustjd = new RevoluteJointDef();
			exhaustjd.bodyA = exhaust.mBody;
			exhaustjd.bodyB = truck.mBody;
			exhaustjd.localAnchorA.set(0, 0);
			exhaustjd.localAnchorB.set(exhaustX, exhaustY);
			exhaustjd.collideConnected = false;
			exhaustjd.maxMotorTorque = Float.POSITIVE_INFINITY;
			// Zero-width limits hold the smoke rigidly at its anchor; the hitch below uses the
			// same joint setup.
			exhaustjd.lowerAngle = 0f;
			exhaustjd.upperAngle = 0f;
			exhaustjd.enableLimit = true;

			Level.sCurrent.mWorld.createJoint(exhaustjd);

			exhaust.setCollisionEffect(false);

			Level.sCurrent.addSprite(exhaust, 0);
			
			hitch = new Obstacle(1.5f, 1, "hitch.png");
			hitch.setPassThrough(39);
			hitch.setPassThrough2(40);
			hitch.setPassThrough3(100);

			hitch.setBoxPhysics(0.0001f, 0f, 0f, BodyDef.BodyType.DynamicBody, false, x - (truckWidth / 2f), (truckHeight / 10) + y);

			RevoluteJointDef hitchjd = new RevoluteJointDef();
			hitchjd.bodyA = hitch.mBody;
			hitchjd.bodyB = truck.mBody;
			hitchjd.localAnchorA.set(0, 0);
			hitchjd.localAnchorB.set(hitchX, hitchY);
			hitchjd.collideConnected = false;
			hitchjd.maxMotorTorque = Float.POSITIVE_INFINITY;
			hitchjd.lowerAngle = 0f;
			hitchjd.upperAngle = 0f;
			hitchjd.enableLimit = true;

			Level.sCurrent.mWorld.createJoint(hitchjd);

			hitch.setCollisionEffect(false);

			// Added at layer -2, not 0 like the other parts.
			Level.sCurrent.addSprite(hitch, -2);
			}
		return truck;
	}
}
