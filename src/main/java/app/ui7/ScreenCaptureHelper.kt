/*
 * Adds Activity helpers for screen-capture detection, plus extensions that copy or split a t_2
 * into channels. registerCaptureCallback returns a listener, or null, which is then passed to
 * unregisterCaptureCallback. Both functions act only on Android 14 (UPSIDE_DOWN_CAKE) and later.
 * Each channel helper launches a coroutine task and attaches a BenefitClickHandler to run when
 * that coroutine completes.
 */
package app.ui7

import android.app.Activity
import android.os.Build
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import bytecopy.CopyToBothTask
import app.content.ScreenCaptureListener
import app.benefit.click.BenefitClickHandler
import io.ktor.utils.io.h0_2
import io.ktor.utils.io.m_2
import io.ktor.utils.io.t_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import support.SplitChannelsTask

fun t_2.copyToChannels(
    first: h0_2,
    second: m_2,
) {
    // Launched on GlobalScope, so the copy is not cancelled along with any caller's scope.
    GlobalScope.launch(
        Dispatchers.IO,
        block =
            CopyToBothTask(this, first, second, null),
    ).invokeOnCompletion(BenefitClickHandler(12, first, second))
}

/**
 * Returns true unless FLAG_SECURE is set on the window.
 */
fun Activity.isScreenCaptureAllowed() =
    (window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE) == 0

fun FragmentActivity.registerCaptureCallback(
    disabled: Boolean,
    onScreenCaptured: () -> Unit,
): ScreenCaptureListener? {
    // Returns null without registering when disabled or below API 34, the level that introduced
    // registerScreenCaptureCallback.
    if (disabled || Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        return null
    }
    val listener =
        ScreenCaptureListener(
            onScreenCaptured,
        )
    registerScreenCaptureCallback(
        mainExecutor,
        listener,
    )
    return listener
}

fun t_2.splitToChannels(
    coroutineScope: CoroutineScope,
): Pair<m_2, m_2> {
    // Both channels are created before the launch so the pair can be returned at once while the
    // task runs.
    val first = m_2(true)
    val second = m_2(true)
    coroutineScope.launch(
        block =
            SplitChannelsTask(12, this, first, second, null, false),
    ).invokeOnCompletion(BenefitClickHandler(11, first, second))

    return first to second
}

fun Activity.unregisterCaptureCallback(
    listener: Any?,
) {
    // A listener that is not an Activity.ScreenCaptureCallback is ignored.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && listener != null) {
        (listener as? Activity.ScreenCaptureCallback)?.let {
            unregisterScreenCaptureCallback(it)
        }
    }
}
