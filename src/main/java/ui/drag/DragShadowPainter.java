/*
 * Supplies the system drag shadow for a view drag. The shadow's size comes from a packed pair of
 * floats, and its picture comes from a caller's draw block. That block runs against a temporary
 * draw scope bound to the platform canvas.
 */
package ui.drag;

import android.graphics.Canvas;
import android.graphics.Point;
import android.view.View;

import androidx.compose.ui.unit.Density;
import kotlin.jvm.functions.Function1;

import app.draw.DrawScope;
import app.ui.density.LayoutDirection;
import graphics.AndroidCanvas;
import graphics.CanvasConverter;

public final class DragShadowPainter extends View.DragShadowBuilder {
    public final Function1 drawBlock;
    public final Density density;
    public final long size;

    public DragShadowPainter(Density density, long size, Function1 drawBlock) {
        this.density = density;
        this.size = size;
        this.drawBlock = drawBlock;
    }

    @Override
    public final void onProvideShadowMetrics(Point outSize, Point outTouchPoint) {
        long shadowSize = this.size;
        // The size packs width in the high 32 bits and height in the low 32 bits as float bit
        // patterns; for example, 0x42C80000_43480000 unpacks to 100f by 200f.
        long packed = shadowSize >> 32;
        float w = Float.intBitsToFloat((int) packed);
        float h = Float.intBitsToFloat((int) (shadowSize & 0xffffffffL));
        Density density = this.density;
        // Each dimension is divided by the density before roundToPx, and the two integer results
        // become the shadow's size.
        outSize.set(density.roundToPx(w / density.getDensity()), density.roundToPx(h / density.getDensity()));
        // The touch point is the shadow's centre, found by integer halving, so a 101 by 51 shadow
        // is held at 50, 25.
        outTouchPoint.set(outSize.x / 2, outSize.y / 2);
    }

    @Override
    public final void onDrawShadow(Canvas canvas) {
        LayoutDirection direction;
        DrawScope drawScope = new DrawScope();
        // Layout direction is always left to right for the shadow, whatever the locale.
        direction = LayoutDirection.Ltr;
        Canvas defaultCanvas = CanvasConverter.defaultCanvas;
        AndroidCanvas androidCanvas = new AndroidCanvas();
        androidCanvas.canvas = canvas;
        var params = drawScope.params;
        var oldDensity = params.density;
        var oldLayoutDirection = params.layoutDirection;
        var oldCanvas = params.canvas;
        long oldSize = params.size;
        // The scope's density, direction, canvas and size are swapped in for this draw only and
        // restored afterwards, so the scope's earlier values are left as they were.
        params.density = this.density;
        params.layoutDirection = direction;
        params.canvas = androidCanvas;
        params.size = this.size;
        // Save and restore bracket the block, so any transform or clip it applies stays within
        // this draw.
        androidCanvas.save();
        this.drawBlock.invoke(drawScope);
        androidCanvas.restore();
        params.density = oldDensity;
        params.layoutDirection = oldLayoutDirection;
        params.canvas = oldCanvas;
        params.size = oldSize;
    }
}
