/*
 * Wraps another CameraControlInternal and forwards each of its seven methods to that delegate,
 * passing arguments and return values through unchanged, with no state or checks of its own.
 * VirtualCamera builds one over its delegate camera's g() result and returns it from its own g().
 */
package app.virtualcamera;

import android.graphics.Rect;

import androidx.camera.core.impl.CameraControlInternal;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.SessionConfig;

import app.camera.BenefitStateCollector;

public final class VirtualCameraControl implements CameraControlInternal {

    /**
     * Fixed at construction; every call goes to it.
     */
    public final CameraControlInternal delegate;

    public VirtualCameraControl(CameraControlInternal delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void a(Config config) {
        this.delegate.a(config);
    }

    @Override
    public final Rect b() {
        return this.delegate.b();
    }

    @Override
    public final void c(int i2) {
        this.delegate.c(i2);
    }

    @Override
    public final void d(BenefitStateCollector benefitStateCollector) {
        this.delegate.d(benefitStateCollector);
    }

    @Override
    public final void e(SessionConfig.Builder builder) {
        this.delegate.e(builder);
    }

    @Override
    public final Config f() {
        return this.delegate.f();
    }

    @Override
    public final void g() {
        this.delegate.g();
    }
}
