/*
 * An immutable rectangle given by left, top, right and bottom floats. Its queries return points
 * and sizes packed into a long, with x or width in the high 32 bits and y or height in the low 32.
 * Operations that move or clip return new instances, and Zero is a shared all-zero rectangle.
 */
package ui.geometry;

import androidx.camera.core.impl.e_2;

import app.ui7.FloatFormatter;

public final class Rect2 {
    public static final Rect2 Zero = new Rect2(0.0f, 0.0f, 0.0f, 0.0f);
    public final float bottom;
    public final float left;
    public final float right;
    public final float top;

    public Rect2(float f, float f2, float f3, float f4) {
        this.left = f;
        this.top = f2;
        this.right = f3;
        this.bottom = f4;
    }

    public final boolean contains(long j) {
        float x = Float.intBitsToFloat((int) (j >> 32));
        float y = Float.intBitsToFloat((int) (j & 4294967295L));
        // Half-open test: the left and top edges are inside and the right and bottom edges are
        // not. So (0,0,10,10) contains (0,0) but not (10,5).
        return x >= this.left && x < this.right && y >= this.top && y < this.bottom;
    }

    public final long getBottomCenter() {
        float f = this.right;
        float f2 = this.left;
        // x is the horizontal midpoint, left + (right - left) / 2, and y is the bottom edge. For
        // (0,0,10,20) that gives (5, 20).
        return (((long) Float.floatToRawIntBits(((f - f2) / 2.0f) + f2)) << 32) | (((long) Float.floatToRawIntBits(this.bottom)) & 4294967295L);
    }

    public final long getCenter() {
        float f = this.right;
        float f2 = this.left;
        return (((long) Float.floatToRawIntBits(((f - f2) / 2.0f) + f2)) << 32) | (((long) Float.floatToRawIntBits(((this.bottom - this.top) / 2.0f) + this.top)) & 4294967295L);
    }

    public final long getSize() {
        // Width and height come out negative when the edges are reversed.
        return (((long) Float.floatToRawIntBits(this.right - this.left)) << 32) | (((long) Float.floatToRawIntBits(this.bottom - this.top)) & 4294967295L);
    }

    public final long getTopLeft() {
        return (((long) Float.floatToRawIntBits(this.left)) << 32) | (((long) Float.floatToRawIntBits(this.top)) & 4294967295L);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Rect2)) {
            return false;
        }
        Rect2 rect2 = (Rect2) obj;
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0.
        return Float.compare(this.left, rect2.left) == 0 && Float.compare(this.top, rect2.top) == 0 && Float.compare(this.right, rect2.right) == 0 && Float.compare(this.bottom, rect2.bottom) == 0;
    }

    public final Rect2 intersect(Rect2 rect2) {
        // The result can be empty when the rectangles do not meet; isEmpty detects that.
        return new Rect2(Math.max(this.left, rect2.left), Math.max(this.top, rect2.top), Math.min(this.right, rect2.right), Math.min(this.bottom, rect2.bottom));
    }

    public final boolean isEmpty() {
        return this.left >= this.right | this.top >= this.bottom;
    }

    public final boolean overlaps(Rect2 rect2) {
        // Uses strict comparisons, so rectangles that only share an edge, such as (0,0,10,10) and
        // (10,0,20,10), do not overlap.
        return (this.left < rect2.right) & (rect2.left < this.right) & (this.top < rect2.bottom) & (rect2.top < this.bottom);
    }

    public final Rect2 translate(float f, float f2) {
        return new Rect2(this.left + f, this.top + f2, this.right + f, this.bottom + f2);
    }

    public final Rect2 translateOffset(long j) {
        // The same shift as translate, with dx and dy unpacked from the high and low halves.
        return new Rect2(Float.intBitsToFloat((int) (j >> 32)) + this.left, Float.intBitsToFloat((int) (j & 4294967295L)) + this.top, Float.intBitsToFloat((int) (j >> 32)) + this.right, Float.intBitsToFloat((int) (j & 4294967295L)) + this.bottom);
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.bottom) + e_2.a(e_2.a(Float.hashCode(this.left) * 31, this.top, 31), this.right, 31);
    }

    @Override
    public final String toString() {
        return "Rect.fromLTRB(" + FloatFormatter.format(this.left) + ", " + FloatFormatter.format(this.top) + ", " + FloatFormatter.format(this.right) + ", " + FloatFormatter.format(this.bottom) + ')';
    }
}
