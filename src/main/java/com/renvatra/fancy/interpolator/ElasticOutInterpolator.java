/*
 * Maps animation progress from 0 to 1 onto an elastic ease-out curve, a decaying sine wobble that
 * settles at 1, with period setting the wobble length.
 */
package com.renvatra.fancy.interpolator;

import android.view.animation.Interpolator;

public class ElasticOutInterpolator implements Interpolator {
    float period = 0.4f;

    public ElasticOutInterpolator(float period) {
        this.period = period;
    }

    @Override
    public float getInterpolation(float input) {
        return (float) (Math.pow(2, -10 * input)
                * Math.sin((input - period / 4) * (2 * Math.PI) / period) + 1);
    }
}
