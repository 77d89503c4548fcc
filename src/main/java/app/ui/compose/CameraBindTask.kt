/*
 * Builds two camera use cases and binds them to a lifecycle: a preview whose surface comes from
 * the given image view, and an image analysis whose analyzer feeds BarcodeResultHandler kind 0, so
 * every decoded raw value lands in resultState and callback. The preview is published through
 * previewState before the provider is fetched, and the bind step reads it back from there. Binding
 * errors are logged rather than propagated.
 */
package app.ui.compose

import android.util.Log
import androidx.camera.core.impl.i1_2
import androidx.camera.core.impl.r0_2
import androidx.camera.core.impl.u0_2
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.j_2
import app.camera.CameraSelector
import app.camera.ImageAnalysis
import app.camera.PreviewUseCase
import app.camera.builder.PreviewBuilder
import app.preview.ScalableImageView
import app.support.CameraProvider
import concurrent.futures.AsyncTransformFuture
import runtime.snapshot.BooleanSink
import java.util.concurrent.ExecutorService
import com.google.firebase.perf.metrics.h_2

class CameraBindTask(
    val cameraFuture: AsyncTransformFuture,
    val lifecycleOwner: LifecycleOwner,
    val cameraSelector: CameraSelector,
    val surfaceProvider: ScalableImageView,
    val previewState: BooleanSink,
    val resultState: BooleanSink,
    val callback: (Any?) -> Unit,
    val executor: ExecutorService
) : Runnable {

    override fun run() {
        val owner = lifecycleOwner
        val selector = cameraSelector

        val preview = PreviewBuilder(2).build()

        preview.setSurfaceProvider(surfaceProvider.getSurfaceProvider())
        // bindToLifecycle later casts previewState.value back to PreviewUseCase, so whatever the
        // sink holds at that point is what gets bound.
        previewState.value = preview

        val cameraProvider = cameraFuture.get() as CameraProvider

        val analyzer = j_2(BarcodeResultHandler(resultState, callback, 0))

        val builder = PreviewBuilder(1)

        val option = r0_2.e
        val options = builder.mutableConfig
        options.m(option, 0)

        val config = r0_2(i1_2.a(options))
        u0_2.y(config)
        val analysis = ImageAnalysis(config)

        analysis.setAnalyzer(executor, analyzer)

        // unbindAll and bindToLifecycle share one try block, so a failure in either is logged and
        // run returns normally.
        try {
            cameraProvider.unbindAll()

            cameraProvider.bindToLifecycle(
                owner,
                selector,
                previewState.value as PreviewUseCase,
                analysis
            )
        } catch (e: Exception) {
            Log.e("CameraBindTask", "Use case binding failed: " + e.localizedMessage, e)
            h_2.i(arrayOf<Any>())
        }
    }
}
