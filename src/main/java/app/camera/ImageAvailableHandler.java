/*
 * Listens for new images on an ImageReader. Unless the owner's flag is set, it posts a
 * DispatchTask carrying the owner and the callback to the executor.
 */
package app.camera;

import android.media.ImageReader;

import androidx.camera.core.impl.v0_2;

import java.util.concurrent.Executor;

import app.dispatch2.DispatchTask;

public final class ImageAvailableHandler implements ImageReader.OnImageAvailableListener {
    public final StateHolder owner;
    public final Executor executor;
    public final v0_2 imageCallback;

    public ImageAvailableHandler(StateHolder stateHolder, Executor executor, v0_2 v0_22) {
        this.owner = stateHolder;
        this.executor = executor;
        this.imageCallback = v0_22;
    }

    @Override
    public final void onImageAvailable(ImageReader imageReader) {
        StateHolder object = this.owner;
        Executor executor = this.executor;
        v0_2 v0_22 = this.imageCallback;
        Object object2 = object.payload;
        // The flag is read under the owner's payload lock, so the check and the post happen as one
        // step against other code that holds that lock.
        synchronized (object2) {
            if (!object.flag) {
                executor.execute(new DispatchTask(8, object, v0_22));
            }
            return;
        }
    }
}
