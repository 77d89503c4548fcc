// Maps the renamed animation names of z0 (p0_2 fadeIn/fadeOut, x_2.c AnimatedVisibility, h1_2.a rememberSplineBasedDecay) onto the served androidx.compose.animation.
package z0

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import j3.callContent
import runtime.snapshot.compose

object p0_2 {
    /** fadeIn(spec); bit 1 of [mask] starts from alpha 0. */
    @JvmStatic fun b(spec: FiniteAnimationSpec<Float>?, mask: Int): EnterTransition = fadeIn(spec ?: spring(stiffness = 1500f))

    /** fadeOut(spec); bit 1 of [mask] ends at alpha 0. */
    @JvmStatic fun c(spec: FiniteAnimationSpec<Float>?, mask: Int): ExitTransition = fadeOut(spec ?: spring(stiffness = 1500f))
}

object x_2 {
    /** AnimatedVisibility(visible, modifier, enter, exit, label, content); the content gets the visibility scope. */
    @JvmStatic fun c(
        visible: Boolean, modifier: Modifier?, enter: EnterTransition?, exit: ExitTransition?, label: String?,
        content: Any, composer: Composer, changed: Int, defaults: Int,
    ) = composer.compose {
        AnimatedVisibility(
            visible, modifier ?: Modifier, enter ?: (fadeIn() + androidx.compose.animation.expandIn()),
            exit ?: (fadeOut() + androidx.compose.animation.shrinkOut()), label ?: "AnimatedVisibility",
        ) { callContent(content, this) }
    }
}

object h1_2 {
    /** rememberSplineBasedDecay() */
    @JvmStatic fun a(composer: Composer): DecayAnimationSpec<Float> = composer.compose { rememberSplineBasedDecay() }
}
