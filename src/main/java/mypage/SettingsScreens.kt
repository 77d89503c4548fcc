/*
 * Builds pieces of a settings and profile screen with Compose. Every function follows one pattern:
 * it opens a restart group under a fixed key and builds a dirty bit mask by adding each argument's
 * change result to the caller's flag. It then either emits its content or calls skipToGroupEnd,
 * and finally stores a restart object built from the original arguments. ProfileSection lays out
 * the name and profile row, then calls PromotionItems, and calls SignUpSection only when the user
 * is not logged in. PromotionItems emits three SettingsRow tiles, and SettingsRow calls
 * ResourceIcon when a new-item marker is wanted. Click lambdas are cached through rememberedValue
 * and updateRememberedValue.
 */
package mypage

import com.google.android.gms.internal.ads.k5_2
import app.ui3.l1_2
import f7.y0_2
import app.ui.compose4.i3_2
import app.ui.compose4.l0_2
import app.ui.compose4.q1_2
import app.ui.compose4.q8
import app.ui.compose4.r1_2
import app.ui.compose4.r8_2
import app.ui.compose4.s1_2
import jp.co.toyota.myroute.R
import app.compose.util.d2_2
import app.compose.util.h2_2
import app.compose.util.k2
import app.compose.util.m1_2
import app.ticket.events.b2_2
import app.ui7.kc_2
import app.ui7.mc_2
import app.ui8.af_2
import app.ui8.dd_2
import app.ui8.ye_2
import androidx.compose.ui.draw.clip
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment

val FLAG_NONE = 0
val FLAG_ZERO = 0

val buttonLambda = c3.g_2(1715470727, false, b2_2(19))

/**
 * SecondaryButton passes this to s1_2.d as its content argument. As a top-level val it is created
 * once and shared by every call.
 */
val secondaryButtonLambda = c3.g_2(973009968, false, ty.e_2(9))

/**
 * ClickableButton passes this to s1_2.d as its content argument. Like the other holders it is
 * created once at top level.
 */
val clickableButtonLambda = c3.g_2(708230674, false, ty.e_2(10))

/**
 * ResourceIcon passes this holder to l0_2.b along with the content built for the given iconRes.
 */
val resourceIconLambda = c3.g_2(2092556169, false, ty.e_2(11))

/** Icon drawn inside a badged box. */
fun ResourceIcon(iconRes: Int, composer: s2.i0_2, flag: Int) {
    composer.startRestartGroup(1146033921)
    // The iconRes field occupies bits 1 and 2 (mask 6). If the caller already set either bit, flag
    // is used unchanged and composer.d is not asked. For example, SettingsRow passes 2, 4 or 6, so
    // this function never calls composer.d when SettingsRow is the caller. With flag 0 and
    // composer.d true, dirty is 4.
    val dirty = if ((flag and 6) == 0) {
        (if (composer.d(iconRes)) 4 else 2) or flag
    } else {
        flag
    }
    // With dirty 4, (4 and 3) is 0, so the second argument is true. With dirty 2 it is 2, so the
    // argument is false. That false case is the only one that reaches composer.skipToGroupEnd().
    if (composer.V(dirty and 1, (dirty and 3) != 2)) {
        val content = c3.h_2.f(225847495, eu.c0_2(iconRes, 4), composer)
        l0_2.b(resourceIconLambda, null, content, composer, 390, 2)
    } else {
        composer.skipToGroupEnd()
    }
    // Registers the block that recomposes this function on invalidation
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // The restart object gets the caller's original flag, not dirty, so the bits derived from
        // composer.d here are not carried into it.
        scope.d = ResourceIconRestart(iconRes, flag)
    }
}

/**
 * Wraps onClick in s1_2.d with clickableButtonLambda as the content. It mirrors SecondaryButton
 * and differs only in the content holder and in the tag passed to bx.d_2, which is 22 here and 21
 * there.
 */
fun ClickableButton(onClick: () -> Unit, composer: s2.i0_2, flag: Int) {
    composer.startRestartGroup(288852994)
    // Unlike ResourceIcon, this always asks composer.changedInstance(onClick) and ORs the result into flag. If
    // flag already carries 4 and h returns false, dirty becomes 6.
    val dirty = (if (composer.changedInstance(onClick)) 4 else 2) or flag
    if (composer.V(dirty and 1, (dirty and 3) != 2)) {
        // Only onClick's field (mask 0xe) is forwarded, combined with 0x30000000. With dirty 4,
        // the mask argument is 0x30000004.
        s1_2.d(onClick, null, false, null, null, null, null, null, clickableButtonLambda, composer, (dirty and 0xe) or 0x30000000, 510)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.d = bx.d_2(flag, 22, onClick)
    }
}

