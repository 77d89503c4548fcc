/*
 * Dispatches one callback argument by type to unrelated jobs that share the same four slots. Type
 * 0 is login-gated navigation, 1 and the default are scroll-offset placement, 2 and 4 are traced
 * item taps, 3 is text insertion with cursor placement, 5 is a tab click and 6 is a pass over
 * tracked instances of a scope. first, second and number mean something different in each branch,
 * and arg is cast to what that branch expects, so callers must pair type with matching values.
 */
package app.content

import android.view.View
import androidx.fragment.app.Fragment
import animation.CompanyListContinuation
import app.core2.safeNavigate
import app.facility.ui.DropDownAdapter
import app.editor.SelectedContentsAdapter
import app.editor.SelectedContentsTabClick
import app.identity.LoginInfo
import app.identity.LoginStatus
import app.list.adapter.MemoListAdapter
import mycollection.MyCollectionMemoModel
import app.options.DropDownItem
import app.ui7.AppContextHolder
import app.ui8.observeNavResult
import ui.binding.TabPagerBinding2

//typeごとに異なる処理を行うコールバック
class UiCallbackHandler(val first: Any?, val number: Int, val second: Any?, val type: Int): (Any?) -> Unit {

    constructor(first: Any?, second: Any?, number: Int, type: Int)
            : this(first, number, second, type)

