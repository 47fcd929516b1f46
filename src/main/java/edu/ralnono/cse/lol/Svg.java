package edu.ralnono.cse.lol;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.EdgeShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.XmlReader;
import com.solmenex.buildABridge.MyLolGame;

import java.io.IOException;

/**
 * Svg supports the importation of simple line drawings from vector
 * graphics into the current level.
 */
public class Svg {

    // set from the red, blue and green marker rects
    public static float xMin = 0, xMax = 0, yMin = 0;

    // angle of the most recently drawn line
    public static float angle1 = 0, angle2 = 0;
    public static float fillerLen = 15;
    /**
     * Height of every sprite that drawLine attaches to a line.
     */
    public static float groundHeight = 100;

    public static int j = 1;

    /**
     * Transform and stretch applied to the imported coordinates
     */
    private final Vector2 userTransform = new Vector2(0, 0);
    private final Vector2 userStretch = new Vector2(1, 1);
    private final Vector2 svgTranslate = new Vector2(0, 0);

    /**
     * These members let us maintain state while we're parsing a drawing
     */
    private final Vector2 mLast = new Vector2(0, 0);
    /**
     * The first point of the current path. Its y is also the reference that addLine and
     * processRect subtract from to flip the y axis, so it shifts with the first move of each path.
     */
    private final Vector2 mFirst = new Vector2(0, 0);
    /**
     * The first point of the current subpath, where z closes to.
     */
    private final Vector2 mStart = new Vector2(0, 0);
    private final Vector2 mCurr = new Vector2(0, 0);
    /**
     * Parser position. -2 waits for a subpath's start x, -1 for its start y, 0 for the next
     * point's x, and 1 for its y. It persists across paths and groups of one import.
     */
    private int mState = 0;
    /**
     * Number of upcoming value tokens to skip. Command tokens never count down this counter.
     */
    private int mSwallow = 0;

    // 2 while reading a curve, 3 while reading lines
    private int mMode = 0;

    private BodyDef mBodyDef = new BodyDef();

    // only used for the drawLine method: to declare new body def.
    private BodyDef mBodyDef2 = new BodyDef();

    /**
     * One FixtureDef is shared by every line. Only its shape is replaced for each call.
     */
    private final FixtureDef mFixture = new FixtureDef();

    /**
     * The constructor just does initialization
     */
    private Svg(float density, float elasticity, float friction, float stretchX, float stretchY, float xposeX,
            float xposeY) {
        mFixture.density = density;
        mFixture.restitution = elasticity;
        mFixture.friction = friction;
        userStretch.x = stretchX;
        userStretch.y = stretchY;
        userTransform.x = xposeX;
        userTransform.y = xposeY;
        mBodyDef.type = BodyDef.BodyType.StaticBody;
    }

    /**
     * Process an xml transform string. This is not very thorough: it
     * is positively fragile
     */
    private void processTransform(String attribute) {
        // Only a translate with comma-separated values is handled. For example, "translate(10,20)"
        // becomes "10,20," and splits to 10 and 20, and "translate(10)" moves along x only. Other
        // transforms are ignored.
        if (attribute.startsWith("translate(")) {
            String x = attribute.replace("translate(", "").replace(")", ",");
            String delims = "[,]+";
            String[] points = x.split(delims);
            try {
                // If y fails to parse, x has already changed.
                svgTranslate.x = Float.valueOf(points[0]);
                svgTranslate.y = points.length > 1 ? Float.valueOf(points[1]) : 0;
            } catch (NumberFormatException nfs) {
                // silently ignore
            }
        }
    }

