/*
 * A mutable four-float box with two uses, chosen by the constructor. Variant 0 is a rectangle that
 * can be clipped, offset and tested for emptiness in place. Variant 1 reuses the same fields as
 * zoom state: initZoomRatio writes the current ratio to left and the matching linear value to
 * bottom.
 */
package ui.geometry;

import app.ui7.FloatFormatter;

public final class MutableRect {

    /**
     * 0 for the rectangle form and 1 for the zoom form; only toString reads it.
     */
    public final int variant;

    public float left;

    public float top;

    public float right;

    public float bottom;

    // Zoom-range variant: top holds the maximum zoom ratio, right the minimum.
    public MutableRect(float maxZoomRatio, float minZoomRatio) {
        this.variant = 1;
        this.top = maxZoomRatio;
        this.right = minZoomRatio;
    }

    public MutableRect() {
        this.variant = 0;
        this.left = 0.0f;
        this.top = 0.0f;
        this.right = 0.0f;
        this.bottom = 0.0f;
    }

    public float getBottom() {
        return this.bottom;
    }

    public float getTop() {
        return this.top;
    }

    public float getRight() {
        return this.right;
    }

    public float getLeft() {
        return this.left;
    }

    /**
     * Clips in place. Disjoint inputs leave left >= right or top >= bottom, which isEmpty then
     * reports.
     */
    public final void intersect(float f, float f2, float f3, float f4) {
        this.left = Math.max(f, this.left);
        this.top = Math.max(f2, this.top);
        this.right = Math.min(f3, this.right);
        this.bottom = Math.min(f4, this.bottom);
    }

    public final boolean isEmpty() {
        float left = this.left;
        float right = this.right;
        return (left >= right) | (this.top >= this.bottom);
    }

    // Sets the zoom ratio (left) to 1.0 and stores the matching linear zoom in bottom.
    public final void initZoomRatio() {
        float minRatio = this.right;
        float maxRatio = this.top;
        float linearZoom = 1.0f;
        // The range check is inclusive: 1.0 with the range [1.0, 2.0] passes.
        if (1.0f > maxRatio || 1.0f < minRatio) {
            String message = "Requested zoomRatio 1.0 is not within valid range [" + minRatio + " , " + maxRatio + "]";
            throw new IllegalArgumentException(message);
        }
        this.left = 1.0f;
        // Equal bounds or a minimum of 1.0 give 0, while a maximum of 1.0 keeps the value at 1.
        if (maxRatio != minRatio) {
            if (1.0f != maxRatio) {
                if (1.0f != minRatio) {
                    float inverseMin = 1.0f / minRatio;
                    // Interpolates on the reciprocals: a minimum of 0.5 and a maximum of 2.0 give
                    // (1 - 2) / (0.5 - 2) ≈ 0.667.
                    linearZoom = (1.0f - inverseMin) / ((1.0f / maxRatio) - inverseMin);
                } else {
                    linearZoom = 0.0f;
                }
            }
        } else {
            linearZoom = 0.0f;
        }
        this.bottom = linearZoom;
    }

    public final void offset(long j) {
        // The high 32 bits hold x and the low 32 bits hold y, each as float bits. Both edges move
        // by the same amount, so the size is kept.
        float x = Float.intBitsToFloat((int) (j >> 32));
        float y = Float.intBitsToFloat((int) (j & 4294967295L));
        this.left += x;
        this.top += y;
        this.right += x;
        this.bottom += y;
    }

    @Override
    public final String toString() {
        switch (this.variant) {
            case 0:
                return "MutableRect(" + FloatFormatter.format(this.left) + ", " + FloatFormatter.format(this.top) + ", " + FloatFormatter.format(this.right) + ", " + FloatFormatter.format(this.bottom) + ')';
            default:
                return super.toString();
        }
    }
}
