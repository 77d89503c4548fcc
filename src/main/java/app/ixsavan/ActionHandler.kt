/*
 * Turns one argument into one small action or value, with the branch fixed by the kind given at
 * construction. Each branch casts the argument to the type it expects, so an argument of any other
 * type throws ClassCastException. Most branches act for their side effect and return Unit: they
 * move back or forward in navigation, log or report, set up an HTTP client, set a flag on a web
 * view, rotate a layer or draw a shadow. Kinds 0, 12, 14, 15 and 28 instead return a value that
 * the caller uses.
 */
package app.ixsavan

import android.graphics.BlurMaskFilter
import android.view.View
import android.webkit.WebView
import androidx.compose.runtime.CompositionLocalMap
import androidx.datastore.core.CorruptionException
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import app.ads.AdLoadError
import app.callbacks3.CouponTextAdapters
import app.galdebex.GaldeBexPurchased
import app.dialogs.AlertButton
import app.draw.DrawScope
import app.graphics.ColorBoxes
import app.graphics.ColorValue2
import app.graphics.LayerScope
import app.identity.LoginInfo
import app.logging.PerfLogger
import app.navigation.args.ActionGlobalToPaymentInfo
import app.plugin.configureFallback
import app.plugin.configureTransformers
import app.reporting.AppLogger
import app.screen.ScreenModel
import app.semantics.AnimatedView
import app.semantics.PrefKeys
import app.sessions.SessionConfigResult
import app.ticket5.PaymentDto
import app.tracking.trackEvent
import app.ui8.ViewParents
import io.ktor.client.HttpClient
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.analytics.admob.AdmobException
import runtime.snapshot.ComposeUtils
import runtime.snapshot.LambdaHolder
import runtime.snapshot.ViewTreeKeys

/**
 * One instance serves one kind for its whole life; any kind outside 0 to 28 falls to the last
 * branch, which expects a ScreenModel.
 */
