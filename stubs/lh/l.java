// lh.l: an R8-merged helper class picked by a kind number or built over CameraX's quirks (the camera's zoom quirk
// reader); a plain stand-in holding what it was given (the camera is a device, not rebuilt).
package lh;

public class l {
    public final Object source;

    public l(int kind) { this.source = kind; }

    public l(Object source) { this.source = source; }
}
