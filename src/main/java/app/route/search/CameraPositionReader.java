/*
 * Abstract source of a CameraPosition; subclasses decide how getCameraPosition gets it.
 */
package app.route.search;

import com.google.android.gms.maps.model.CameraPosition;

public abstract class CameraPositionReader {
    public abstract CameraPosition getCameraPosition();
}
