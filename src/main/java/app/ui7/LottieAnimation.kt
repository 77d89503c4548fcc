/*
 * Plays a Lottie composition in Compose: the looping composable drives a remembered animatable
 * from a launched effect, scales its speed by the system animator setting, and passes a progress
 * lambda to the canvas composable. The canvas composable sizes itself from the composition bounds
 * and, on each draw, renders a reused drawable at that progress. A null or zero-duration
 * composition renders as an empty box.
 */
package app.ui7

import android.graphics.Matrix
import android.provider.Settings
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.RenderMode
import com.airbnb.lottie.compose.LottieCancellationBehavior
import com.airbnb.lottie.compose.rememberLottieAnimatable
import com.airbnb.lottie.utils.Utils

const val consoleType: Int = 0

@Composable
fun LottieLoopingAnimation(
    composition: LottieComposition?,
    modifier: Modifier = Modifier,
    iterations: Int = 1,
) {
    val isPlaying = true
    val speed = 1.0f
    val renderMode = RenderMode.AUTOMATIC
    val cancellationBehavior = LottieCancellationBehavior.Immediately

    // With the fixed values above, only the iterations check can fail; for example, iterations = 0
    // throws IllegalArgumentException during composition.
    require(iterations > 0) { "Iterations must be a positive number ($iterations)." }
    require(speed.isFinite()) { "Speed must be a finite number. It is $speed." }

    val animatable = rememberLottieAnimatable()
    val wasPlaying = remember { mutableStateOf(isPlaying) }
    val context = LocalContext.current
    // Follows the system animator duration scale
    val scaledSpeed = speed / Settings.Global.getFloat(context.contentResolver, "animator_duration_scale", 1f)

    // Restarts the animation whenever the composition, scaled speed or iteration count changes; a
    // duration scale of 0.5 turns speed 1.0 into 2.0.
    LaunchedEffect(composition, isPlaying, null, scaledSpeed, iterations) {
        wasPlaying.value = isPlaying
        animatable.animate(
            composition,
            iterations = iterations,
            speed = scaledSpeed,
            cancellationBehavior = cancellationBehavior,
        )
    }

    // Wrapping the read in a lambda defers it to draw time, so each new frame redraws the canvas
    // without recomposing.
    val progress = remember(animatable) { { animatable.progress } }

    LottieProgressCanvas(
        composition = composition,
        progress = progress,
        modifier = modifier,
        renderMode = renderMode,
    )
}

@Composable
fun LottieProgressCanvas(
    composition: LottieComposition?,
    progress: () -> Float,
    modifier: Modifier,
    renderMode: RenderMode,
) {
    // The drawable and matrix survive recomposition and are mutated on every draw instead of being
    // reallocated.
    val drawable = remember { LottieDrawable() }
    val matrix = remember { Matrix() }
    val appliedProperties = remember { mutableStateOf<Any?>(null) }
    if (composition == null || composition.duration == 0f) {
        Box(modifier)
    } else {
        // Composition bounds are in pixels scaled by the device density
        val density = Utils.dpScale()
        // For example, bounds 300 px wide at density 3 give a 100 dp wide canvas.
        Canvas(
            modifier = modifier.size(
                (composition.bounds.width() / density).dp,
                (composition.bounds.height() / density).dp,
            )
        ) {
            drawIntoCanvas { canvas ->
                matrix.reset()
                // Scales composition pixels to the size the canvas actually received, so a
                // constrained layout shrinks the drawing rather than cropping it.
                matrix.preScale(
                    size.width / composition.bounds.width(),
                    size.height / composition.bounds.height(),
                )
                drawable.composition = composition
                drawable.renderMode = renderMode
                drawable.progress = progress()
                drawable.draw(canvas.nativeCanvas, matrix)
            }
        }
    }
}
