/*
 * Renders the my-station screen by driving the Compose composer by hand. The screen has a top bar
 * with loading and error overlays, a pager of station cards listing upcoming trains, and
 * my-station and timetable action buttons. MyStationPager builds the pager content and hands it to
 * MyStationLayout, which also places two IconLabelButton calls; MyStationError and MyStationEmpty
 * reuse that layout with other content. A station card is drawn from StationHeader and either
 * NoOperationMessage or OperationList, which calls RemainTimeLabel, OperationStatusChip and
 * OperationRow. Every function opens a restart group, folds per-argument change results into a
 * dirty bit field, either emits its layout or skips to the group end, then registers a restart
 * lambda. Callbacks that capture arguments sit in remembered slots and are rebuilt only when the
 * dirty bits or a changedInstance check report a change.
 */
package app.goout.ui

import android.graphics.Color
import androidx.compose.foundation.layout.IntrinsicSize
import com.google.android.gms.internal.ads.k5_2
import app.route.model.MyStationInfo
import app.route.model.NextTrain
import app.route.model.OperationCondition
import app.route.model.OperationInformation
import app.ui3.ActionContent
import app.ui3.AppComponents
import app.ui3.ComponentsKt
import f7.y0_2
import app.mystation.MyStationItem
import app.ui.compose4.h3_2
import app.ui.compose4.i3_2
import app.ui.compose4.l0_2
import app.ui.compose4.o8_2
import app.ui.compose4.q1_2
import app.ui.compose4.q8
import app.ui.compose4.r1_2
import app.ui.compose4.r8_2
import app.ui.compose4.s1_2
import app.compose2.LineIcons
import java.util.Locale
import jp.co.toyota.myroute.R
import app.compose.util.d2_2
import app.compose.util.k2
import app.compose.util.m1_2
import app.compose.util.o1_2
import zallato.`fun`.myroute.data.entity.myStation.TrainOperationInfo
import app.scroll.e0_2
import app.ticket.ui.LambdaDispatcher
import runtime.snapshot.d0_2
import runtime.snapshot.i0_2
import app.banner.TransportType
import app.ticket.events.StateCollectLambda
import app.ticket.events.TicketScreenLambda
import app.ui7.kc_2
import app.ui7.mc_2
import app.ui7.r0_2
import app.ui7.v0_2
import app.core2.LanguageResolver
import app.core2.TransportColors
import app.ui8.ColorTokensKt
import app.ui8.ErrorDialogs
import app.ui8.TextStylesKt
import androidx.compose.ui.draw.clip
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment

/**
 * Composables of the my-station screen, written against the composer directly.
 */
object MyStationScreenKt {
    @JvmField
    val rowContentLambda: c3.g_2 = c3.g_2(-415213599, false, TicketScreenLambda(14))

    /**
     * Content that MyStationEmpty hands to MyStationLayout. Like rowContentLambda it is built once
     * with the object, so every MyStationEmpty call passes the same instance.
     */
    @JvmField
    val emptyContentLambda: c3.g_2 = c3.g_2(-1056708153, false, app.ticket.events.StaticContentLambda(6))