    /**
     * Process an xml string that represents a path.
     */
    private void processD(String d) {
        // Commands must be separate tokens. For example, "M 10,20 l 5,0" gives M, 10, 20, l, 5, 0.
        String delims = "[ ,]+";
        String[] points = d.split(delims);
        // if mMode == 2, we're in a curve. if mMode == 3, we're drawing lines.

        // whether coordinates are absolute or relative to the last point
        boolean absolute = false;
        // A path's first move is absolute even when written as m. A later one follows the flag.
        boolean moved = false;

        for (String s0 : points) {
            String s = s0.trim();
            // m = relative, M = absolute
            if (s.equals("m")) {
                // A move starts a new subpath, and the pairs after it are lines, even after a curve.
                mState = -2;
                absolute = false;
                mMode = 3;
                mSwallow = 0;
            } else if (s.equals("M")) {
                mState = -2;
                absolute = true;
                mMode = 3;
                mSwallow = 0;
            }
            // on c, skip the next 4 values (the control points) and use the
            // following pair as the end point
            else if (s.equals("c")) {
                // Only lowercase c is recognised. Its end points are relative to the last point.
                mMode = 2;
                absolute = false;
                mSwallow = 4;
            }
            // on z, add a line from current to first
            else if (s.equals("z")) {
                // The closing line ends at the subpath's start, which becomes the current point.
                addLine(mLast, mStart);
                mLast.set(mStart);
            }
            // explicit lineTo
            else if (s.equals("l")) {
                mMode = 3;
                absolute = false;
                mSwallow = 0;
            } else if (s.equals("L")) {
                mMode = 3;
                absolute = true;
                mSwallow = 0;
            }

            // swallow it if we've been told to ignore the next thing
            else if (mSwallow > 0) {
                // Only value tokens reach here, because command letters are matched first and so
                // never use up a swallow slot.
                mSwallow--;
            }

            // if it's not a command, it must be a value
            else {
                try {
                    // A token that is neither a recognised command nor a number, such as "C", "h"
                    // or "M10", throws here. It is logged and skipped without changing the parser
                    // state.
                    float val = Float.valueOf(s);
                    // save the x of the start point, wait for a y value
                    if (mState == -2) {
                        mState = -1;
                        mLast.x = absolute || !moved ? val : mLast.x + val;
                        mStart.x = mLast.x;
                    }
                    // save the value, wait for an x value
                    else if (mState == -1) {
                        mState = 0;
                        mLast.y = absolute || !moved ? val : mLast.y + val;
                        mStart.y = mLast.y;
                        if (!moved) {
                            mFirst.set(mLast);
                        }
                        moved = true;
                    }
                    // save the x of the next point, wait for its y value
                    else if (mState == 0) {
                        // Relative example: with mLast at (10,20), the pair 5,-3 gives mCurr
                        // (15,17).
                        if (absolute) {
                            mCurr.x = val;
                        } else {
                            mCurr.x = mLast.x + val;
                        }
                        mState = 1;
                    }
                    // the point is complete: add a line to it
                    else if (mState == 1) {
                        mState = 0;
                        if (absolute) {
                            mCurr.y = val;
                        } else {
                            mCurr.y = mLast.y + val;
                        }
                        addLine(mLast, mCurr);
                        // The end point becomes the origin for the next relative pair.
                        mLast.x = mCurr.x;
                        mLast.y = mCurr.y;

                        if (mMode == 2) {
                            // Re-arm the skip so every following triple of pairs is read as two
                            // control points plus an end point until l, L or a move resets it.
                            mSwallow = 4;
                        }
                    }
                } catch (NumberFormatException nfs) {
                    Gdx.app.log("SVG Error", "error parsing SVG file");
                    nfs.printStackTrace();
                }
            }
        }
    }

    /**
     * Reads one marker rect from the drawing. Its position goes through the same mapping as
     * addLine, and its fill colour decides what the rect does. Rects of any other colour are
     * ignored.
     */
    private void processRect(String xval, String yval, String color) {
        try {
            float x = Float.valueOf(xval);
            float y = Float.valueOf(yval);

            x += svgTranslate.x;
            y += svgTranslate.y;

            // This uses mFirst.y from the last path parsed, because parse handles all paths of a
            // group before its rects.
            y = mFirst.y - y;

            x = x / 10;
            y = y / 10;

            x *= userStretch.x;
            y *= userStretch.y;

            x += userTransform.x;
            y += userTransform.y;

            // If the x,y coordinate represents either the start or end of the
            // level then the data is set and the rect will be not be drawn.
            if (color.contains("#ff0000")) { // start
                // These fields are static and the constructor never resets them, so values from an
                // earlier import stay until a new marker overwrites them.
                xMin = x;
            } else if (color.contains("#0000ff")) { // end
                xMax = x;
            } else if (color.contains("#00ff00")) {
                // Every green rect adds another set of three boxes. Only the bottom box depends on
                // the drawing, through yMin.
                yMin = y;

                // left, right and bottom obstacles
                Obstacle.makeAsBox(14f, -72f, 18f, 60f, "").setPhysics(0.1f, 0f, 1f);
                Obstacle.makeAsBox(117f, -72f, 17f, 60f, "").setPhysics(0.1f, 0f, 1f);
                Obstacle.makeAsBox(31f, yMin - 30f, 87f, 30f, "")
                        .setPhysics(0.1f, 0f, 1f);
            } else if (color.contains("#ffff00")) { // yellow finish item
                // Each yellow rect adds another destination, resets the victory conditions and
                // adds the full item set again.
                addFinish(x, y);
            }
        } catch (NumberFormatException nfs) {
            Gdx.app.log("SVG Error", "error parsing SVG file");
            nfs.printStackTrace();
        }
    }

