/*
 * Abstract provider of a CameraPosition, with no state of its own; subclasses supply
 * getCameraPosition.
 */
package app.route.search;

import com.google.android.gms.maps.model.CameraPosition;

public abstract class CameraPositionSource {
    public abstract CameraPosition getCameraPosition();
}