/**
 * Draws one tile: a rounded, clipped, clickable block that shows the icon (or ResourceIcon when
 * showNewIcon is true) over the title text, with horizontally centered content. When isEnabled is
 * false, the text color and background come from other color scheme entries, so iconTint is used
 * only on an enabled tile. isEnabled is also handed to ve.v0_2.b together with the click action.
 */
fun SettingsRow(
    iconRes: Int,
    titleRes: Int,
    showNewIcon: Boolean,
    isEnabled: Boolean,
    onClick: () -> Unit,
    iconTint: Long,
    modifier: androidx.compose.ui.Modifier,
    composer: s2.i0_2,
    flag: Int,
) {
    composer.startRestartGroup(2126255677)
    // The iconRes field uses bits 1 and 2, computed the same way as in ResourceIcon. It is skipped
    // when the caller's flag already sets either bit.
    var dirty = if ((flag and 6) == 0) {
        (if (composer.d(iconRes)) 4 else 2) or flag
    } else {
        flag
    }
    // showNewIcon's field is mask 0x180. It gets 256 when composer.g returns true and 128
    // otherwise. The check only runs when the caller left both bits clear.
    if ((flag and 0x180) == 0) {
        dirty = dirty or (if (composer.g(showNewIcon)) 256 else 128)
    }
    // The remaining fields are: isEnabled at 0xc00 (2048 or 1024, checked only when the caller
    // left them clear); onClick at 0xe000 (16384 or 8192); iconTint at 0x70000 (131072 or 65536);
    // and modifier at 0x380000 (1048576 or 524288). The last three are always checked. titleRes
    // adds no bits of its own.
    val dirty2 = (if ((flag and 0xc00) == 0) dirty or (if (composer.g(isEnabled)) 2048 else 1024) else dirty) or
        (if (composer.changedInstance(onClick)) 16384 else 8192) or
        (if (composer.e(iconTint)) 131072 else 65536) or
        (if (composer.f(modifier)) 1048576 else 524288)
    // The mask 0x92493 keeps bit 0 plus one bit from each field: 2, 16, 128, 1024, 8192, 65536 and
    // 524288. These seven add up to 599186. The second argument to V is false only when bit 0 is
    // clear and all seven bits are set.
    if (composer.V(dirty2 and 1, (0x92493 and dirty2) != 599186)) {
        val textColor: Long
        if (isEnabled) {
            // Each color branch opens a replace group under its own key and is followed by
            // composer.q(false). The enabled and disabled paths therefore use separate group
            // slots.
            composer.startReplaceGroup(1105496273)
            textColor = ye_2.p(composer.consume(r1_2.a) as q1_2)
            composer.q(false)
        } else {
            composer.startReplaceGroup(1105553809)
            textColor = ye_2.k(composer.consume(r1_2.a) as q1_2)
            composer.q(false)
        }
        val bgColor: Long
        if (isEnabled) {
            composer.startReplaceGroup(1105666494)
            composer.q(false)
            bgColor = iconTint
        } else {
            composer.startReplaceGroup(1105711537)
            bgColor = ye_2.h(composer.consume(r1_2.a) as q1_2)
            composer.q(false)
        }
        val cornerRadius = 8f
        val clipped = modifier.clip(s1.g_2.b(cornerRadius))
        // This is true only when onClick's bits under 0xe000 equal 16384, the value set above when
        // composer.changedInstance(onClick) returned true.
        val onClickChanged = (dirty2 and 0xe000) == 16384
        var onClickAction = composer.rememberedValue()
        // The click lambda is rebuilt only when onClick changed or the stored value equals Composer.Empty.
        // Otherwise the one read back from composer.rememberedValue() is reused, keeping the same instance
        // across passes.
        if (onClickChanged || onClickAction == Composer.Empty) {
            onClickAction = yy.y_2(6, onClick)
            composer.updateRememberedValue(onClickAction)
        }
        // The click handling wraps the clipped modifier rather than the raw one, and the bgColor
        // fill is applied on top using the same 8f shape. k1.d_2.v then adds 16f as the outermost
        // step.
        val rowModifier = k1.d_2.v(
            c1.n_2.g(ve.v0_2.b(clipped, onClickAction as () -> Unit, isEnabled, 2), bgColor, s1.g_2.b(cornerRadius)),
            0.0f,
            16f,
            1
        )
        val alignment = Alignment.CenterHorizontally
        val measurePolicy = k1.w_2.a(k1.j_2.c, alignment, composer, 48)
        val hashCode = composer.T.hashCode()
        val localMap = composer.currentCompositionLocalMap
        val materialized = j3.a_2.c(rowModifier, composer)
        val factory = i4.h_2.b
        // Emits the layout node, creating it on first composition
        composer.startReusableNode()
        if (composer.S) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        // The setters are applied in a fixed order: measure policy, local map, hash, then
        // s2.h_2.J, then the materialized modifier. Every layout node in this file repeats this
        // order.
        s2.h_2.M(measurePolicy, i4.h_2.f, composer)
        s2.h_2.M(localMap, i4.h_2.e, composer)
        s2.h_2.M(hashCode, i4.h_2.g, composer)
        s2.h_2.J(i4.h_2.h, composer)
        s2.h_2.M(materialized, i4.h_2.d, composer)
        val layoutModifier = j3.l.d
        if (showNewIcon) {
            composer.startReplaceGroup(-153891135)
            // Passing dirty2 and 0xe hands over the iconRes field, which is always 2, 4 or 6 by
            // this point. For example, with field 4, ResourceIcon sees (4 and 6) != 0 and uses it
            // without checking iconRes again.
            ResourceIcon(iconRes, composer, dirty2 and 0xe)
            composer.q(false)
        } else {
            composer.startReplaceGroup(-153792679)
            // Without the marker, the icon is drawn directly at 24f through kc_2.a and c1.n_2.c,
            // reusing the same iconRes field bits.
            c1.n_2.c(kc_2.a(iconRes, composer, dirty2 and 0xe), "", k2.l(layoutModifier, 24f), null, null, 0.0f, null, composer, 440, 120)
            composer.q(false)
        }
        // The title text takes textColor, which was chosen above by isEnabled, and the style from
        // af_2.n.
        l1_2.g(
            uu.c_2.g(4, titleRes, layoutModifier, composer, composer), null, textColor, 0L, null, 0L, null, null, 0L, 0,
            false, 0, 0, null, af_2.n(composer.consume(r8_2.b) as q8), composer, 0, 0, 65530
        )
        composer.q(true)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // Every argument is captured along with the original flag, matching the pattern of the
        // other restart objects here.
        scope.d = SettingsRowRestart(iconRes, titleRes, showNewIcon, isEnabled, onClick, iconTint, modifier, flag)
    }
}

