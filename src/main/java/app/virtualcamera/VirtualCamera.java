/*
 * Gives one use case its own camera view over a delegate camera. Control and info wrappers are
 * built once from the delegate in the constructor and returned from g() and p(); the
 * VirtualCameraInfo subtracts a rotation offset that VirtualSessionManager sets. e() forwards to
 * the delegate, l and k always throw UnsupportedOperationException, m() reports false, and the
 * four use-case calls i, f, c and b check the main thread and pass the use case to the shared
 * VirtualSessionManager.
 */
package app.virtualcamera;

import androidx.camera.core.impl.CameraControlInternal;
import androidx.camera.core.impl.CameraInfoInternal;
import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.Observable;

import app.camera.DismissAction;

import app.core2.ComponentBuilder;

import app.gesture.state.CertificateInfoAdapter;

import java.util.ArrayList;

public final class VirtualCamera implements CameraInternal {
    public final CameraInternal delegate;

    /**
     * Shared by every VirtualCamera it creates; it owns activation and surface submission per use
     * case.
     */
    public final VirtualSessionManager sessionManager;

    public final VirtualCameraControl cameraControl;

    public final VirtualCameraInfo cameraInfo;

    public VirtualCamera(CameraInternal delegate, VirtualSessionManager sessionManager,
            CertificateInfoAdapter cameraInfoInternal) {
        this.delegate = delegate;
        this.sessionManager = sessionManager;
        cameraControl = new VirtualCameraControl(delegate.g());
        cameraInfo = new VirtualCameraInfo(delegate.p());
    }

    @Override
    public final Observable e() {
        return delegate.e();
    }

    @Override
    public final CameraInfoInternal p() {
        return cameraInfo;
    }

    @Override
    public final void l(ArrayList arrayList) {
        throw new UnsupportedOperationException("Operation not supported by VirtualCamera.");
    }

    @Override
    public final void k(ArrayList arrayList) {
        throw new UnsupportedOperationException("Operation not supported by VirtualCamera.");
    }

    @Override
    public final boolean m() {
        return false;
    }

    @Override
    public final void i(DismissAction dismissAction) {
        // Forwarded to VirtualSessionManager.i, which deactivates an active use case and
        // disconnects its request.
        ComponentBuilder.checkMainThread();
        sessionManager.i(dismissAction);
    }

    @Override
    public final void f(DismissAction dismissAction) {
        ComponentBuilder.checkMainThread();
        sessionManager.f(dismissAction);
    }

    @Override
    public final void c(DismissAction dismissAction) {
        ComponentBuilder.checkMainThread();
        sessionManager.c(dismissAction);
    }

    @Override
    public final void b(DismissAction dismissAction) {
        ComponentBuilder.checkMainThread();
        sessionManager.b(dismissAction);
    }

    @Override
    public final CameraControlInternal g() {
        return cameraControl;
    }
}