    /**
     * Draws a clickable column with 10 horizontal padding: an icon, and a text label below it.
     * Arguments map onto 3-bit groups of dirty: text 0x70, modifier 0x380, iconRes 0x1c00,
     * selected 0xe000, a fixed 0x30000 group, and onClick 0x380000. modifier and the 0x30000 group
     * are always ORed in as constants, so they never pick a changed value. Unlike most functions
     * here, every check runs and is ORed into changed, whatever changed already holds.
     */
    @JvmStatic
    fun IconLabelItem(
        text: String,
        modifier: androidx.compose.ui.Modifier?,
        iconRes: Int,
        selected: Boolean,
        onClick: Function0<Unit>,
        composer: i0_2,
        changed: Int,
    ) {
        composer.startRestartGroup(570972361)
        // Example: a new text and an unchanged selected flag put 32 in the text group and 8192 in
        // the selected group. If every call picks its smaller value, the masked test on the next
        // line equals 599186 and the second argument to composer.V turns false.
        val dirty = changed or (if (composer.f(text)) 32 else 16) or 0x180 or
            (if (composer.d(iconRes)) 2048 else 1024) or (if (composer.g(selected)) 16384 else 8192) or 0x30000 or
            (if (composer.changedInstance(onClick)) 1048576 else 524288)
        val usedModifier: androidx.compose.ui.Modifier?
        if (composer.V(dirty and 1, (0x92493 and dirty) != 599186)) {
            val companion = j3.l.d
            val paddedModifier = k1.d_2.v(companion, 10f, 0.0f, 2)
            // onClick owns the 0x380000 group. Reading exactly 1048576 means either its
            // changedInstance call chose the higher value or changed already carried that bit.
            val onClickChanged = (0x380000 and dirty) == 1048576
            var clickAction = composer.rememberedValue()
            // A new FunctionInvoker is stored only when onClick's group says so or the slot still
            // holds Composer.Empty. Repeated calls with the same onClick keep the stored instance.
            if (onClickChanged || clickAction == Composer.Empty) {
                clickAction = FunctionInvoker(0, onClick)
                composer.updateRememberedValue(clickAction)
            }
            // The remembered FunctionInvoker, not onClick itself, is attached through v0_2.b. So
            // the padded modifier gets the same instance on every recomposition that keeps the
            // same onClick.
            val clickableModifier = v0_2.b(paddedModifier, clickAction as Function0<*>, false, 3)
            val horizontalAlignment = Alignment.CenterHorizontally
            val measurePolicy = k1.w_2.a(k1.j_2.c, horizontalAlignment, composer, 48)
            val compositeKeyHash = composer.T.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materialized = j3.a_2.c(clickableModifier, composer)
            val nodeFactory = i4.h_2.b
            // Each layout node is emitted in this sequence: startReusableNode, createNode from the
            // factory or useNode depending on composer.S, then the measure policy, the
            // composition-local map, the composite key hash, a call with i4.h_2.h, and the
            // materialized modifier. The same sequence recurs for every node in this object.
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
            // BadgeIconContent is built from selected and iconRes, so the selected flag only
            // reaches the icon content. The text below always uses tabLabelStyle and accentColor.
            l0_2.b(
                c3.h_2.f(1032459591, BadgeIconContent(selected, iconRes), composer), null,
                c3.h_2.f(1246076677, app.ticket.events.StaticContentLambda(7), composer), composer, 390, 2,
            )
            val textStyle = TextStylesKt.tabLabelStyle(composer.consume(r8_2.b) as q8)
            val textColor = ColorTokensKt.accentColor(composer.consume(r1_2.a) as q1_2)
            usedModifier = companion
            // (dirty shr 3) and 0xe moves the text group from 0x70 down to 0xe, the first-argument
            // slot of AppText; for example, 32 becomes 4.
            AppComponents.AppText(
                text, null, textColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer,
                (dirty shr 3) and 0xe, 0, 65530,
            )
            composer.q(true)
        } else {
            composer.skipToGroupEnd()
            // When skipped, the caller's modifier is kept for the restart lambda. When the body
            // ran, j3.l.d is recorded instead.
            usedModifier = modifier
        }
        // Every composable here ends this way: when composer.endRestartGroup() returns a scope, a lambda holding
        // the arguments and the original changed value (not dirty) is put in scope.d. A null scope
        // stores nothing.
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.d = app.mapsearch.IconLabelItemRestartLambda(usedModifier, text, selected, onClick, iconRes, changed)
        }
    }

    /**
     * Draws a 56-high top bar through i2.i0_2.e with a transparent background. The title content
     * is built from the two padding values, and the trailing content is LambdaDispatcher over
     * uiState. Each argument's group is filled in only when changed leaves it at zero: uiState 0xe
     * (4 or 2), titleStartPadding 0x70 (32 or 16), titleEndPadding 0x380 (256 or 128). A caller
     * that already supplies a group, as MyStationScreen does, skips that check.
     */
    @JvmStatic
    fun MyStationTopBar(
        uiState: MyStationUiState,
        titleStartPadding: Float,
        titleEndPadding: Float,
        composer: i0_2,
        changed: Int,
    ) {
        composer.startRestartGroup(-1387086986)
        // Example: with changed 0x10, the start-padding group is taken as given. Only uiState and
        // titleEndPadding are checked here.
        var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(uiState)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.c(titleStartPadding)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.c(titleEndPadding)) 256 else 128)
        }
        // 0x93 keeps bit 0 and the lower bit of the three groups. 146 (0x92) requires bit 0 clear
        // and 2, 16 and 128 all set, meaning every argument took its lower choice.
        if (composer.V(dirty and 1, (dirty and 0x93) != 146)) {
            val transparent = q3.t_2.g
            val barModifier = k2.e(j3.l.d, 56f)
            i2.i0_2.e(
                c3.h_2.f(-940799950, TopBarTitleContent(titleStartPadding, titleEndPadding), composer), barModifier,
                null, c3.h_2.f(-13699353, LambdaDispatcher(uiState, 15), composer), transparent, 0L, 0, composer,
                1600566, 36,
            )
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.d = TopBarRestartLambda(uiState, titleStartPadding, titleEndPadding, changed)
        }
    }

    /**
     * Draws a 44-wide column: a tinted icon on an iconButtonBackground of size 44 with shape
     * s1.g_2.b(100) and padding 10, then a 4-high gap, then the label. The dirty layout follows
     * the restart lambda's order, not the parameter order: label owns 0xe, iconRes 0x70 and
     * onClick 0x380. MyStationLayout passes iconRes's group fully set (0x30) together with the
     * click group, so on those calls only label is checked here.
     */
    @JvmStatic
    fun IconLabelButton(iconRes: Int, changed: Int, label: String, onClick: Function0<Unit>, composer: i0_2) {
        composer.startRestartGroup(-1888611282)
        var dirty = if ((changed and 6) == 0) (if (composer.f(label)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.d(iconRes)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changedInstance(onClick)) 256 else 128)
        }
        if (composer.V(dirty and 1, (dirty and 0x93) != 146)) {
            val companion = j3.l.d
            // onClick is attached directly with no remembered wrapper, unlike IconLabelItem and
            // NavigationItem.
            val clickableModifier = v0_2.b(companion, onClick, false, 3)
            val buttonSize = 44f
            val widthModifier = k2.o(clickableModifier, buttonSize)
            val horizontalAlignment = Alignment.CenterHorizontally
            val measurePolicy = k1.w_2.a(k1.j_2.c, horizontalAlignment, composer, 48)
            val compositeKeyHash = composer.T.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materialized = j3.a_2.c(widthModifier, composer)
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
            // (dirty shr 3) and 0xe hands iconRes's group down to kc_2.a as its first-argument
            // bits; for example, 32 becomes 4.
            val icon = kc_2.a(iconRes, composer, (dirty shr 3) and 0xe)
            val colorSchemeLocal = r1_2.a
            ComponentsKt.TintedIcon(
                8, 4, ColorTokensKt.iconButtonContent(composer.consume(colorSchemeLocal) as q1_2),
                k1.d_2.t(
                    c1.n_2.g(
                        k2.l(r0_2.c(companion), buttonSize),
                        ColorTokensKt.iconButtonBackground(composer.consume(colorSchemeLocal) as q1_2), s1.g_2.b(100),
                    ),
                    10f,
                ),
                null, composer, icon,
            )
            k1.d_2.d(k2.e(companion, 4f), composer)
            val labelColor = ColorTokensKt.iconButtonContent(composer.consume(colorSchemeLocal) as q1_2)
            val labelStyle = TextStylesKt.tabLabelStyle(composer.consume(r8_2.b) as q8)
            // The label is the first parameter's group here, so dirty and 0xe passes its bits to
            // AppText unshifted.
            AppComponents.AppText(
                label, null, labelColor, 0L, null, 0L, null, e5.k(3), 0L, 0, false, 0, 0, null, labelStyle, composer,
                dirty and 0xe, 0, 65018,
            )
            composer.q(true)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.d = app.ui5.IconLabelButtonRestartLambda(label, iconRes, onClick, changed, 2)
        }
    }

    /**
     * Shows a full-width notice box with a centered message. The box has a noticeBackground
     * clipped to a radius-4 shape, 16 horizontal padding and the given height. The message is
     * my_station_suspended_day_message when isSuspendedDay is true, else
     * my_station_end_of_service_message. StationCard calls it with a height of 97 when its state
     * is expanded and 45 otherwise.
     */
    @JvmStatic
    fun NoOperationMessage(isSuspendedDay: Boolean, height: Float, composer: i0_2, changed: Int) {
        composer.startRestartGroup(452936568)
        // Both groups are always computed and ORed into changed: isSuspendedDay gives 4 or 2,
        // height gives 32 or 16. The skip test that follows compares dirty and 0x13 with 18, which
        // needs bit 0 clear and both 2 and 16 set.
        val dirty = changed or (if (composer.g(isSuspendedDay)) 4 else 2) or (if (composer.c(height)) 32 else 16)
        if (composer.V(dirty and 1, (dirty and 0x13) != 18)) {
            val fillWidth = k2.d(j3.l.d, 1.0f)
            val colorSchemeLocal = r1_2.a
            val background = ColorTokensKt.noticeBackground(composer.consume(colorSchemeLocal) as q1_2)
            val cornerRadius = 4f
            // The background and the clip use the same radius-4 shape, and the horizontal padding
            // and height are applied after them.
            val boxModifier = k2.e(
                k1.d_2.v(
                    c1.n_2.g(fillWidth, background, s1.g_2.b(cornerRadius)).clip(s1.g_2.b(cornerRadius)),
                    16f, 0.0f, 2,
                ),
                height,
            )
            // The box measure policy uses Alignment.Center, so the single text sits in the middle
            // of the fixed-height box.
            val measurePolicy = k1.p_2.d(Alignment.Center, false)
            val compositeKeyHash = composer.T.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materialized = j3.a_2.c(boxModifier, composer)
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
            val message = mc_2.a(
                if (isSuspendedDay) R.string.my_station_suspended_day_message
                else R.string.my_station_end_of_service_message,
                composer,
            )
            val style = (composer.consume(r8_2.b) as q8).j
            o8_2.b(
                message, null, ColorTokensKt.secondaryText(composer.consume(colorSchemeLocal) as q1_2), 0L, null, 0L, null,
                null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65530,
            )
            composer.q(true)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // The restart lambda takes changed first and then height and isSuspendedDay, the
            // reverse of this function's parameter order.
            scope.d = NoOperationMessageRestartLambda(changed, height, isSuspendedDay)
        }
    }

    /**
     * Lays out one station's trains. A row holds the remaining time on the left, a weighted gap,
     * then either an operation-status chip or a bus-location button. A 4 gap and the train rows
     * follow. When isExpanded is false only operations.first() is drawn, so an empty list would
     * throw NoSuchElementException. StationCard calls here only for a non-empty list. When
     * expanded, every train gets an OperationRow, and a short list adds a footer message.
     */
    @JvmStatic
    fun OperationList(
        operations: List<NextTrain>,
        item: MyStationItem,
        isExpanded: Boolean,
        onOperationStatusClick: (MyStationItem, TrainOperationInfo) -> Unit,
        onBusLocationClick: Function0<Unit>,
        composer: i0_2,
        changed: Int,
    ) {
        composer.startRestartGroup(1950287873)
        // Group layout: operations 0xe, item 0x70, isExpanded 0x380, onOperationStatusClick
        // 0x1c00, onBusLocationClick 0xe000. Each is computed only when changed leaves its group
        // at zero.
        var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(operations)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            // Bit 0x40 of changed picks how item is compared: composer.f(item) while it is clear,
            // changedInstance(item) while it is set. StationCard passes item's shifted bits as 32
            // or 16, so this check does not run there, and 0x40 only matters at the status-click
            // test below.
            dirty = dirty or (if (if ((changed and 0x40) == 0) composer.f(item) else composer.changedInstance(item)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.g(isExpanded)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.changedInstance(onOperationStatusClick)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.changedInstance(onBusLocationClick)) 16384 else 8192)
        }
        // 0x2493 compared with 9362 (0x2492): skipping needs bit 0 clear and the lower choice (2,
        // 16, 128, 1024, 8192) in all five groups.
        if (composer.V(dirty and 1, (dirty and 0x2493) != 9362)) {
            val verticalAlignment = Alignment.CenterVertically
            val measurePolicy = d2_2.a(k1.j_2.a, verticalAlignment, composer, 48)
            val compositeKeyHash = composer.T.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val companion = j3.l.d
            val materialized = j3.a_2.c(companion, composer)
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
            // RemainTimeLabel receives changed 0, so it checks item.remainTime on its own.
            RemainTimeLabel(item.remainTime, composer, 0)
            if (!(1.0f > 0.0)) {
                l1.a_2.a("invalid weight; must be greater than zero")
            }
            k5_2.l(1.0f, true, composer)
            val operationInfo = item.trainOperationInfo
            // The chip needs all three conditions: a non-null trainOperationInfo, delayJudgment
            // true, and a non-empty information list. Only the first entry is shown, so two
            // entries still show just information[0]. Otherwise hasBusLocation chooses the
            // bus-location button, and with neither condition nothing follows the gap.
            if (operationInfo != null && operationInfo.delayJudgment && !operationInfo.information.isEmpty()) {
                composer.startReplaceGroup(-1434582295)
                val information = operationInfo.information.first()
                val operationCondition = operationInfo.information.first().operationCondition
                // Reads onOperationStatusClick's group at 0x1c00. 2048 there means its check chose
                // the higher value or changed carried that bit.
                val statusClickChanged = (dirty and 0x1c00) == 2048
                // The status click captures item, onOperationStatusClick and operationInfo, so a
                // change in any of them rebuilds it. While 0x40 is set the item group cannot
                // settle this alone, so composer.changedInstance(item) is asked again here.
                val invalid = ((dirty and 0x70) == 32 || (dirty and 0x40) != 0 && composer.changedInstance(item)) or
                    statusClickChanged or composer.changedInstance(operationInfo)
                var statusClick = composer.rememberedValue()
                if (invalid || statusClick == Composer.Empty) {
                    // OperationStatusChip receives this remembered wrapper over
                    // onOperationStatusClick, item and operationInfo. The chip therefore gets the
                    // same instance while those three stay the same.
                    statusClick = c3.b_2(onOperationStatusClick, item, operationInfo, 24)
                    composer.updateRememberedValue(statusClick)
                }
                OperationStatusChip(information, operationCondition, statusClick as Function0<Unit>, composer, 0)
                composer.q(false)
            } else {
                if (item.hasBusLocation) {
                    composer.startReplaceGroup(-1434268823)
                    val label = mc_2.a(R.string.my_station_bus_location, composer)
                    val horizontalPadding = 4f
                    val verticalPadding = 6f
                    // onBusLocationClick goes straight to TrailingIconButton. Its group moves from
                    // 0xe000 to 0xe through shr 12 before being ORed into that call's changed
                    // value.
                    ComponentsKt.TrailingIconButton(
                        onBusLocationClick, label, null, null, R.drawable.ic_common_forward, false, null, 0L, 0L, 0L,
                        0L, 16f, null, 0.0f, null,
                        k1.x1_2(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding), false,
                        composer, ((dirty shr 12) and 0xe) or 0x6000, 14155824, 63468,
                    )
                } else {
                    composer.startReplaceGroup(-1445032891)
                }
                composer.q(false)
            }
            composer.q(true)
            val spacing = 4f
            k1.d_2.d(k2.e(companion, spacing), composer)
            // Trace with isExpanded true. One train gives one row, the no-next-operation message
            // with spacing 4 at its bottom, and a further y0_2.y call with 26. Two trains give two
            // rows and the message. Three or more give only the rows. With isExpanded false, just
            // the first train's row is drawn, whatever the list size.
            if (isExpanded) {
                composer.startReplaceGroup(-1290176832)
                composer.startReplaceGroup(1620949537)
                for (operation in operations) {
                    OperationRow(operation, composer, 0)
                }
                composer.q(false)
                if (operations.size < 3) {
                    composer.startReplaceGroup(-1290023258)
                    val message = mc_2.a(R.string.my_station_no_next_operation_message, composer)
                    val style = (composer.consume(r8_2.b) as q8).j
                    val color = ColorTokensKt.secondaryText(composer.consume(r1_2.a) as q1_2)
                    o8_2.b(
                        message, k1.d_2.x(companion, 0.0f, 0.0f, 0.0f, spacing, 7), color, 0L, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, style, composer, 48, 0, 65528,
                    )
                    if (operations.size == 1) {
                        composer.startReplaceGroup(-1289708360)
                        y0_2.y(companion, 26f, composer, false)
                    } else {
                        composer.startReplaceGroup(-1301424159)
                        composer.q(false)
                    }
                } else {
                    composer.startReplaceGroup(-1301424159)
                }
                composer.q(false)
                composer.q(false)
            } else {
                composer.startReplaceGroup(-1289614399)
                OperationRow(operations.first(), composer, 0)
                composer.q(false)
            }
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.d = app.route.content.OperationListRestartLambda(
                operations, item, isExpanded, onOperationStatusClick, onBusLocationClick, changed,
            )
        }
    }

    /**
     * Draws the remaining time and a fixed label side by side, 2 apart and vertically centered.
     * DividerDrawLambda is attached as a draw block through n3.i_2.d. The order depends on the
     * locale: when LanguageResolver yields the same code as Locale.ENGLISH, the value comes first;
     * for any other result the label comes first. Only remainTime is an argument, so its group (4
     * or 2) alone decides skipping.
     */
    @JvmStatic
    fun RemainTimeLabel(remainTime: String, composer: i0_2, changed: Int) {
        composer.startRestartGroup(1345020753)
        val dirty = changed or (if (composer.f(remainTime)) 4 else 2)
        if (composer.V(dirty and 1, (dirty and 3) != 2)) {
            // Locale.ENGLISH.language is "en", so only a resolver result of "en" selects the
            // value-first order.
            val isEnglish = LanguageResolver.languageOf((composer.consume(j4.l1_2.p) as androidx.compose.ui.text.intl.Locale).a) ==
                Locale.ENGLISH.language
            val density = composer.consume(androidx.compose.ui.platform.LocalDensity) as androidx.compose.ui.unit.Density
            val padding = 4f
            // Three values come from the current LocalDensity through density.q0: 4 for the inset
            // and 2 for both stroke and radius. Together with the two colors, they key the
            // remembered draw block below.
            val insetPx = density.q0(padding)
            val lineColor = ColorTokensKt.contrastColor(s1_2.C(composer))
            val emphasisColor = ColorTokensKt.emphasisColor(s1_2.C(composer))
            val thin = 2f
            val strokePx = density.q0(thin)
            val radiusPx = density.q0(thin)
            val paddedModifier = k1.d_2.x(j3.l.d, 0.0f, padding, 0.0f, padding, 5)
            // Non-short-circuit or makes every one of the five checks run on each pass. Any one of
            // them reporting a change rebuilds DividerDrawLambda.
            val invalid = composer.c(insetPx) or composer.c(radiusPx) or composer.e(lineColor) or
                composer.e(emphasisColor) or composer.c(strokePx)
            var drawBlock = composer.rememberedValue()
            if (invalid || drawBlock == Composer.Empty) {
                drawBlock = app.mystation2.DividerDrawLambda(insetPx, radiusPx, lineColor, emphasisColor, strokePx, 1)
                composer.updateRememberedValue(drawBlock)
            }
            val rowModifier = k1.d_2.u(
                k1.d_2.x(n3.i_2.d(paddedModifier, drawBlock as Function1<*, *>), 0.0f, 0.0f, 0.0f, padding, 7),
                padding, 1f,
            )
            val measurePolicy = d2_2.a(k1.j_2.g(thin), Alignment.CenterVertically, composer, 54)
            val compositeKeyHash = composer.T.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materialized = j3.a_2.c(rowModifier, composer)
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
            // In both orders the remainTime text gets dirty and 0xe, its own group, while the
            // resource label gets 0 and no color override.
            if (isEnglish) {
                composer.startReplaceGroup(1902891452)
                val valueStyle = TextStylesKt.remainTimeValueStyle(s1_2.G(composer))
                o8_2.b(
                    remainTime, null, ColorTokensKt.emphasisColor(s1_2.C(composer)), 0L, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, valueStyle, composer, dirty and 0xe, 0, 65530,
                )
                o8_2.b(
                    mc_2.a(R.string.mystation_list_remain_time_text, composer), null, 0L, 0L, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, TextStylesKt.remainTimeLabelStyle(s1_2.G(composer)), composer, 0, 0,
                    65534,
                )
                composer.q(false)
            } else {
                composer.startReplaceGroup(1903263452)
                o8_2.b(
                    mc_2.a(R.string.mystation_list_remain_time_text, composer), null, 0L, 0L, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, TextStylesKt.remainTimeLabelStyle(s1_2.G(composer)), composer, 0, 0,
                    65534,
                )
                val valueStyle = TextStylesKt.remainTimeValueStyle(s1_2.G(composer))
                o8_2.b(
                    remainTime, null, ColorTokensKt.emphasisColor(s1_2.C(composer)), 0L, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, valueStyle, composer, dirty and 0xe, 0, 65530,
                )
                composer.q(false)
            }
            composer.q(true)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.d = app.editor.RemainTimeLabelRestartLambda(remainTime, changed, 9)
        }
    }

    /**
     * Draws one station as a full-width clickable column with 16 padding. It holds the
     * StationHeader, an 8 gap, either NoOperationMessage or OperationList, and an up or down arrow
     * whose click is MyStationStateLambda(state, 1). All five groups are always computed: item
     * 0xe, state 0x70, onOperationStatusClick 0x380, onBusLocationClick 0x1c00, onStationClick
     * 0xe000. The two-argument onBusLocationClick becomes the no-argument click OperationList
     * expects by capturing item and operations.
     */
    @JvmStatic
    fun StationCard(
        item: MyStationItem,
        state: MyStationListState,
        onOperationStatusClick: (MyStationItem, TrainOperationInfo) -> Unit,
        onBusLocationClick: (MyStationItem, List<NextTrain>) -> Unit,
        onStationClick: (MyStationItem) -> Unit,
        composer: i0_2,
        changed: Int,
    ) {
        composer.startRestartGroup(-1244319489)
        val dirty = changed or (if (composer.changedInstance(item)) 4 else 2) or (if (composer.changedInstance(state)) 32 else 16) or
            (if (composer.changedInstance(onOperationStatusClick)) 256 else 128) or
            (if (composer.changedInstance(onBusLocationClick)) 2048 else 1024) or (if (composer.changedInstance(onStationClick)) 16384 else 8192)
        if (composer.V(dirty and 1, (dirty and 0x2493) != 9362)) {
            val companion = j3.l.d
            // The whole card, header and trains included, is clickable through stationClick. The
            // arrow at the bottom carries its own toggleClick.
            val fillWidth = k2.d(companion, 1.0f)
            val itemBits = dirty and 0xe
            // The station click is rebuilt when onStationClick's group (0xe000) reads 16384, when
            // item's group reads 4, or when composer.changedInstance(item) reports a change.
            val clickInvalid = ((dirty and 0xe000) == 16384) or (itemBits == 4 || composer.changedInstance(item))
            var stationClick = composer.rememberedValue()
            val empty = Composer.Empty
            if (clickInvalid || stationClick == empty) {
                stationClick = app.mystation2.StationClickLambda(onStationClick, item, 1)
                composer.updateRememberedValue(stationClick)
            }
            val clickableModifier = v0_2.b(fillWidth, stationClick as Function0<*>, false, 3)
            val padding = 16f
            val paddedModifier = k1.d_2.w(clickableModifier, padding, padding, padding, 2)
            val measurePolicy = k1.w_2.a(k1.j_2.c, Alignment.Start, composer, 0)
            val compositeKeyHash = composer.T.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materialized = j3.a_2.c(paddedModifier, composer)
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
            // StationHeader receives changed 0 and compares myStation with changedInstance on its
            // own.
            StationHeader(item.myStation, composer, 0)
            k1.d_2.d(k2.e(companion, 8f), composer)
            // item.myStation.operations is the only list consulted. An empty list chooses the
            // message and never reaches OperationList, so operations.first() there always has an
            // element.
            val operations = item.myStation.operations
            if (operations.isEmpty()) {
                composer.startReplaceGroup(-1559618319)
                // 97 when expanded, 45 otherwise. For example, a station with no trains in a
                // collapsed card gets a 45-high notice.
                val messageHeight = if (state.isExpanded) 97f else 45f
                NoOperationMessage(item.isSuspendedDay, messageHeight, composer, 0)
                composer.q(false)
            } else {
                composer.startReplaceGroup(-1559389911)
                val expanded = state.isExpanded
                // The bus click is rebuilt when onBusLocationClick's group reads 2048, when item
                // changed (group 4 or a fresh changedInstance result), or when the operations
                // instance differs.
                val invalid = ((dirty and 0x1c00) == 2048) or (itemBits == 4 || composer.changedInstance(item)) or
                    composer.changedInstance(operations)
                var busClick = composer.rememberedValue()
                if (invalid || busClick == empty) {
                    busClick = c3.b_2(onBusLocationClick, item, operations, 23)
                    composer.updateRememberedValue(busClick)
                }
                // dirty shl 3 moves item's group from 0xe to 0x70 and onOperationStatusClick's
                // from 0x380 to 0x1c00, matching OperationList's layout; for example, item bits 4
                // become 32. 0x40 is added, and the groups of operations, isExpanded and the bus
                // click stay zero, so OperationList checks those itself.
                val shifted = dirty shl 3
                OperationList(
                    operations, item, expanded, onOperationStatusClick, busClick as Function0<Unit>, composer,
                    (shifted and 0x70) or 0x40 or (shifted and 0x1c00),
                )
                composer.q(false)
            }
            val toggleIcon = kc_2.a(
                if (state.isExpanded) R.drawable.ic_common_up else R.drawable.ic_common_down, composer, 0,
            )
            val tint = ColorTokensKt.accentColor(composer.consume(r1_2.a) as q1_2)
            // The toggle click is keyed only on state, so the same MyStationListState instance
            // keeps the same remembered MyStationStateLambda.
            val stateChanged = composer.changedInstance(state)
            var toggleClick = composer.rememberedValue()
            if (stateChanged || toggleClick == empty) {
                toggleClick = MyStationStateLambda(state, 1)
                composer.updateRememberedValue(toggleClick)
            }
            // The arrow shows ic_common_up when state.isExpanded, else ic_common_down. It is
            // tinted accentColor, centered horizontally, given 42f and 9f through k1.d_2.u, and
            // sized 16.
            i3_2.a(
                56, 0, tint,
                k2.l(
                    k1.d_2.u(
                        v0_2.b(companion, toggleClick as Function0<*>, false, 3).H(k1.w0_2(Alignment.CenterHorizontally)), 42f, 9f,
                    ),
                    padding,
                ),
                null, composer, toggleIcon,
            )
            composer.q(true)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.d = app.cardregistration.StationCardRestartLambda(
                item, state, onOperationStatusClick, onBusLocationClick, onStationClick, changed,
            )
        }
    }

    /**
     * Draws a row of IntrinsicSize.Min height, 8 apart and vertically centered. The row holds the
     * line icon and a column with the line name above the station name. The icon color is
     * remembered per line color string, so Color.parseColor runs only when that string's check
     * fires or the slot is empty.
     */
    @JvmStatic
    fun StationHeader(myStation: MyStationInfo, composer: i0_2, changed: Int) {
        composer.startRestartGroup(818009986)
        val dirty = changed or (if (composer.changedInstance(myStation)) 4 else 2)
        if (composer.V(dirty and 1, (dirty and 3) != 2)) {
            val arrangement = k1.j_2.g(8f)
            val intrinsicMin = IntrinsicSize.Min
            val companion = j3.l.d
            val rowModifier = k1.d_2.m(companion, intrinsicMin)
            val measurePolicy = d2_2.a(arrangement, Alignment.CenterVertically, composer, 54)
            val compositeKeyHash = composer.T.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materialized = j3.a_2.c(rowModifier, composer)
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
            val line = myStation.line
            val lineColor = line.color
            val transportType = TransportType.fromCode(line.typeCode)
            val colorChanged = composer.f(lineColor)
            var iconColor = composer.rememberedValue()
            if (colorChanged || iconColor == Composer.Empty) {
                // Falls back to the transport type's color when the line color is missing or invalid
                val parsedColor: Int = try {
                    // Example: "#FF0000" parses to 0xFFFF0000. A null or "" skips parsing and uses
                    // TransportColors.colorOf(transportType). "#12" makes Color.parseColor throw
                    // IllegalArgumentException, which the catch turns into the same transport
                    // color.
                    if (!lineColor.isNullOrEmpty()) Color.parseColor(lineColor) else TransportColors.colorOf(transportType)
                } catch (e: IllegalArgumentException) {
                    TransportColors.colorOf(transportType)
                }
                iconColor = parsedColor
                composer.updateRememberedValue(iconColor)
            }
            // The remembered slot holds the color boxed, so it is read back as a Number and
            // unboxed to Int.
            val iconColorValue = (iconColor as Number).toInt()
            // LineIcon receives the line symbol, the transport type and the resolved color int.
            LineIcons.LineIcon(line.symbol, null, transportType, iconColorValue, null, composer, 48, 16)
            val columnPolicy = k1.w_2.a(k1.j_2.c, Alignment.Start, composer, 0)
            val columnKeyHash = composer.T.hashCode()
            val columnLocalMap = composer.currentCompositionLocalMap
            val columnMaterialized = j3.a_2.c(companion, composer)
            val columnNodeFactory = i4.h_2.b
            composer.startReusableNode()
            if (composer.S) {
                composer.createNode(columnNodeFactory)
            } else {
                composer.useNode()
            }
            s2.h_2.M(columnPolicy, i4.h_2.f, composer)
            s2.h_2.M(columnLocalMap, i4.h_2.e, composer)
            s2.h_2.M(columnKeyHash, i4.h_2.g, composer)
            s2.h_2.J(i4.h_2.h, composer)
            s2.h_2.M(columnMaterialized, i4.h_2.d, composer)
            val lineName = line.name
            val typographyLocal = r8_2.b
            o8_2.b(
                lineName, null, 0L, 0L, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                TextStylesKt.lineNameStyle(composer.consume(typographyLocal) as q8), composer, 0, 3120, 55294,
            )
            o8_2.b(
                myStation.station.name, null, 0L, 0L, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                TextStylesKt.stationNameStyle(composer.consume(typographyLocal) as q8), composer, 0, 3120, 55294,
            )
            composer.q(true)
            composer.q(true)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.d = app.mystation2.StationHeaderRestartLambda(myStation, changed)
        }
    }

    /**
     * Places a full-width row: a card clipped to radius 8 holding content placed by
     * contentAlignment, a 12-wide gap, then a column with the my-station button above the
     * timetable button. default is a bit set of omitted arguments: 4 for modifier, 8 for
     * contentAlignment. An omitted argument sets both bits of its dirty group (0x180 or 0xc00) and
     * is later replaced by j3.l.d or Alignment.TopStart. MyStationPager passes 12; MyStationError
     * and MyStationEmpty pass 0.
     */
    @JvmStatic
    fun MyStationLayout(
        onTimetableClick: Function0<Unit>,
        onMyStationClick: Function0<Unit>,
        modifier: androidx.compose.ui.Modifier?,
        contentAlignment: androidx.compose.ui.Alignment?,
        content: c3.g_2,
        composer: i0_2,
        changed: Int,
        default: Int,
    ) {
        composer.startRestartGroup(1229959238)
        // Groups: onTimetableClick 0xe, onMyStationClick 0x70, modifier 0x380, contentAlignment
        // 0x1c00, content 0xe000.
        var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(onTimetableClick)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changedInstance(onMyStationClick)) 32 else 16)
        }
        val modifierDefault = default and 4
        var usedModifier = modifier
        // Example: with default 12, both branches set their groups fully (0x180 and 0xc00), so
        // neither modifier nor contentAlignment is compared.
        if (modifierDefault != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.f(modifier)) 256 else 128)
        }
        val alignmentDefault = default and 8
        var usedAlignment = contentAlignment
        if (alignmentDefault != 0) {
            dirty = dirty or 0xc00
        } else if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.f(contentAlignment)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.changedInstance(content)) 16384 else 8192)
        }
        if (composer.V(dirty and 1, (dirty and 0x2493) != 9362)) {
            val companion = j3.l.d
            if (modifierDefault != 0) {
                usedModifier = companion
            }
            if (alignmentDefault != 0) {
                // An omitted contentAlignment becomes Alignment.TopStart, which AlignedContentLambda then
                // receives along with content.
                usedAlignment = Alignment.TopStart
            }
            // The outer row is full-width and top aligned. The caller's modifier starts the card's
            // modifier chain, not this row's.
            val fillWidth = k2.d(companion, 1.0f)
            val measurePolicy = d2_2.a(k1.j_2.a, Alignment.Top, composer, 0)
            val compositeKeyHash = composer.T.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materialized = j3.a_2.c(fillWidth, composer)
            val nodeFactory = i4.h_2.b
            composer.startReusableNode()
            if (composer.S) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = i4.h_2.f
            s2.h_2.M(measurePolicy, setMeasurePolicy, composer)
            val setLocalMap = i4.h_2.e
            s2.h_2.M(localMap, setLocalMap, composer)
            val setCompositeKeyHash = i4.h_2.g
            s2.h_2.M(compositeKeyHash, setCompositeKeyHash, composer)
            val applyNode = i4.h_2.h
            s2.h_2.J(applyNode, composer)
            val setModifier = i4.h_2.d
            s2.h_2.M(materialized, setModifier, composer)
            val cardModifier = r0_2.c(usedModifier)
            val cornerRadius = 8f
            val clippedModifier = cardModifier.clip(s1.g_2.b(cornerRadius))
            if (!(1.0f > 0.0)) {
                l1.a_2.a("invalid weight; must be greater than zero")
            }
            // content reaches the card only through AlignedContentLambda together with
            // usedAlignment. An omitted alignment therefore places the content at TopStart.
            s1_2.e(
                clippedModifier.H(m1_2(1.0f, true)), s1.g_2.b(cornerRadius), 0L, null, 0.0f,
                c3.h_2.f(1406943309, app.navigation5.AlignedContentLambda(25, usedAlignment, content), composer), composer,
                1572864, 60,
            )
            val gap = 12f
            k1.d_2.d(k2.o(companion, gap), composer)
            val columnPolicy = k1.w_2.a(k1.j_2.c, Alignment.Start, composer, 0)
            val columnKeyHash = composer.T.hashCode()
            val columnLocalMap = composer.currentCompositionLocalMap
            val columnMaterialized = j3.a_2.c(companion, composer)
            composer.startReusableNode()
            if (composer.S) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            s2.h_2.M(columnPolicy, setMeasurePolicy, composer)
            s2.h_2.M(columnLocalMap, setLocalMap, composer)
            k5_2.n(columnKeyHash, composer, setCompositeKeyHash, composer, applyNode)
            s2.h_2.M(columnMaterialized, setModifier, composer)
            // (dirty shl 3) and 0x380 moves onMyStationClick's group from 0x70 to 0x380,
            // IconLabelButton's onClick slot; for example, 32 becomes 256. 0x30 fills the iconRes
            // group for the constant drawable.
            IconLabelButton(
                R.drawable.ic_common_mystaion, ((dirty shl 3) and 0x380) or 0x30,
                mc_2.a(R.string.my_station_button, composer), onMyStationClick, composer,
            )
            // For the timetable button, shl 6 moves onTimetableClick's group from 0xe to 0x380;
            // for example, 4 becomes 256.
            IconLabelButton(
                R.drawable.ic_common_timetable, ((dirty shl 6) and 0x380) or 0x30,
                uu.c_2.g(gap, R.string.mystation_list_timetable_search_top, companion, composer, composer),
                onTimetableClick, composer,
            )
            composer.q(true)
            composer.q(true)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // The restart lambda receives usedModifier and usedAlignment after default
            // substitution, together with the original changed and default values.
            scope.d = ActionContent(
                onTimetableClick, onMyStationClick, usedModifier, usedAlignment, content, changed, default, 6,
            )
        }
    }

    /**
     * Draws an optional banner above a row with the my-station and timetable buttons. When
     * state.showBanner is true, a box bordered in accentColor shows state.bannerImage, clicks
     * through to the timetable click, and holds a 16-size close control at its top end; an 8 gap
     * follows. Otherwise nothing is placed above the row. default bits: 2 modifier, 4
     * onTimetableClick, 8 onMyStationClick. The row is full-width, IntrinsicSize.Min high, with
     * its buttons 8 apart.
     */
    @JvmStatic
    fun MyStationButtons(
        state: BannerState,
        modifier: androidx.compose.ui.Modifier?,
        onTimetableClick: Function0<Unit>?,
        onMyStationClick: Function0<Unit>?,
        composer: i0_2,
        changed: Int,
        default: Int,
    ) {
        composer.startRestartGroup(-1781042322)
        var dirty = changed or (if (composer.f(state)) 4 else 2)
        val modifierDefault = default and 2
        var usedModifier = modifier
        if (modifierDefault != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.f(modifier)) 32 else 16)
        }
        val timetableDefault = default and 4
        var timetableClick = onTimetableClick
        // Unlike modifier, an explicit onTimetableClick or onMyStationClick is always compared,
        // even when changed already holds its group.
        dirty = if (timetableDefault != 0) {
            dirty or 0x180
        } else {
            dirty or (if (composer.changedInstance(onTimetableClick)) 256 else 128)
        }
        val myStationDefault = default and 8
        var myStationClick = onMyStationClick
        dirty = if (myStationDefault != 0) {
            dirty or 0xc00
        } else {
            dirty or (if (composer.changedInstance(onMyStationClick)) 2048 else 1024)
        }
        // 0x493 compared with 1170 (0x492) needs bit 0 clear and 2, 16, 128 and 1024 set. An
        // omitted callback sets its whole group, so it always counts as the lower choice.
        if (composer.V(dirty and 1, (dirty and 0x493) != 1170)) {
            val companion = j3.l.d
            if (modifierDefault != 0) {
                usedModifier = companion
            }
            val empty = Composer.Empty
            // An omitted callback becomes a no-op lambda. It is created only while the slot holds
            // Composer.Empty and reused on every later call, since it captures no argument.
            if (timetableDefault != 0) {
                // Each omitted callback has its own remembered NoOpLambda slot. Reading the slot
                // for timetable first and my station second keeps each lambda in the same place on
                // every pass.
                var noOp = composer.rememberedValue()
                if (noOp == empty) {
                    noOp = app.myticket.ui.NoOpLambda(26)
                    composer.updateRememberedValue(noOp)
                }
                timetableClick = noOp as Function0<Unit>
            }
            if (myStationDefault != 0) {
                var noOp = composer.rememberedValue()
                if (noOp == empty) {
                    noOp = app.myticket.ui.NoOpLambda(27)
                    composer.updateRememberedValue(noOp)
                }
                myStationClick = noOp as Function0<Unit>
            }
            val fillWidth = k2.d(usedModifier, 1.0f)
            val measurePolicy = k1.w_2.a(k1.j_2.c, Alignment.Start, composer, 0)
            val compositeKeyHash = composer.T.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materialized = j3.a_2.c(fillWidth, composer)
            val nodeFactory = i4.h_2.b
            composer.startReusableNode()
            if (composer.S) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = i4.h_2.f
            s2.h_2.M(measurePolicy, setMeasurePolicy, composer)
            val setLocalMap = i4.h_2.e
            s2.h_2.M(localMap, setLocalMap, composer)
            val setCompositeKeyHash = i4.h_2.g
            s2.h_2.M(compositeKeyHash, setCompositeKeyHash, composer)
            val applyNode = i4.h_2.h
            s2.h_2.J(applyNode, composer)
            val setModifier = i4.h_2.d
            s2.h_2.M(materialized, setModifier, composer)
            if (state.showBanner) {
                composer.startReplaceGroup(-1894165425)
                val bannerClickModifier = v0_2.b(companion, timetableClick, false, 3)
                val borderColor = ColorTokensKt.accentColor(composer.consume(r1_2.a) as q1_2)
                val cornerRadius = 4f
                val borderedModifier = c1.n_2.i(bannerClickModifier, 1f, borderColor, s1.g_2.b(cornerRadius))
                val boxPolicy = k1.p_2.d(Alignment.TopStart, false)
                val boxKeyHash = composer.T.hashCode()
                val boxLocalMap = composer.currentCompositionLocalMap
                val boxMaterialized = j3.a_2.c(borderedModifier, composer)
                composer.startReusableNode()
                if (composer.S) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                s2.h_2.M(boxPolicy, setMeasurePolicy, composer)
                s2.h_2.M(boxLocalMap, setLocalMap, composer)
                k5_2.n(boxKeyHash, composer, setCompositeKeyHash, composer, applyNode)
                s2.h_2.M(boxMaterialized, setModifier, composer)
                c1.n_2.c(
                    kc_2.a(state.bannerImage, composer, 0), null,
                    k2.d(companion.clip(s1.g_2.b(cornerRadius)), 1.0f), null, g4.l.d, 0.0f, null, composer,
                    24632, 104,
                )
                // The close action is keyed only on the state group reading 4, so a new
                // BannerState instance rebuilds BannerCloseLambda over it.
                val stateChanged = (dirty and 0xe) == 4
                var closeBanner = composer.rememberedValue()
                if (stateChanged || closeBanner == empty) {
                    closeBanner = app.collection2.BannerCloseLambda(state, 14)
                    composer.updateRememberedValue(closeBanner)
                }
                // SingleClickHandler wraps the close action. closeClick stores a reference to its
                // onClick and is rebuilt whenever changedInstance reports the handler changed or
                // the slot is empty.
                val closeHandler = app.ui.compose5.SingleClickHandler(closeBanner as Function0<Unit>)
                val handlerChanged = composer.changedInstance(closeHandler)
                var closeClick = composer.rememberedValue()
                if (handlerChanged || closeClick == empty) {
                    closeClick = closeHandler::onClick
                    composer.updateRememberedValue(closeClick)
                }
                // The close control is sized by 16, aligned TopEnd inside the banner box, and
                // given rowContentLambda as its content.
                val closeModifier = k2.l(k1.d_2.x(companion, 0.0f, cornerRadius, cornerRadius, 0.0f, 9), 16f)
                val topEnd = Alignment.TopEnd
                h3_2.a(
                    closeClick as Function0<*>, k1.u_2.a.a(closeModifier, topEnd), false, rowContentLambda,
                    composer, 24576, 12,
                )
                composer.q(true)
                y0_2.y(companion, 8f, composer, false)
            } else {
                composer.startReplaceGroup(-1896179650)
                composer.q(false)
            }
            val rowModifier = k1.d_2.m(k2.d(companion, 1.0f), IntrinsicSize.Min)
            val rowPolicy = d2_2.a(k1.j_2.g(8f), Alignment.Top, composer, 6)
            val rowKeyHash = composer.T.hashCode()
            val rowLocalMap = composer.currentCompositionLocalMap
            val rowMaterialized = j3.a_2.c(rowModifier, composer)
            composer.startReusableNode()
            if (composer.S) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            s2.h_2.M(rowPolicy, setMeasurePolicy, composer)
            s2.h_2.M(rowLocalMap, setLocalMap, composer)
            k5_2.n(rowKeyHash, composer, setCompositeKeyHash, composer, applyNode)
            s2.h_2.M(rowMaterialized, setModifier, composer)
            val myStationLabel = mc_2.a(R.string.my_station_button, composer)
            if (!(1.0f > 0.0)) {
                l1.a_2.a("invalid weight; must be greater than zero")
            }
            // The my-station click group moves from 0xc00 to 0xe through shr 9, and the timetable
            // one from 0x380 through shr 6. 0xc00 fills the group of the fourth argument, the
            // drawable.
            ComponentsKt.LeadingIconButton(
                myStationClick, myStationLabel,
                k2.c(m1_2(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true), 1.0f),
                R.drawable.ic_common_mystaion, null, false, null, 0L, 0L, 0L, 0L, 0.0f, null, 0.0f, null, null,
                false, composer, ((dirty shr 9) and 0xe) or 0xc00, 0, 262128,
            )
            val timetableLabel = mc_2.a(R.string.mystation_list_timetable_search_top, composer)
            if (!(1.0f > 0.0)) {
                l1.a_2.a("invalid weight; must be greater than zero")
            }
            ComponentsKt.LeadingIconButton(
                timetableClick, timetableLabel,
                m1_2(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true),
                R.drawable.ic_common_timetable, null, false, null, 0L, 0L, 0L, 0L, 0.0f, null, 0.0f, null, null,
                false, composer, ((dirty shr 6) and 0xe) or 0xc00, 0, 262128,
            )
            composer.q(true)
            composer.q(true)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.d = app.myroute.composables.MyStationButtonsRestartLambda(
                state, usedModifier, timetableClick, myStationClick, changed, default, 5,
            )
        }
    }

    /**
     * Shows MyStationLayout with content built from ReloadContentLambda over onReloadClick,
     * centered. Groups: onTimetableClick 0xe, onMyStationClick 0x70, onReloadClick 0x380, and
     * modifier fixed at 0xc00. The call keeps the two click groups in place and fills the modifier
     * (0x180), alignment (0xc00) and content (0x6000) groups. MyStationLayout therefore compares
     * only the two clicks.
     */
    @JvmStatic
    fun MyStationError(
        onTimetableClick: Function0<Unit>,
        onMyStationClick: Function0<Unit>,
        onReloadClick: Function0<Unit>,
        modifier: androidx.compose.ui.Modifier?,
        composer: i0_2,
        changed: Int,
    ) {
        composer.startRestartGroup(1626983273)
        // All four groups are ORed in on every call. The fixed 0xc00 means the skip test's 1024
        // bit is always set for modifier.
        val dirty = (if (composer.changedInstance(onTimetableClick)) 4 else 2) or changed or
            (if (composer.changedInstance(onMyStationClick)) 32 else 16) or (if (composer.changedInstance(onReloadClick)) 256 else 128) or 0xc00
        val usedModifier: androidx.compose.ui.Modifier?
        if (composer.V(dirty and 1, (dirty and 0x493) != 1170)) {
            // onReloadClick is held only by ReloadContentLambda, so the reload action reaches the
            // layout only through the content argument.
            val content = c3.h_2.f(-1643549229, app.ui.actions.ReloadContentLambda(11, onReloadClick), composer)
            val companion = j3.l.d
            MyStationLayout(
                onTimetableClick, onMyStationClick, companion, Alignment.Center, content, composer,
                (dirty and 0x70) or ((dirty and 0xe) or 0x6c00) or 0x180, 0,
            )
            usedModifier = companion
        } else {
            composer.skipToGroupEnd()
            usedModifier = modifier
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.d = app.purchase.MyStationErrorRestartLambda(
                onTimetableClick, onMyStationClick, onReloadClick, usedModifier, changed, 1,
            )
        }
    }

    /**
     * Uses the same layout as MyStationError, with the shared emptyContentLambda as centered
     * content. Only the two click callbacks are checked, each just when changed leaves its group
     * at zero. The modifier group is fixed at 0x180, and the skip test compares 0x93 with 146.
     */
    @JvmStatic
    fun MyStationEmpty(
        onTimetableClick: Function0<Unit>,
        onMyStationClick: Function0<Unit>,
        modifier: androidx.compose.ui.Modifier?,
        composer: i0_2,
        changed: Int,
    ) {
        composer.startRestartGroup(546811869)
        val partial = if ((changed and 6) == 0) (if (composer.changedInstance(onTimetableClick)) 4 else 2) or changed else changed
        // partial already covers onTimetableClick. 0x180 is ORed in last for the modifier group,
        // whatever changed held.
        val dirty = (if ((changed and 0x30) == 0) partial or (if (composer.changedInstance(onMyStationClick)) 32 else 16)
        else partial) or 0x180
        val usedModifier: androidx.compose.ui.Modifier?
        if (composer.V(dirty and 1, (dirty and 0x93) != 146)) {
            val companion = j3.l.d
            MyStationLayout(
                onTimetableClick, onMyStationClick, companion, Alignment.Center, emptyContentLambda, composer,
                (dirty and 0x70) or ((dirty and 0xe) or 0x6c00) or 0x180, 0,
            )
            usedModifier = companion
        } else {
            composer.skipToGroupEnd()
            usedModifier = modifier
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.d = app.ticket.reserve.MyStationEmptyRestartLambda(onTimetableClick, onMyStationClick, usedModifier, changed, 10)
        }
    }

    /**
     * Places the pager inside MyStationLayout, followed by a row of page-indicator dots. A
     * remembered MyStationStateLambda over state supplies the page count, and state.initialPage is
     * the start page given to e0_2.b. The returned pagerState feeds the scroll effect, the page
     * content and the dots. Groups: state 0xe, onTimetableClick 0x70, onMyStationClick 0x380,
     * onOperationStatusClick 0x1c00, onBusLocationClick 0xe000, onStationClick 0x70000,
     * onStationScroll 0x380000, and modifier fixed at 0xc00000.
     */
    @JvmStatic
    fun MyStationPager(
        state: MyStationListState,
        onTimetableClick: Function0<Unit>,
        onMyStationClick: Function0<Unit>,
        onOperationStatusClick: (MyStationItem, TrainOperationInfo) -> Unit,
        onBusLocationClick: (MyStationItem, List<NextTrain>) -> Unit,
        onStationClick: (MyStationItem) -> Unit,
        onStationScroll: (Int) -> Unit,
        modifier: androidx.compose.ui.Modifier?,
        composer: i0_2,
        changed: Int,
    ) {
        composer.startRestartGroup(-1668189398)
        val dirty = changed or (if (composer.changedInstance(state)) 4 else 2) or (if (composer.changedInstance(onTimetableClick)) 32 else 16) or
            (if (composer.changedInstance(onMyStationClick)) 256 else 128) or
            (if (composer.changedInstance(onOperationStatusClick)) 2048 else 1024) or
            (if (composer.changedInstance(onBusLocationClick)) 16384 else 8192) or
            (if (composer.changedInstance(onStationClick)) 131072 else 65536) or
            (if (composer.changedInstance(onStationScroll)) 1048576 else 524288) or 0xc00000
        val usedModifier: androidx.compose.ui.Modifier?
        if (composer.V(dirty and 1, (0x492493 and dirty) != 4793490)) {
            val columnPolicy = k1.w_2.a(k1.j_2.c, Alignment.Start, composer, 0)
            val compositeKeyHash = composer.T.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val companion = j3.l.d
            val materialized = j3.a_2.c(companion, composer)
            val nodeFactory = i4.h_2.b
            composer.startReusableNode()
            if (composer.S) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = i4.h_2.f
            s2.h_2.M(columnPolicy, setMeasurePolicy, composer)
            val setLocalMap = i4.h_2.e
            s2.h_2.M(localMap, setLocalMap, composer)
            val setCompositeKeyHash = i4.h_2.g
            s2.h_2.M(compositeKeyHash, setCompositeKeyHash, composer)
            val applyNode = i4.h_2.h
            s2.h_2.J(applyNode, composer)
            val setModifier = i4.h_2.d
            s2.h_2.M(materialized, setModifier, composer)
            // initialPage is read on each pass, while the page-count lambda is rebuilt only when
            // changedInstance(state) reports a new instance.
            val initialPage = state.initialPage
            val stateChanged = composer.changedInstance(state)
            var pageCount = composer.rememberedValue()
            val empty = Composer.Empty
            if (stateChanged || pageCount == empty) {
                pageCount = MyStationStateLambda(state, 0)
                composer.updateRememberedValue(pageCount)
            }
            val pagerState = e0_2.b(initialPage, pageCount as Function0<*>, composer, 0, 2)
            // The effect block is rebuilt when composer.f(pagerState) fires or onStationScroll's
            // group reads 1048576. A new scroll callback thus replaces the stored
            // StateCollectLambda before it goes to d0_2.f with pagerState.
            val effectInvalid = composer.f(pagerState) or ((0x380000 and dirty) == 1048576)
            var scrollEffect = composer.rememberedValue()
            if (effectInvalid || scrollEffect == empty) {
                scrollEffect = StateCollectLambda(pagerState, onStationScroll, null, 1)
                composer.updateRememberedValue(scrollEffect)
            }
            d0_2.f(pagerState, scrollEffect as Function2<*, *, *>, composer)
            // PagerPageContent gets pagerState, state and the three item callbacks. The two button
            // clicks go to MyStationLayout instead, and onStationScroll only to the effect.
            val pageContent = c3.h_2.f(
                -650833398,
                app.route.content.PagerPageContent(pagerState, state, onOperationStatusClick, onBusLocationClick, onStationClick, 4),
                composer,
            )
            val shifted = dirty shr 3
            // Shifting dirty right by 3 moves onTimetableClick (0x70) to 0xe and onMyStationClick
            // (0x380) to 0x70, and 0x6000 marks the content group. default 12 (4 | 8) makes
            // MyStationLayout replace the two nulls with j3.l.d and Alignment.TopStart.
            MyStationLayout(
                onTimetableClick, onMyStationClick, null, null, pageContent, composer,
                (shifted and 0xe) or 0x6000 or (shifted and 0x70), 12,
            )
            val centerHorizontally = Alignment.CenterHorizontally
            val indicatorModifier = k1.d_2.x(k1.w0_2(centerHorizontally), 0.0f, 12f, 56f, 0.0f, 9)
            val indicatorPolicy = d2_2.a(k1.j_2.h(8f, centerHorizontally), Alignment.Top, composer, 6)
            val indicatorKeyHash = composer.T.hashCode()
            val indicatorLocalMap = composer.currentCompositionLocalMap
            val indicatorMaterialized = j3.a_2.c(indicatorModifier, composer)
            composer.startReusableNode()
            if (composer.S) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            s2.h_2.M(indicatorPolicy, setMeasurePolicy, composer)
            s2.h_2.M(indicatorLocalMap, setLocalMap, composer)
            k5_2.n(indicatorKeyHash, composer, setCompositeKeyHash, composer, applyNode)
            s2.h_2.M(indicatorMaterialized, setModifier, composer)
            // One 6-size dot is drawn per page from 0 to pagerState.n() - 1, spaced 8 and
            // centered. The dot whose index equals pagerState.k() gets accentColor, and the rest
            // get indicatorInactive. Example: 3 pages with k() returning 1 draw inactive, accent,
            // inactive. With zero pages the loop draws nothing.
            composer.startReplaceGroup(1571849210)
            val pages = pagerState.n()
            for (page in 0 until pages) {
                val dotColor: Long
                if (page == pagerState.k()) {
                    composer.startReplaceGroup(75721566)
                    dotColor = ColorTokensKt.accentColor(composer.consume(r1_2.a) as q1_2)
                } else {
                    composer.startReplaceGroup(75722747)
                    dotColor = ColorTokensKt.indicatorInactive(composer.consume(r1_2.a) as q1_2)
                }
                composer.q(false)
                k1.p_2.a(k2.l(c1.n_2.g(companion.clip(s1.g_2.a), dotColor, q3.z_2.b), 6f), composer, 0)
            }
            y0_2.B(composer, false, true, true)
            usedModifier = companion
        } else {
            composer.skipToGroupEnd()
            usedModifier = modifier
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.d = MyStationPagerRestartLambda(
                state, onTimetableClick, onMyStationClick, onOperationStatusClick, onBusLocationClick,
                onStationClick, onStationScroll, usedModifier, changed,
            )
        }
    }

    /**
     * Draws a full-width clickable row with a radius-4 border and fill and 12 padding. It holds
     * the title with weight, a 16 gap and a 16-size forward arrow. highlighted picks
     * alertBackground and alertForeground, otherwise normalBackground and normalForeground. The
     * foreground serves as both border and arrow tint. The caller's modifier begins the clickable
     * chain and is passed as is to the restart lambda.
     */
    @JvmStatic
    fun NavigationItem(
        changed: Int,
        modifier: androidx.compose.ui.Modifier?,
        title: String,
        onClick: Function0<Unit>,
        composer: i0_2,
        highlighted: Boolean,
    ) {
        composer.startRestartGroup(1416799034)
        // Groups: title 0xe, highlighted 0x70, onClick 0x380. The skip test also needs 1024, which
        // only changed can supply, since no check here writes that group.
        val dirty = changed or (if (composer.f(title)) 4 else 2) or (if (composer.g(highlighted)) 32 else 16) or
            (if (composer.changedInstance(onClick)) 256 else 128)
        if (composer.V(dirty and 1, (dirty and 0x493) != 1170)) {
            val colors: Pair<q3.t_2, q3.t_2>
            if (highlighted) {
                composer.startReplaceGroup(1216635426)
                val colorSchemeLocal = r1_2.a
                val background = ColorTokensKt.alertBackground(composer.consume(colorSchemeLocal) as q1_2)
                val backgroundColor = q3.t_2(background)
                val border = ColorTokensKt.alertForeground(composer.consume(colorSchemeLocal) as q1_2)
                val borderColor = q3.t_2(border)
                colors = Pair(backgroundColor, borderColor)
                composer.q(false)
            } else {
                composer.startReplaceGroup(1216742066)
                val colorSchemeLocal = r1_2.a
                val background = ColorTokensKt.normalBackground(composer.consume(colorSchemeLocal) as q1_2)
                val backgroundColor = q3.t_2(background)
                val border = ColorTokensKt.normalForeground(composer.consume(colorSchemeLocal) as q1_2)
                val borderColor = q3.t_2(border)
                colors = Pair(backgroundColor, borderColor)
                composer.q(false)
            }
            val backgroundValue = colors.first.a
            val borderValue = colors.second.a
            // Rebuilt only when onClick's group reads 256. The remembered CallbackLambda wraps
            // onClick, so the clickable gets the same instance while onClick is unchanged.
            val clickChanged = (dirty and 0x380) == 256
            var clickAction = composer.rememberedValue()
            if (clickChanged || clickAction == Composer.Empty) {
                clickAction = app.myroute.spothistory.CallbackLambda(29, onClick)
                composer.updateRememberedValue(clickAction)
            }
            val fillWidth = k2.d(v0_2.b(modifier, clickAction as Function0<*>, false, 3), 1.0f)
            val cornerRadius = 4f
            val boxModifier = k1.d_2.t(
                c1.n_2.g(
                    c1.n_2.i(fillWidth, 1f, borderValue, s1.g_2.b(cornerRadius)), backgroundValue,
                    s1.g_2.b(cornerRadius),
                ),
                12f,
            )
            val verticalAlignment = Alignment.CenterVertically
            val measurePolicy = d2_2.a(k1.j_2.a, verticalAlignment, composer, 48)
            val compositeKeyHash = composer.T.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materialized = j3.a_2.c(boxModifier, composer)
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
            val titleStyle = TextStylesKt.smallBoldStyle(composer.consume(r8_2.b) as q8)
            if (!(1.0f > 0.0)) {
                l1.a_2.a("invalid weight; must be greater than zero")
            }
            o8_2.b(
                title, m1_2(1.0f, true), 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer,
                dirty and 0xe, 0, 65532,
            )
            val iconSize = 16f
            val companion = j3.l.d
            k1.d_2.d(k2.o(companion, iconSize), composer)
            val arrowIcon = kc_2.a(R.drawable.ic_common_forward, composer, 6)
            i3_2.a(440, 0, borderValue, k2.l(companion, iconSize), null, composer, arrowIcon)
            composer.q(true)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.d = account.email.NavigationItemRestartLambda(title, highlighted, onClick, modifier, changed, 6)
        }
    }

    /**
     * Builds the top-level screen: a column inset by o1_2 built from statusBars and 16. It holds
     * MyStationTopBar, then ComponentsKt.LoadingIndicator driven by uiState.isLoading, then
     * ErrorDialogs.ErrorDialog with errorState.error and uiState.errorAction while
     * errorState.isVisible. Groups: uiState 0xe, modifier fixed at 0x30, titleStartPadding 0x380,
     * titleEndPadding 0x1c00. All of them are computed on every call.
     */
    @JvmStatic
    fun MyStationScreen(
        uiState: MyStationUiState,
        modifier: androidx.compose.ui.Modifier?,
        titleStartPadding: Float,
        titleEndPadding: Float,
        composer: i0_2,
        changed: Int,
    ) {
        composer.startRestartGroup(1580256709)
        val dirty = changed or (if (composer.changedInstance(uiState)) 4 else 2) or 0x30 or
            (if (composer.c(titleStartPadding)) 256 else 128) or (if (composer.c(titleEndPadding)) 2048 else 1024)
        val usedModifier: androidx.compose.ui.Modifier?
        if (composer.V(dirty and 1, (dirty and 0x493) != 1170)) {
            val statusBars = k1.c_2.e(composer).l
            val insets = o1_2(statusBars, 16)
            val companion = j3.l.d
            val insetsModifier = k1.d_2.C(companion, insets)
            val measurePolicy = k1.w_2.a(k1.j_2.c, Alignment.Start, composer, 0)
            val compositeKeyHash = composer.T.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materialized = j3.a_2.c(insetsModifier, composer)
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
            val shifted = dirty shr 3
            // Remaps groups for MyStationTopBar. uiState stays at 0xe, while shr 3 moves
            // titleStartPadding from 0x380 to 0x70 and titleEndPadding from 0x1c00 to 0x380. For
            // example, start-padding bits 256 become 32, so the top bar does not check them again.
            MyStationTopBar(
                uiState, titleStartPadding, titleEndPadding, composer,
                (shifted and 0x380) or ((dirty and 0xe) or (shifted and 0x70)),
            )
            val isLoading = uiState.isLoading
            val errorState = uiState.errorState
            ComponentsKt.LoadingIndicator(isLoading, null, composer, 0, 2)
            // Showing and hiding the dialog each use their own replace-group key. Toggling
            // errorState.isVisible swaps one group for the other instead of reusing slots between
            // them.
            if (errorState.isVisible) {
                composer.startReplaceGroup(-648603176)
                ErrorDialogs.ErrorDialog(0, null, errorState.error, uiState.errorAction, composer)
            } else {
                composer.startReplaceGroup(-650895533)
            }
            composer.q(false)
            composer.q(true)
            usedModifier = companion
        } else {
            composer.skipToGroupEnd()
            usedModifier = modifier
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.d = MyStationScreenRestartLambda(uiState, usedModifier, titleStartPadding, titleEndPadding, changed)
        }
    }

    /**
     * Draws one train row: the departure time formatted with TimeFormats.timeFormatter in a
     * 46-wide slot, an 8 gap, the train type on a radius-2 colored chip with contrastColor text, a
     * 4 gap, and the destination. The chip color comes from trainTypeColor; an empty string, or
     * one Color.parseColor rejects, leaves the secondaryText color.
     */
    @JvmStatic
    fun OperationRow(train: NextTrain, composer: i0_2, changed: Int) {
        composer.startRestartGroup(351868877)
        val dirty = changed or (if (composer.changedInstance(train)) 4 else 2)
        if (composer.V(dirty and 1, (dirty and 3) != 2)) {
            val measurePolicy = d2_2.a(k1.j_2.a, Alignment.CenterVertically, composer, 48)
            val compositeKeyHash = composer.T.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val companion = j3.l.d
            val materialized = j3.a_2.c(companion, composer)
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
            val departureTime = train.departureTime.format(app.mystation2.TimeFormats.timeFormatter)
            val timeStyle = TextStylesKt.departureTimeStyle(composer.consume(r8_2.b) as q8)
            o8_2.b(
                departureTime, k2.p(companion, 46f, 0.0f, 2), 0L, 0L, null, 0L, null, e5.k(6), 0L, 0, false, 0, 0,
                null, timeStyle, composer, 48, 0, 65020,
            )
            k1.d_2.d(k2.o(companion, 8f), composer)
            val typeColor = train.trainTypeColor
            var labelColor = ColorTokensKt.secondaryText(composer.consume(r1_2.a) as q1_2)
            // The background is remembered by trainTypeColor alone. While that string stays the
            // same, the stored background is reused.
            val colorChanged = composer.f(typeColor)
            var labelBackground = composer.rememberedValue()
            if (colorChanged || labelBackground == Composer.Empty) {
                try {
                    // Example: "#3366CC" parses to 0xFF3366CC before q3.z_2.c. An empty string
                    // skips parsing, and "#12" throws IllegalArgumentException, so both keep
                    // secondaryText.
                    if (typeColor.isNotEmpty()) {
                        labelColor = q3.z_2.c(Color.parseColor(typeColor))
                    }
                } catch (e: IllegalArgumentException) {
                    // An unparsable color keeps the default label color
                }
                labelBackground = q3.t_2(labelColor)
                composer.updateRememberedValue(labelBackground)
            }
            val backgroundModifier = c1.n_2.g(companion, (labelBackground as q3.t_2).a, s1.g_2.b(2))
            val chipPadding = 4f
            val chipModifier = k1.d_2.v(backgroundModifier, chipPadding, 0.0f, 2)
            val trainType = train.trainType
            val typographyLocal = r8_2.b
            val typeStyle = TextStylesKt.smallBoldStyle(composer.consume(typographyLocal) as q8)
            o8_2.b(
                trainType, chipModifier, ColorTokensKt.contrastColor(composer.consume(r1_2.a) as q1_2), 0L, null, 0L, null,
                null, 0L, 0, false, 0, 0, null, typeStyle, composer, 0, 0, 65528,
            )
            k1.d_2.d(k2.o(companion, chipPadding), composer)
            o8_2.b(
                train.destination, null, 0L, 0L, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                (composer.consume(typographyLocal) as q8).j, composer, 0, 3120, 55294,
            )
            composer.q(true)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.d = app.ticket.events.OperationRowRestartLambda(train, changed, 20)
        }
    }

    /**
     * Draws a clickable chip with a radius-4 fill and border, holding a 16-size caution icon and
     * information.condition as text. Colors come from the switch-map entry for condition.ordinal:
     * 1 uses normal fill, border and text; 2 or 3 use alert colors; 4 uses caution fill and border
     * with normal text; any other entry uses caution fill, border and cautionText. condition is
     * compared by its ordinal through composer.d.
     */
    @JvmStatic
    fun OperationStatusChip(
        information: OperationInformation,
        condition: OperationCondition,
        onClick: Function0<Unit>,
        composer: i0_2,
        changed: Int,
    ) {
        composer.startRestartGroup(1197220601)
        val dirty = changed or (if (composer.changedInstance(information)) 4 else 2) or
            (if (composer.d(condition.ordinal)) 32 else 16) or (if (composer.changedInstance(onClick)) 256 else 128)
        if (composer.V(dirty and 1, (dirty and 0x93) != 146)) {
            val mapping = t_2.`$SwitchMap$et$u_2`
            val colors: Pair<q3.t_2, q3.t_2>
            // Two separate lookups on the same entry pick the fill and border pair and then the
            // text color. Entry 4 falls to else in the first lookup and to the 1, 4 branch in the
            // second, which produces the mixed case.
            when (mapping[condition.ordinal]) {
                1 -> {
                    composer.startReplaceGroup(-522230089)
                    val colorSchemeLocal = r1_2.a
                    val background = ColorTokensKt.normalBackground(composer.consume(colorSchemeLocal) as q1_2)
                    val backgroundColor = q3.t_2(background)
                    val border = ColorTokensKt.normalForeground(composer.consume(colorSchemeLocal) as q1_2)
                    val borderColor = q3.t_2(border)
                    colors = Pair(backgroundColor, borderColor)
                    composer.q(false)
                }
                2, 3 -> {
                    composer.startReplaceGroup(-522226526)
                    val colorSchemeLocal = r1_2.a
                    val background = ColorTokensKt.alertBackground(composer.consume(colorSchemeLocal) as q1_2)
                    val backgroundColor = q3.t_2(background)
                    val border = ColorTokensKt.alertForeground(composer.consume(colorSchemeLocal) as q1_2)
                    val borderColor = q3.t_2(border)
                    colors = Pair(backgroundColor, borderColor)
                    composer.q(false)
                }
                else -> {
                    composer.startReplaceGroup(-522221509)
                    val colorSchemeLocal = r1_2.a
                    val background = ColorTokensKt.cautionBackground(composer.consume(colorSchemeLocal) as q1_2)
                    val backgroundColor = q3.t_2(background)
                    val border = ColorTokensKt.cautionBorder(composer.consume(colorSchemeLocal) as q1_2)
                    val borderColor = q3.t_2(border)
                    colors = Pair(backgroundColor, borderColor)
                    composer.q(false)
                }
            }
            val backgroundValue = colors.first.a
            val borderValue = colors.second.a
            val textColor: Long
            when (mapping[condition.ordinal]) {
                1, 4 -> {
                    composer.startReplaceGroup(-522215170)
                    textColor = ColorTokensKt.normalForeground(composer.consume(r1_2.a) as q1_2)
                    composer.q(false)
                }
                2, 3 -> {
                    composer.startReplaceGroup(-522213338)
                    textColor = ColorTokensKt.alertForeground(composer.consume(r1_2.a) as q1_2)
                    composer.q(false)
                }
                else -> {
                    composer.startReplaceGroup(-522211584)
                    textColor = ColorTokensKt.cautionText(composer.consume(r1_2.a) as q1_2)
                    composer.q(false)
                }
            }
            val cornerRadius = 4f
            val shape = s1.g_2.b(cornerRadius)
            val companion = j3.l.d
            val chipModifier = c1.n_2.i(
                c1.n_2.g(companion, backgroundValue, shape), 1f, borderValue, s1.g_2.b(cornerRadius),
            )
            // Rebuilt only when onClick's group reads 256. OperationList passes its own remembered
            // wrapper, so this CallbackLambda stays the same while that wrapper does.
            val clickChanged = (dirty and 0x380) == 256
            var clickAction = composer.rememberedValue()
            if (clickChanged || clickAction == Composer.Empty) {
                clickAction = app.myroute.spothistory.CallbackLambda(28, onClick)
                composer.updateRememberedValue(clickAction)
            }
            val paddedModifier = k1.d_2.u(
                v0_2.b(chipModifier, clickAction as Function0<*>, false, 3), cornerRadius, 2.5f,
            )
            val measurePolicy = d2_2.a(k1.j_2.g(2f), Alignment.CenterVertically, composer, 54)
            val compositeKeyHash = composer.T.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materialized = j3.a_2.c(paddedModifier, composer)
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
            val cautionIcon = kc_2.a(R.drawable.ic_common_caution, composer, 6)
            // The caution icon is tinted with the border color and gets an empty content
            // description.
            i3_2.a(440, 0, borderValue, k2.l(companion, 16f), "", composer, cautionIcon)
            o8_2.b(
                information.condition, null, textColor, 0L, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                TextStylesKt.smallBoldStyle(composer.consume(r8_2.b) as q8), composer, 0, 3120, 55290,
            )
            composer.q(true)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.d = app.myticket.ui.OperationStatusChipRestartLambda(information, condition, onClick, changed, 18)
        }
    }
}
