/*
 * An immutable rectangle with rounded corners. It has four edge floats plus one long per corner,
 * holding that corner's x radius in the high 32 bits and its y radius in the low 32. Equality and
 * hashing use all eight fields. toString chooses one of three formats depending on how alike the
 * corners are.
 */
package ui.geometry;

import util.ParcelUtils;

import androidx.camera.core.impl.e_2;

import app.compose.search.GeneralUtils;

import app.ui7.FloatFormatter;

import app.ui7.PackedValues;

import app.ui7.RoundRectDefaults;

public final class RoundRect {
    static {
        RoundRectDefaults.create(0.0f, 0.0f, 0.0f, 0.0f, 0L);
    }

    public final float left;
    public final float top;
    public final float right;
    public final float bottom;
    public final long topLeft;
    public final long topRight;
    public final long bottomRight;
    public final long bottomLeft;

    public RoundRect(float f, float f2, float f3, float f4, long j, long j2, long j3, long j4) {
        this.left = f;
        this.top = f2;
        this.right = f3;
        this.bottom = f4;
        this.topLeft = j;
        this.topRight = j2;
        this.bottomRight = j3;
        this.bottomLeft = j4;
    }

    public final float getHeight() {
        return this.bottom - this.top;
    }

    /**
     * Negative when right lies to the left of left, since no ordering of the edges is enforced.
     */
    public final float getWidth() {
        return this.right - this.left;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof RoundRect) {
                RoundRect roundRect = (RoundRect) obj;
                // Edges are compared with Float.compare, so NaN matches NaN and 0.0 differs from
                // -0.0. Corners are compared with PackedValues.isSame.
                if (Float.compare(this.left, roundRect.left) == 0 && Float.compare(this.top, roundRect.top) == 0
                        && Float.compare(this.right, roundRect.right) == 0 && Float.compare(this.bottom, roundRect.bottom) == 0
                        && PackedValues.isSame(this.topLeft, roundRect.topLeft) && PackedValues.isSame(this.topRight, roundRect.topRight)
                        && PackedValues.isSame(this.bottomRight, roundRect.bottomRight) && PackedValues.isSame(this.bottomLeft, roundRect.bottomLeft)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.bottomLeft) + GeneralUtils.combineLongHash(GeneralUtils.combineLongHash(GeneralUtils.combineLongHash(e_2.a(e_2.a(e_2.a(Float.hashCode(this.left) * 31, this.top, 31), this.right, 31), this.bottom, 31), 31, this.topLeft), 31, this.topRight), 31, this.bottomRight);
    }

    @Override
    public final String toString() {
        // The edges are formatted once and shared by all three output forms.
        String str = FloatFormatter.format(this.left) + ", " + FloatFormatter.format(this.top) + ", " + FloatFormatter.format(this.right) + ", " + FloatFormatter.format(this.bottom);
        long j = this.topLeft;
        // When all four corners are identical, one radius or one x/y pair is printed.
        if (PackedValues.isSame(j, this.topRight) && PackedValues.isSame(this.topRight, this.bottomRight) && PackedValues.isSame(this.bottomRight, this.bottomLeft)) {
            // When x equals y the shared corner is circular and only radius= is printed, for
            // example when every corner is packed as (4, 4).
            if (Float.intBitsToFloat((int) (j >> 32)) == Float.intBitsToFloat((int) (j & 4294967295L))) {
                return ParcelUtils.concatThree("RoundRect(rect=", str, ", radius=").append(FloatFormatter.format(Float.intBitsToFloat((int) (j >> 32)))).append(')').toString();
            }
            // For an elliptical shared corner, both the x and y radii are printed.
            return ParcelUtils.concatThree("RoundRect(rect=", str, ", x=").append(FloatFormatter.format(Float.intBitsToFloat((int) (j >> 32)))).append(", y=").append(FloatFormatter.format(Float.intBitsToFloat((int) (j & 4294967295L)))).append(')').toString();
        }
        // The corners differ, so each one is printed in full through PackedValues.describe.
        return ParcelUtils.concatThree("RoundRect(rect=", str, ", topLeft=").append((Object) PackedValues.describe(j)).append(", topRight=").append((Object) PackedValues.describe(this.topRight)).append(", bottomRight=").append((Object) PackedValues.describe(this.bottomRight)).append(", bottomLeft=").append((Object) PackedValues.describe(this.bottomLeft)).append(')').toString();
    }
}
