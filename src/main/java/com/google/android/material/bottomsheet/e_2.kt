/*
 * Packs several roles into one class: each constructor fixes role a and fills the shared slots d,
 * b, e and c with its own values. Roles 0 and 1 keep a bottom- or side-sheet behaviour in e and a
 * task in d. For them, b(page) stores the page in b and posts d via postOnAnimation only while c
 * is false, then sets c. Role 3 keeps a callback in d and a GestureDetector in e whose listener
 * receives this instance. a() builds a BoxLayoutPolicy from this instance, e, c and b.
 */
package com.google.android.material.bottomsheet

import android.content.Context
import android.view.GestureDetector
import androidx.appcompat.widget.p1_2
import app.callbacks3.FacilityDetailContinuation
import app.callbacks3.RunOnViewLambda
import app.dispatch2.Modifier2
import app.draw.ObjectHolder
import app.ui8.SqlHelper
import com.google.android.gms.common.d_2
import com.google.android.gms.common.internal.f0_2
import com.google.android.material.sidesheet.SideSheetBehavior
import de.BoxLayoutPolicy
import zallato.`fun`.myroute.data.entity.benefit.Ticket
import zallato.`fun`.myroute.data.entity.benefit.TicketTypePattern

// a selects the role of this instance; d, b, e and c are shared by all roles.
class e_2 private constructor(
    @JvmField val a: Int,
) {

    @JvmField
    var d: Any? = null

    @JvmField
    var b: Int = 0

    @JvmField
    var e: Any? = null

    @JvmField
    var c: Boolean = false

    /**
     * Role 2 leaves every shared slot at its default: d and e null, b 0, c false.
     */
    constructor() : this(a = 2)

    constructor(
        monitor: SideSheetBehavior<*>?
    ) : this(a = 1) {
        e = monitor
        d = Modifier2(this, 13)
    }

    constructor(
        monitor: BottomSheetBehavior<*>?
    ) : this(a = 0) {
        e = monitor
        d = p1_2(this, 3)
    }

    constructor(
        context: Context?,
        onGestureCallback: RunOnViewLambda?
    ) : this(a = 3) {
        d = onGestureCallback
        b = 0
        // The gesture listener is given this instance, not the callback, so it can reach d and b
        // through it.
        e = GestureDetector(
            context,
            FacilityDetailContinuation(this)
        )
    }

    constructor(
        holder: ObjectHolder?,
        isSelected: Boolean,
        ticketType: SqlHelper?
    ) : this(a = 5) {
        e = holder
        c = isSelected
        d = ticketType
        // Role 5 starts b at Int.MAX_VALUE, whereas roles 2 and 3 leave it at 0.
        b = Int.MAX_VALUE
    }

    constructor(
        ticketType: TicketTypePattern,
        ticket: Ticket,
        customFilter: Int,
        hasPost: Boolean
    ) : this(a = 4) {
        d = ticketType
        e = ticket
        b = customFilter
        c = hasPost
    }

    fun a(): BoxLayoutPolicy {
        f0_2.a(
            "execute parameter required",
            d != null
        )
        // e must hold an Array<d_2> or null for this cast to succeed; c and b are passed on as
        // they stand.
        return BoxLayoutPolicy(this, e as Array<d_2>?, c, b)
    }

    fun b(page: Int) {
        when (a) {
            0 -> {
                val scope = e as BottomSheetBehavior<*>

                // Nothing is stored or posted unless W and the object its get() returns are both
                // present.
                if (scope.W != null && scope.W.get() != null) {
                    // Example: with c false, b(3) stores 3, posts d once and sets c; a later b(4),
                    // while c stays true, only overwrites b with 4.
                    b = page
                    if (!c) {
                        scope
                            .W
                            .get()
                            .postOnAnimation(d as p1_2)
                        c = true
                    }
                }
            }
            else -> {
                // e must hold a SideSheetBehavior here, as the role-1 constructor stores.
                val scope = e as SideSheetBehavior<*>
                if (scope.p != null && scope.p.get() != null) {
                    b = page
                    if (!c) {
                        scope
                            .p
                            .get()
                            .postOnAnimation(d as Modifier2)
                        c = true
                    }
                }
            }
        }
    }
}
