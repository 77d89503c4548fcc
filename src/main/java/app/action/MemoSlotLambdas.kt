/*
 * Acts as one four-argument function whose behaviour is picked by kind. Kinds 0, 2 and any other
 * value other than 1 emit composable content: they read the Composer from o3 and the change mask
 * from o4, ignore o1 and o2, and return Unit. Kind 1 builds and returns a ScopedContext instead.
 */
package app.action

import android.content.Context

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import delegate.ScopeDelegate

import kotlin.coroutines.CoroutineContext

import progress.ProgressIndicators

import scoped.ScopedContext
import scoped.ScopedSpec

class MemoSlotLambdas(val kind: Int) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(o1: Any?, o2: Any?, o3: Any?, o4: Any?): Any? = when (kind) {
        0 -> {
            // Loading placeholder list item
            val composer = o3 as Composer
            val changed = o4 as Int
            // Content runs unless the mask has bit 0x80 set and bit 0x01 clear. For example,
            // changed = 0x80 gives false and goes to skipToGroupEnd, while 0x81 or 0 gives true
            // and draws.
            if (composer.shouldExecute((changed and 0x81) != 0x80, changed and 1)) {
                // Draws a placeholder row that nests the shared loadingItemContent lambda held by
                // MyPageMemoComposables.
                MemoPlaceholders.loadingItem(MyPageMemoComposables.loadingItemContent, null, composer, 6, 2)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        // Each argument is cast in order, so a call with wrong types throws ClassCastException.
        1 -> ScopedContext(o1 as CoroutineContext, o2 as Context, o3 as ScopedSpec, o4 as ScopeDelegate)
        2 -> {
            // Empty grid item
            val composer = o3 as Composer
            val changed = o4 as Int
            if (composer.shouldExecute((changed and 0x81) != 0x80, changed and 1)) {
                // Draws a zero-height Spacer, so the item takes a grid slot but shows nothing.
                Spacer(Modifier.height(0.dp), composer)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        else -> {
            // Image loading slot
            val composer = o3 as Composer
            val changed = o4 as Int
            if (composer.shouldExecute((changed and 0x81) != 0x80, changed and 1)) {
                ProgressIndicators.imageLoadingIndicator(0, composer)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
    }
}