    override fun invoke(arg: Any?) {
        when(type) {

            0 -> {
                //ログイン状態に応じて遷移する
                val targetFragment = first as Fragment
                @Suppress("UNCHECKED_CAST")
                val action = second as (LoginInfo) -> Unit
                val info = arg as LoginInfo

                //ログイン済みなら遷移する
                if (info.loginStatus == LoginStatus.LoggedIn) {
                    targetFragment.safeNavigate(this.number, CompanyListContinuation(7, action))
                }
                //未ログインならログイン結果を受け取ってから遷移する
                else if (info.loginStatus == LoginStatus.LoggedOut) {
                    // When logged out, nothing navigates now. A type-1 FragmentResultHandler waits
                    // for the RESULT_KEY_LOGIN_NEED result and navigates to number only if that
                    // result is true. Any other status does nothing.
                    targetFragment.observeNavResult(this.number, "RESULT_KEY_LOGIN_NEED",
                        FragmentResultHandler(targetFragment, this.number, 1))
                }
            }

            1 -> {
                //スクロール量に応じてずらして配置する
                val scrollNode = first as c1.t1_2
                val cachedPlaceable = second as androidx.compose.ui.layout.Placeable
                val layoutScope = arg as androidx.compose.ui.layout.Placeable.PlacementScope
                val maxScroll = number

                // Negative values of v0.a are clamped to 0, and number caps the offset. For
                // example, 150 with number 100 gives offset -100, while -20 gives 0.
                val scroll = maxOf(
                    scrollNode.v0.a.intValue,
                    0
                )

                val offset = -minOf(scroll, maxScroll)
                var xOffset = offset
                var yOffset = 0
                // w0 picks the axis: when true the offset moves the child vertically, otherwise
                // horizontally.
                if (scrollNode.w0) {
                    xOffset = 0
                    yOffset = offset
                }
                layoutScope.d = true
                androidx.compose.ui.layout.Placeable.PlacementScope.k(
                    layoutScope,
                    cachedPlaceable,
                    xOffset,
                    yOffset
                )
                layoutScope.d = false
            }
            2 -> {
                //アイテムタップ時
                val events = arrayOfNulls<Any>(4)
                val adapter = first as DropDownAdapter
                events[0] = adapter
                val item = second as DropDownItem
                events[1] = item
                val tapableInfo = arg as View
                events[2] = number
                events[3] = tapableInfo
                AppContextHolder.trace(events)
                adapter.onItemClick?.invoke(item, number)
            }
            3 -> {
                //テキストを挿入してカーソル位置を設定する
                val label = first as String
                val models = second as List<*>
                val fieldState = arg as c2.a_2
                val composition = fieldState.w
                if (composition != null) {
                    // range packs two ints into one Long: the upper 32 bits give start and the
                    // lower 32 bits the second position. For example, 0x0000000300000007 gives 3
                    // and 7.
                    val range = composition.a
                    val start = (range shr 32).toInt()
                    d2.i0_2.r(fieldState, start, (range and 0xffffffffL).toInt(), label)
                    // d is called over start to start plus the label length only when the label is
                    // non-empty.
                    if (label.isNotEmpty()) {
                        fieldState.d(start, label.length + start, models)
                    }
                } else {
                    val start = t4.p0_2.g(fieldState.v)
                    d2.i0_2.r(fieldState, start, t4.p0_2.f(fieldState.v), label)
                    if (label.isNotEmpty()) {
                        fieldState.d(start, label.length + start, models)
                    }
                }

                //numberが正なら挿入位置から数えた位置、それ以外は挿入テキストの長さ分戻した位置
                val selectionStart = t4.p0_2.g(fieldState.v)
                // The position is read after the insertion above. With position 10 and label
                // "abc", number 3 gives 12, number 0 gives 7 and number -2 gives 5. The result is
                // then clamped to 0..e.length.
                val cursor = (if (number > 0) selectionStart + number - 1
                              else selectionStart + number - label.length)
                    .coerceIn(0, fieldState.e.length)
                fieldState.f(t4.g0_2.b(cursor, cursor))
            }
            4 -> {
                //アイテムタップ時
                val events = arrayOfNulls<Any>(4)
                val drawLayout = first as MemoListAdapter
                events[0] = drawLayout
                val selection = second as MyCollectionMemoModel
                events[1] = selection
                val tapableInfo = arg as View
                events[2] = number
                events[3] = tapableInfo
                AppContextHolder.trace(events)
                drawLayout.clickCallback?.invoke(selection, number)
            }
            // A new SelectedContentsTabClick is built on every call and invoked with arg.
            5 -> SelectedContentsTabClick(first as SelectedContentsAdapter, second as TabPagerBinding2, number)(arg)
            6 -> {
                val recomposeScope = first as s2.b2_2
                val trackedInstances = second as x0.j0
                val composition = arg as s2.o_2?
                val token = number

                // The pass runs only when the scope's e equals number, second equals the scope's f
                // and arg is an s2.r_2. Otherwise nothing happens.
                if (recomposeScope.e == token &&
                    trackedInstances == recomposeScope.f && composition is s2.r_2) {
                    val metadata = trackedInstances.a
                    // metadata is read one Long at a time, eight one-byte slots per word.
                    // lastIndex is size minus 2, so with three words only words 0 and 1 are
                    // scanned, and a one-word or empty array skips the loop.
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var i = 0
                        while (true) {
                            var slot = metadata[i]
                            if (slot.inv() shl 7 and slot and -9187201950435737472L != -9187201950435737472L) {
                                // count is 8 for every word before lastIndex and 7 at lastIndex,
                                // because (i - lastIndex).inv() is negative only when i equals
                                // lastIndex. A count below 8 therefore ends the scan.
                                val count = 8 - (i - lastIndex).inv().ushr(31)
                                for (index in 0 until count) {
                                    // A low byte under 128 selects the slot. The item index is the
                                    // word index times 8 plus the slot position, so word 2, slot 3
                                    // gives 19.
                                    if (slot and 0xFFL < 128L) {
                                        val itemIndex = (i shl 3) + index
                                        val element = trackedInstances.b[itemIndex]
                                        //トークンが一致しないものを削除する
                                        val remove = trackedInstances.c[itemIndex] != token
                                        // For an entry whose value in c differs from number, the
                                        // element is passed to we.n8_2.c with the composition's L
                                        // and the scope. An s2.y_2 element also goes to we.n8_2.d
                                        // when L.b rejects it, and to the scope's g when that is
                                        // present.
                                        if (remove) {
                                            val observations = composition.L

                                            we.n8_2.c(
                                                observations,
                                                element,
                                                recomposeScope
                                            )
                                            if (element is s2.y_2) {
                                                if (!observations.b(element)) {
                                                    we.n8_2.d(composition.X, element)
                                                }
                                                val dependencies = recomposeScope.g
                                                dependencies?.k(element)
                                            }
                                        }
                                        // trackedInstances.f gets the index only after those calls
                                        // have used element.
                                        if (remove) {
                                            trackedInstances.f(itemIndex)
                                        }
                                    }
                                    slot = slot shr 8
                                }
                                if (count != 8) {
                                    break
                                }
                            }
                            if (i == lastIndex) {
                                break
                            }
                            i++
                        }
                    }
                }
            }
            else -> {
                //カーソル位置に合わせて縦方向にスクロールして配置する
                val scrollModifier = first as t1.e2_2
                val cachedPlaceable = second as androidx.compose.ui.layout.Placeable
                val layoutScope = arg as androidx.compose.ui.layout.Placeable.PlacementScope
                val width = number

                // The cursor position is computed with the right-to-left flag fixed to false,
                // unlike the horizontal variant in WalkThroughCallback.
                val layoutResult = scrollModifier.v.invoke() as t1.x1_2?
                val cursor = t1.w0_2.m(
                    layoutScope,
                    scrollModifier.e,
                    scrollModifier.i,
                    layoutResult?.a,
                    false,
                    cachedPlaceable.d
                )
                scrollModifier.d.a(
                    androidx.compose.foundation.gestures.Orientation.Vertical,
                    cursor,
                    width,
                    cachedPlaceable.e
                )


                // The child is placed at x 0 and y equal to the rounded negation of d.a, so 12.6
                // gives -13.
                androidx.compose.ui.layout.Placeable.PlacementScope.j(
                    layoutScope,
                    cachedPlaceable,
                    0,
                    Math.round(-scrollModifier.d.a.floatValue)
                )
            }
        }
    }
}
