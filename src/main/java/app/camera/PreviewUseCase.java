/*
 * Runs a camera preview stream. For each suggested stream spec, updateSession tears down the old
 * session and builds a NodeRequest pipeline from the spec, crop rect and rotation. It then asks
 * the pipeline for a surface request and, when a surface provider is set, hands the request to
 * that provider on the main-thread executor. The pipeline, deferrable surface, release hook and
 * request are shared state, and releaseSession clears them together.
 */
package app.camera;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.Range;
import android.util.Size;

import androidx.camera.core.impl.h2_2;
import androidx.camera.core.impl.i2_2;
import androidx.camera.core.impl.l2_2;
import androidx.camera.core.impl.s1_2;
import androidx.camera.core.impl.t1_2;
import androidx.camera.core.impl.w1_2;

import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;

import app.cameraconfig.PreviewBuilder;
import app.core2.BackgroundExecutors;
import app.core2.FacilityUsageAdapter;
import app.core2.MainThreadChecks;
import app.dispatch2.DispatchTask;
import app.dispatch2.Modifier2;
import app.executors.ThreadExecutor;
import app.processing.NodeRequest;
import app.processing.TransformUpdate;
import app.streams.StreamSpecBuilder;

public final class PreviewUseCase extends CameraUseCase {
    public static final ThreadExecutor MAIN_THREAD_EXECUTOR;
    public static final PreviewDefaults DEFAULT_CONFIG;
    public androidx.camera.core.impl.x0_2 deferrableSurface;
    public NodeRequest pipeline;
    public t1_2 surfaceRelease;
    public PlaceSearchHandler surfaceRequestCallback;
    public ChildFragmentCollector surfaceProvider;
    public Executor surfaceExecutor;
    public s1_2 sessionBuilder;

    static {
        DEFAULT_CONFIG = new PreviewDefaults();
        MAIN_THREAD_EXECUTOR = BackgroundExecutors.mainThread();
    }

    public PreviewUseCase(i2_2 _this_loc) {
        super(_this_loc);
    }

