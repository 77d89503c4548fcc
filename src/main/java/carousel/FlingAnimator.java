/*
 * Computes fling decay from the two public fields, which must be set before use. getLogDecayTime
 * gives the log of 0.35·|velocity| over friction·initialVelocity, and getDecayAnimation turns that
 * into an end value and a duration in milliseconds.
 */
package carousel;

import animation3.FlingInfo;
import animation3.FlingTables;
import animation3.FrictionConstants;

public final class FlingAnimator {
    public float friction;
    public float initialVelocity;

    public FlingAnimator() {
    }

    public FlingInfo getDecayAnimation(float velocity) {
        double decayTime = getLogDecayTime(velocity);
        float finish = (float)((double)(this.friction * this.initialVelocity) * Math.exp(FrictionConstants.DECAY_RATE / (FrictionConstants.DECAY_RATE - 1.0) * decayTime));
        long duration = (long)(Math.exp(decayTime / (FrictionConstants.DECAY_RATE - 1.0)) * 1000.0);
        return new FlingInfo(velocity, finish, duration);
    }

    /**
     * Example: with friction·initialVelocity at 0.35 and velocity 1, the log is log(1) = 0.
     * getDecayAnimation then gives a duration of exp(0)·1000 = 1000 ms and an end value of 0.35.
     */
    public double getLogDecayTime(float velocity) {
        float[] table = FlingTables.VALUES;
        return Math.log((double)(0.35F * Math.abs(velocity)) / (double)(this.friction * this.initialVelocity));
    }

    public FlingAnimator(int variant) {
    }
}