    /**
     * Adds the destination at a yellow marker, sets the victory conditions
     * and adds the items of the current level.
     */
    private void addFinish(float x, float y) {
        // The destination is placed from the marker's mapped position. The x is shifted by 20 and
        // the y by -200, with a size of 15 by 400.
        Destination d = Destination.makeAsBox(20 + x, y - 200, 15, 400, "");
        d.setPassThrough(39);
        d.setPassThrough2(39);
        Score.setVictoryGoodies(0, 0, 0, 0);
        Score.setVictoryDestination(1);

        // how many of each item have been added so far
        int numOfItem0Added = 0;
        int numOfItem1Added = 0;
        int numOfItem2Added = 0;
        int numOfItem3Added = 0;
        int numOfItem4Added = 0;
        int numOfItem5Added = 0;
        
		int numOfItem0;
		float item0Multiplier;

		int numOfItem1;
		float item1Multiplier;
	
		int numOfItem2;
		float item2Multiplier;
	
		int numOfItem3;
		float item3Multiplier;

		int numOfItem4;
		float item4Multiplier;

		int numOfItem5;
		float item5Multiplier;

        // Item counts and multipliers per level. Any levelNum not in 1 to 39 falls through to the
        // final branch.
        if (MyLolGame.levelNum == 1) {
        	
            numOfItem0 = 3;item0Multiplier = 1.00f;
        	numOfItem1 = 0;item1Multiplier = 1.00f;
        	numOfItem2 = 0;item2Multiplier = 1.00f;
	        numOfItem3 = 0;item3Multiplier = 1.00f;
	        numOfItem4 = 0;item4Multiplier = 1.00f;
	        numOfItem5 = 3;item5Multiplier = 1.00f;
        } else if (MyLolGame.levelNum == 2) {
        	
            numOfItem0 = 0;item0Multiplier = 1.00f;
        	numOfItem1 = 2;item1Multiplier = 1.00f;
        	numOfItem2 = 0;item2Multiplier = 1.00f;
	        numOfItem3 = 4;item3Multiplier = 1.25f;
	        numOfItem4 = 0;item4Multiplier = 1.00f;
	        numOfItem5 = 0;item5Multiplier = 1.00f;
        }  else if (MyLolGame.levelNum == 3) {
        	
            numOfItem0 = 0;item0Multiplier = 1.00f;
        	numOfItem1 = 2;item1Multiplier = 1.00f;
        	numOfItem2 = 2;item2Multiplier = 1.00f;
	        numOfItem3 = 0;item3Multiplier = 1.00f;
	        numOfItem4 = 0;item4Multiplier = 1.00f;
	        numOfItem5 = 2;item5Multiplier = 1.00f;
        } else if (MyLolGame.levelNum == 4) {
        	
            numOfItem0 = 3;item0Multiplier = 1.00f;
        	numOfItem1 = 3;item1Multiplier = 0.575f;
        	numOfItem2 = 0;item2Multiplier = 1.00f;
	        numOfItem3 = 0;item3Multiplier = 1.00f;
	        numOfItem4 = 0;item4Multiplier = 1.00f;
	        numOfItem5 = 0;item5Multiplier = 1.00f;
        }  else if (MyLolGame.levelNum == 5) {
        	
            numOfItem0 = 3;item0Multiplier = 1.00f;
        	numOfItem1 = 0;item1Multiplier = 1.00f;
        	numOfItem2 = 0;item2Multiplier = 1.00f;
	        numOfItem3 = 0;item3Multiplier = 1.00f;
	        numOfItem4 = 0;item4Multiplier = 1.00f;
	        numOfItem5 = 9;item5Multiplier = 0.75f;
        }  else if (MyLolGame.levelNum == 6) {
			
	        numOfItem0 = 0;item0Multiplier = 1.00f;
			numOfItem1 = 2;item1Multiplier = 1.00f;
			numOfItem2 = 0;item2Multiplier = 1.00f;
			numOfItem3 = 0;item3Multiplier = 1.00f;
			numOfItem4 = 2;item4Multiplier = 1.60f;
		    numOfItem5 = 0;item5Multiplier = 1.00f;
	    }  else if (MyLolGame.levelNum == 7) {
			
	        numOfItem0 = 6;item0Multiplier = 1.00f;
			numOfItem1 = 0;item1Multiplier = 1.00f;
			numOfItem2 = 0;item2Multiplier = 1.00f;
			numOfItem3 = 0;item3Multiplier = 1.00f;
			numOfItem4 = 0;item4Multiplier = 1.00f;
		    numOfItem5 = 0;item5Multiplier = 1.00f;
	    } else if (MyLolGame.levelNum == 8) {
			
	        numOfItem0 = 3;item0Multiplier = 1.00f;
			numOfItem1 = 0;item1Multiplier = 1.00f;
			numOfItem2 = 0;item2Multiplier = 1.00f;
			numOfItem3 = 0;item3Multiplier = 1.00f;
			numOfItem4 = 3;item4Multiplier = 1.20f;
		    numOfItem5 = 3;item5Multiplier = 1.00f;
	    } else if (MyLolGame.levelNum == 9) {
			
	        numOfItem0 = 3;item0Multiplier = 1.00f;
			numOfItem1 = 0;item1Multiplier = 1.00f;
			numOfItem2 = 3;item2Multiplier = 1.50f;
			numOfItem3 = 0;item3Multiplier = 1.00f;
			numOfItem4 = 2;item4Multiplier = 1.20f;
		    numOfItem5 = 0;item5Multiplier = 1.00f;
	    }  else if (MyLolGame.levelNum == 10) {
			
	        numOfItem0 = 0;item0Multiplier = 1.00f;
			numOfItem1 = 2;item1Multiplier = 1.00f;
			numOfItem2 = 2;item2Multiplier = 1.00f;
			numOfItem3 = 0;item3Multiplier = 1.00f;
			numOfItem4 = 4;item4Multiplier = 0.75f;
		    numOfItem5 = 0;item5Multiplier = 1.00f;
	    } else if (MyLolGame.levelNum == 11) {
			
	        numOfItem0 = 2;item0Multiplier = 1.00f;
			numOfItem1 = 2;item1Multiplier = 1.00f;
			numOfItem2 = 0;item2Multiplier = 1.00f;
			numOfItem3 = 0;item3Multiplier = 1.00f;
			numOfItem4 = 2;item4Multiplier = 1.00f;
		    numOfItem5 = 6;item5Multiplier = 1.00f;
	    }  else if (MyLolGame.levelNum == 12) {
			
	        numOfItem0 = 2;item0Multiplier = 1.25f;
			numOfItem1 = 0;item1Multiplier = 1.00f;
			numOfItem2 = 4;item2Multiplier = 1.00f;
			numOfItem3 = 2;item3Multiplier = 1.00f;
			numOfItem4 = 1;item4Multiplier = 1.00f;
		    numOfItem5 = 0;item5Multiplier = 1.00f;
	    }   else if (MyLolGame.levelNum == 13) {
			
	        numOfItem0 = 0;item0Multiplier = 0.00f;
			numOfItem1 = 1;item1Multiplier = 1.50f;
			numOfItem2 = 12;item2Multiplier = 1.00f;
			numOfItem3 = 0;item3Multiplier = 1.00f;
			numOfItem4 = 0;item4Multiplier = 1.00f;
			numOfItem5 = 0;item5Multiplier = 0.00f;
	    }  else if (MyLolGame.levelNum == 14) {
			
	        numOfItem0 = 0;item0Multiplier = 1.00f;
			numOfItem1 = 1;item1Multiplier = 1.00f;
			numOfItem2 = 2;item2Multiplier = 1.00f;
			numOfItem3 = 0;item3Multiplier = 1.00f;
			numOfItem4 = 4;item4Multiplier = 2.00f;
		    numOfItem5 = 0;item5Multiplier = 1.00f;
	    }   else if (MyLolGame.levelNum == 15) {
			
	        numOfItem0 = 0;item0Multiplier = 1.00f;
			numOfItem1 = 0;item1Multiplier = 1.00f;
			numOfItem2 = 0;item2Multiplier = 1.00f;
			numOfItem3 = 0;item3Multiplier = 1.00f;
			numOfItem4 = 4;item4Multiplier = 2.30f;
		    numOfItem5 = 6;item5Multiplier = 1.00f;
	    } else if (MyLolGame.levelNum == 16) {
			
	        numOfItem0 = 3;item0Multiplier = 1.00f;
			numOfItem1 = 0;item1Multiplier = 1.00f;
			numOfItem2 = 0;item2Multiplier = 1.00f;
			numOfItem3 = 6;item3Multiplier = 1.50f;
			numOfItem4 = 0;item4Multiplier = 1.00f;
		    numOfItem5 = 0;item5Multiplier = 1.00f;
	    }  else if (MyLolGame.levelNum == 17) {
			
	        numOfItem0 = 2;item0Multiplier = 1.40f;
			numOfItem1 = 0;item1Multiplier = 1.00f;
			numOfItem2 = 2;item2Multiplier = 1.00f;
			numOfItem3 = 0;item3Multiplier = 1.00f;
			numOfItem4 = 2;item4Multiplier = 1.50f;
		    numOfItem5 = 0;item5Multiplier = 1.00f;
	    }  else if (MyLolGame.levelNum == 18) {
		
	        numOfItem0 = 2;item0Multiplier = 1.00f;
			numOfItem1 = 1;item1Multiplier = 1.00f;
			numOfItem2 = 1;item2Multiplier = 1.00f;
			numOfItem3 = 1;item3Multiplier = 1.00f;
			numOfItem4 = 2;item4Multiplier = 2.00f;
		    numOfItem5 = 1;item5Multiplier = 1.00f;
	    } else if (MyLolGame.levelNum == 19) {
		
	        numOfItem0 = 0;item0Multiplier = 1.00f;
			numOfItem1 = 1;item1Multiplier = 1.00f;
			numOfItem2 = 4;item2Multiplier = 1.00f;
			numOfItem3 = 2;item3Multiplier = 1.00f;
			numOfItem4 = 1;item4Multiplier = 1.5f;
		    numOfItem5 = 4;item5Multiplier = 1.00f;
	    } else if (MyLolGame.levelNum == 20) {
		
	        numOfItem0 = 6;item0Multiplier = 0.50f;
			numOfItem1 = 0;item1Multiplier = 1.00f;
			numOfItem2 = 0;item2Multiplier = 1.00f;
			numOfItem3 = 0;item3Multiplier = 1.00f;
			numOfItem4 = 0;item4Multiplier = 1.00f;
		    numOfItem5 = 30;item5Multiplier = 0.75f;
	    }   else if (MyLolGame.levelNum == 21) {
			
	        numOfItem0 = 3;item0Multiplier = 1.00f;
			numOfItem1 = 3;item1Multiplier = 1.00f;
			numOfItem2 = 0;item2Multiplier = 1.00f;
			numOfItem3 = 0;item3Multiplier = 1.00f;
			numOfItem4 = 1;item4Multiplier = 1.00f;
		    numOfItem5 = 0;item5Multiplier = 1.00f;
	    } else if (MyLolGame.levelNum == 22) {
			
	       numOfItem0 = 2;item0Multiplier = 1.20f;
			numOfItem1 = 1;item1Multiplier = 1.00f;
			numOfItem2 = 0;item2Multiplier = 1.00f;
			numOfItem3 = 4;item3Multiplier = 1.00f;
			numOfItem4 = 4;item4Multiplier = 1.00f;
		    numOfItem5 = 2;item5Multiplier = 1.20f;
	    } else if (MyLolGame.levelNum == 23) {
			
	        numOfItem0 = 1;item0Multiplier = 1.50f;
			numOfItem1 = 2;item1Multiplier = 0.40f;
			numOfItem2 = 12;item2Multiplier = 1.00f;
			numOfItem3 = 4;item3Multiplier = 1.00f;
			numOfItem4 = 2;item4Multiplier = 1.00f;
		    numOfItem5 = 0; item5Multiplier = 1.00f;
	    }   else if (MyLolGame.levelNum == 24) {
			
	        numOfItem0 = 1;item0Multiplier = 1.10f;
			numOfItem1 = 2;item1Multiplier = 0.75f;
			numOfItem2 = 6;item2Multiplier = 0.75f;
			numOfItem3 = 4;item3Multiplier = 0.75f;
			numOfItem4 = 3;item4Multiplier = 0.80f;
		    numOfItem5 = 4;item5Multiplier = 0.80f;
	    }  else if (MyLolGame.levelNum == 25) {
			
	        numOfItem0 = 0;item0Multiplier = 1.00f;
			numOfItem1 = 0;item1Multiplier = 1.00f;
			numOfItem2 = 4;item2Multiplier = 1.20f;
			numOfItem3 = 0;item3Multiplier = 1.00f;
			numOfItem4 = 8;item4Multiplier = 1.00f;
		    numOfItem5 = 8;item5Multiplier = 1.10f;
	    }   else if (MyLolGame.levelNum == 26) {
			
	        numOfItem0 = 3;item0Multiplier = 0.70f;
			numOfItem1 = 3;item1Multiplier = 0.50f;
			numOfItem2 = 8;item2Multiplier = 0.75f;
			numOfItem3 = 3;item3Multiplier = 0.75f;
			numOfItem4 = 3;item4Multiplier = 1.00f;
		    numOfItem5 = 8;item5Multiplier = 0.50f;
	    }   else if (MyLolGame.levelNum == 27) {
			
	        numOfItem0 = 2;item0Multiplier = 1.00f;
			numOfItem1 = 0;item1Multiplier = 1.00f;
			numOfItem2 = 10;item2Multiplier = 1.00f;
			numOfItem3 = 4;item3Multiplier = 1.00f;
			numOfItem4 = 4;item4Multiplier = 1.00f;
		    numOfItem5 = 0;item5Multiplier = 1.00f;
	    }  else if (MyLolGame.levelNum == 28) {
			
	        numOfItem0 = 0;item0Multiplier = 1.00f;
			numOfItem1 = 1;item1Multiplier = 1.00f;
			numOfItem2 = 5;item2Multiplier = 1.25f;
			numOfItem3 = 0;item3Multiplier = 1.00f;
			numOfItem4 = 6;item4Multiplier = 1.00f;
		    numOfItem5 = 5;item5Multiplier = 1.00f;
	    }   else if (MyLolGame.levelNum == 29) {
			
	        numOfItem0 = 1;item0Multiplier = 1.00f;
			numOfItem1 = 1;item1Multiplier = 1.00f;
			numOfItem2 = 4;item2Multiplier = 1.50f;
			numOfItem3 = 1;item3Multiplier = 1.50f;
			numOfItem4 = 0;item4Multiplier = 1.00f;
		    numOfItem5 = 1;item5Multiplier = 1.50f;
	    }   else if (MyLolGame.levelNum == 30) {
			
	        numOfItem0 = 6;item0Multiplier = 0.50f;
			numOfItem1 = 2;item1Multiplier = 0.50f;
			numOfItem2 = 6;item2Multiplier = 1.00f;
			numOfItem3 = 3;item3Multiplier = 1.00f;
			numOfItem4 = 0;item4Multiplier = 1.00f;
		    numOfItem5 = 3;item5Multiplier = 1.25f;
	    }   else if (MyLolGame.levelNum == 31) {
			
	        numOfItem0 = 0;item0Multiplier = 1.00f;
			numOfItem1 = 0;item1Multiplier = 1.00f;
			numOfItem2 = 4;item2Multiplier = 1.00f;
			numOfItem3 = 0;item3Multiplier = 1.00f;
			numOfItem4 = 4;item4Multiplier = 1.30f;
		    numOfItem5 = 16;item5Multiplier = 1.00f;
	    }   else if (MyLolGame.levelNum == 32) {
			
	        numOfItem0 = 8;item0Multiplier = 0.50f;
			numOfItem1 = 4;item1Multiplier = 0.45f;
			numOfItem2 = 4;item2Multiplier = 0.70f;
			numOfItem3 = 4;item3Multiplier = 0.60f;
			numOfItem4 = 8;item4Multiplier = 0.70f;
		    numOfItem5 = 12;item5Multiplier = 0.75f;
	    }   else if (MyLolGame.levelNum == 33) {
			
	        numOfItem0 = 3;item0Multiplier = 1.00f;
			numOfItem1 = 2;item1Multiplier = 0.70f;
			numOfItem2 = 0;item2Multiplier = 1.00f;
			numOfItem3 = 4;item3Multiplier = 1.50f;
			numOfItem4 = 3;item4Multiplier = 1.00f;
		    numOfItem5 = 2;item5Multiplier = 1.00f;
	    } else if (MyLolGame.levelNum == 34) {
			
	        numOfItem0 = 3;item0Multiplier = 1.00f;
			numOfItem1 = 6;item1Multiplier = 0.60f;
			numOfItem2 = 0;item2Multiplier = 1.00f;
			numOfItem3 = 0;item3Multiplier = 1.00f;
			numOfItem4 = 0;item4Multiplier = 1.00f;
		    numOfItem5 = 3;item5Multiplier = 1.00f;
	    }  else if (MyLolGame.levelNum == 35) {
			
	        numOfItem0 = 1;item0Multiplier = 1.00f;
			numOfItem1 = 1;item1Multiplier = 1.20f;
			numOfItem2 = 8;item2Multiplier = 0.80f;
			numOfItem3 = 4;item3Multiplier = 1.00f;
			numOfItem4 = 4;item4Multiplier = 1.00f;
		    numOfItem5 = 2;item5Multiplier = 0.80f;
	    }  else if (MyLolGame.levelNum == 36) {
			
	        numOfItem0 = 12;item0Multiplier = 0.45f;
			numOfItem1 = 2;item1Multiplier = 1.00f;
			numOfItem2 = 0;item2Multiplier = 1.00f;
			numOfItem3 = 0;item3Multiplier = 1.00f;
			numOfItem4 = 0;item4Multiplier = 1.00f;
		    numOfItem5 = 0;item5Multiplier = 1.00f;
	    }  else if (MyLolGame.levelNum == 37) {
			
	        numOfItem0 = 2;item0Multiplier = 1.30f;
			numOfItem1 = 1;item1Multiplier = 0.75f;
			numOfItem2 = 10;item2Multiplier = 0.80f;
			numOfItem3 = 5;item3Multiplier = 0.75f;
			numOfItem4 = 4;item4Multiplier = 1.00f;
		    numOfItem5 = 0;item5Multiplier = 1.00f;
	    }   else if (MyLolGame.levelNum == 38) {
			
	        numOfItem0 = 20;item0Multiplier = 0.55f;
			numOfItem1 = 0;item1Multiplier = 1.00f;
			numOfItem2 = 0;item2Multiplier = 1.00f;
			numOfItem3 = 0;item3Multiplier = 1.00f;
			numOfItem4 = 0;item4Multiplier = 1.00f;
		    numOfItem5 = 0;item5Multiplier = 1.00f;
	    }   else if (MyLolGame.levelNum == 39) {
			
	        numOfItem0 = 0;item0Multiplier = 1.00f;
			numOfItem1 = 0;item1Multiplier = 1.00f;
			numOfItem2 = 0;item2Multiplier = 1.00f;
			numOfItem3 = 0;item3Multiplier = 1.00f;
			numOfItem4 = 0;item4Multiplier = 1.00f;
		    numOfItem5 = 20;item5Multiplier = 1.10f;
	    } else {
			
	        numOfItem0 = 4;item0Multiplier = 0.72f;
			numOfItem1 = 2;item1Multiplier = 0.50f;
			numOfItem2 = 12;item2Multiplier = 0.50f;
			numOfItem3 = 0;item3Multiplier = 1.00f;
			numOfItem4 = 6;item4Multiplier = 0.80f;
		    numOfItem5 = 0;item5Multiplier = 1.00f;
	    }
        
        // the largest item count sets how many rounds of items are added
        int itemSum = numOfItem0;
        // itemSum is the largest single count, not a total. For level 2 the counts 0,2,0,4,0,0
        // give 4.
        if (numOfItem1 > itemSum) {
            itemSum = numOfItem1;
        }
        if (numOfItem2 > itemSum) {
            itemSum = numOfItem2;
        }
        if (numOfItem3 > itemSum) {
            itemSum = numOfItem3;
        }
        if (numOfItem4 > itemSum) {
            itemSum = numOfItem4;
        }
        if (numOfItem5 > itemSum) {
            itemSum = numOfItem5;
        }
        
        // Items are added round-robin. Each round adds one item of every type that has not yet
        // reached its count, in type order 0 to 5. For level 2 the order is 1,3,1,3,3,3.
        for (int i = 0; i < itemSum; i++){
            if (numOfItem0 > numOfItem0Added){
                MyLolGame.addItem(0, 65, item0Multiplier);
                numOfItem0Added++;
            }
            if (numOfItem1 > numOfItem1Added){
                MyLolGame.addItem(1, 65, item1Multiplier);
                numOfItem1Added++;
            }
            if (numOfItem2 > numOfItem2Added){
                MyLolGame.addItem(2, 65, item2Multiplier);
                numOfItem2Added++;
            }
            if (numOfItem3 > numOfItem3Added){
                MyLolGame.addItem(3, 65, item3Multiplier);
                numOfItem3Added++;
            }
            if (numOfItem4 > numOfItem4Added){
                MyLolGame.addItem(4, 65, item4Multiplier);
                numOfItem4Added++;
            }
            if (numOfItem5 > numOfItem5Added){
                MyLolGame.addItem(5, 65, item5Multiplier);
                numOfItem5Added++;
            }
        }  
    }