    /**
     * Runs on the main thread and needs a bound camera, because getCamera() is required to be
     * non-null.
     */
    public final void updateSession(androidx.camera.core.impl.j1_2 j1_22, androidx.camera.core.impl.h_2 h_22) {
        MainThreadChecks.checkMainThread();
        androidx.camera.core.impl.a0_2 a0_22 = this.getCamera();
        Objects.requireNonNull(a0_22);
        // The old session is released first, so the state check that follows expects pipeline to
        // be null.
        this.releaseSession();
        boolean bl = this.pipeline == null;
        FacilityUsageAdapter.checkState(null, bl);
        Matrix matrix = this.sensorToBufferTransform;
        boolean bl2 = a0_22.m();
        Size size = h_22.a;
        Rect rect = this.viewPortCropRect;
        // With no viewport rect, the crop covers the full frame: a 1920x1080 spec gives Rect(0, 0,
        // 1920, 1080). If the spec has no size either, requireNonNull throws.
        Rect rect2 = rect == null ? (size != null ? new Rect(0, 0, size.getWidth(), size.getHeight()) : null) : rect;
        Objects.requireNonNull(rect2);
        int n = this.getRelativeRotation(a0_22, this.isMirroringRequired(a0_22));
        // Option u0_2.n is read with -1 as the default when it is absent.
        int n2 = (Integer)((androidx.camera.core.impl.u0_2)this.currentConfig).k(androidx.camera.core.impl.u0_2.n, -1);
        bl = !a0_22.m() ? false : this.isMirroringRequired(a0_22);
        NodeRequest k2 = new NodeRequest(1, 34, h_22, matrix, bl2, rect2, n, n2, bl);
        this.pipeline = k2;
        Modifier2 o_22 = new Modifier2(this, 11);
        MainThreadChecks.checkMainThread();
        k2.ensureOpen();
        k2.listeners.add(o_22);
        // The request's surface becomes deferrableSurface, which releaseSession releases later.
        this.surfaceRequestCallback = this.pipeline.createSurfaceRequest(a0_22, true);
        this.deferrableSurface = this.surfaceRequestCallback.surface;
        // With a provider, the transform is posted to the main thread before the request goes to
        // the provider on surfaceExecutor. Without one, the request is not delivered;
        // setSurfaceProvider later rebuilds the session and makes a fresh request.
        if (this.surfaceProvider != null) {
            androidx.camera.core.impl.a0_2 camera = this.getCamera();
            NodeRequest currentPipeline = this.pipeline;
            if (camera != null && currentPipeline != null) {
                int n3 = this.getRelativeRotation(camera, this.isMirroringRequired(camera));
                int n4 = (Integer)((androidx.camera.core.impl.u0_2)this.currentConfig).k(androidx.camera.core.impl.u0_2.n, -1);
                MainThreadChecks.runOnMainThread(new TransformUpdate(currentPipeline, n3, n4));
            }
            ChildFragmentCollector surfaceProvider = this.surfaceProvider;
            Objects.requireNonNull(surfaceProvider);
            PlaceSearchHandler request = this.surfaceRequestCallback;
            Objects.requireNonNull(request);
            this.surfaceExecutor.execute(new DispatchTask(11, surfaceProvider, request));
        }
        // The session config starts from the use-case config and the spec's resolution, then takes
        // the spec's range. A zero from F() leaves option i2_2.G unset.
        s1_2 builder = s1_2.d(j1_22, h_22.a);
        androidx.camera.core.impl.i0_2 captureBuilder = builder.b;
        Range range = h_22.c;
        captureBuilder.getClass();
        ((androidx.camera.core.impl.c1_2)captureBuilder.v).m(androidx.camera.core.impl.j0.j, range);
        int n5 = j1_22.F();
        if (n5 != 0) {
            captureBuilder.getClass();
            if (n5 != 0) {
                ((androidx.camera.core.impl.c1_2)captureBuilder.v).m(i2_2.G, n5);
            }
        }
        androidx.camera.core.impl.l0_2 implementationOptions = h_22.d;
        if (implementationOptions != null) {
            captureBuilder.d(implementationOptions);
        }
        // The surface joins the session only when a provider exists, using option u0_2.o with -1
        // as the default.
        if (this.surfaceProvider != null) {
            int n6 = (Integer)((androidx.camera.core.impl.u0_2)this.currentConfig).k(androidx.camera.core.impl.u0_2.o, -1);
            builder.b(this.deferrableSurface, h_22.b, n6);
        }
        t1_2 release = this.surfaceRelease;
        if (release != null) {
            release.b();
        }
        w1_2 w1_22 = new w1_2(this, 3);
        // The previous hook is triggered before this one replaces it. The new hook goes both into
        // the builder and into surfaceRelease, so releaseSession can trigger it too.
        builder.f = this.surfaceRelease = new t1_2(w1_22);
        this.sessionBuilder = builder;
        this.updateSessionConfig(List.of(builder.c()));
    }

    /**
     * Takes the factory's config for kind 1 and merges it with PreviewDefaults.config when bl is
     * true. A null result gives null; otherwise the config is rebuilt through a PreviewBuilder.
     */
    @Override
    public final i2_2 getDefaultConfig(boolean bl, l2_2 l2_22) {
        DEFAULT_CONFIG.getClass();
        i2_2 i2_22 = PreviewDefaults.config;
        androidx.camera.core.impl.l0_2 l0_22 = l2_22.a(i2_22.A(), 1);
        if (bl) {
            l0_22 = androidx.camera.core.impl.l0_2.D(l0_22, i2_22);
        }
        if (l0_22 == null) {
            return null;
        }
        PreviewBuilder previewBuilder = (PreviewBuilder)this.getUseCaseConfigBuilder(l0_22);
        return new androidx.camera.core.impl.j1_2(androidx.camera.core.impl.i1_2.a(previewBuilder.mutableConfig));
    }

    @Override
    public final Set getSupportedEffectTargets() {
        HashSet hashSet = new HashSet();
        hashSet.add(1);
        return hashSet;
    }

    @Override
    public final h2_2 getUseCaseConfigBuilder(androidx.camera.core.impl.l0_2 l0_22) {
        return new PreviewBuilder(androidx.camera.core.impl.c1_2.h(l0_22), 2);
    }