/**
 * Casts state.dialog to DebugActivatePassCodeDialog without checking its type first.
 * DebugDialogSwitch calls this only after confirming that type, and any other caller must do the
 * same or the cast throws ClassCastException.
 */
fun DebugPassCodeDialog(state: MyPageUiState, composer: s2.i0_2, flag: Int) {
    composer.startRestartGroup(2131258320)
    val dirty = if ((flag and 6) == 0) {
        (if (composer.changedInstance(state)) 4 else 2) or flag
    } else {
        flag
    }
    if (composer.V(dirty and 1, (dirty and 3) != 2)) {
        val dialog = state.dialog as DebugActivatePassCodeDialog
        // The dialog receives the dismiss callback from the cast dialog, and its content comes
        // from ContentPanelLambda, which holds both state and dialog.
        dd_2.a(dialog.onDismissRequest, null, c3.h_2.f(1077626535, ContentPanelLambda(state, dialog, 0), composer), composer, 384, 2)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // The last argument is 1 here and 0 in DebugDialogSwitch, so the two functions build
        // different DebugDialogRestart objects.
        scope.d = DebugDialogRestart(state, flag, 1)
    }
}

/**
 * Chooses what to show by the runtime type of state.dialog. For DebugDialogSwitchState it opens
 * and ends an empty replace group. For DebugActivatePassCodeDialog it shows the pass code dialog.
 * For any other value, including null, it throws the result of y0_2.q.
 */
