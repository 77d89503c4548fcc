/*
 * Single-method callback through which a ResizedImageProxy is handed to a listener.
 */
package app.camera;

public interface ImageProxyListener {
    public void onImageProxy(ResizedImageProxy imageProxy);
}
