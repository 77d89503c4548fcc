/*
 * Coordinates several use cases that share one primary camera and an optional secondary one. The
 * constructor merges each use case's default config against the primary camera, builds ApiService
 * adapters over the distinct merged configs, and gives every use case an inactive flag and its own
 * VirtualCamera that calls back into this manager. restoreSessions must fill sessions with a
 * NodeRequest per use case before the main-thread calls b, c, f and i can submit or disconnect
 * surfaces. createStreamConfig turns a use case's NodeRequest into an OutputConfig with crop,
 * size, rotation and mirroring.
 */
package app.virtualcamera;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Pair;
import android.util.Rational;
import android.util.Size;

import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.ImageOutputConfig;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.UseCaseConfig;
import androidx.camera.core.impl.UseCaseConfigFactory;

import app.camera.BatchContinuation;
import app.camera.CouponDetailAdapter;
import app.camera.DefaultTicketState;
import app.camera.DismissAction;
import app.camera.PreviewUseCase;

import app.camera.util.AspectRatioUtil;
import app.camera.util.TransformUtils;

import app.core2.ComponentBuilder;
import app.core2.FacilityUsageAdapter;

import app.gesture.state.CertificateInfoAdapter;

import app.graphics.egl.OutputConfig;

import app.surface.DocumentRequest;
import app.surface.NodeRequest;
import app.surface.RequestCallback;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

public final class VirtualSessionManager implements CouponDetailAdapter {

    /**
     * The camera each VirtualCamera wraps, whose p() result every default config is merged against
     * and whose info gives the virtual cameras' rotation offsets.
     */
    public final CameraInternal primaryCamera;

    public final ApiService primaryAdapter;

    public final CameraInternal secondaryCamera;

    /**
     * Left null when no secondary camera was given.
     */
    public ApiService secondaryAdapter;

    public final HashSet useCases;

    public final UseCaseConfigFactory settings;

    public final DefaultTicketState callback =
            new DefaultTicketState(VirtualSessionManager.this,
                    2);

    /**
     * Maps each use case to its NodeRequest; empty until restoreSessions runs, and b, c, f and i
     * throw through requireNonNull when they need a missing entry.
     */
    public final HashMap sessions = new HashMap<>();

    public final HashMap virtualCameras = new HashMap<>();

    /**
     * Every constructor use case starts false; isActive throws for any use case not given to the
     * constructor.
     */
    public final HashMap activeStates = new HashMap<>();

    public final HashMap surfaceConfigs;

    /**
     * Distinct merged configs; use cases with equal merged configs count once, and both adapters
     * receive this same set.
     */
    public final HashSet configValues;

    public VirtualSessionManager(CameraInternal primaryCamera,
            CameraInternal secondaryCamera, HashSet useCases,
            UseCaseConfigFactory settings,
            CertificateInfoAdapter adapter) {
        this.primaryCamera = primaryCamera;
        this.secondaryCamera = secondaryCamera;
        this.settings = settings;
        this.useCases = useCases;

        HashMap configMap = new HashMap<>();
        Iterator it = useCases.iterator();
        while (it.hasNext()) {
            DismissAction useCase = (DismissAction) it.next();
            // Each use case's default config, taken from settings, is merged against
            // primaryCamera.p() and stored; createStreamConfig later reads it to query child
            // sizes.
            configMap.put(useCase, useCase.mergeConfigs(primaryCamera.p(), null,
                    useCase.getDefaultConfig(true, settings)));
        }
        this.surfaceConfigs = configMap;
        this.configValues = new HashSet(configMap.values());

        this.primaryAdapter = new ApiService(primaryCamera, configValues);
        CameraInternal secCam = secondaryCamera;
        if (secCam != null) {
            this.secondaryAdapter = new ApiService(secCam, configValues);
        }

        Iterator it2 = useCases.iterator();
        while (it2.hasNext()) {
            DismissAction useCase = (DismissAction) it2.next();
            // All use cases start inactive, so the first b() call for each one submits its
            // surface.
            activeStates.put(useCase, false);
            virtualCameras.put(useCase,
                    new VirtualCamera(primaryCamera, VirtualSessionManager.this,
                            adapter));
        }
    }

    @Override
    public final void b(DismissAction dismissAction) {
        ComponentBuilder.checkMainThread();
        // Acts only on the inactive-to-active step, so a second b() for an active use case does
        // nothing; the flag is set even when there is no surface to submit.
        if (!isActive(dismissAction)) {
            activeStates.put(dismissAction, true);
            DeferrableSurface singleCaptureConfig = getSingleCaptureConfig(dismissAction);
            // The session entry is looked up only when a surface exists, so a use case without one
            // never needs a NodeRequest here.
            if (singleCaptureConfig != null) {
                NodeRequest nodeRequest = (NodeRequest) sessions.get(dismissAction);
                Objects.requireNonNull(nodeRequest);
                submitRequest(nodeRequest, singleCaptureConfig, dismissAction.sessionConfig);
            }
        }
    }