fun DebugDialogSwitch(state: MyPageUiState, composer: s2.i0_2, flag: Int) {
    composer.startRestartGroup(-60027266)
    val dirty = if ((flag and 6) == 0) {
        (if (composer.changedInstance(state)) 4 else 2) or flag
    } else {
        flag
    }
    if (composer.V(dirty and 1, (dirty and 3) != 2)) {
        val dialog = state.dialog
        if (dialog is DebugDialogSwitchState) {
            composer.startReplaceGroup(-1565761214)
            composer.q(false)
        } else {
            if (dialog !is DebugActivatePassCodeDialog) {
                throw y0_2.q(-1851625412, composer, false)
            }
            composer.startReplaceGroup(-1851621760)
            // The state field is passed as dirty and 0xe, which is nonzero, so DebugPassCodeDialog
            // skips its own changedInstance check.
            DebugPassCodeDialog(state, composer, dirty and 0xe)
            composer.q(false)
        }
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.d = DebugDialogRestart(state, flag, 0)
    }
}

/**
 * Draws the sign-up card: a full-width clickable column with 10f spacing above and below a row.
 * The row holds a 48f image, a title and content text column, and a forward arrow. Clicking runs
 * MyPageClickAction(state, 2). ProfileSection calls this only when state.isLoggedIn is false.
 */
fun SignUpSection(state: MyPageUiState, composer: s2.i0_2, flag: Int) {
    composer.startRestartGroup(931119366)
    // Unlike ResourceIcon, this always asks changedInstance and ORs the result into flag. With
    // flag 0, dirty is 4 or 2, and only 4 makes the second argument to V true.
    val dirty = flag or (if (composer.changedInstance(state)) 4 else 2)
    if (composer.V(dirty and 1, (dirty and 3) != 2)) {
        val shape = s1.g_2.b(8f)
        val modifier = j3.l.d
        val clipped = modifier.clip(shape)
        // This asks composer.changedInstance(state) again instead of reading dirty, so the cached action is
        // rebuilt on that result alone.
        val stateChanged = composer.changedInstance(state)
        var onClickAction = composer.rememberedValue()
        if (stateChanged || onClickAction == Composer.Empty) {
            onClickAction = MyPageClickAction(state, 2)
            composer.updateRememberedValue(onClickAction)
        }
        val modifierFillWidth = k2.d(ve.v0_2.b(clipped, onClickAction as () -> Unit, false, 3), 1.0f)
        val bordered = n3.i_2.e(modifierFillWidth, k1.q_2(27))
        val arrangement = k1.j_2.c
        val start = Alignment.Start
        val columnPolicy = k1.w_2.a(arrangement, start, composer, 0)
        val hashCode = composer.T.hashCode()
        val localMap = composer.currentCompositionLocalMap
        val materialized = j3.a_2.c(bordered, composer)
        val factory = i4.h_2.b
        composer.startReusableNode()
        if (composer.S) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        val measurePolicySetter = i4.h_2.f
        s2.h_2.M(columnPolicy, measurePolicySetter, composer)
        val localMapSetter = i4.h_2.e
        s2.h_2.M(localMap, localMapSetter, composer)
        val keyHashSetter = i4.h_2.g
        s2.h_2.M(hashCode, keyHashSetter, composer)
        val nodeUpdater = i4.h_2.h
        s2.h_2.J(nodeUpdater, composer)
        val modifierSetter = i4.h_2.d
        s2.h_2.M(materialized, modifierSetter, composer)
        // This 10f spacer is matched by the y0_2.y call that receives verticalSpace at the end of
        // the card.
        val verticalSpace = 10f
        k1.d_2.d(k2.e(modifier, verticalSpace), composer)
        val centerVertically = Alignment.CenterVertically
        val rowPolicy = d2_2.a(k1.j_2.a, centerVertically, composer, 48)
        val rowHashCode = composer.T.hashCode()
        val rowLocalMap = composer.currentCompositionLocalMap
        val rowMaterialized = j3.a_2.c(modifier, composer)
        composer.startReusableNode()
        if (composer.S) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        s2.h_2.M(rowPolicy, measurePolicySetter, composer)
        s2.h_2.M(rowLocalMap, localMapSetter, composer)
        // For the nested row, k5_2.n takes the hash with both keyHashSetter and nodeUpdater, where
        // the outer node used separate M and J calls.
        k5_2.n(rowHashCode, composer, keyHashSetter, composer, nodeUpdater)
        s2.h_2.M(rowMaterialized, modifierSetter, composer)
        // The row runs from start to end as: 16f gap, 48f image, 16f gap, text column, 20f gap,
        // 20f arrow, 16f gap.
        val gap = 16f
        k1.d_2.d(k2.o(modifier, gap), composer)
        c1.n_2.c(kc_2.a(2131165796, composer, 6), "", k2.l(modifier, 48f), null, null, 0.0f, null, composer, 440, 120)
        k1.d_2.d(k2.o(modifier, gap), composer)
        if (!(1.0f > 0.0)) {
            l1.a_2.a("invalid weight; must be greater than zero")
        }
        val weight = m1_2(1.0f, true)
        val textColumnPolicy = k1.w_2.a(arrangement, start, composer, 0)
        val textHashCode = composer.T.hashCode()
        val textLocalMap = composer.currentCompositionLocalMap
        // The text column is materialized from weight rather than modifier, so it sits between the
        // fixed-size pieces around it.
        val textMaterialized = j3.a_2.c(weight, composer)
        composer.startReusableNode()
        if (composer.S) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        s2.h_2.M(textColumnPolicy, measurePolicySetter, composer)
        s2.h_2.M(textLocalMap, localMapSetter, composer)
        k5_2.n(textHashCode, composer, keyHashSetter, composer, nodeUpdater)
        s2.h_2.M(textMaterialized, modifierSetter, composer)
        val text = mc_2.a(R.string.ma_setting_sign_up_title, composer)
        val typographyLocal = r8_2.b
        val style = af_2.v(composer.consume(typographyLocal) as q8)
        val colorSchemeLocal = r1_2.a
        l1_2.g(
            text, null, ye_2.r(composer.consume(colorSchemeLocal) as q1_2), 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, style, composer, 0, 0, 65530
        )
        // The content text is built through uu.c_2.g from a resource id, while the title above
        // uses mc_2.a. Both text lines get their color from ye_2.r.
        val text2 = uu.c_2.g(2, R.string.ma_setting_sign_up_content, modifier, composer, composer)
        val style2 = af_2.d(composer.consume(typographyLocal) as q8)
        l1_2.g(
            text2, null, ye_2.r(composer.consume(colorSchemeLocal) as q1_2), 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, style2, composer, 0, 0, 65530
        )
        composer.q(true)
        val arrowSize = 20f
        k1.d_2.d(k2.o(modifier, arrowSize), composer)
        val iconRes = kc_2.a(R.drawable.ic_common_forward, composer, 6)
        i3_2.a(440, 0, ye_2.r(composer.consume(colorSchemeLocal) as q1_2), k2.l(modifier, arrowSize), "", composer, iconRes)
        k1.d_2.d(k2.o(modifier, gap), composer)
        composer.q(true)
        y0_2.y(modifier, verticalSpace, composer, true)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // The tag is 6 here, 5 in ProfileSection and 0 in PromotionItems, which tells these
        // MyPageStateRestart instances apart.
        scope.d = MyPageStateRestart(state, flag, 6)
    }
}

