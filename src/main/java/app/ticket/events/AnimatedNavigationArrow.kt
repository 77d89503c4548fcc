/*
 * Draws one arrow button for a pager inside animated visibility content. Mode 0 shows the back
 * icon and any other mode shows the forward icon. Each branch remembers a PageStepAction built
 * from onClick and the pager state, then passes it to iconButton as the click handler.
 */
package app.ticket.events

import jp.co.toyota.myroute.R
import androidx.compose.runtime.Composer

internal class AnimatedNavigationArrow(
    private val onClick: (Int) -> Unit,
    private val controller: androidx.compose.foundation.pager.PagerState,
    private val mode: Int,
) : Function3<androidx.compose.animation.AnimatedVisibilityScope, s2.i0_2, Int, Unit> {
    override fun invoke(
        scope: androidx.compose.animation.AnimatedVisibilityScope,
        composer: s2.i0_2,
        changed: Int,
    ) {
        // There is no composer.V skip check here, so the button is drawn on every invocation.
        when (mode) {
            0 -> {
                val inputsChanged = composer.f(onClick) or composer.f(controller)
                var navigateBack = composer.rememberedValue()
                // The handler is rebuilt when either f call returns true or the slot still holds
                // Empty. Using or rather than || makes both calls run every time.
                if (inputsChanged || navigateBack === Composer.Empty) {
                    // The back arrow passes 1 as PageStepAction's last argument and the forward
                    // arrow passes 0.
                    navigateBack = PageStepAction(onClick, controller, 1)
                    composer.updateRememberedValue(navigateBack)
                }
                val padding = 8f
                iconButton(
                    R.drawable.ic_common_back,
                    navigateBack as () -> Unit,
                    s1.g_2.d(0.0f, padding, padding, 0.0f, 9),
                    null,
                    composer,
                    6
                )
            }
            else -> {
                val inputsChanged = composer.f(onClick) or composer.f(controller)
                var navigateForward = composer.rememberedValue()
                if (inputsChanged || navigateForward === Composer.Empty) {
                    navigateForward = PageStepAction(onClick, controller, 0)
                    composer.updateRememberedValue(navigateForward)
                }
                // The two buttons differ only in their icon, in which arguments of s1.g_2.d get
                // the 8f value, and in that call's final argument, 9 for back and 6 for forward.
                val padding = 8f
                iconButton(
                    R.drawable.ic_common_forward,
                    navigateForward as () -> Unit,
                    s1.g_2.d(padding, 0.0f, 0.0f, padding, 6),
                    null,
                    composer,
                    6
                )
            }
        }
    }
}