    /**
     * Maps a drawing point to world coordinates. The steps are the group translate, a y flip about
     * mFirst.y, division by 10, the user stretch and then the user offset. For example, with no
     * translate, mFirst.y 500, stretch (2,1) and offset (5,0), the point (300,450) becomes (65,5).
     */
    private void addLine(Vector2 start, Vector2 stop) {
        float x1 = start.x;
        float x2 = stop.x;
        float y1 = start.y;
        float y2 = stop.y;

        x1 += svgTranslate.x;
        x2 += svgTranslate.x;
        y1 += svgTranslate.y;
        y2 += svgTranslate.y;

        // The flip is applied after the translate, so mFirst.y is compared with translated values
        // while mFirst itself was never translated.
        y1 = mFirst.y - y1;
        y2 = mFirst.y - y2;

        x1 = x1 / 10;
        y1 = y1 / 10;

        x2 = x2 / 10;
        y2 = y2 / 10;

        x1 *= userStretch.x;
        y1 *= userStretch.y;
        x2 *= userStretch.x;
        y2 *= userStretch.y;

        // The offset is added after stretching, so it is in world units and is not scaled.
        x1 += userTransform.x;
        y1 += userTransform.y;
        x2 += userTransform.x;
        y2 += userTransform.y;

        drawLine(x1, y1, x2, y2);
    }