class ActionHandler(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 ->
            {
                p1 as GaldeBexPurchased
                // Maps a purchased item to its galdeBexCd field.
                return p1.galdeBexCd
            }

            1 ->
            {
                p1 as NavController
                // Removes the top destination; the Boolean that popBackStack returns is dropped,
                // so a stack with nothing to pop passes silently. Kinds 2, 6, 7, 8, 11, 18 and 21
                // do the same.
                p1.popBackStack()
                return Unit
            }

            2 ->
            {
                p1 as NavController
                p1.popBackStack()
                return Unit
            }

            3 ->
            {
                p1 as LoginInfo
                // Only the cast happens here, so the sole effect is that a non-LoginInfo argument
                // throws.
                return Unit
            }

            4 ->
            {
                p1 as HttpClient
                // Both setups are applied to the same client, transformers first and then the
                // fallback.
                p1.configureTransformers()
                p1.configureFallback()
                return Unit
            }

            5 ->
            {
                return Unit
            }

            6 ->
            {
                p1 as NavController
                p1.popBackStack()
                return Unit
            }

            7 ->
            {
                p1 as NavController
                p1.popBackStack()
                return Unit
            }

            8 ->
            {
                p1 as NavController
                p1.popBackStack()
                return Unit
            }

            9 ->
            {
                val result = p1 as AlertButton
                // Compares by identity, so only the Positive button sends the refund completion
                // event; any other button just returns.
                if (result === AlertButton.Positive) {
                    PerfLogger.INSTANCE.trackEvent(emptyArray(), "tap_ticket_refund_completion_ok", emptyMap())
                }
                return Unit
            }

            10 ->
            {
                p1 as AnimatedView
                val key = PrefKeys.getKEY
                val v = Unit
                // Stores Unit under the key from PrefKeys and returns that same Unit.
                p1.update(key, v)
                val result = v
                return result
            }

            11 ->
            {
                p1 as NavController
                p1.popBackStack()
                return Unit
            }

            12 ->
            {
                p1 as CompositionLocalMap
                // Walks up the view tree until a view carries a ViewModelStoreOwner tag
                var view: View? = (ComposeUtils.lookup(p1, ViewTreeKeys.key) as CouponTextAdapters).view
                var owner: Any? = null
                // Stops at the first view whose tag is set and returns that tag. If a parent is
                // not a View, as happens above the root view, the loop ends and null is returned.
                while (view != null) {
                    val tag = view.getTag(com.appsflyer.R.id.view_tree_view_model_store_owner)
                    if (tag != null) {
                        owner = tag
                        break
                    }
                    val parent = ViewParents.getParent(view)
                    view = parent as? View
                }
                return owner
            }

            13 ->
            {
                p1 as LambdaHolder
                val handler = p1.handler
                if (handler != null) {
                    // A holder without a handler does nothing and still returns Unit.
                    handler.invoke()
                }
                return Unit
            }

            14 ->
            {
                p1 as CorruptionException
                val result = "FirebaseSessions"
                // Logs the corruption as a warning, with its stack trace, instead of rethrowing
                // it, and answers with Unchanged.
                android.util.Log.w(result, "CorruptionException in session configs DataStore", (p1 as CorruptionException))
                return SessionConfigResult.Unchanged
            }

            15 ->
            {
                p1 as Char
                // Acts as a filter that keeps every character except a hyphen, for example 'a'
                // gives true and '-' gives false.
                return p1 != '-'
            }

            16 ->
            {
                p1 as WebView
                // Clips the web view's drawing to its outline, so rounded outlines also round its
                // content.
                p1.clipToOutline = true
                return Unit
            }

            17 ->
            {
                p1 as DrawScope
                val canvas = p1.drawContext.canvas
                val paintHolder = ColorBoxes.newPaint()
                val paint = paintHolder.frameworkPaint
                // Blurs the shape's edge with a radius of 10 density units converted to pixels,
                // which turns the filled rectangle into a soft shadow.
                paint.setMaskFilter(BlurMaskFilter(p1.toPx(10f), BlurMaskFilter.Blur.NORMAL))
                paint.color = ColorBoxes.toArgb(ColorValue2.SHADOW)
                // The size is packed into one Long: the upper 32 bits hold the float bits of the
                // width and the lower 32 bits hold those of the height.
                val width = java.lang.Float.intBitsToFloat((p1.size shr 32).toInt())
                val height = java.lang.Float.intBitsToFloat((p1.size and 4294967295).toInt())
                val radius = 16f
                // Fills the whole drawing area from its origin with corners of 16 density units,
                // using the blurred shadow paint.
                canvas.drawRoundRect(0f, 0f, width, height, p1.toPx(radius), p1.toPx(radius), paintHolder)
                return Unit
            }

            18 ->
            {
                p1 as NavController
                p1.popBackStack()
                return Unit
            }

            19 ->
            {
                p1 as NavController
                val action = ActionGlobalToPaymentInfo(false, "")
                // Moves forward through the global action to the payment info screen.
                p1.navigate(action)
                return Unit
            }

            20 ->
            {
                p1 as PaymentDto
                return Unit
            }

            21 ->
            {
                p1 as NavController
                p1.popBackStack()
                return Unit
            }

            22 ->
            {
                p1 as NavController
                val actionId = R.id.action_global_to_ticket_history
                // An action-only direction carries just the action id, with no arguments.
                val action = ActionOnlyNavDirections(actionId)
                p1.navigate(action)
                return Unit
            }

            23 ->
            {
                p1 as LayerScope
                // Turns the layer a quarter turn counterclockwise; kinds 24 and 25 do the same.
                p1.rotate(-90f)
                return Unit
            }

            24 ->
            {
                p1 as LayerScope
                p1.rotate(-90f)
                return Unit
            }

            25 ->
            {
                p1 as LayerScope
                p1.rotate(-90f)
                return Unit
            }

            26 ->
            {
                p1 as AdLoadError
                val message = p1.message
                // Wraps the ad error's message in an AdmobException and hands it to the app
                // logger.
                AppLogger.getInstance().report(AdmobException(message))
                return Unit
            }

            27 ->
            {
                p1 as NavController
                val actionMapSettingDialog = R.id.actionGlobalMapTypeSelectDialog
                // Navigates by action id with no arguments and no navigation options.
                p1.navigate(actionMapSettingDialog, null, null)
                return Unit
            }

            28 ->
            {
                p1 as String
                // Returns the string unchanged.
                return p1
            }

            else ->
            {
                p1 as ScreenModel
                return Unit
            }
        }
    }
}