/**
 * Lays out a full-width row of three SettingsRow tiles separated by 8f spacers: notices, refer a
 * friend, and special coupon. Each tile gets rowScope.a(modifier, 1.0f, true), so all three are
 * built with the same arguments.
 */
fun PromotionItems(state: MyPageUiState, composer: s2.i0_2, flag: Int) {
    composer.startRestartGroup(-1983809956)
    val dirty = flag or (if (composer.changedInstance(state)) 4 else 2)
    if (composer.V(dirty and 1, (dirty and 3) != 2)) {
        val modifier = j3.l.d
        val modifierFillWidth = k2.d(modifier, 1.0f)
        val rowPolicy = d2_2.a(k1.j_2.a, Alignment.CenterVertically, composer, 48)
        val hashCode = composer.T.hashCode()
        val localMap = composer.currentCompositionLocalMap
        val materialized = j3.a_2.c(modifierFillWidth, composer)
        val factory = i4.h_2.b
        composer.startReusableNode()
        if (composer.S) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        s2.h_2.M(rowPolicy, i4.h_2.f, composer)
        s2.h_2.M(localMap, i4.h_2.e, composer)
        s2.h_2.M(hashCode, i4.h_2.g, composer)
        s2.h_2.J(i4.h_2.h, composer)
        s2.h_2.M(materialized, i4.h_2.d, composer)
        val isNewNotice = state.isNewNotice
        val onClickNotice = state.onClickNotice
        val colorSchemeLocal = r1_2.a
        val iconTintColor = ye_2.z(composer.consume(colorSchemeLocal) as q1_2)
        val rowScope = h2_2.a
        // Flag 3126 sets bits 2, 4, 16, 32, 1024 and 2048. SettingsRow therefore skips its own
        // checks for iconRes and isEnabled, which are constant here, but still checks showNewIcon,
        // which follows state.isNewNotice.
        SettingsRow(
            R.drawable.ic_menu_notification, R.string.ma_setting_notice, isNewNotice, true, onClickNotice,
            iconTintColor, rowScope.a(modifier, 1.0f, true), composer, 3126
        )
        val spacing = 8f
        k1.d_2.d(k2.o(modifier, spacing), composer)
        val campaignPair = state.campaignState
        // refId and isReferralEnabled use the same test. Only a CampaignActive with a non-null
        // code enables the tile and selects the normal icon. Any other campaignState, including
        // null, gives the disabled icon and isEnabled false.
        val refId = if (campaignPair is CampaignActive && campaignPair.code != null) {
            R.drawable.ic_friend_referral
        } else {
            R.drawable.ic_disable_friend_referral
        }
        val isReferralEnabled = campaignPair is CampaignActive && campaignPair.code != null
        val onReferCb = state.onClickReferFriend
        composer.consume(colorSchemeLocal) as q1_2
        SettingsRow(
            refId, R.string.ma_refer_friend, false, isReferralEnabled, onReferCb, q3.z_2.d(4293720063L),
            rowScope.a(modifier, 1.0f, true), composer, 432
        )
        k1.d_2.d(k2.o(modifier, spacing), composer)
        SettingsRow(
            R.drawable.ic_special_coupon, R.string.promotion_code, false, true, state.onClickSpecialCoupon,
            ye_2.B(composer.consume(colorSchemeLocal) as q1_2), rowScope.a(modifier, 1.0f, true), composer, 3510
        )
        composer.q(true)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.d = MyPageStateRestart(state, flag, 0)
    }
}

