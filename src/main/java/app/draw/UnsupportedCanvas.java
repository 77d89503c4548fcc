/*
 * Implements every Canvas2 operation by throwing UnsupportedOperationException, including drawing,
 * clipping, transforms, save and restore, and the Z toggles. Arguments are never read and no state
 * is kept. Any code that draws through this canvas therefore fails at its first call, whatever the
 * arguments are. It is reached through the single INSTANCE.
 */
package app.draw;

import ui.geometry.Rect2;
import q3.BitmapPainter;
import q3.Canvas2;
import q3.Path2;
import q3.PaintHolder;

public final class UnsupportedCanvas implements Canvas2 {
    /**
     * The class has no fields, so one shared instance serves every caller.
     */
    public static final UnsupportedCanvas INSTANCE = new UnsupportedCanvas();

    @Override // q3.Canvas2
    public final void drawRoundRect(float left, float top, float right, float bottom, float radiusX, float radiusY, PaintHolder paint) {
        throw new UnsupportedOperationException();
    }

    @Override // q3.Canvas2
    public final void translate(float dx, float dy) {
        throw new UnsupportedOperationException();
    }

    @Override // q3.Canvas2
    public final void rotate(float degrees) {
        throw new UnsupportedOperationException();
    }

    @Override // q3.Canvas2
    public final void saveLayer(Rect2 bounds, PaintHolder paint) {
        throw new UnsupportedOperationException();
    }

    @Override // q3.Canvas2
    public final void drawArc(float left, float top, float right, float bottom, float startAngle, float sweepAngle, PaintHolder paint) {
        throw new UnsupportedOperationException();
    }

    @Override // q3.Canvas2
    public final void drawLine(long start, long end, PaintHolder paint) {
        throw new UnsupportedOperationException();
    }

    @Override // q3.Canvas2
    public final void drawImage(BitmapPainter image, PaintHolder paint) {
        throw new UnsupportedOperationException();
    }

    @Override // q3.Canvas2
    public final void drawImageRect(BitmapPainter image, long sourceSize, long destinationOffset, long destinationSize, PaintHolder paint) {
        throw new UnsupportedOperationException();
    }

    @Override // q3.Canvas2
    public final void save() {
        // Throws before anything is recorded, so no save and restore balance is ever tracked here.
        throw new UnsupportedOperationException();
    }

    @Override // q3.Canvas2
    public final void restore() {
        throw new UnsupportedOperationException();
    }

    @Override // q3.Canvas2
    public final void concat(float[] matrix) {
        // The matrix array is never read, so its length and contents make no difference: the call
        // fails the same way for any input.
        throw new UnsupportedOperationException();
    }

    @Override // q3.Canvas2
    public final void drawPath(Path2 path, PaintHolder paint) {
        throw new UnsupportedOperationException();
    }

    @Override // q3.Canvas2
    public final void clipPath(Path2 path) {
        throw new UnsupportedOperationException();
    }

    @Override // q3.Canvas2
    public final void clipRect(float left, float top, float right, float bottom, int clipOp) {
        // The clipOp value is not checked; any clip request fails, whatever the operation or
        // bounds.
        throw new UnsupportedOperationException();
    }

    @Override // q3.Canvas2
    public final void scale(float sx, float sy) {
        throw new UnsupportedOperationException();
    }

    /**
     * enableZ and disableZ both throw, so callers cannot toggle this state on this canvas.
     */
    @Override // q3.Canvas2
    public final void enableZ() {
        throw new UnsupportedOperationException();
    }

    @Override // q3.Canvas2
    public final void drawCircle(float radius, long center, PaintHolder paint) {
        throw new UnsupportedOperationException();
    }

    @Override // q3.Canvas2
    public final void disableZ() {
        throw new UnsupportedOperationException();
    }

    @Override // q3.Canvas2
    public final void drawRect(float left, float top, float right, float bottom, PaintHolder paint) {
        throw new UnsupportedOperationException();
    }
}
