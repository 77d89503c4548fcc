/*
 * Renders a map-type picker. showMapTypeDialog emits a root node holding a panel column with a
 * title and a row of two showFramedButton entries, for MapTypeUi.Default and
 * MapTypeUi.AerialPhotograph, plus a close icon aligned to Alignment.TopEnd. Selection is not
 * stored here: the caller passes selectedMapTypeUi, and each entry compares itself against it. A
 * click calls setMapTypeUi with that entry's type, and the close icon calls closeDialog.
 * showFramedButton draws one entry as a column whose inner node holds the icon, followed by a
 * label coloured by selection. Both functions emit layout nodes by hand, repeating one fixed
 * sequence for each nested node.
 */
package app.ui8

import jp.co.toyota.myroute.R
import maptype.MapTypeUi
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment

/**
 * Map type choice with icon and label; a frame is drawn only when [selected].
 */
fun showFramedButton(
    mapType: MapTypeUi,
    selected: Boolean,
    onClick: (() -> Unit)?,
    composer: s2.i0_2,
    changed: Int
) {
    composer.startRestartGroup(844530243)
    // mapType has no slot of its own. The callers pass changed = 6, so with selected unchanged
    // (16) and onClick unchanged (128), dirty is 0x96. Masked by 0x93 that gives 0x92 = 146, and
    // the second argument to composer.V is false; with selected changed it gives 0x82 instead.
    val dirty = changed or (if (composer.g(selected)) 32 else 16) or (if (composer.changedInstance(onClick)) 256 else 128)
    if (composer.V(dirty and 1, (dirty and 0x93) != 146)) {
        // When selected, the label and the frame below both use R.color.light_primary_500; when
        // not selected, the label uses R.color.light_gray_900 and no frame is added.
        val labelColorRes = if (selected) R.color.light_primary_500 else R.color.light_gray_900
        val companion = j3.l.d
        val frameModifier: androidx.compose.ui.Modifier
        // The branches open replace groups with different keys. Only the selected branch wraps
        // companion with c1.n_2.i, passing 2f, the primary colour and s1.g_2.b(12f).
        if (selected) {
            composer.startReplaceGroup(-517631081)
            frameModifier = c1.n_2.i(companion, 2f, ve.jc_2.a(R.color.light_primary_500, composer), s1.g_2.b(12f))
            composer.q(false)
        } else {
            composer.startReplaceGroup(-517493441)
            composer.q(false)
            frameModifier = companion
        }
        // The interaction source comes from the remembered slot, or from a1.s0_2.e(composer) when
        // that slot is Composer.Empty. It goes with onClick to we.i7_2.b, which wraps companion
        // rather than frameModifier. As a result, click handling sits on the outer column while
        // the frame goes on the inner node.
        val remembered = composer.rememberedValue()
        val clickableModifier = we.i7_2.b(
            companion,
            (if (remembered === Composer.Empty) a1.s0_2.e(composer) else remembered) as androidx.compose.foundation.interaction.MutableInteractionSource,
            null, true, onClick
        )
        val horizontalAlignment = Alignment.CenterHorizontally
        val columnPolicy = k1.w_2.a(k1.j_2.c, horizontalAlignment, composer, 48)
        val columnHash = composer.T.hashCode()
        val columnLocalMap = composer.currentCompositionLocalMap
        val columnModifier = j3.a_2.c(clickableModifier, composer)
        val constructor = i4.h_2.b
        // Each node follows the same sequence: startReusableNode, then createNode when composer.S
        // is true or useNode otherwise, then the values applied with setMeasurePolicy,
        // setLocalMap, setHash, setHashIfChanged and setModifier, in that order.
        composer.startReusableNode()
        if (composer.S) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = i4.h_2.f
        s2.h_2.M(columnPolicy, setMeasurePolicy, composer)
        val setLocalMap = i4.h_2.e
        s2.h_2.M(columnLocalMap, setLocalMap, composer)
        val setHash = i4.h_2.g
        s2.h_2.M(columnHash, setHash, composer)
        val setHashIfChanged = i4.h_2.h
        s2.h_2.J(setHashIfChanged, composer)
        val setModifier = i4.h_2.d
        s2.h_2.M(columnModifier, setModifier, composer)
        // The inner node is built from frameModifier after k1.d_2.t with 4f, whether or not the
        // frame was added.
        val paddedFrame = k1.d_2.t(frameModifier, 4f)
        val boxPolicy = k1.p_2.d(Alignment.Center, false)
        val boxHash = composer.T.hashCode()
        val boxLocalMap = composer.currentCompositionLocalMap
        val boxModifier = j3.a_2.c(paddedFrame, composer)
        composer.startReusableNode()
        if (composer.S) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        s2.h_2.M(boxPolicy, setMeasurePolicy, composer)
        s2.h_2.M(boxLocalMap, setLocalMap, composer)
        // The hash and both hash setters are passed here in one call to k5_2.n, instead of the two
        // separate calls used for the column.
        com.google.android.gms.internal.ads.k5_2.n(boxHash, composer, setHash, composer, setHashIfChanged)
        s2.h_2.M(boxModifier, setModifier, composer)
        // The icon and the title string are passed together; the title is looked up again below
        // for the label.
        c1.n_2.c(
            ve.kc_2.a(mapType.iconRes, composer, 0), ve.mc_2.a(mapType.titleRes, composer),
            null, null, null, 0.0f, null, composer, 8, 124
        )
        composer.q(true)
        k1.d_2.d(k1.k2.e(companion, 8f), composer)
        val label = ve.mc_2.a(mapType.titleRes, composer)
        // The style comes from the consumed i2.r8_2.b value, while the colour is passed separately
        // from labelColorRes.
        val labelStyle = TextStylesKt.mapTypeLabelStyle(composer.consume(i2.r8_2.b) as i2.q8)
        i2.o8_2.b(
            label, null, ve.jc_2.a(labelColorRes, composer), 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, labelStyle, composer, 0, 0, 65530
        )
        composer.q(true)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // A restart re-runs this function with the same mapType, selected and onClick, and with
        // changed or 1.
        scope.d = { restartComposer: Any?, _: Any? ->
            showFramedButton(mapType, selected, onClick, restartComposer as s2.i0_2, changed or 1)
        }
    }
}

