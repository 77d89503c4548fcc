package app.virtualcamera;

import androidx.camera.core.impl.CameraInfoInternal;
import androidx.camera.core.impl.ForwardingCameraInfo;

import app.camera.util.TransformUtils;

import java.util.UUID;

public final class VirtualCameraInfo extends ForwardingCameraInfo {

    /**
     * Set by the session manager and subtracted from every rotation the wrapped info reports.
     */
    public int rotationOffset;

    public final String cameraId;

    public VirtualCameraInfo(CameraInfoInternal axApp) {
        super(axApp);
        // The random suffix makes the id unique per instance, even over one real camera.
        this.cameraId = "virtual-" + axApp.b() + "-" + UUID.randomUUID().toString();
    }

    // Returns the generated id of this virtual camera.
    @Override
    public final String b() {
        return cameraId;
    }

    // Rotation of the wrapped camera, adjusted by the offset set for this virtual camera.
    @Override
    public final int g(int valueType) {
        return TransformUtils.normalizeDegrees(
                a.g(valueType) - rotationOffset);
    }

    @Override
    public final int a() {
        return g(0);
    }
}
