/*
 * Acts as a single function object whose behaviour is picked by the integer id given at
 * construction. Each call casts its argument to the type the chosen branch needs, then returns a
 * derived value, the argument itself, or Unit after a side effect. An argument of another type
 * makes the cast throw ClassCastException, and any id without its own branch falls to the final
 * else.
 */
package app.ticket8

import account.payment.ui.PaymentState
import app.map2.MapPinItem
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.account.MySpot
import zallato.`fun`.myroute.view.fragment.map.MainMapFragment
import multimodal.MultiModalSectionList

class DispatchLambda(private val id: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (id) {
        // Joins the pair with a colon, e.g. Pair(3, "a") gives "3:a"; a null part prints as
        // "null".
        0 -> run {
            val pair = p1 as Pair<Any?, Any?>
            "${pair.first}:${pair.second}"
        }
        1 -> (p1 as MultiModalSectionList).contList
        // Same list as branch 1 but as a set, so duplicate entries collapse.
        2 -> (p1 as MultiModalSectionList).contList.toSet()
        3 -> (p1 as MultiModalSectionList).contList
        4 -> (p1 as androidx.navigation.NavController).run { n(); Unit }
        5 -> (p1 as androidx.navigation.NavController).run { j(androidx.navigation.ActionOnlyNavDirections(R.id.action_multi_login_alert_dialog_to_top)); Unit }
        6 -> (p1 as String)
        7 -> (p1 as androidx.navigation.NavController).run { n(); Unit }
        // Branches 8 to 11 only check that the argument is a PaymentState, throwing if not, and
        // return Unit.
        8 -> run { p1 as PaymentState; Unit }
        9 -> run { p1 as PaymentState; Unit }
        10 -> run { p1 as PaymentState; Unit }
        11 -> run { p1 as PaymentState; Unit }
        12 -> (p1 as androidx.navigation.NavController).run { n(); Unit }
        13 -> (p1 as i80.i_2).run { this.c = true; Unit }
        14 -> (p1 as i9.c_2).Q0()
        15 -> (p1 as i9.c_2).run {
            buildSet {
                while (Q0()) {
                    // toInt keeps only the low 32 bits, so longs outside Int range can collide in
                    // the set.
                    val m = getLong(0).toInt()
                    add(m)
                }
            }
        }
        // Registers two functions on the argument, one per phase, both built from the handler and
        // config held in its b field.
        16 -> (p1 as wo.b_2<*>).run {
            val cfg = this.b as xo.b_2
            val handler = cfg.b
            val config = cfg.a
            val phase = wo.g_2.w
            val receiveFn = s30.n0_2(handler, config, null, this)
            this.a(phase, receiveFn)
            val phase2 = wo.g_2.H
            val transformFn = xo.d_2(handler, config, null, this)
            this.a(phase2, transformFn)
            Unit
        }
        17 -> (p1 as xo.a_2).a.toString()
        18 -> (p1 as androidx.navigation.NavController).run { n(); Unit }
        19 -> (p1 as MapPinItem).run { categoryId == "61000" || categoryId == "61010" }
        20 -> (p1 as MapPinItem).run { data !is MySpot }
        // Branches 21 and 24 accept every pin.
        21 -> (p1 as MapPinItem).run { true }
        22 -> (p1 as com.google.android.gms.maps.model.p_2).run { Unit }
        23 -> (p1 as com.google.android.gms.maps.model.p_2).run { Unit }
        24 -> (p1 as MapPinItem).run { true }
        25 -> (p1 as androidx.navigation.NavController).run { i(R.id.actionGlobalMapTypeSelectDialog, null, null); Unit }
        26 -> (p1 as androidx.navigation.NavController).run { n(); Unit }
        // The companion value is read but not used.
        27 -> (p1 as androidx.navigation.NavController).run { val t = MainMapFragment.Companion.trainBusTypes; i(R.id.actionGlobalMapTypeSelectDialog, null, null); Unit }
        28 -> (p1 as androidx.navigation.NavController).run { i(R.id.actionGlobalMapTypeSelectDialog, null, null); Unit }
        else -> (p1 as androidx.navigation.NavController).run { n(); Unit }
    }
}
