/*
 * Composes a payment-completed body as one layout node holding up to three actions. The first is
 * an optional link shown only for a TicketAdditionalOption whose kind is 1. The second is a check
 * link whose label depends on the completion type, and the third is a close button followed by a
 * 24 spacer. Each action is a FragmentAction over the same fragment with index 0, 1 or 2,
 * remembered across recompositions and rebuilt when the fragment's slot reads as changed.
 * Parcel.writeNullableParcelable writes a presence marker before an optional Parcelable.
 */
package app.ui7

import ads.bind.RestartWithThreeArgs
import android.os.Parcel
import android.os.Parcelable
import f7.ComposeGroups
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.benefit.TicketAdditionalOption
import zallato.`fun`.myroute.view.fragment.benefit.completed.PaymentCompletedFragment
import zallato.`fun`.myroute.viewmodel.benefit.completed.PaymentCompletedType
import app.payment.FragmentAction
import app.compose.search.ComposeStrings
import app.ui8.ColorTokens
import app.ui8.TextButtons
import app.ui8.TextStylesKt
import app.ui8.TicketComposables
import z10.IconPlacement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment

public fun PaymentCompletedBody(
    completePattern: PaymentCompletedType,
    option: TicketAdditionalOption?,
    fragment: PaymentCompletedFragment?,
    composer: s2.i0_2,
    changed: Int,
) {
    composer.startRestartGroup(-1155546311)
    // completePattern's slot is decided from its ordinal via composer.d, not by passing the object
    // to composer.f.
    var dirty = if ((changed and 6) == 0) {
        (if (composer.d(completePattern.ordinal)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composer.changedInstance(option)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        // fragment's slot uses composer.f unless bit 0x200 of changed is set, in which case
        // composer.changedInstance decides. Either way the slot becomes 256 or 128.
        dirty = dirty or if (if ((changed and 0x200) == 0) composer.f(fragment) else composer.changedInstance(fragment)) 256 else 128
    }
    // 0x93 picks bit 0 and the lowest bit of each of the three slots. The comparison with 146
    // (0x92) is false only when bit 0 is clear and every slot holds its lower value of 2, 16 or
    // 128. Example: option giving 32 clears bit 4, so the body is composed.
    if (composer.V(dirty and 1, (dirty and 0x93) != 146)) {
        val horizontalPadding = 16f
        val baseModifier = j3.l.d
        val columnModifier = k1.k2.d(k1.d_2.v(baseModifier, horizontalPadding, 0.0f, 2), 1.0f)
        val measurePolicy = k1.w_2.a(k1.j_2.e, Alignment.CenterHorizontally, composer, 54)
        val compoundKey = composer.T.hashCode()
        val localMap = composer.currentCompositionLocalMap
        val materializedModifier = j3.a_2.c(columnModifier, composer)
        val nodeFactory = i4.h_2.b
        // Emits the column layout node.
        composer.startReusableNode()
        if (composer.S) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        s2.h_2.M(measurePolicy, i4.h_2.f, composer)
        s2.h_2.M(localMap, i4.h_2.e, composer)
        s2.h_2.M(compoundKey, i4.h_2.g, composer)
        s2.h_2.J(i4.h_2.h, composer)
        s2.h_2.M(materializedModifier, i4.h_2.d, composer)
        val empty = Composer.Empty
        if (option != null && option.kind == 1) {
            composer.startReplaceGroup(-406012799)
            var text: String? = option.text
            // An empty option.text counts as absent, so the seat_reservation string is shown
            // instead.
            if (text.isNullOrEmpty()) {
                text = null
            }
            if (text == null) {
                text = ComposeGroups.groupedString(composer, 125453405, R.string.seat_reservation, composer, false)
            } else {
                composer.startReplaceGroup(125451390)
                composer.q(false)
            }
            val optionStyle = TextStylesKt.linkStyle(composer.consume(i2.r8_2.b) as i2.q8)
            val iconPlacement = IconPlacement.END
            // fragment counts as changed if its slot reads 256, or if bit 0x200 is set and
            // composer.changedInstance(fragment) is true here.
            val optionChanged = (dirty and 0x380) == 256 || ((dirty and 0x200) != 0 && composer.changedInstance(fragment))
            // Each remembered FragmentAction is rebuilt only when fragment counts as changed or
            // nothing is stored yet. The second argument, 0, 1 or 2, is the only difference
            // between the three actions.
            var optionAction = composer.rememberedValue()
            if (optionChanged || optionAction === empty) {
                optionAction = FragmentAction(fragment, 0)
                composer.updateRememberedValue(optionAction)
            }
            TextButtons.LinkButton(
                text, optionStyle, iconPlacement, true, R.drawable.ic_common_externallink, 0L,
                optionAction as () -> Unit, composer, 28032, 32
            )
            ComposeGroups.spacer(baseModifier, horizontalPadding, composer, false)
        } else {
            composer.startReplaceGroup(-408020173)
            composer.q(false)
        }
        val groupKey: Int
        val checkRes: Int
        // Reserve completions use the reserve-check string and their own group key; every other
        // PaymentCompletedType falls to the ticket-check string.
        if (completePattern == PaymentCompletedType.COMPLETED_RESERVE) {
            groupKey = -405393419
            checkRes = R.string.purchases_complete_reserve_check
        } else {
            groupKey = -405294250
            checkRes = R.string.purchases_complete_ticket_check
        }
        val checkLabel = ComposeGroups.groupedString(composer, groupKey, checkRes, composer, false)
        val typographyLocal = i2.r8_2.b
        val checkStyle = TextStylesKt.linkStyle(composer.consume(typographyLocal) as i2.q8)
        // fragmentFlags is shared by the check and close tests, but each test still calls
        // composer.changedInstance(fragment) afresh when bit 0x200 is set.
        val fragmentFlags = dirty and 0x380
        val checkChanged = fragmentFlags == 256 || ((dirty and 0x200) != 0 && composer.changedInstance(fragment))
        var checkAction = composer.rememberedValue()
        if (checkChanged || checkAction === empty) {
            checkAction = FragmentAction(fragment, 1)
            composer.updateRememberedValue(checkAction)
        }
        TextButtons.LinkButton(
            checkLabel, checkStyle, null, false, R.drawable.ic_common_externallink, 0L,
            checkAction as () -> Unit, composer, 24576, 44
        )
        val bottomSpace = 24f
        val closeLabel =
            ComposeStrings.spacedString(bottomSpace, R.string.purchases_complete_close, baseModifier, composer, composer)
        val closeStyle = TextStylesKt.buttonStyle(composer.consume(typographyLocal) as i2.q8)
        val closeColor = ColorTokens.linkColor(composer.consume(i2.r1_2.a) as i2.q1_2)
        val closeChanged = fragmentFlags == 256 || ((dirty and 0x200) != 0 && composer.changedInstance(fragment))
        var closeAction = composer.rememberedValue()
        if (closeChanged || closeAction === empty) {
            closeAction = FragmentAction(fragment, 2)
            composer.updateRememberedValue(closeAction)
        }
        TicketComposables.ActionButton(closeLabel, closeColor, closeStyle, closeAction as () -> Unit, composer, 0)
        ComposeGroups.spacer(baseModifier, bottomSpace, composer, true)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.d = RestartWithThreeArgs(completePattern, option, fragment, changed, 22)
    }
}

/**
 * Writes 1 followed by the object's contents with flags 0, or 0 alone for null. A reader must
 * consume that int first to know whether a Parcelable follows.
 */
public fun Parcel.writeNullableParcelable(value: Parcelable?) {
    if (value != null) {
        writeInt(1)
        value.writeToParcel(this, 0)
    } else {
        writeInt(0)
    }
}
