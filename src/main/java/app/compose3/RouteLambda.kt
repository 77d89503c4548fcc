/*
 * Maps an integer code to a one-argument callback, letting one class stand in for many small
 * lambdas. Each branch first casts its argument to the type it expects, so a wrong type throws
 * ClassCastException before any work. Branches cover NavController moves, PopUpToBuilder and
 * JsonBuilder settings, map-entry to KeyValue conversion, coroutine element filters and field
 * reads; many only return Unit.
 */
package app.compose3

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import androidx.navigation.PopUpToBuilder
import app.galdebex.CPUsage
import app.galdebex.GaldeBexPurchased
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import app.navigation.args.ActionGlobalToMyTicketFragment2 as ActionGlobalToMyTicketFragment
import app.scroll.SizeSpec
import app.ui7.fromString
import app.ui7.notifyPurchaseEnded
import effects.Disposable
import jp.co.toyota.myroute.R
import kotlinx.serialization.json.JsonBuilder
import zallato.`fun`.myroute.feature.ticket.myTicket.MyTicketMode
import kotlin.coroutines.CoroutineContext
import screen.ScreenModel
import semantics.PrefKeys
import serialization.polymorphic.TypeArgumentSupplier
import storage.params.KeyValue
import storage.params.KeyWrapper
import ticket.ReplaceItem2
import uinode.SemanticsHolder

class RouteLambda(@JvmField val code: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (code) {
            0 -> {
                var p = p1 as SemanticsPropertyReceiver
                p.set(PrefKeys.flagKey, true)
                Unit
            }
            1 -> {
                var p = p1 as ScreenModel
                Unit
            }
            2 -> {
                var p = p1 as Map.Entry<*, *>
                // A key that wraps k with value v becomes KeyValue(k, v); a key that is not a
                // KeyWrapper throws ClassCastException.
                KeyValue((p.key as KeyWrapper).key, p.value)
            }
            3 -> {
                var p = p1 as Map.Entry<*, *>
                // Like code 2, but the key is a String converted by fromString.
                KeyValue(fromString(p.key as String), p.value)
            }
            4 -> {
                var p = p1 as KeyWrapper
                p.key
            }
            5 -> {
                var p = p1 as String
                fromString(p)
            }
            6 -> {
                var p = p1 as NavController
                notifyPurchaseEnded(p)
                // Inclusive pops remove the destination itself as well; popBackStack returns false
                // when that destination is not on the back stack, and only then is the second one
                // tried.
                if (!p.popBackStack(R.id.cpRouteSelectionFragment, true)) {
                    p.popBackStack(R.id.priveLixSettingsFragment, true)
                }
                Unit
            }
            7 -> {
                var p = p1 as PopUpToBuilder
                // Codes 7 and 28 are identical: inclusive true makes popUpTo also remove the named
                // destination, not only those above it.
                p.inclusive = true
                Unit
            }
            8 -> {
                // Yields the element when it is a CoroutineDispatcher and null otherwise; code 9
                // does the same for Job.
                var p = p1 as CoroutineContext.Element
                (p as? CoroutineDispatcher)
            }
            9 -> {
                var p = p1 as CoroutineContext.Element
                (p as? Job)
            }
            10 -> {
                var p = p1 as Boolean
                Unit
            }
            11 -> {
                var p = p1 as JsonBuilder
                // With explicitNulls true the Json format writes properties whose value is null
                // rather than omitting them.
                p.explicitNulls = true
                Unit
            }
            12 -> {
                var p = p1 as NavController
                notifyPurchaseEnded(p)
                if (!p.popBackStack(R.id.cpRouteSelectionFragment, true)) {
                    p.popBackStack(R.id.priveLixSettingsFragment, true)
                }
                // Pops exactly as code 6, then navigates to the ticket screen in
                // MyTicketMode.Default through the global action.
                val myTicketMode = MyTicketMode.Default
                val myTicketGlobalAction = ActionGlobalToMyTicketFragment(myTicketMode)
                p.navigate(myTicketGlobalAction)
                Unit
            }
            13 -> {
                var p = p1 as NavController
                p.navigateUp()
                Unit
            }
            14 -> {
                var p = p1 as CPUsage
                p.code
            }
            15 -> {
                var p = p1 as GaldeBexPurchased
                p.galdeBexCd
            }
            16 -> {
                var p = p1 as ReplaceItem2
                Unit
            }
            17 -> {
                var p = p1 as NavController
                val id = R.id.action_global_to_coupon_qr_code_dialog
                p.navigate(ActionOnlyNavDirections(id))
                Unit
            }
            18 -> {
                var p = p1 as NavController
                p.navigateUp()
                Unit
            }
            19 -> {
                var p = p1 as NavController
                p.navigateUp()
                Unit
            }
            20 -> {
                var p = p1 as NavController
                p.navigateUp()
                Unit
            }
            21 -> {
                var p = p1 as List<*>
                // Needs a list whose first two items are an Int and a Float, e.g. [4, 1.5f, ...]
                // gives SizeSpec(4, 1.5f, ...); the full list is also handed to
                // TypeArgumentSupplier(3, p), and a shorter list throws.
                SizeSpec((p[0] as Int), (p[1] as Float), TypeArgumentSupplier(3, p))
            }
            22 -> {
                var p = p1 as Disposable
                Unit
            }
            23 -> {
                var p = p1 as SemanticsPropertyReceiver
                Unit
            }
            24 -> {
                var p = p1 as SemanticsHolder
                // Codes 24 and 25 throw ClassCastException even when the cast to SemanticsHolder
                // succeeds.
                throw ClassCastException()
            }
            25 -> {
                var p = p1 as SemanticsHolder
                throw ClassCastException()
            }
            26 -> {
                var p = p1 as NavController
                p.navigateUp()
                Unit
            }
            27 -> {
                var p = p1 as NavController
                p.navigateUp()
                Unit
            }
            28 -> {
                var p = p1 as PopUpToBuilder
                p.inclusive = true
                Unit
            }
            else -> {
                // Codes outside 0 to 28 act like code 14, returning the CPUsage code.
                var p = p1 as CPUsage
                p.code
            }
        }
    }
}
