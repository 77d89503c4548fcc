/*
 * Binds a camera preview and a frame-analysis use case to a lifecycle, or forwards one analysed
 * frame to an analyzer and completes a completer, depending on [kind]. The seven constructor
 * values have no fixed meaning: each branch of run casts them to the types it needs. Passing
 * values of the wrong types for a given kind makes run throw ClassCastException.
 */
package app.ui.compose

import android.graphics.Matrix
import android.graphics.Rect
import androidx.camera.core.impl.i1_2
import androidx.camera.core.impl.r0_2
import androidx.camera.core.impl.u0_2
import androidx.camera.view.PreviewView
import androidx.compose.runtime.MutableState
import androidx.core.os.OperationCanceledException
import androidx.lifecycle.LifecycleOwner
import callbacks.DelegatingCallback
import callbacks.SimpleCallback
import camera.AbstractImageAnalyzer
import app.camera.CameraSelector
import app.camera.ImageAnalysis
import camera.ImageAnalyzer
import camera.ImageProxy
import camera.ImmutableImageInfo
import camera.Preview
import camera.SettableImageProxy
import com.google.firebase.perf.metrics.h_2
import concurrent.Completer
import future.ProviderFuture
import java.util.concurrent.ExecutorService
import app.support.CameraProvider
import reporting.ErrorReporter
import scanner.FrameAnalyzer
import usecase.UseCaseBuilder

/**
 * Runnable whose work is selected by [kind]: 0 binds the camera use cases,
 * any other value hands an analysed frame on to an analyzer.
 */
class CameraTask(
    val executor: Any?,
    val executorProvider: Any?,
    val cameraProvider: Any?,
    val imageAnalysis: Any?,
    val cameraSelector: Any?,
    val handler: Any?,
    val activityLifecycle: Any?,
    val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                // In kind 0 the seven values are, in order, the provider future, lifecycle owner,
                // camera selector, preview view, preview state, frame callback and analysis
                // executor.
                val providerFuture = executor as ProviderFuture
                val lifecycleOwner = executorProvider as LifecycleOwner
                val selector = cameraProvider as CameraSelector
                val previewView = imageAnalysis as PreviewView
                val previewState = cameraSelector as MutableState<Any?>
                val function = handler as (Any?) -> Any?
                val service = activityLifecycle as ExecutorService
                // The preview is wired to the view and stored in previewState before binding, so
                // the instance bound below is the one that state holds.
                val preview = UseCaseBuilder(2).build()
                preview.setSurfaceProvider(previewView.surfaceProvider)
                previewState.value = preview
                // get() blocks the calling thread until the provider future completes.
                val providerInstance = providerFuture.get() as CameraProvider
                val analyzer = FrameAnalyzer(DelegatingCallback(1, function), SimpleCallback(29))
                val options = UseCaseBuilder(1).options
                options.m(r0_2.e, 0)
                val config = r0_2(i1_2.a(options))
                u0_2.y(config)
                // Frames from this analysis are delivered to the analyzer on the service executor.
                val analysis = ImageAnalysis(config)
                analysis.setAnalyzer(service, analyzer)
                try {
                    // Unbinding first clears whatever was bound earlier, so the bind below starts
                    // from no bound use cases.
                    providerInstance.unbindAll()
                    providerInstance.bindToLifecycle(lifecycleOwner, selector, previewState.value as Preview, analysis)
                } catch (e1: Exception) {
                    // Failures from unbinding or binding are caught here and not rethrown, so run
                    // returns normally even when nothing ended up bound.
                    val reporter = ErrorReporter.instance
                    e1.localizedMessage
                    val args = arrayOf<Any>()
                    h_2.i(args)
                }
            }
            else -> {
                // In the other kind the values are, in order, the analyzer, the input image, the
                // sensor transform, the output image, the crop rectangle, the downstream analyzer
                // and the completer.
                val analyzer = executor as AbstractImageAnalyzer
                val image = executorProvider as ImageProxy
                val transform = cameraProvider as Matrix
                val outputImage = imageAnalysis as ImageProxy
                val cropRect = cameraSelector as Rect
                val freezeCameraEffect = handler as ImageAnalyzer
                val completer = activityLifecycle as Completer
                if (analyzer.attached) {
                    val bitmap = image.imageInfo().tagBundle()
                    val width = image.imageInfo().timestamp()
                    // Rotation is reported as 0 once it is already applied to the pixels. For
                    // example, a relativeRotation of 90 with rotationApplied true gives 0, and
                    // with it false gives 90.
                    val rotation = if (analyzer.rotationApplied) 0 else analyzer.relativeRotation
                    // The tag bundle and timestamp come from the input image, so the output image
                    // keeps the input's metadata.
                    val imageTransform = ImmutableImageInfo(bitmap, width, rotation, transform)
                    val value = SettableImageProxy(outputImage, null, imageTransform)
                    // An empty crop rectangle leaves the output proxy's crop unchanged.
                    if (!cropRect.isEmpty) {
                        // The rectangle is copied because intersect changes its receiver, and the
                        // caller's rectangle must stay as it was.
                        val br = Rect(cropRect)
                        // The crop is clipped to the output image. On a 100x80 image,
                        // (-10,-10,50,50) becomes (0,0,50,50). A rectangle lying wholly outside
                        // the image becomes empty.
                        if (!br.intersect(0, 0, value.width, value.height)) {
                            br.setEmpty()
                        }
                        // The crop is set while holding the proxy's lock, the same lock object the
                        // proxy exposes for its state.
                        synchronized(value.lock) {
                            value.cropRect = br
                        }
                    }
                    freezeCameraEffect.analyze(value)
                    // The completer succeeds only after analyze has returned.
                    completer.set(null)
                } else {
                    // A detached analyzer never sees the frame, and the completer fails instead.
                    completer.setException(OperationCanceledException("ImageAnalysis is detached"))
                }
            }
        }

    }

}
