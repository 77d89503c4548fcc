/*
 * Static helpers for camera UI code: summing dimension resources in dp, mapping rotation degrees
 * to indices, resolving a component through supplier chains, and building a shape with one sized
 * corner.
 */
package app.camera;

import android.content.res.Resources;

import java.util.Iterator;
import java.util.List;

import app.callbacks2.Component;
import app.callbacks2.ComponentSupplier;
import app.corners.CornerSet;
import app.corners.CornerSize;
import app.shapes.CornerShape;

public abstract class CameraUtils {
    /**
     * Each list element is a dimension resource id. getDimension returns pixels, and dividing by
     * density gives dp again: a 16dp value at density 2.0 is 32 / 2 = 16. An empty list gives 0.
     */
    public static final float sumDimensionsInDp(List list, Resources object) {
        Iterator iterator = list.iterator();
        float f = 0.0f;
        while (iterator.hasNext()) {
            f += object.getDimension(((Number)iterator.next()).intValue()) / object.getDisplayMetrics().density;
        }
        return f;
    }

    /**
     * Accepts only 0, 90, 180 and 270, which map to 0 through 3. Any other value, including 360 or
     * -90, throws IllegalArgumentException.
     */
    public static int rotationDegreesToIndex(int n) {
        switch (n) {
            default: {
                throw new IllegalArgumentException(androidx.camera.core.impl.e_2.i("Invalid rotation: ", n));
            }
            case 270: {
                return 3;
            }
            case 180: {
                return 2;
            }
            case 90: {
                return 1;
            }
            case 0: {
                return 0;
            }
        }
    }

    /**
     * Calls ComponentSupplier.get() recursively until it reaches a Component, then casts that
     * Component to the requested class.
     */
    public static Object unwrapComponent(Object object, Class object2) {
        if (object instanceof Component) {
            return object2.cast(object);
        }
        if (!(object instanceof ComponentSupplier)) {
            throw new IllegalStateException("Given component holder " + String.valueOf(object.getClass())
                    + " does not implement " + String.valueOf(Component.class) + " or "
                    + String.valueOf(ComponentSupplier.class));
        }
        return CameraUtils.unwrapComponent(((ComponentSupplier)object).get(), object2);
    }

    /**
     * Only the top-end corner gets size f; the other three are set to 0.
     */
    public static CornerShape applyMatrixTransform(CornerShape shape, float f) {
        CornerSize topStart = CameraUtils.uniformVector(0.0f);
        CornerSize topEnd = CameraUtils.uniformVector(f);
        CornerSize bottomEnd = CameraUtils.uniformVector(0.0f);
        CornerSize bottomStart = CameraUtils.uniformVector(0.0f);
        return shape.copyWithCorners(new CornerSet(topStart, topEnd, bottomEnd, bottomStart));
    }

    public static final CornerSize uniformVector(float f) {
        return new CornerSize(f, 2);
    }
}