/**
 * Draws one menu line: a full-width clickable row with 16f padding. The row holds a title and an
 * optional subtitle column, a 20f spacer, and a 16f forward icon. The click action comes from
 * ww.b_2(item, 18).
 */
fun TitleSubtitleRow(item: MenuItemData, composer: s2.i0_2, flag: Int) {
    composer.startRestartGroup(-1518628837)
    // The item field is 4 when composer.f(item) returns true and 2 otherwise, ORed onto the
    // caller's flag.
    val dirty = flag or (if (composer.f(item)) 4 else 2)
    if (composer.V(dirty and 1, (dirty and 3) != 2)) {
        // This reads the same field as the dirty check. The cached click action is rebuilt when
        // the field is exactly 4 or when the slot holds Composer.Empty.
        val itemChanged = (dirty and 0xe) == 4
        var onClickAction = composer.rememberedValue()
        if (itemChanged || onClickAction == Composer.Empty) {
            onClickAction = ww.b_2(item, 18)
            composer.updateRememberedValue(onClickAction)
        }
        val onClick = onClickAction as () -> Unit
        val modifier = j3.l.d
        val clickable = ve.v0_2.b(modifier, onClick, false, 3)
        val colorSchemeLocal = r1_2.a
        val background = k2.d(c1.n_2.g(clickable, (composer.consume(colorSchemeLocal) as q1_2).g(), q3.z_2.b), 1.0f)
        val padding = 16f
        val modifier1 = k1.d_2.u(background, padding, padding)
        val rowPolicy = d2_2.a(k1.j_2.a, Alignment.CenterVertically, composer, 48)
        val hashCode = composer.T.hashCode()
        val localMap = composer.currentCompositionLocalMap
        val materialized = j3.a_2.c(modifier1, composer)
        val factory = i4.h_2.b
        composer.startReusableNode()
        if (composer.S) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        val measurePolicySetter = i4.h_2.f
        s2.h_2.M(rowPolicy, measurePolicySetter, composer)
        val localMapSetter = i4.h_2.e
        s2.h_2.M(localMap, localMapSetter, composer)
        val keyHashSetter = i4.h_2.g
        s2.h_2.M(hashCode, keyHashSetter, composer)
        val nodeUpdater = i4.h_2.h
        s2.h_2.J(nodeUpdater, composer)
        val modifierSetter = i4.h_2.d
        s2.h_2.M(materialized, modifierSetter, composer)
        if (!(1.0f > 0.0)) {
            l1.a_2.a("invalid weight; must be greater than zero")
        }
        val weight = m1_2(1.0f, true)
        val columnPolicy = k1.w_2.a(k1.j_2.c, Alignment.Start, composer, 0)
        val columnHashCode = composer.T.hashCode()
        val columnLocalMap = composer.currentCompositionLocalMap
        val columnMaterialized = j3.a_2.c(weight, composer)
        composer.startReusableNode()
        if (composer.S) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        s2.h_2.M(columnPolicy, measurePolicySetter, composer)
        s2.h_2.M(columnLocalMap, localMapSetter, composer)
        k5_2.n(columnHashCode, composer, keyHashSetter, composer, nodeUpdater)
        s2.h_2.M(columnMaterialized, modifierSetter, composer)
        val title = item.title
        val typographyLocal = r8_2.b
        // The title uses color 0L and style c from the consumed typography, while the subtitle
        // takes an explicit color from ye_2.m.
        l1_2.g(
            title, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            (composer.consume(typographyLocal) as q8).c, composer, 0, 0, 65534
        )
        // Both branches open a replace group under different keys and share the single
        // composer.q(false) that follows. When subTitle is null, its group stays empty.
        if (item.subTitle != null) {
            composer.startReplaceGroup(1927932486)
            val subTitle = item.subTitle
            val style2 = af_2.d(composer.consume(typographyLocal) as q8)
            l1_2.g(
                subTitle, null, ye_2.m(composer.consume(colorSchemeLocal) as q1_2), 0L, null, 0L, null, null, 0L, 0, false,
                0, 0, null, style2, composer, 0, 0, 65530
            )
        } else {
            composer.startReplaceGroup(1922968673)
        }
        composer.q(false)
        composer.q(true)
        k1.d_2.d(k2.l(modifier, 20f), composer)
        val chevron = kc_2.a(R.drawable.ic_common_forward, composer, 6)
        val chevronModifier = k2.l(modifier, padding)
        i3_2.a(440, 0, ye_2.k(composer.consume(colorSchemeLocal) as q1_2), chevronModifier, "", composer, chevron)
        composer.q(true)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // This restart object comes from ty.l1_2, using item, the original flag and tag 22.
        scope.d = ty.l1_2(item, flag, 22)
    }
}

