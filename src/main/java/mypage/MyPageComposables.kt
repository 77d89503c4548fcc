/*
 * Draws the My Page screen with Compose. showContent first shows DebugPassCodeDialog when the
 * state asks for it, then passes o5_2.a a content lambda that places the title and the settings
 * list. showMyPageTitle emits a box node holding the title text. showSettingsList builds a
 * remembered MenuGroupHolder from four section titles and the state, and hands it to ve.a1_2.a as
 * the list content. Each function sets a restart lambda on its scope that calls it again with the
 * same arguments and bit 1 set in changed.
 */
package mypage

import app.ui.compose4.o5_2
import app.ui.compose4.o8_2
import app.ui.compose4.q1_2
import app.ui.compose4.q8
import app.ui.compose4.r1_2
import app.ui.compose4.r8_2
import jp.co.toyota.myroute.R
import menu.MenuGroupHolder
import runtime.snapshot.i0_2
import app.ui7.mc_2
import app.ui8.af_2
import app.ui8.ye_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment

object MyPageComposables {

    /**
     * Shared base for three derived sizes: the title's top padding is 48 + 13 = 61, showContent's
     * list padding is 48 + 48 = 96, and its title height is 24 + 96 = 120.
     */
    @JvmField
    val basePadding = 48f

    @JvmStatic
    fun showMyPageTitle(modifier: androidx.compose.ui.Modifier, composer: i0_2, changed: Int) {
        composer.startRestartGroup(832018707)
        // Adds 4 when composer.f(modifier) is true and 2 otherwise. The second argument to V is
        // false only when the low two bits of dirty are exactly 2, which is the 2 case with bit 1
        // of changed clear.
        val dirty = changed or (if (composer.f(modifier)) 4 else 2)
        if (composer.V(dirty and 1, (dirty and 3) != 2)) {
            // Emits the box layout node holding the title
            val measurePolicy = k1.p_2.d(Alignment.TopCenter, false)
            val compositeKeyHash = composer.T.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materialized = j3.a_2.c(modifier, composer)
            val nodeFactory = i4.h_2.b
            composer.startReusableNode()
            if (composer.S) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            s2.h_2.M(measurePolicy, i4.h_2.f, composer)
            s2.h_2.M(localMap, i4.h_2.e, composer)
            s2.h_2.M(compositeKeyHash, i4.h_2.g, composer)
            s2.h_2.J(i4.h_2.h, composer)
            s2.h_2.M(materialized, i4.h_2.d, composer)
            val title = mc_2.a(R.string.ma_my_page, composer)
            val style = af_2.t(composer.consume(r8_2.b) as q8)
            val color = ye_2.r(composer.consume(r1_2.a) as q1_2)
            val topPadding = basePadding + 13
            val paddedModifier = k1.d_2.x(j3.l.d, 0.0f, topPadding, 0.0f, 35f, 5)
            val alignment = Alignment.Center
            o8_2.b(title, k1.u_2.a.a(paddedModifier, alignment), color, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65528)
            composer.q(true)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // Re-invoked on recomposition
            scope.d = { recomposer: i0_2, _: Int ->
                showMyPageTitle(modifier, recomposer, s2.h_2.Q(changed or 1))
            }
        }
    }