    /**
     * Forces option t0_2.j to 34, the same value updateSession passes to NodeRequest, before
     * building the merged config.
     */
    @Override
    public final i2_2 onMergeConfig(androidx.camera.core.impl.y_2 y_22, h2_2 h2_22) {
        androidx.camera.core.impl.b1_2 b1_22 = h2_22.a();
        androidx.camera.core.impl.c_2 c_22 = androidx.camera.core.impl.t0_2.j;
        Integer n = 34;
        ((androidx.camera.core.impl.c1_2)b1_22).m(c_22, n);
        return h2_22.b();
    }

    @Override
    public final String toString() {
        return "Preview:".concat(this.getName());
    }

    /**
     * Needs updateSession to have run first, because sessionBuilder is dereferenced. The options
     * are added to the existing builder and the session config is published again. The method
     * returns the attached spec rebuilt with the new options.
     */
    @Override
    public final androidx.camera.core.impl.h_2 onImplementationOptionsUpdated(androidx.camera.core.impl.l0_2 options) {
        this.sessionBuilder.a(options);
        this.updateSessionConfig(List.of(this.sessionBuilder.c()));
        StreamSpecBuilder specBuilder = this.attachedStreamSpec.a();
        specBuilder.options = options;
        return specBuilder.build();
    }

    /**
     * Rebuilds the session for the new spec and returns that spec unchanged; the second spec is
     * not used.
     */
    @Override
    public final androidx.camera.core.impl.h_2 onSuggestedStreamSpecUpdated(androidx.camera.core.impl.h_2 h_22, androidx.camera.core.impl.h_2 h_23) {
        this.updateSession((androidx.camera.core.impl.j1_2)this.currentConfig, h_22);
        return h_22;
    }

    @Override
    public final void onUnbind() {
        this.releaseSession();
    }

    /**
     * Only the transform is refreshed here, and only when both the camera and the pipeline exist.
     * The stored rect is used for cropping the next time updateSession builds the pipeline.
     */
    @Override
    public final void setViewPortCropRect(Rect rect) {
        this.viewPortCropRect = rect;
        androidx.camera.core.impl.a0_2 a0_22 = this.getCamera();
        NodeRequest k2 = this.pipeline;
        if (a0_22 != null && k2 != null) {
            int n = this.getRelativeRotation(a0_22, this.isMirroringRequired(a0_22));
            int n2 = (Integer)((androidx.camera.core.impl.u0_2)this.currentConfig).k(androidx.camera.core.impl.u0_2.n, -1);
            MainThreadChecks.runOnMainThread(new TransformUpdate(k2, n, n2));
        }
    }

    /**
     * A null provider clears the provider and marks the use case inactive. Otherwise the
     * main-thread executor is chosen. If a spec with a resolution is already attached, the session
     * is rebuilt so the new provider gets a surface request, and a reset is announced.
     */
    public final void setSurfaceProvider(ChildFragmentCollector androidImageAnalysisAnalyzer) {
        MainThreadChecks.checkMainThread();
        if (androidImageAnalysisAnalyzer == null) {
            this.surfaceProvider = null;
            this.state = UseCaseState.INACTIVE;
            this.notifyInactive();
            return;
        }
        this.surfaceProvider = androidImageAnalysisAnalyzer;
        this.surfaceExecutor = MAIN_THREAD_EXECUTOR;
        androidx.camera.core.impl.h_2 streamSpec = this.attachedStreamSpec;
        Size resolution = streamSpec != null ? streamSpec.a : null;
        if (resolution != null) {
            this.updateSession((androidx.camera.core.impl.j1_2)this.currentConfig, streamSpec);
            this.notifyReset();
        }
        this.notifyActive();
    }

    /**
     * Frees the release hook, then the deferrable surface, then the pipeline, and nulls each one,
     * so a repeat call skips them all. The surface request is dropped last.
     */
    public final void releaseSession() {
        Object object = this.surfaceRelease;
        if (object != null) {
            ((t1_2)object).b();
            this.surfaceRelease = null;
        }
        if ((object = this.deferrableSurface) != null) {
            ((androidx.camera.core.impl.n0_2)object).a();
            this.deferrableSurface = null;
        }
        if ((object = this.pipeline) != null) {
            ((NodeRequest)object).close();
            this.pipeline = null;
        }
        this.surfaceRequestCallback = null;
    }
}