/**
 * Draws the top of this screen: a horizontally centered column with the display name, a profile
 * row with a chevron, a 28f spacer, and then PromotionItems. When the user is not logged in, it
 * adds a 20f spacer and SignUpSection.
 */
fun ProfileSection(state: MyPageUiState, composer: s2.i0_2, flag: Int) {
    composer.startRestartGroup(325138215)
    val dirty = flag or (if (composer.changedInstance(state)) 4 else 2)
    if (composer.V(dirty and 1, (dirty and 3) != 2)) {
        val columnPolicy = k1.w_2.a(k1.j_2.c, Alignment.CenterHorizontally, composer, 48)
        val hashCode = composer.T.hashCode()
        val localMap = composer.currentCompositionLocalMap
        val modifier = j3.l.d
        val materialized = j3.a_2.c(modifier, composer)
        val factory = i4.h_2.b
        composer.startReusableNode()
        if (composer.S) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        val measurePolicySetter = i4.h_2.f
        s2.h_2.M(columnPolicy, measurePolicySetter, composer)
        val localMapSetter = i4.h_2.e
        s2.h_2.M(localMap, localMapSetter, composer)
        val keyHashSetter = i4.h_2.g
        s2.h_2.M(hashCode, keyHashSetter, composer)
        val nodeUpdater = i4.h_2.h
        s2.h_2.J(nodeUpdater, composer)
        val modifierSetter = i4.h_2.d
        s2.h_2.M(materialized, modifierSetter, composer)
        val nameModifier = a1.s0_2.f(modifier, 8f, composer, modifier, 1.0f)
        // The name is clickable only when isNameClickDisabled is false, and this value goes
        // straight to ve.v0_2.b with the cached action.
        val nameClickEnabled = !state.isNameClickDisabled
        val stateChanged = composer.changedInstance(state)
        var onNameClick = composer.rememberedValue()
        val emptySlot = Composer.Empty
        // Each action is cached separately and rebuilt only when composer.changedInstance(state) reports a
        // change or the stored value equals Composer.Empty.
        if (stateChanged || onNameClick == emptySlot) {
            // The second argument tells apart the three MyPageClickAction uses in this file: 0 for
            // the name, 1 for the profile row, and 2 for the sign-up card.
            onNameClick = MyPageClickAction(state, 0)
            composer.updateRememberedValue(onNameClick)
        }
        val nameClickable = ve.v0_2.b(nameModifier, onNameClick as () -> Unit, nameClickEnabled, 2)
        val name = state.displayName
        val typographyLocal = r8_2.b
        val nameStyle = af_2.r(composer.consume(typographyLocal) as q8)
        l1_2.g(
            name, nameClickable, 0L, 0L, null, 0L, null, e5.k(3), 0L, 0, false, 0, 0, null, nameStyle, composer, 0, 0,
            65020
        )
        k1.d_2.d(k2.e(modifier, 4f), composer)
        val stateChanged2 = composer.changedInstance(state)
        var onProfileClick = composer.rememberedValue()
        if (stateChanged2 || onProfileClick == emptySlot) {
            onProfileClick = MyPageClickAction(state, 1)
            composer.updateRememberedValue(onProfileClick)
        }
        val profileClickable = ve.v0_2.b(modifier, onProfileClick as () -> Unit, false, 3)
        val centerVertically = Alignment.CenterVertically
        val rowPolicy = d2_2.a(k1.j_2.a, centerVertically, composer, 48)
        val rowHashCode = composer.T.hashCode()
        val rowLocalMap = composer.currentCompositionLocalMap
        val rowMaterialized = j3.a_2.c(profileClickable, composer)
        composer.startReusableNode()
        if (composer.S) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        s2.h_2.M(rowPolicy, measurePolicySetter, composer)
        s2.h_2.M(rowLocalMap, localMapSetter, composer)
        k5_2.n(rowHashCode, composer, keyHashSetter, composer, nodeUpdater)
        s2.h_2.M(rowMaterialized, modifierSetter, composer)
        val profileLabel = mc_2.a(R.string.setting_profile, composer)
        val titleStyle = af_2.n(composer.consume(typographyLocal) as q8)
        val colorSchemeLocal = r1_2.a
        l1_2.g(
            profileLabel, null, ye_2.x(composer.consume(colorSchemeLocal) as q1_2), 0L, null, 0L, null, null, 0L, 0, false,
            0, 0, null, titleStyle, composer, 0, 0, 65530
        )
        k1.d_2.d(k2.o(modifier, 2f), composer)
        val chevron = kc_2.a(R.drawable.ic_common_forward, composer, 6)
        val chevronModifier = k2.l(modifier, 16f)
        i3_2.a(440, 0, ye_2.x(composer.consume(colorSchemeLocal) as q1_2), chevronModifier, "", composer, chevron)
        composer.q(true)
        k1.d_2.d(k2.e(modifier, 28f), composer)
        // The same state field goes to both children, and each ORs it with its own changedInstance
        // result.
        val stateFlag = dirty and 0xe
        PromotionItems(state, composer, stateFlag)
        // The logged-in and logged-out paths open replace groups under different keys and share
        // the composer.q(false) after them. The logged-in path emits nothing inside its group.
        if (!state.isLoggedIn) {
            composer.startReplaceGroup(-1737393535)
            k1.d_2.d(k2.e(modifier, 20f), composer)
            SignUpSection(state, composer, stateFlag)
        } else {
            composer.startReplaceGroup(-1740333327)
        }
        composer.q(false)
        composer.q(true)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.d = MyPageStateRestart(state, flag, 5)
    }
}

