/*
 * Wraps a CameraImage but reports its own width, height and image info. The size comes from the
 * given Size, or from the wrapped image when size is null, and the info is the given metadata.
 */
package app.camera;

import android.util.Size;

public final class ResizedImageProxy extends ApiRepository {
    public final Object lock;
    public final int width;
    public final int height;
    public final BatchLambda metadata;

    public ResizedImageProxy(CameraImage cameraImage, Size size, BatchLambda batchLambda) {
        super(cameraImage);
        this.lock = new Object();
        // With a null size the dimensions are copied once from the delegate, so a 640x480 image
        // reports 640x480.
        if (size == null) {
            this.width = this.delegate.getWidth();
            this.height = this.delegate.getHeight();
        } else {
            this.width = size.getWidth();
            this.height = size.getHeight();
        }
        this.metadata = batchLambda;
    }

    @Override
    public final int getHeight() {
        return this.height;
    }

    @Override
    public final int getWidth() {
        return this.width;
    }

    @Override
    public final BatchLambda getImageInfo() {
        return this.metadata;
    }
}