    /**
     * Builds two bodies for each line. The first is a static body with an edge fixture that
     * collides. The second has no fixture and only carries an SVGSprite sized and rotated to match
     * the line.
     */
    private void drawLine(float x1, float y1, float x2, float y2) {
        if (MyLolGame.backgroundNumber == 5) {
        }
        // Here we calculate midpoint then place the bodydef at the midX, midY
        // We must pass position into body def. Once body is created we must set
        // transform
        // 1) to center of body 2) to proper angle.
        float centerX = (x1 + x2) / 2;
        float centerY = (y1 + y2) / 2;

        // length of the line
        float len = (float) Math.sqrt((x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2));

        // mBodyDef is static and is never repositioned, so the edge's own coordinates carry its
        // world position.
        Body b = Level.sCurrent.mWorld.createBody(mBodyDef);

        EdgeShape line = new EdgeShape();
        line.set(x1, y1, x2, y2);

        mFixture.shape = line;
        b.createFixture(mFixture);
        // Box2D copies the shape into the fixture, so the native EdgeShape can be released right
        // away. If it were not released, one native shape would leak per line.
        mFixture.shape.dispose();

        angle2 = MathUtils.atan2(y2 - y1, x2 - x1);

        // reset angle and mid point
        mBodyDef2.position.set(centerX, centerY);
        mBodyDef2.angle = 0;

        // mBodyDef2's type is never set, so it keeps libgdx's default. setTransform then moves the
        // body to the midpoint and the line's angle.
        Body c = Level.sCurrent.mWorld.createBody(mBodyDef2);
        c.setTransform(centerX, centerY, angle2);

        // The sprite is one unit longer than the line. For example, the line (0,0) to (30,40)
        // gives len 50, centre (15,20), sprite width 51 and an angle of about 0.927 radians.
        SVGSprite invis = new SVGSprite("", 1 + len, groundHeight);
        invis.mBody = c;
        c.setUserData(invis);

        // set previous angle = angle2
        angle1 = MathUtils.atan2(y2 - y1, x2 - x1);
    }