/**
 * Dialog for choosing between the default map and aerial photographs.
 */
fun showMapTypeDialog(
    selectedMapTypeUi: MapTypeUi,
    setMapTypeUi: (MapTypeUi) -> Unit,
    closeDialog: () -> Unit,
    modifier: androidx.compose.ui.Modifier?,
    composer: s2.i0_2,
    changed: Int
) {
    composer.startRestartGroup(-1518799348)
    // selectedMapTypeUi is checked by its ordinal through composer.d and fills slot 4/2.
    // setMapTypeUi uses 32/16, closeDialog uses 256/128, and 0xc00 is always set.
    val dirty = changed or (if (composer.d(selectedMapTypeUi.ordinal)) 4 else 2) or
        (if (composer.changedInstance(setMapTypeUi)) 32 else 16) or (if (composer.changedInstance(closeDialog)) 256 else 128) or 0xc00
    val resultModifier: androidx.compose.ui.Modifier?
    if (composer.V(dirty and 1, (dirty and 0x493) != 1170)) {
        // The root node is laid out with Alignment.TopStart. Its children are the panel column
        // and, later, the close icon.
        val rootPolicy = k1.p_2.d(Alignment.TopStart, false)
        val rootHash = composer.T.hashCode()
        val rootLocalMap = composer.currentCompositionLocalMap
        val companion = j3.l.d
        val rootModifier = j3.a_2.c(companion, composer)
        val constructor = i4.h_2.b
        composer.startReusableNode()
        if (composer.S) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = i4.h_2.f
        s2.h_2.M(rootPolicy, setMeasurePolicy, composer)
        val setLocalMap = i4.h_2.e
        s2.h_2.M(rootLocalMap, setLocalMap, composer)
        val setHash = i4.h_2.g
        s2.h_2.M(rootHash, setHash, composer)
        val setHashIfChanged = i4.h_2.h
        s2.h_2.J(setHashIfChanged, composer)
        val setModifier = i4.h_2.d
        s2.h_2.M(rootModifier, setModifier, composer)
        // spacing (16f) is used both as one padding value of the panel and as the gap below the
        // title, so changing it affects both.
        val spacing = 16f
        val panelModifier = k1.d_2.x(
            c1.n_2.g(
                k1.d_2.x(companion, 0.0f, spacing, 8f, 0.0f, 9),
                ve.jc_2.a(R.color.white, composer),
                s1.g_2.b(12f)
            ),
            0.0f, 28f, 0.0f, 32f, 5
        )
        val horizontalAlignment = Alignment.CenterHorizontally
        val columnPolicy = k1.w_2.a(k1.j_2.c, horizontalAlignment, composer, 48)
        val columnHash = composer.T.hashCode()
        val columnLocalMap = composer.currentCompositionLocalMap
        // The panel column gets panelModifier, built from two k1.d_2.x calls around c1.n_2.g with
        // R.color.white and a 12f shape. Its children are the title, a gap and the row.
        val columnModifier = j3.a_2.c(panelModifier, composer)
        composer.startReusableNode()
        if (composer.S) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        s2.h_2.M(columnPolicy, setMeasurePolicy, composer)
        s2.h_2.M(columnLocalMap, setLocalMap, composer)
        com.google.android.gms.internal.ads.k5_2.n(columnHash, composer, setHash, composer, setHashIfChanged)
        s2.h_2.M(columnModifier, setModifier, composer)
        val title = ve.mc_2.a(R.string.dialog_map_kind_title, composer)
        val titleStyle = TextStylesKt.dialogTitleStyle(composer.consume(i2.r8_2.b) as i2.q8)
        i2.o8_2.b(
            title, null, ve.jc_2.a(R.color.light_gray_900, composer), 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, titleStyle, composer, 0, 0, 65530
        )
        k1.d_2.d(k1.k2.e(companion, spacing), composer)
        val arrangement = k1.j_2.e
        val rowModifier = k1.k2.d(companion, 1.0f)
        // The row uses Alignment.CenterVertically with k1.j_2.e, on the modifier from
        // k1.k2.d(companion, 1.0f).
        val rowPolicy = k1.d2_2.a(arrangement, Alignment.CenterVertically, composer, 54)
        val rowHash = composer.T.hashCode()
        val rowLocalMap = composer.currentCompositionLocalMap
        val rowMaterialized = j3.a_2.c(rowModifier, composer)
        composer.startReusableNode()
        if (composer.S) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        s2.h_2.M(rowPolicy, setMeasurePolicy, composer)
        s2.h_2.M(rowLocalMap, setLocalMap, composer)
        com.google.android.gms.internal.ads.k5_2.n(rowHash, composer, setHash, composer, setHashIfChanged)
        s2.h_2.M(rowMaterialized, setModifier, composer)
        val defaultType = MapTypeUi.Default
        val isDefault = selectedMapTypeUi == defaultType
        // setterChanged keeps only setMapTypeUi's slot, where 32 means it changed. Both the
        // default and aerial lambdas capture setMapTypeUi, so the same test rebuilds both.
        val setterChanged = dirty and 0x70
        val defaultInvalid = if (setterChanged == 32) 1 else 0
        // rememberedValue reads slots in call order, so the default, aerial and close lambdas must
        // keep this order across compositions. Inserting another remembered value between them
        // would shift which cached lambda each one receives.
        var onDefaultClick = composer.rememberedValue()
        val empty = Composer.Empty
        if (defaultInvalid != 0 || onDefaultClick === empty) {
            onDefaultClick = { setMapTypeUi(MapTypeUi.Default) }
            composer.updateRememberedValue(onDefaultClick)
        }
        // 6 is passed as changed; the mask example in showFramedButton starts from it.
        showFramedButton(defaultType, isDefault, onDefaultClick as () -> Unit, composer, 6)
        // The two entries are separated by a 24f element from k1.k2.o.
        k1.d_2.d(k1.k2.o(companion, 24f), composer)
        val aerialType = MapTypeUi.AerialPhotograph
        // When selectedMapTypeUi is one of these two values, exactly one entry is drawn selected;
        // any other value leaves both unselected.
        val isAerial = selectedMapTypeUi == aerialType
        val aerialInvalid = if (setterChanged == 32) 1 else 0
        var onAerialClick = composer.rememberedValue()
        if (aerialInvalid != 0 || onAerialClick === empty) {
            onAerialClick = { setMapTypeUi(MapTypeUi.AerialPhotograph) }
            composer.updateRememberedValue(onAerialClick)
        }
        showFramedButton(aerialType, isAerial, onAerialClick as () -> Unit, composer, 6)
        // These two calls end the row and then the panel column. The close icon is therefore
        // emitted outside the panel, as a child aligned to Alignment.TopEnd.
        composer.q(true)
        composer.q(true)
        val closeIcon = ve.kc_2.a(R.drawable.ic_popup_close, composer, 6)
        val topEnd = Alignment.TopEnd
        val closeModifier = k1.u_2.a.a(companion, topEnd)
        // closeInvalid tests closeDialog's slot (0x380) for 256, so the close lambda is rebuilt
        // only when closeDialog changed.
        val closeInvalid = if ((dirty and 0x380) == 256) 1 else 0
        var onCloseClick = composer.rememberedValue()
        if (closeInvalid != 0 || onCloseClick === empty) {
            onCloseClick = { closeDialog() }
            composer.updateRememberedValue(onCloseClick)
        }
        // The click lambda is attached through we.i7_2.c on top of the Alignment.TopEnd modifier.
        c1.n_2.c(
            closeIcon, "", we.i7_2.c(closeModifier, onCloseClick as () -> Unit, false, 3),
            null, null, 0.0f, null, composer, 56, 120
        )
        composer.q(true)
        // After composing, the restart lambda receives j3.l.d rather than modifier, as in the
        // other composables here.
        resultModifier = companion
    } else {
        composer.skipToGroupEnd()
        resultModifier = modifier
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.d = { restartComposer: Any?, _: Any? ->
            showMapTypeDialog(
                selectedMapTypeUi, setMapTypeUi, closeDialog, resultModifier,
                restartComposer as s2.i0_2, changed or 1
            )
        }
    }
}