    @Override
    public final void c(DismissAction dismissAction) {
        ComponentBuilder.checkMainThread();
        // Unlike b and f, the NodeRequest must exist even for an inactive use case, which only
        // then is skipped.
        NodeRequest nodeRequest = (NodeRequest) sessions.get(dismissAction);
        Objects.requireNonNull(nodeRequest);
        if (isActive(dismissAction)) {
            DeferrableSurface singleCaptureConfig = getSingleCaptureConfig(dismissAction);
            if (singleCaptureConfig != null) {
                submitRequest(nodeRequest, singleCaptureConfig, dismissAction.sessionConfig);
            }
        }
    }

    @Override
    public final void f(DismissAction dismissAction) {
        ComponentBuilder.checkMainThread();
        if (!isActive(dismissAction)) {
            return;
        }
        NodeRequest nodeRequest = (NodeRequest) sessions.get(dismissAction);
        Objects.requireNonNull(nodeRequest);
        DeferrableSurface singleCaptureConfig = getSingleCaptureConfig(dismissAction);
        // With a single surface the request is resubmitted; with none, the request's document is
        // disconnected while the use case stays active.
        if (singleCaptureConfig != null) {
            submitRequest(nodeRequest, singleCaptureConfig, dismissAction.sessionConfig);
            return;
        }
        ComponentBuilder.checkMainThread();
        nodeRequest.checkNotClosed();
        DocumentRequest documentRequest = nodeRequest.documentRequest;
        documentRequest.disconnect();
    }

    @Override
    public final void i(DismissAction dismissAction) {
        ComponentBuilder.checkMainThread();
        if (!isActive(dismissAction)) {
            return;
        }
        // The flag is cleared before the disconnect, so a later b() submits again.
        activeStates.put(dismissAction, false);
        NodeRequest nodeRequest = (NodeRequest) sessions.get(dismissAction);
        Objects.requireNonNull(nodeRequest);
        ComponentBuilder.checkMainThread();
        nodeRequest.checkNotClosed();
        DocumentRequest documentRequest = nodeRequest.documentRequest;
        documentRequest.disconnect();
    }

    public static void submitRequest(NodeRequest nodeRequest, DeferrableSurface surface,
            SessionConfig sessionConfig) {
        // The request is invalidated before the new provider is set, so it is invalidated even
        // when setting the provider then fails.
        nodeRequest.invalidate();
        try {
            ComponentBuilder.checkMainThread();
            nodeRequest.checkNotClosed();
            DocumentRequest documentRequest = nodeRequest.documentRequest;
            documentRequest.setProvider(surface, new RequestCallback(documentRequest, 0));
        } catch (DeferrableSurface.SurfaceClosedException e) {
            SessionConfig.ErrorListener configErrorListener = sessionConfig.f;
            if (configErrorListener != null) {
                configErrorListener.a(sessionConfig,
                        SessionConfig.SessionError.SESSION_ERROR_SURFACE_NEEDS_RESET);
            }
        }
    }

    public static DeferrableSurface getSingleCaptureConfig(DismissAction useCase) {
        List capacityProviders;
        if (useCase instanceof BatchContinuation) {
            // BatchContinuation use cases take their surface list from sessionConfig.b(); others
            // take an unmodifiable view of the config's g.a list.
            capacityProviders = useCase.sessionConfig.b();
        } else {
            capacityProviders =
                    Collections.unmodifiableList(useCase.sessionConfig.g.a);
        }
        // Lists with more than one surface fail checkArgument; one surface is returned and an
        // empty list gives null, which callers treat as nothing to submit.
        FacilityUsageAdapter.checkArgument(null, capacityProviders.size() <= 1);
        if (capacityProviders.size() == 1) {
            return (DeferrableSurface) capacityProviders.get(0);
        }
        return null;
    }

