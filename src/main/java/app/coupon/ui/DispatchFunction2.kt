/*
 * Routes each two-argument call to the wrapped function according to the type number fixed at
 * construction. Types 0, 1, 2 and 10 pass typed arguments straight on. Type 3 checks and copies a
 * returned list. Types 4 to 9 and 11 to 15 treat the first argument as a composer. Any other
 * number turns a MultiModalContentsList into an array of BottomSheetMultiModalItem. Types 4, 5 and
 * 14 wrap the same function in a new DispatchFunction2 of type 7, 6 and 15 and hand it on, so one
 * function can pass through two layers of this class. Every branch except type 3 returns Unit.
 */
package app.coupon.ui

import androidx.compose.ui.text.TextStyle
import app.route.walkspeed.WalkSpeedIcons
import app.ui.compose4.f7_2
import app.ui.compose4.o8_2
import app.ui.compose4.q8
import app.ui.compose4.r8_2
import app.ui.compose4.s1_2
import app.ui.compose4.u1_2
import ui.modifier.l
import app.compose.util.p_2
import zallato.`fun`.myroute.view.fragment.common.BottomSheetMultiModalItem
import multimodal.MultiModalContentsList
import runtime.snapshot.i0_2
import app.ui8.ze_2
import androidx.compose.ui.Alignment