/**
 * Wraps onClick in s1_2.d with secondaryButtonLambda as the content. It follows the same dirty and
 * skip steps as ClickableButton.
 */
fun SecondaryButton(onClick: () -> Unit, composer: s2.i0_2, flag: Int) {
    composer.startRestartGroup(553632288)
    val dirty = (if (composer.changedInstance(onClick)) 4 else 2) or flag
    if (composer.V(dirty and 1, (dirty and 3) != 2)) {
        s1_2.d(onClick, null, false, null, null, null, null, null, secondaryButtonLambda, composer, (dirty and 0xe) or 0x30000000, 510)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // The tag is 21 here, compared with 22 in ClickableButton, with the same flag and onClick
        // arguments.
        scope.d = bx.d_2(flag, 21, onClick)
    }
}

/** Adds a titled group of menu entries as a single list item. */
fun androidx.compose.foundation.lazy.LazyListScope.MenuGroup(groupName: String, menus: Function2<*, *, *>) {
    // Unlike the top-level holders, this c3.g_2 call passes true as its second argument. It also
    // builds a new holder on every MenuGroup call, wrapping groupName and menus.
    val content = w10.b_2(2, groupName, menus)
    androidx.compose.foundation.lazy.LazyListScope.p(this, null, c3.g_2(338089080, true, content), 3)
}
