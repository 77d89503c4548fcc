/*
 * Orders items for sorting in one of two modes fixed by the constructor, with the two Object
 * fields holding different types per mode. In mode 0 each candidate Rational becomes the largest
 * rectangle of that ratio that fits inside the reference ratio's numerator-by-denominator box, and
 * candidates are ranked against the rectangle built the same way for the target ratio. In mode 1 a
 * FailureDetail scores each item against a stored target, and higher scores sort first.
 */
package app.camera.util;

import android.graphics.RectF;
import android.util.Rational;

import java.util.Comparator;

import passdetail.LoadPassDetailContinuation;

import failure.FailureDetail;

public final class AspectRatioComparator implements Comparator {
    // 0 compares rationals against a target rect, 1 compares items by score against a target item
    public final int mode;
    /**
     * Mode 0 holds the reference Rational, which is 4:3 when null is passed; mode 1 holds the
     * FailureDetail scorer.
     */
    public final Object mReference;
    /**
     * Mode 0 holds the target rectangle from computeRect; mode 1 holds the item that every score
     * is measured against.
     */
    public final Object mTarget;

    public AspectRatioComparator(FailureDetail scorer, LoadPassDetailContinuation target) {
        this.mode = 1;
        this.mReference = scorer;
        this.mTarget = target;
    }

    public AspectRatioComparator(Rational targetRatio, Rational referenceRatio) {
        this.mode = 0;
        this.mReference = referenceRatio == null ? new Rational(4, 3) : referenceRatio;
        // This must run after mReference is set, because computeRect reads mReference as the
        // reference ratio.
        this.mTarget = computeRect(targetRatio);
    }

    /**
     * Both rectangles start at the origin, so the smaller width times the smaller height is their
     * intersection area; for example, 4x2.25 and 3x3 overlap in 6.75.
     */
    public static float overlapArea(RectF rectF, RectF rectF2) {
        return (rectF.width() < rectF2.width() ? rectF.width() : rectF2.width()) * (rectF.height() < rectF2.height() ? rectF.height() : rectF2.height());
    }

    /**
     * Fits the given ratio into the reference box: a wider ratio keeps the reference width, and a
     * narrower one keeps the reference height. With reference 4:3, 16:9 gives 4 by 2.25 and 1:1
     * gives 3 by 3.
     */
    public RectF computeRect(Rational rational) {
        float floatValue = rational.floatValue();
        Rational reference = (Rational) this.mReference;
        if (floatValue == reference.floatValue()) {
            return new RectF(0.0f, 0.0f, reference.getNumerator(), reference.getDenominator());
        }
        if (rational.floatValue() > reference.floatValue()) {
            return new RectF(0.0f, 0.0f, reference.getNumerator(), (float) rational.getDenominator() * reference.getNumerator() / rational.getNumerator());
        }
        return new RectF(0.0f, 0.0f, (float) rational.getNumerator() * reference.getDenominator() / rational.getDenominator(), reference.getDenominator());
    }

    @Override
    public final int compare(Object o1, Object o2) {
        switch (this.mode) {
            case 0: {
                Rational r1 = (Rational) o1;
                Rational r2 = (Rational) o2;
                RectF target = (RectF) this.mTarget;
                if (r1.equals(r2)) {
                    return 0;
                }
                RectF rect1 = computeRect(r1);
                RectF rect2 = computeRect(r2);
                // A candidate covers the target when its rectangle is at least as wide and as
                // tall. With reference 4:3 and target 16:9 (4 by 2.25), 4:3 covers but 1:1 (3 by
                // 3) does not, so 4:3 sorts first.
                boolean covers1 = rect1.width() >= target.width() && rect1.height() >= target.height();
                boolean covers2 = rect2.width() >= target.width() && rect2.height() >= target.height();
                if (covers1 && covers2) {
                    // Among candidates that cover the target, the one with the smaller area sorts
                    // first.
                    return (int) Math.signum((rect1.width() * rect1.height()) - (rect2.width() * rect2.height()));
                }
                if (covers1) {
                    return -1;
                }
                if (covers2) {
                    return 1;
                }
                // When neither candidate covers the target, negating the sign puts the larger
                // overlap with the target first.
                return -((int) Math.signum(overlapArea(rect1, target) - overlapArea(rect2, target)));
            }
            default: {
                LoadPassDetailContinuation first = (LoadPassDetailContinuation) o1;
                LoadPassDetailContinuation second = (LoadPassDetailContinuation) o2;
                FailureDetail scorer = (FailureDetail) this.mReference;
                LoadPassDetailContinuation target = (LoadPassDetailContinuation) this.mTarget;
                float firstScore = scorer.score(first, target);
                // The arguments are swapped so that higher scores sort first.
                return Float.compare(scorer.score(second, target), firstScore);
            }
        }
    }
}
