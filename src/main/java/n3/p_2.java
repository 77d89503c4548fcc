/*
 * Modifier node that sizes and draws a painter. For measurement, i1 rewrites the incoming
 * constraints so that, when the painter has an intrinsic size, the child is measured at that size
 * adjusted by the content scale and clamped to the constraints; the four intrinsic methods reuse
 * this. For drawing, o0 fits the source size to the draw area, offsets it by the alignment, draws
 * with alpha and color filter, and restores the translation. Sizes are packed longs with the
 * width's float bits in the high 32 bits and the height's in the low 32 bits.
 */
package n3;

import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import g4.d0_2;
import g4.p1_2;

import i4.b0_2;
import i4.n0_2;
import i4.t0_2;

public final class p_2 extends androidx.compose.ui.Modifier.Node implements b0_2, i4.q_2 {
    /**
     * These fields start from the constructor arguments, and the setters j1 through n1 overwrite
     * them one at a time.
     */
    public u3.c_2 v0;
    public androidx.compose.ui.Alignment w0;
    public g4.m_2 x0;
    public float y0;
    public androidx.compose.ui.graphics.ColorFilter z0;

    public p_2(u3.c_2 painter, androidx.compose.ui.Alignment alignment, g4.m_2 contentScale, float alpha, androidx.compose.ui.graphics.ColorFilter colorFilter) {
        this.v0 = painter;
        this.w0 = alignment;
        this.x0 = contentScale;
        this.y0 = alpha;
        this.z0 = colorFilter;
    }

    // whether the packed size has a specified, finite height
    public static boolean g1(long size) {
        if (!p3.e_2.a(size, 9205357640488583168L)) {
            float height = Float.intBitsToFloat((int) (size & 0xffffffffL));
            if (Math.abs(height) < Float.POSITIVE_INFINITY) {
                return true;
            }
        }
        return false;
    }

    // whether the packed size has a specified, finite width
    public static boolean h1(long size) {
        if (!p3.e_2.a(size, 9205357640488583168L)) {
            float width = Float.intBitsToFloat((int) (size >> 32));
            if (Math.abs(width) < Float.POSITIVE_INFINITY) {
                return true;
            }
        }
        return false;
    }

    /**
     * When the painter has an intrinsic size, the result is the larger of f5.a_2.j of the
     * constraints adjusted from this height and the child's t(height). Otherwise the child's value
     * is returned unchanged.
     */
    @Override // i4.b0_2
    public final int J0(t0_2 scope, Measurable measurable, int height) {
        if (f1()) {
            long constraints = i1(f5.b_2.b(0, 0, 0, height, 7));
            int intrinsic = measurable.t(height);
            return Math.max(f5.a_2.j(constraints), intrinsic);
        }
        return measurable.t(height);
    }

    /**
     * Same pattern as J0, using the child's q(height).
     */
    @Override // i4.b0_2
    public final int R0(t0_2 scope, Measurable measurable, int height) {
        if (f1()) {
            long constraints = i1(f5.b_2.b(0, 0, 0, height, 7));
            int intrinsic = measurable.q(height);
            return Math.max(f5.a_2.j(constraints), intrinsic);
        }
        return measurable.q(height);
    }

    @Override // j3.n_2
    public final boolean T0() {
        return false;
    }

    /**
     * Same pattern as J0, built from the width, using f5.a_2.i of the adjusted constraints and the
     * child's T(width).
     */
    @Override // i4.b0_2
    public final int V(t0_2 scope, Measurable measurable, int width) {
        if (f1()) {
            long constraints = i1(f5.b_2.b(0, width, 0, 0, 13));
            int intrinsic = measurable.T(width);
            return Math.max(f5.a_2.i(constraints), intrinsic);
        }
        return measurable.T(width);
    }

