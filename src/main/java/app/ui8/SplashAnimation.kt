/*
 * Plays a splash animation from a Lottie asset once and calls the finish callback when it
 * completes. transformList sends a list to one of two helpers depending on whether it supports
 * random access.
 */
package app.ui8

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import app.ui7.LottieLoopingAnimation as LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieAnimatable
import com.airbnb.lottie.compose.rememberLottieComposition
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.s7_2
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.t7_2
import com.google.common.base.Function
import java.util.AbstractList
import java.util.RandomAccess

@Composable
fun SplashAnimation(finishAnimation: () -> Unit) {
    // The effect is keyed on Unit and never restarts, so it reads this state to call the newest
    // callback, not the one from the first composition.
    val currentFinishAnimation by rememberUpdatedState(finishAnimation)
    val composition = rememberLottieComposition(LottieCompositionSpec.Asset("lottie_anim_splash.json"))
    val animatable = rememberLottieAnimatable()

    // Plays the splash animation, then notifies the caller
    LaunchedEffect(Unit) {
        // Suspends until the asset has loaded and then until one pass of the animation finishes,
        // so the callback runs only after both.
        animatable.animate(composition.await())
        currentFinishAnimation()
    }

    // composition.value stays null until the asset has loaded.
    LottieAnimation(composition.value)
}

fun transformList(list: List<*>, transformer: Function<Any?, Any?>): AbstractList<*> {
    // RandomAccess lists go to s7_2 and all other lists go to t7_2.
    if (list is RandomAccess) {
        return s7_2(list, transformer)
    }
    return t7_2(list, transformer)
}
