/*
 * Geometry helpers for camera frames. They build a matrix that maps one rectangle onto another
 * through a centered square, with rotation and optional mirroring. They also match aspect ratios
 * between sizes with a one-pixel tolerance, and check rotation degrees so a size's width and
 * height can be swapped.
 */
package app.camera.util;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Size;

import androidx.camera.core.impl.e_2;

import app.core2.FacilityUsageAdapter;

public abstract class TransformUtils {
    public static final RectF UNIT_RECT = new RectF(-1.0f, -1.0f, 1.0f, 1.0f);

    /**
     * The source is first stretched onto UNIT_RECT, which is centered on the origin, so postRotate
     * turns about the center and the mirror flips horizontally after rotating. FILL scaling lets
     * either mapping change the aspect ratio.
     */
    public static Matrix rectToRect(RectF source, RectF target, int rotationDegrees, boolean mirror) {
        Matrix matrix = new Matrix();
        Matrix.ScaleToFit fill = Matrix.ScaleToFit.FILL;
        RectF unit = UNIT_RECT;
        matrix.setRectToRect(source, unit, fill);
        matrix.postRotate(rotationDegrees);
        if (mirror) {
            matrix.postScale(-1.0f, 1.0f);
        }
        Matrix matrix2 = new Matrix();
        matrix2.setRectToRect(unit, target, fill);
        matrix.postConcat(matrix2);
        return matrix;
    }

    /**
     * Builds a ratio range for each size and returns true when the two ranges overlap; size2
     * always gets the one-pixel tolerance. Example: exact 1920x1080 is 1.778, and 1280x721 spans
     * about 1.771 to 1.779, so they match.
     */
    public static boolean isAspectCompatible(Size size, boolean exact, Size size2) {
        float maxRatio;
        float minRatio;
        if (exact) {
            maxRatio = (float) size.getWidth() / size.getHeight();
            minRatio = maxRatio;
        } else {
            // Allow one pixel of rounding error in each dimension
            maxRatio = (size.getWidth() + 1.0f) / (size.getHeight() - 1.0f);
            minRatio = (size.getWidth() - 1.0f) / (size.getHeight() + 1.0f);
        }
        float otherMax = (size2.getWidth() + 1.0f) / (size2.getHeight() - 1.0f);
        return maxRatio >= (size2.getWidth() - 1.0f) / (size2.getHeight() + 1.0f) && otherMax >= minRatio;
    }

    public static boolean isQuarterTurn(int i) {
        // Throws for anything other than the four right angles; only 90 and 270 return true.
        if (i != 0 && i != 90 && i != 180 && i != 270) {
            throw new IllegalArgumentException(e_2.i("Invalid rotation degrees: ", i));
        }
        return i % 180 != 0;
    }

    public static int normalizeDegrees(int i) {
        // Adding 360 after the first remainder maps negative values into 0..359, so -90 becomes
        // 270.
        return (i % 360 + 360) % 360;
    }

    public static Size rotateSize(Size size, int i) {
        boolean valid = i % 90 == 0;
        FacilityUsageAdapter.checkArgument("Invalid rotation degrees: " + i, valid);
        // Normalizing first lets -90 swap dimensions too, so 640x480 becomes 480x640. Any multiple
        // of 90 that doesn't swap returns the same Size instance.
        if (isQuarterTurn(normalizeDegrees(i))) {
            return new Size(size.getHeight(), size.getWidth());
        }
        return size;
    }

    public static Size toSize(Rect rect) {
        return new Size(rect.width(), rect.height());
    }
}