    /**
     * The child is measured once under the adjusted constraints, and its placeable.d and
     * placeable.e become the result size. Placement goes to p1_2 with the argument 3.
     */
    @Override // i4.b0_2
    public final MeasureResult b(MeasureScope scope, Measurable measurable, long constraints) {
        Placeable placeable = measurable.A(i1(constraints));
        return MeasureScope.I(scope, placeable.d, placeable.e, new p1_2(placeable, 3));
    }

    public final u3.c_2 e1() {
        return this.v0;
    }

    /**
     * Every sizing branch depends on this test: the painter's h() is compared against the same
     * sentinel that g1 and h1 reject.
     */
    public final boolean f1() {
        return this.v0.h() != 9205357640488583168L;
    }

    public final long i1(long constraints) {
        // If the painter has no intrinsic size and the bounded checks pass, or the fixed checks
        // pass, the constraints are copied through f5.a_2.a with their own h and g values and no
        // painter sizing.
        boolean hasBoundedSize = f5.a_2.d(constraints) && f5.a_2.c(constraints);
        boolean hasFixedSize = f5.a_2.f(constraints) && f5.a_2.e(constraints);
        if ((!f1() && hasBoundedSize) || hasFixedSize) {
            return f5.a_2.a(constraints, f5.a_2.h(constraints), 0, f5.a_2.g(constraints), 0, 10);
        }
        long intrinsicSize = this.v0.h();
        // Otherwise each dimension comes from the painter's intrinsic size when that dimension is
        // finite, or falls back to j or i of the constraints. Each is then clamped by f5.b_2.g or
        // f.
        int width = h1(intrinsicSize) ? Math.round(Float.intBitsToFloat((int) (intrinsicSize >> 32))) : f5.a_2.j(constraints);
        int height = g1(intrinsicSize) ? Math.round(Float.intBitsToFloat((int) (intrinsicSize & 0xffffffffL))) : f5.a_2.i(constraints);
        int constrainedWidth = f5.b_2.g(width, constraints);
        int constrainedHeight = f5.b_2.f(height, constraints);
        // The clamped ints are widened to floats and packed. For example, 200 by 100 stores the
        // bits of 200.0f in the high word and 100.0f in the low word.
        long widthBits = Float.floatToRawIntBits(constrainedWidth);
        long size = Float.floatToRawIntBits(constrainedHeight) & 0xffffffffL | widthBits << 32;
        // The source size takes each dimension from the painter where it is finite and from the
        // clamped size otherwise.
        if (f1()) {
            float srcWidth = !h1(this.v0.h()) ? Float.intBitsToFloat((int) (size >> 32)) : Float.intBitsToFloat((int) (this.v0.h() >> 32));
            float srcHeight = !g1(this.v0.h()) ? Float.intBitsToFloat((int) (size & 0xffffffffL))
                    : Float.intBitsToFloat((int) (this.v0.h() & 0xffffffffL));
            long srcSize = (long) Float.floatToRawIntBits(srcWidth) << 32 | Float.floatToRawIntBits(srcHeight) & 0xffffffffL;
            // A zero clamped dimension collapses the size to 0L, whose two words both read as
            // 0.0f. Otherwise d0_2.n combines the source size with the content scale's a(source,
            // clamped) result.
            if (Float.intBitsToFloat((int) (size >> 32)) == 0.0f || Float.intBitsToFloat((int) (size & 0xffffffffL)) == 0.0f) {
                size = 0L;
            } else {
                size = d0_2.n(srcSize, this.x0.a(srcSize, size));
            }
        }
        // The final size is rounded to ints, clamped once more, and written back through f5.a_2.a
        // in the same call shape as the early return.
        return f5.a_2.a(constraints, f5.b_2.g(Math.round(Float.intBitsToFloat((int) (size >> 32))), constraints), 0,
                f5.b_2.f(Math.round(Float.intBitsToFloat((int) (size & 0xffffffffL))), constraints), 0, 10);
    }

    public final void j1(androidx.compose.ui.Alignment alignment) {
        this.w0 = alignment;
    }

