/*
 * Shows a QR code bitmap that crossfades over 100 ms when a new bitmap is passed in. Unless taps
 * are disabled, it also forces the window to full brightness while it is on screen and clears that
 * override when it leaves composition.
 */
package app.ui8

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.view.WindowManager
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext

@Composable
fun QrCodeImage(bmpMap: Bitmap, modifier: Modifier = Modifier, tapEnable: Boolean = true) {
    if (tapEnable) ObserveContext()

    Crossfade(
        targetState = bmpMap,
        animationSpec = tween(durationMillis = 100),
        label = "qrcode image",
    ) { bitmap ->
        Image(
            modifier = modifier,
            bitmap = bitmap.asImageBitmap(),
            contentDescription = null,
        )
    }
}

@Composable
fun ObserveContext() {
    val context = LocalContext.current
    // Keyed on Unit, the effect runs once on entering composition, so brightness is raised once
    // and reset on dispose.
    DisposableEffect(Unit) {
        context.setScreenBrightness(true)
        onDispose {
            context.setScreenBrightness(false)
        }
    }
}

fun Context.setScreenBrightness(isEnable: Boolean) {
    var context = this
    // Unwraps the context chain until an Activity is found; if none is found, nothing changes.
    // Turning brightness off sets no override rather than restoring an earlier value.
    while (context is ContextWrapper) {
        if (context is Activity) {
            val window = context.window
            val layoutParams = window.attributes
            layoutParams.screenBrightness =
                if (isEnable) WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL else WindowManager.LayoutParams
                    .BRIGHTNESS_OVERRIDE_NONE
            window.attributes = layoutParams
            break
        }
        context = context.baseContext
    }
}
