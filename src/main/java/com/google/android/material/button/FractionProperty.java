/*
 * Reads and writes one float on either a MaterialButton or an IndicatorDrawable, chosen by the
 * kind given to the constructor. Kind 0 goes through MaterialButton's width-increase accessors.
 * Any other kind treats the value as a drawable level: it sets the active indicator's end fraction
 * and, when the spec has a wavy effect, moves the wave amplitude toward full or flat with a
 * ValueAnimator built lazily and kept on the drawable.
 */
package com.google.android.material.button;

import android.animation.ValueAnimator;
import android.content.Context;

import com.appsflyer.R;
import com.google.android.material.textfield.AccountNoticeRepository;

import eg.IndicatorDrawable;

import of.AnimationUtils;

import app.core2.RoutePoint;

import app.ui8.UseButton;

public final class FractionProperty extends UseButton {
    /**
     * Picks the target type for get and set; only 0 is special, and every other value means
     * IndicatorDrawable.
     */
    public final int kind;

    public FractionProperty(int i) {
        super();
        this.kind = i;
    }

    @Override
    public final float get(Object obj) {
        switch (this.kind) {
            case 0:
                return MaterialButton.getWidthIncrease((MaterialButton) obj);
            default:
                // Scales back up to the level range, so an end fraction of 0.25 reads as 2500.
                return ((IndicatorDrawable) obj).activeIndicator.endFraction * 10000.0f;
        }
    }

    @Override
    public final void set(Object obj, float f) {
        switch (this.kind) {
            case 0:
                MaterialButton.setWidthIncrease((MaterialButton) obj, f);
                return;
            default:
                IndicatorDrawable containerFullFraction = (IndicatorDrawable) obj;
                // Drawable levels run from 0 to 10000.
                float arcLengthFraction = f / 10000.0f;
                containerFullFraction.activeIndicator.endFraction = arcLengthFraction;
                containerFullFraction.invalidateSelf();
                // Truncates the level for the range check, so 999.9 becomes 999 and counts as
                // outside the range.
                int alpha = (int) f;
                if (containerFullFraction.spec.hasWavyEffect(true)) {
                    Context context = containerFullFraction.context;
                    // Built once per drawable on the first wavy update, then reused.
                    if (containerFullFraction.amplitudeAnimator == null) {
                        ValueAnimator containerFullAnimator = new ValueAnimator();
                        containerFullFraction.amplitudeAnimator = containerFullAnimator;
                        containerFullAnimator.setDuration(500);
                        containerFullFraction.amplitudeAnimator.setFloatValues(0.0f, 1.0f);
                        containerFullFraction.amplitudeAnimator.setInterpolator(null);
                        containerFullFraction.amplitudeAnimator.addUpdateListener(new AccountNoticeRepository(containerFullFraction, 1));
                        containerFullFraction.amplitudeOnInterpolator = RoutePoint.resolveThemeInterpolator(context, R.attr.motionEasingStandardInterpolator, AnimationUtils.LINEAR_INTERPOLATOR);
                        containerFullFraction.amplitudeOffInterpolator = RoutePoint.resolveThemeInterpolator(context, R.attr.motionEasingEmphasizedAccelerateInterpolator, AnimationUtils.LINEAR_INTERPOLATOR);
                    }
                    // Full amplitude only while the level is between 10% and 90%.
                    float targetPercent = 1.0f;
                    // Both bounds are inclusive, so 1000 and 9000 keep full amplitude while 999
                    // and 9001 flatten it; level 5000 gives target 1 and an end fraction of 0.5.
                    if (((float) alpha) < 1000.0f || ((float) alpha) > 9000.0f) {
                        targetPercent = 0.0f;
                    }
                    // Only a change of target starts a new animation, and a running one is
                    // cancelled first so the new direction replaces it.
                    if (targetPercent != containerFullFraction.targetAmplitudeFraction) {
                        if (containerFullFraction.amplitudeAnimator.isRunning()) {
                            containerFullFraction.amplitudeAnimator.cancel();
                        }
                        containerFullFraction.targetAmplitudeFraction = targetPercent;
                        // Rising to full plays the animator forward with the on interpolator;
                        // falling plays it in reverse with the off interpolator.
                        if (targetPercent == 1.0f) {
                            containerFullFraction.amplitudeInterpolator = containerFullFraction.amplitudeOnInterpolator;
                            containerFullFraction.amplitudeAnimator.start();
                            return;
                        }
                        containerFullFraction.amplitudeInterpolator = containerFullFraction.amplitudeOffInterpolator;
                        containerFullFraction.amplitudeAnimator.reverse();
                    } else if (!containerFullFraction.amplitudeAnimator.isRunning()) {
                        containerFullFraction.activeIndicator.amplitudeFraction = targetPercent;
                        containerFullFraction.invalidateSelf();
                    }
                }
        }
    }
}