    public final OutputConfig createStreamConfig(
            DismissAction useCase, ApiService targetAdapter,
            CameraInternal targetCamera, NodeRequest resultNode,
            int targetRotationDegrees, boolean applyAspectRatioCorrection) {

        // Read from the target camera's info for targetRotationDegrees and subtracted later when
        // the effective rotation is computed.
        int sensorRotation = targetCamera.p().g(targetRotationDegrees);

        // A positive signed angle between the mapped unit vectors means the transform mirrors the image.
        Matrix transformMatrix = resultNode.transform;
        RectF unitRect = TransformUtils.unitRect;
        float[] vectors = {0.0f, 1.0f, 1.0f, 0.0f};
        transformMatrix.mapVectors(vectors);
        double lengthProduct = Math.sqrt((vectors[1] * vectors[1]) + (vectors[0] * vectors[0]))
                * Math.sqrt((vectors[3] * vectors[3]) + (vectors[2] * vectors[2]));
        // Worked cases: the identity leaves (0,1),(1,0) as they are, cross product 0*0-1*1 = -1,
        // dot 0, angle -90, not mirrored; a horizontal flip gives (0,1),(-1,0), cross 1, angle
        // +90, mirrored.
        boolean transformMirrored = ((float) Math.toDegrees(Math.atan2(
                ((vectors[0] * vectors[3]) - (vectors[1] * vectors[2])) / lengthProduct,
                ((vectors[1] * vectors[3]) + (vectors[0] * vectors[2])) / lengthProduct))) > 0.0f;

        UseCaseConfig surfaceConfig =
                (UseCaseConfig) surfaceConfigs.get(useCase);
        Objects.requireNonNull(surfaceConfig);

        Rect originalCropRect = resultNode.cropRect;

        Matrix sessionTransformMatrix = resultNode.transform;
        float[] values = new float[9];
        sessionTransformMatrix.getValues(values);
        // Matrix values 0 and 3 are the scale-x and skew-y entries, so for a pure rotation by t
        // they hold cos t and sin t and atan2 returns t, converted from radians to degrees; a 90
        // degree turn gives values 0 and 1 and so 90.
        int rotationDegrees = TransformUtils.normalizeDegrees(
                (int) Math.round(Math.atan2(values[3], values[0]) * 57.29577951308232d));

        boolean swapXY = TransformUtils.isQuarterTurn(rotationDegrees);
        Rect computedCropRect;
        Size computedCropSize;

        // For a quarter turn the crop is transposed so sizes are matched in the rotated frame:
        // Rect(10,20,110,220) becomes Rect(20,10,220,110), turning a 100x200 crop into 200x100;
        // the block after the size search swaps the result back.
        if (swapXY) {
            originalCropRect = new Rect(originalCropRect.top, originalCropRect.left,
                    originalCropRect.bottom, originalCropRect.right);
        }

        if (applyAspectRatioCorrection) {
            // Keep the crop rect and take the first child size whose crop is usable.
            Size cropSizeForAspect = TransformUtils.toSize(originalCropRect);
            // If the list is empty or no candidate's crop is usable, the crop's own size is kept.
            computedCropSize = cropSizeForAspect;
            List supportedSizes = targetAdapter.getChildSizes(surfaceConfig);
            for (Object candidate : supportedSizes) {
                Size adjustedCropSize = TransformUtils.toSize(
                        ApiService.computeCropRect((Size) candidate, cropSizeForAspect));
                if (!ApiService.isUnsuitableSize(adjustedCropSize, cropSizeForAspect)) {
                    computedCropSize = adjustedCropSize;
                    break;
                }
            }
            computedCropRect = originalCropRect;
        } else {
            // Prefer a child size matching the crop's aspect ratio, then any usable size.
            Size cropSizeForNoAspect = TransformUtils.toSize(originalCropRect);
            List supportedSizes2 = targetAdapter.getChildSizes(surfaceConfig);
            Size matchedSize = null;
            boolean foundClosestAspectRatio = false;
            for (Object candidate : supportedSizes2) {
                Size candidateSize = (Size) candidate;
                Rational customAspectRatio = AspectRatioUtil.PRIMARY_RATIO;
                // The target ratio does not depend on the candidate: PRIMARY_RATIO if the crop
                // matches it, else SECONDARY_RATIO if that matches, else the crop's own ratio from
                // toAspectRatio.
                if (!AspectRatioUtil.matches(customAspectRatio, cropSizeForNoAspect)) {
                    customAspectRatio = AspectRatioUtil.SECONDARY_RATIO;
                    if (!AspectRatioUtil.matches(customAspectRatio, cropSizeForNoAspect)) {
                        customAspectRatio = ApiService.toAspectRatio(cropSizeForNoAspect);
                    }
                }

                if (!targetAdapter.isMismatchedRatio(customAspectRatio, candidateSize)
                        && !ApiService.isUnsuitableSize(candidateSize, cropSizeForNoAspect)) {
                    matchedSize = candidateSize;
                    foundClosestAspectRatio = true;
                    break;
                }
            }

            // Fallback: the first usable size regardless of ratio, or the crop's own size when
            // none is usable.
            if (!foundClosestAspectRatio) {
                matchedSize = cropSizeForNoAspect;
                for (Object candidate : supportedSizes2) {
                    Size fallbackSize = (Size) candidate;
                    if (!ApiService.isUnsuitableSize(fallbackSize, cropSizeForNoAspect)) {
                        matchedSize = fallbackSize;
                        break;
                    }
                }
            }
            // Unlike the other branch, the crop rect is recomputed from the crop size and the
            // chosen size.
            computedCropRect = ApiService.computeCropRect(cropSizeForNoAspect, matchedSize);
            computedCropSize = matchedSize;
        }

        Pair adjustedRectAndSize = new Pair(computedCropRect, computedCropSize);
        Rect computedCropRect2 = (Rect) adjustedRectAndSize.first;
        Size computedCropSize2 = (Size) adjustedRectAndSize.second;

        Rect finalCropRect;
        Size finalCropSize;
        if (swapXY) {
            Size swappedSize = new Size(computedCropSize2.getHeight(), computedCropSize2.getWidth());
            Rect swappedRect = new Rect(computedCropRect2.top, computedCropRect2.left,
                    computedCropRect2.bottom, computedCropRect2.right);
            finalCropRect = swappedRect;
            finalCropSize = swappedSize;
        } else {
            finalCropRect = computedCropRect2;
            finalCropSize = computedCropSize2;
        }

        Pair updatedRectAndSize = new Pair(finalCropRect, finalCropSize);
        Rect updatedCropRect = (Rect) updatedRectAndSize.first;
        Size outputSize = (Size) updatedRectAndSize.second;

        int targetRotation = ((ImageOutputConfig) useCase.currentConfig).z();
        // Rotation of the use case's target relative to the primary camera, read through the
        // primary camera's p() info whichever camera targetCamera is.
        int targetRelativeRotation = primaryCamera.p().g(targetRotation);

        VirtualCamera virtualCamera =
                (VirtualCamera) virtualCameras.get(useCase);
        Objects.requireNonNull(virtualCamera);
        // Stored on this use case's VirtualCameraInfo, whose g() then subtracts it from the
        // wrapped camera's rotation.
        virtualCamera.cameraInfo.rotationOffset = targetRelativeRotation;
        // For example, node rotation 90, relative rotation 0 and sensor rotation 90 give 0 before
        // normalization.
        int effectiveSensorRotation = TransformUtils.normalizeDegrees(
                resultNode.rotation + targetRelativeRotation - sensorRotation);

        // Stream use case and format codes are chosen by use case type: preview 1,
        // BatchContinuation 4 with format 256, anything else 2 with format 34.
        int streamUseCase;
        if (useCase instanceof PreviewUseCase) {
            streamUseCase = 1;
        } else if (useCase instanceof BatchContinuation) {
            streamUseCase = 4;
        } else {
            streamUseCase = 2;
        }
        int streamAppTargetCase2 = useCase instanceof BatchContinuation ? 256 : 34;

        Size size2 = TransformUtils.rotateSize(outputSize, effectiveSensorRotation);
        boolean mirrored = useCase.isMirroringRequired(targetCamera);
        // XOR: mirroring required by the use case and mirroring already in the transform cancel
        // out, so true and true give false, while true and false give true.
        boolean mirroringOverride = mirrored ^ transformMirrored;

        return new OutputConfig(UUID.randomUUID(), streamUseCase, streamAppTargetCase2,
                updatedCropRect, size2, effectiveSensorRotation, mirroringOverride);
    }

    public final boolean isActive(DismissAction useCase) {
        // Throws NullPointerException via requireNonNull for a use case with no entry, rather than
        // treating it as inactive.
        Boolean active = (Boolean) activeStates.get(useCase);
        Objects.requireNonNull(active);
        return active.booleanValue();
    }

    public final void restoreSessions(HashMap sessions) {
        // The map is replaced wholesale, so use cases absent from the argument lose their
        // NodeRequest.
        this.sessions.clear();
        this.sessions.putAll(sessions);
        for (Map.Entry entry : (Set<Map.Entry>) this.sessions.entrySet()) {
            DismissAction useCase = (DismissAction) entry.getKey();
            NodeRequest resultNode = (NodeRequest) entry.getValue();
            // Each use case is given the node's crop rect, transform and a stream spec updated
            // from the node's, and only then is notifyState called.
            useCase.setCropRect(resultNode.cropRect);
            useCase.setTransform(resultNode.transform);
            useCase.attachedStreamSpec = useCase.updateStreamSpec(resultNode.streamSpec, null);
            useCase.notifyState();
        }
    }
}