    /**
     * parse an svg file
     */
    private void parse(String svgName) {
        // Only g elements directly under the root are read, and only their direct path and rect
        // children. A read failure is logged and nothing more is added.
        XmlReader r = new XmlReader();
        try {
            Array<XmlReader.Element> gs = r.parse(Gdx.files.internal(svgName)).getChildrenByName("g");
            for (XmlReader.Element g : gs) {
                String xform = g.getAttribute("transform", "");
                svgTranslate.set(0, 0);
                if (!xform.equals(""))
                    processTransform(xform);
                Array<XmlReader.Element> paths = g.getChildrenByName("path");
                for (XmlReader.Element element : paths)
                    processD(element.getAttribute("d"));
                Array<XmlReader.Element> rects = g.getChildrenByName("rect");

                // Rects are handled after all paths of the group, so they see the final mFirst.
                for (XmlReader.Element rec : rects) {
                    processRect(rec.getAttribute("x"), rec.getAttribute("y"), rec.getAttribute("style", rec.getAttribute("fill", "")));
                }
            }
        } catch (IOException e) {
            Gdx.app.log("SVG Error", "error parsing SVG file");
            e.printStackTrace();
        }
    }

    /**
     * Import a line drawing from an SVG file into the current level.
     * 
     * @param svgName      is the name of the file to import
     * @param density      is the density to set for the edges
     * @param elasticity   is the elasticity to set for the edges
     * @param friction     is the friction to set for the edges
     * @param xs           is the x stretch parameter
     * @param ys           is the y stretch parameter
     * @param xt           is the x transform parameter
     * @param yt           is the y transform parameter
     */
    public static void importLineDrawing(String svgName, float density, float elasticity, float friction, float xs,
            float ys, float xt, float yt) {
        // A new instance per import starts the translate and parser state from zero. The static
        // fields are not reset.
        Svg s = new Svg(density, elasticity, friction, xs, ys, xt, yt);
        s.parse(svgName);
    }
    
    /**
     * A sprite for a line's graphic. Its empty onCollide means contacts with it trigger no
     * reaction.
     */
    class SVGSprite extends PhysicsSprite {
        SVGSprite(String imgName, float width, float height) {
            super(imgName, width, height);
        }

        @Override
        void onCollide(PhysicsSprite other, Contact contact) {}
    }
}