    @JvmStatic
    fun showSettingsList(data: MyPageUiState, listState: androidx.compose.foundation.lazy.LazyListState, topPadding: Float, modifier: androidx.compose.ui.Modifier, composer: i0_2, changed: Int)
    {
        composer.startRestartGroup(-1680220705)
        // Only data (4 or 2) and listState (32 or 16) add bits here; topPadding and modifier never
        // do. Against mask 0x493 the test is false only at 1170 (0x492). For example, with changed
        // 3456 from showContent, which supplies 0x400 and 0x80, and both arguments unchanged, the
        // result is 0x400 + 0x80 + 0x10 + 0x2 = 1170.
        val dirty = changed or (if (composer.changedInstance(data)) 4 else 2) or (if (composer.f(listState)) 32 else 16)
        if (composer.V(dirty and 1, (dirty and 0x493) != 1170)) {
            val userInfoTitle = mc_2.a(R.string.ma_userinfos, composer)
            val ticketTitle = mc_2.a(R.string.ma_ticket_coupon_management, composer)
            val contentsTitle = mc_2.a(R.string.ma_mycontents, composer)
            val otherTitle = mc_2.a(R.string.account_content_setting_other, composer)
            val contentPadding = k1.d_2.c(0.0f, topPadding, 0.0f, 24f, 5)
            // The holder is rebuilt when changedInstance(data) or composer.f of any of the four
            // titles is true, or when the slot still holds Composer.Empty. Otherwise the
            // remembered holder is reused as the list content.
            val invalid = composer.changedInstance(data) or composer.f(userInfoTitle) or composer.f(ticketTitle) or
                composer.f(contentsTitle) or composer.f(otherTitle)
            var content = composer.rememberedValue()
            if (invalid || content == Composer.Empty) {
                val holder = MenuGroupHolder(userInfoTitle, ticketTitle, contentsTitle, otherTitle, data, 9)
                composer.updateRememberedValue(holder)
                content = holder
            }
            @Suppress("UNCHECKED_CAST")
            val function = content as (Any?) -> Unit
            // dirty and 0x70 forwards only the listState bits, merged with the fixed 0x30006.
            ve.a1_2.a(modifier, listState, contentPadding, false, null, Alignment.CenterHorizontally, null, false, null, function, composer, 0x30006 or (dirty and 0x70), 472)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // Re-invoked on recomposition
            scope.d = { recomposer: i0_2, _: Int ->
                showSettingsList(data, listState, topPadding, modifier, recomposer, s2.h_2.Q(changed or 1))
            }
        }
    }

    @JvmStatic
    fun showContent(uiState: MyPageUiState, modifier: androidx.compose.ui.Modifier, composer: i0_2, changed: Int)
    {
        composer.startRestartGroup(-1285256223)
        // The constant 0x30 always sets bit 0x10, so dirty and 0x13 equals 18 exactly when uiState
        // gave 2 and bit 1 of changed is clear. With changed 0 and a new uiState instance, dirty
        // is 0x34, 0x34 and 0x13 is 0x10, and the test is true.
        val dirty = changed or (if (composer.changedInstance(uiState)) 4 else 2) or 0x30
        val appliedModifier: androidx.compose.ui.Modifier
        if (composer.V(dirty and 1, (dirty and 0x13) != 18)) {
            // Each branch opens a replace group with its own key, so whether the dialog is shown
            // decides which group is used; the single composer.q(false) after them follows either
            // branch.
            if (uiState.showDebugPassCodeDialog) {
                composer.startReplaceGroup(565453497)
                DebugPassCodeDialog(uiState, composer, dirty and 0xe)
            } else {
                composer.startReplaceGroup(563852161)
            }
            composer.q(false)

            val listState = m1.a0_2.a(0, composer, 3)

            val contentPadding = basePadding + 48
            // The title area gets 120 through k2.e, while the list gets only 96 as its top
            // padding.
            val newStatusBarHeight = 24 + contentPadding
            val content = c3.h_2.f(-794638877, { paddingValues: androidx.compose.foundation.layout.PaddingValues, innerComposer: i0_2, innerChanged: Int ->
                var innerDirty = innerChanged
                if ((innerDirty and 6) == 0) {
                    innerDirty = innerDirty or (if (innerComposer.f(paddingValues)) 4 else 2)
                }
                if (innerComposer.V(innerDirty and 1, (innerDirty and 0x13) != 18)) {
                    val base = j3.l.d
                    val titleModifier = k2.d(k1.d_2.s(k2.e(base, newStatusBarHeight), paddingValues), 1.0f)
                    showMyPageTitle(n3.i_2.e(titleModifier, k1.q_2(27)), innerComposer, 0)

                    // Settings list
                    showSettingsList(uiState, listState, contentPadding, k2.d(base, 1.0f), innerComposer, 3456)
                } else {
                    innerComposer.skipToGroupEnd()
                }
            }, composer)
            appliedModifier = modifier
            o5_2.a(appliedModifier, null, null, null, null, null, 0, false, null, 0.0f, 0L, 0L, 0L, 0L, 0L, content, composer, 0, 131070)
        } else {
            composer.skipToGroupEnd()
            appliedModifier = modifier
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // Re-invoked on recomposition
            scope.d = { recomposer: i0_2, _: Int ->
                showContent(uiState, appliedModifier, recomposer, s2.h_2.Q(changed or 1))
            }
        }
    }
}
