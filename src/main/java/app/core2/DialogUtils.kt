/*
 * Shows the dialog for the current refund effect and turns its button presses into actions passed
 * back to the caller, and derives a context for the caller's device and attribution tag. The
 * effect selects exactly one branch, and a dialog is drawn only while that effect stays current,
 * so swapping the effect swaps or removes the dialog.
 */
package app.core2

import android.content.Context
import android.os.Build
import androidx.compose.runtime.Composable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.compose.ui.res.stringResource
import app.ui7.rememberScreenTracker
import app.ui8.ConfirmDialog
import jp.co.toyota.myroute.R
import pelviRa.ErrorEffect
import pelviRa.GaldeBexAction
import pelviRa.RefundConfirmEffect
import pelviRa.RefundEffect
import refund.RefundNone
import pelviRa.RefundSuccessEffect
import refundui.UnavailableRefundDialog

@Composable
fun DialogContent(dialog: RefundEffect, onAction: (GaldeBexAction) -> Unit) {
  // The when covers every RefundEffect case, so adding a subtype requires a new branch here.
  when(dialog) {
    RefundNone -> {
      /* No dialog to be displayed */
    }

    is RefundConfirmEffect -> {
      with(rememberScreenTracker()) {
        // This runs on every ON_RESUME while the dialog is shown, so returning to the foreground
        // records another view.
        LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
          trackView()
        }
        // Any route chosen in the dialog is forwarded to onAction unchanged.
        UnavailableRefundDialog(dialog.refundInfo) { route ->
          onAction(route)
        }
      }
    }

    is ErrorEffect -> {
      // Dismissing and confirming both send ClosedEvent, so the caller cannot tell them apart.
      ConfirmDialog(
        onDismissRequest = { onAction(ClosedEvent) },
        confirmButtonText = stringResource(R.string.dialog_ok_button),
        onConfirmRequest = { onAction(ClosedEvent) },
        message = dialog.message,
      )
    }

    is RefundSuccessEffect -> {
      // Works like the error branch, and also shows the effect's title.
      ConfirmDialog(
        onDismissRequest = { onAction(ClosedEvent) },
        confirmButtonText = stringResource(R.string.dialog_ok_button),
        onConfirmRequest = { onAction(ClosedEvent) },
        title = dialog.title,
        message = dialog.message,
      )
    }
  }
}

fun Context.withAttributionTag(): Context {
  // The result is built from the application context, and device or attribution contexts are
  // created only where the caller's values differ from it.
  val applicationContext = this.applicationContext
  var ctx = applicationContext
  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
    // Keep the caller's virtual device on the application context
    val deviceId = this.deviceId
    if (deviceId != applicationContext.deviceId) {
      ctx = ctx.createDeviceContext(deviceId)
    }
  }
  val attributionTag = this.attributionTag
  // If the caller's tag equals the application context's tag, including both being null, ctx is
  // returned as it is.
  return if (attributionTag != ctx.attributionTag) ctx.createAttributionContext(attributionTag) else ctx
}