/*
    여러 Function2 람다를 type 번호로 구분해 하나의 클래스에서 처리한다.
*/
@Suppress("UNCHECKED_CAST")
class DispatchFunction2(val function: Function2<Any?, Any?, Any?>, val type: Int, marker: Byte) :
    Function2<Any?, Any?, Any?> {

    // 이 생성자는 넘겨받은 번호와 상관없이 항상 type 9 로 만든다.
    constructor(ignored: Int, function: Function2<Any?, Any?, Any?>) : this(function, 9, 0)

    /**
     * Each branch casts p1 and p2 to the types it expects. An argument of another type makes the
     * cast throw before the wrapped function runs.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (type) {
            // Types 0 and 2 do the same thing: both pass two strings on unchanged and drop the
            // function's result.
            0 -> {
                function(p1 as String, p2 as String)
                Unit
            }
            1 -> {
                function(p1 as String, p2 as Boolean)
                Unit
            }
            2 -> {
                function(p1 as String, p2 as String)
                Unit
            }
            // The function gets the cast scope and the raw p2, and its result must be a List.
            // Every non-null item is then checked whenever scope.e is non-null, and an item for
            // which its a returns false throws with that item's index. Null items are never
            // checked. For example, with [x, null, y] and y refused, the message names index 2.
            3 -> {
                val scope = p1 as g3.b_2
                val list = function(scope, p2) as List<Any?>

                for (index in 0 until list.size) {
                    val item = list[index]
                    if (item != null) {
                        val registry = scope.e
                        if (registry != null && !registry.a(item)) {
                            throw IllegalArgumentException("item at index $index can't be saved: $item")
                        }
                    }
                }
                // An empty list gives null rather than an empty copy. A non-empty list is returned
                // as a new ArrayList, not as the list the function produced.
                if (list.isNotEmpty()) ArrayList(list) else null
            }
            // The changed bits feed the test that guards this and every later composer branch: bit
            // 0 goes in as an Int, and the Boolean is whether the low two bits differ from 2. For
            // changed = 2 that is (0, false), and for changed = 3 it is (1, true). When the test
            // fails, the branch only calls skipToGroupEnd.
            4 -> {
                val composer = p1 as i0_2
                val changed = p2 as Int
                if (composer.V(changed and 1, (changed and 3) != 2)) {
                    // The same function is wrapped as type 7, so the inner call takes its style
                    // from field g. Type 5 below pairs with type 6, which reads field j, in the
                    // same way.
                    s2.h_2.j(
                        u1_2.a.a(s1_2.D(composer)),
                        c3.h_2.f(-1654653485, DispatchFunction2(function, 7, 0), composer),
                        composer,
                        56
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            5 -> {
                val composer = p1 as i0_2
                val changed = p2 as Int
                if (composer.V(changed and 1, (changed and 3) != 2)) {
                    s2.h_2.j(
                        u1_2.a.a(s1_2.E(composer)),
                        c3.h_2.f(-2126650894, DispatchFunction2(function, 6, 0), composer),
                        composer,
                        56
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Types 6, 7 and 8 differ only in where the style comes from: field j of the consumed
            // q8 here, g in type 7 and k in type 8. Each then passes the style and the wrapped
            // function to o8_2.a.
            6 -> {
                val composer = p1 as i0_2
                val changed = p2 as Int
                if (composer.V(changed and 1, (changed and 3) != 2)) {
                    val style = (composer.consume(r8_2.b) as q8).j

                    o8_2.a(style, function, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            7 -> {
                val composer = p1 as i0_2
                val changed = p2 as Int
                if (composer.V(changed and 1, (changed and 3) != 2)) {
                    val style = (composer.consume(r8_2.b) as q8).g

                    o8_2.a(style, function, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            8 -> {
                val composer = p1 as i0_2
                val changed = p2 as Int
                if (composer.V(changed and 1, (changed and 3) != 2)) {
                    // Unlike types 6 and 7, the style passed on is built by TextStyle.a from k rather
                    // than read directly.
                    val style = TextStyle.a(
                        (composer.consume(r8_2.b) as q8).k,
                        0L, 0L, null, null, 0L, null, 3, 0L, null, null, 16744447
                    )

                    o8_2.a(style, function, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Type 9 ignores p2 and uses the value from s2.h_2.Q(1) instead, so the caller's
            // second argument has no effect here.
            9 -> {
                val composer = p1 as i0_2
                val changed = s2.h_2.Q(1)
                f7_2.c(function, composer, changed)
                Unit
            }
            10 -> {
                // The as casts bind tighter than the minus, so each Int is reduced by one before
                // the call: (3, 5) reaches the function as (2, 4).
                function(p1 as Int -1 ,p2 as Int -1)
                Unit
            }
            // Types 11, 12 and 13 run identical steps, so a change to one of them must be copied
            // to the other two to keep them alike.
            11 -> {
                val composer = p1 as i0_2
                val changed = p2 as Int
                if (composer.V(changed and 1, (changed and 3) != 2)) {
                    val measurePolicy = p_2.d(Alignment.TopStart, false)
                    val compoundKeyHash = composer.T.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val modifier = j3.a_2.c(l.d, composer)
                    val nodeFactory = i4.h_2.b
                    // The node is started before the measure policy, local map, hash and modifier
                    // are written. The content function runs only after those writes and before
                    // composer.q(true).
                    composer.startReusableNode()
                    if (composer.S) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    s2.h_2.M(measurePolicy, i4.h_2.f, composer)
                    s2.h_2.M(localMap, i4.h_2.e, composer)
                    s2.h_2.M(compoundKeyHash, i4.h_2.g, composer)
                    s2.h_2.J(i4.h_2.h, composer)
                    s2.h_2.M(modifier, i4.h_2.d, composer)
                    function(composer, 0)
                    composer.q(true)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            12 -> {
                val composer = p1 as i0_2
                val changed = p2 as Int
                if (composer.V(changed and 1, (changed and 3) != 2)) {
                    val measurePolicy = p_2.d(Alignment.TopStart, false)
                    val compoundKeyHash = composer.T.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val modifier = j3.a_2.c(l.d, composer)
                    val nodeFactory = i4.h_2.b
                    composer.startReusableNode()
                    if (composer.S) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    s2.h_2.M(measurePolicy, i4.h_2.f, composer)
                    s2.h_2.M(localMap, i4.h_2.e, composer)
                    s2.h_2.M(compoundKeyHash, i4.h_2.g, composer)
                    s2.h_2.J(i4.h_2.h, composer)
                    s2.h_2.M(modifier, i4.h_2.d, composer)
                    function(composer, 0)
                    composer.q(true)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            13 -> {
                val composer = p1 as i0_2
                val changed = p2 as Int
                if (composer.V(changed and 1, (changed and 3) != 2)) {
                    val measurePolicy = p_2.d(Alignment.TopStart, false)
                    val compoundKeyHash = composer.T.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val modifier = j3.a_2.c(l.d, composer)
                    val nodeFactory = i4.h_2.b
                    composer.startReusableNode()
                    if (composer.S) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    s2.h_2.M(measurePolicy, i4.h_2.f, composer)
                    s2.h_2.M(localMap, i4.h_2.e, composer)
                    s2.h_2.M(compoundKeyHash, i4.h_2.g, composer)
                    s2.h_2.J(i4.h_2.h, composer)
                    s2.h_2.M(modifier, i4.h_2.d, composer)
                    function(composer, 0)
                    composer.q(true)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            14 -> {
                val composer = p1 as i0_2
                val changed = p2 as Int
                if (composer.V(changed and 1, (changed and 3) != 2)) {
                    // The same function is wrapped as type 15, which calls it with (composer, 0)
                    // unless that inner pass fails the same bit test.
                    ze_2.a(c3.h_2.f(-699765012, DispatchFunction2(function, 15, 0), composer), composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            15 -> {
                val composer = p1 as i0_2
                val changed = p2 as Int
                if (composer.V(changed and 1, (changed and 3) != 2)) {
                    function(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                // This branch is reached for every type outside 0 to 15. A null elementList makes
                // items null, so the function then receives the string and null. A null
                // elementValue is looked up and stored as an empty string, and a null description
                // also becomes an empty string.
                val list = p2 as MultiModalContentsList
                val items = list.elementList?.map {
                    val speed = WalkSpeedIcons.speedFromValue(it.elementValue ?: "")

                    BottomSheetMultiModalItem(
                        speed.iconRes,
                        speed.titleRes,
                        it.name,
                        speed.detailRes,
                        it.description ?: "",
                        list.element,
                        it.elementValue ?: ""
                    )
                }?.toTypedArray()
                function(p1 as String, items)
                Unit
            }
        }
    }
}
