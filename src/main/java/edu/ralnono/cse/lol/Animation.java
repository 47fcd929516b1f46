package edu.ralnono.cse.lol;

import java.util.ArrayList;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * An animation: the frames of a registered sheet, each shown for a number of milliseconds, in
 * the order they are added with to().
 */
public class Animation {
	/** the frames of the sheet */
	final TextureRegion[] mCells;
	/** which frame each step shows, and for how long */
	final ArrayList<Integer> mFrames = new ArrayList<Integer>();
	final ArrayList<Long> mDurations = new ArrayList<Long>();
	/** true starts again after the last step; false stays on it */
	final boolean mLoop;
	/** the length of all steps together */
	long mTotal = 0;

	/**
	 * Make an animation from a sheet registered with Media.registerAnimatableImage
	 * 
	 * @param imgName the sheet
	 * @param sequenceCount how many steps are coming
	 * @param repeat true to loop
	 */
	public Animation(String imgName, int sequenceCount, boolean repeat) {
		mCells = Media.getImage(imgName);
		mFrames.ensureCapacity(sequenceCount);
		mLoop = repeat;
	}

	/**
	 * Add a step
	 * 
	 * @param frame the frame of the sheet, counted from 0 row by row
	 * @param millis how long it shows
	 * @return this animation, so that steps can be chained
	 */
	public Animation to(int frame, long millis) {
		mFrames.add(frame);
		mDurations.add(millis);
		mTotal += millis;
		return this;
	}

	/**
	 * The frame to show a number of milliseconds after the animation started, or null when the
	 * sheet was never registered
	 */
	TextureRegion getFrame(long millis) {
		if (mCells == null || mFrames.isEmpty()) {
			return null;
		}
		long t = (mLoop && mTotal > 0) ? millis % mTotal : millis;
		for (int i = 0; i < mFrames.size(); i++) {
			t -= mDurations.get(i);
			if (t < 0) {
				return mCells[mFrames.get(i)];
			}
		}
		return mCells[mFrames.get(mFrames.size() - 1)];
	}
}
