/*
 * Adapts an android.media.Image to the CameraImage interface. Size, format and close go straight
 * to the Image. The plane wrappers and the image info are built once in the constructor, and every
 * call returns those same objects.
 */
package app.camera;

import android.graphics.Matrix;
import android.media.Image;

import androidx.camera.core.impl.e2_2;

import app.wrapper.ObjectWrapper;

public final class AndroidImageProxy implements CameraImage {
    public final Image image;
    public final ObjectWrapper[] planes;
    public final GaldeBexStatus imageInfo;

    public AndroidImageProxy(Image image) {
        this.image = image;
        // The planes array can come back null; an empty array is stored instead, so getPlanes here
        // never returns null.
        Image.Plane[] planes = image.getPlanes();
        if (planes != null) {
            this.planes = new ObjectWrapper[planes.length];
            int n = 0;
            while (n < planes.length) {
                ObjectWrapper objectWrapper;
                this.planes[n] = objectWrapper = new ObjectWrapper(planes[n], 18);
                ++n;
            }
        } else {
            this.planes = new ObjectWrapper[0];
        }
        // The image info holds the Image's timestamp, a zero argument and a new identity Matrix.
        e2_2 tagBundle = e2_2.b;
        long l = this.image.getTimestamp();
        Matrix matrix = new Matrix();
        this.imageInfo = new GaldeBexStatus(tagBundle, l, 0, matrix);
    }

    @Override
    public final Image getImage() {
        return this.image;
    }

    @Override
    public final int getHeight() {
        return this.image.getHeight();
    }

    /**
     * Closes the underlying Image, which the other getters read directly, so call this last.
     */
    @Override
    public final void close() {
        this.image.close();
    }

    @Override
    public final int getFormat() {
        return this.image.getFormat();
    }

    @Override
    public final int getWidth() {
        return this.image.getWidth();
    }

    @Override
    public final BatchLambda getImageInfo() {
        return this.imageInfo;
    }

    @Override
    public final ObjectWrapper[] getPlanes() {
        return this.planes;
    }
}