    public final void k1(float alpha) {
        this.y0 = alpha;
    }

    public final void l1(androidx.compose.ui.graphics.ColorFilter colorFilter) {
        this.z0 = colorFilter;
    }

    public final void m1(g4.m_2 contentScale) {
        this.x0 = contentScale;
    }

    public final void n1(u3.c_2 painter) {
        this.v0 = painter;
    }

    /**
     * The source size takes each dimension from the painter where it is finite and from the draw
     * area scope.d.g() otherwise. A draw area with a zero dimension gives a scaled size of 0;
     * otherwise the content scale maps the source onto the area and d0_2.n combines them.
     */
    @Override // i4.q_2
    public final void o0(n0_2 scope) {
        long intrinsicSize = this.v0.h();
        float srcWidth = h1(intrinsicSize) ? Float.intBitsToFloat((int) (intrinsicSize >> 32)) : Float.intBitsToFloat((int) (scope.d.g() >> 32));
        float srcHeight = g1(intrinsicSize) ? Float.intBitsToFloat((int) (intrinsicSize & 0xffffffffL))
                : Float.intBitsToFloat((int) (scope.d.g() & 0xffffffffL));
        long srcSize = (long) Float.floatToRawIntBits(srcWidth) << 32 | Float.floatToRawIntBits(srcHeight) & 0xffffffffL;
        s3.b_2 drawScope = scope.d;
        long scaledSize;
        if (Float.intBitsToFloat((int) (drawScope.g() >> 32)) == 0.0f
                || Float.intBitsToFloat((int) (drawScope.g() & 0xffffffffL)) == 0.0f) {
            scaledSize = 0L;
        } else {
            scaledSize = d0_2.n(srcSize, this.x0.a(srcSize, drawScope.g()));
        }
        // The alignment receives the scaled size and the draw area, each rounded to ints and
        // repacked high and low, plus the layout direction. The returned offset holds dx in its
        // high word and dy in its low word.
        long offset = this.w0.a((long) Math.round(Float.intBitsToFloat((int) (scaledSize >> 32))) << 32
                | Math.round(Float.intBitsToFloat((int) (scaledSize & 0xffffffffL))) & 0xffffffffL,
                (long) Math.round(Float.intBitsToFloat((int) (drawScope.g() >> 32))) << 32
                | Math.round(Float.intBitsToFloat((int) (drawScope.g() & 0xffffffffL))) & 0xffffffffL, scope.getLayoutDirection());
        // Casting each half to int before widening keeps the sign of a negative 32-bit offset.
        float dx = (int) (offset >> 32);
        float dy = (int) (offset & 0xffffffffL);
        ((androidx.compose.ui.graphics.drawscope.DrawTransform) drawScope.e.e).v(dx, dy);
        // The translation is undone in finally, so a painter that throws still leaves the
        // transform as it was.
        try {
            this.v0.g(scope, scaledSize, this.y0, this.z0);
        } finally {
            ((androidx.compose.ui.graphics.drawscope.DrawTransform) drawScope.e.e).v(-dx, -dy);
        }
        // scope.a() runs only after the painter has drawn and the translation has been undone.
        scope.a();
    }

    /**
     * Same pattern as V, using the child's a(width).
     */
    @Override // i4.b0_2
    public final int s0(t0_2 scope, Measurable measurable, int width) {
        if (f1()) {
            long constraints = i1(f5.b_2.b(0, width, 0, 0, 13));
            int intrinsic = measurable.a(width);
            return Math.max(f5.a_2.i(constraints), intrinsic);
        }
        return measurable.a(width);
    }

    /**
     * The text always reports sizeToIntrinsics=true and leaves out the content scale.
     */
    @Override
    public final String toString() {
        return "PainterModifier(painter=" + this.v0 + ", sizeToIntrinsics=true, alignment=" + this.w0 + ", alpha=" + this.y0
                + ", colorFilter=" + this.z0 + ")";
    }
}
