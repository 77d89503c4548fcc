/*
 * Builds Compose UI pieces for the benefit screens directly against the composer: a header row
 * with an optional progress indicator, a clickable icon badge and a banner image sized from the
 * screen width. Each composable opens a restart group and builds a dirty bitmask from which
 * arguments changed. It skips its body when no tracked argument changed, and on exit registers a
 * restart block holding the same arguments so that one function can be recomposed alone. The
 * layout-emitting functions create or reuse a node, then set its measure policy, locals, key hash
 * and modifier before emitting children. A small helper builds the ticket-detail action.
 */
package app.benefit.ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext

import app.ui3.ButtonBox
import app.ui3.CallbackLambda

import app.ui.compose4.AwardViewHolder
import app.ui.compose4.ColorSchemeLocal
import app.ui.compose4.ColorTextRow
import app.ui.compose4.IconButtons

import app.ui.click.ButtonClick

import app.compose.util.Arrangements
import app.compose.util.BoxPolicies
import app.compose.util.DialogPadding
import app.compose.util.RememberedHolder
import app.compose.util.RowAlignment
import app.compose.util.SizeModifiers

import app.image.ImageRequestBuilder
import app.image.view.AsyncImages

import app.dispatch.DispatchBlock
import app.address.AddressViewerLegacyHost

import runtime.snapshot.Composer
import runtime.snapshot.ComposerConstants
import runtime.snapshot.ComposeUtils

import runtime.lambda.ComposableBlock
import app.dispatch4.ComposableLambdas

import ui.modifier.BoxAlignment
import ui.modifier.BoxLayout
import ui.modifier.Modifier2

import ui.node.ComposeNodeFactories

import ui.layout.Alignment2

import app.ui8.blackArgb
import app.ui8.primaryContainerArgb
import app.ui8.successArgb

import app.mystation.ui.ComposeSectionLambda
import app.route.ui.ComposeLambda

/**
 * Passed to the icon button in counterBadge together with the icon and the clickable modifier.
 */
val headerLambda = ComposableBlock(-926069584, false, ComposeSectionLambda(25))

fun titledSection(
    title: String,
    modifier: Modifier,
    count: Int,
    selected: Boolean,
    onClick: Function0<*>,
    onSecondaryClick: Function0<*>,
    loading: Boolean,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(626720736)

    // Bit flags recording which parameters changed since the last composition.
    var dirty = changed
    // Each argument owns a pair of bits, with the higher bit for changed and the lower for
    // unchanged; e.g. a new title adds 0x4 and the same title adds 0x2.
    dirty = dirty or (if (composer.changed(title)) 0x4 else 0x2)
    // The modifier gets the fixed 0x30 instead of a comparison, and since 0x10 is one of the
    // unchanged bits, a new modifier alone never forces the body to run.
    dirty = dirty or 0x30
    dirty = dirty or (if (composer.changed(count)) 0x100 else 0x80)
    dirty = dirty or (if (composer.changed(selected)) 0x800 else 0x400)
    dirty = dirty or (if (composer.changedInstance(onClick)) 0x4000 else 0x2000)
    dirty = dirty or (if (composer.changedInstance(onSecondaryClick)) 0x20000 else 0x10000)
    // This slot compares the constant false rather than a parameter, and its bits are later
    // forwarded to the button.
    dirty = dirty or (if (composer.changed(false)) 0x100000 else 0x80000)
    dirty = dirty or (if (composer.changed(loading)) 0x800000 else 0x400000)

    // Holds what the restart block replays: the caller's modifier when skipped, and the plain
    // Modifier instance after the body runs.
    val resolvedModifier: Modifier
    // The second argument is false only when every unchanged bit (0x492492) is set and bit 0 is
    // clear; e.g. a changed count sets 0x100 instead of 0x80, the comparison fails, and the body
    // runs.
    if (!composer.shouldExecute(dirty and 0x1, (dirty and 0x492493) != 0x492492)) {
        composer.skipToGroupEnd()
        resolvedModifier = modifier
    } else {
        // Emit the layout node and apply its measure policy, locals, key hash and modifier.
        val rowMeasure = RememberedHolder.measurePolicy(Arrangements.top, BoxAlignment.start, composer, 0)
        // Folds the 64-bit composite key hash into an Int with Long.hashCode.
        val rowHash = java.lang.Long.hashCode(composer.compositeKeyHash)
        val rowScope = composer.currentCompositionLocalMap
        val rowBase: Modifier = Modifier2.instance
        val rowMod = BoxLayout.materialize(rowBase, composer)
        val rowCtor = ComposeNodeFactories.nodeFactory
        // A node is created only while inserting; on recomposition the node already at this
        // position is reused.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(rowCtor)
        } else {
            composer.useNode()
        }
        ComposeUtils.set(rowMeasure, ComposeNodeFactories.setMeasurePolicy, composer)
        ComposeUtils.set(rowScope, ComposeNodeFactories.setCompositionLocals, composer)
        ComposeUtils.set(rowHash, ComposeNodeFactories.setCompositeKeyHash, composer)
        ComposeUtils.update(ComposeNodeFactories.applyNode, composer)
        ComposeUtils.set(rowMod, ComposeNodeFactories.setModifier, composer)

        val scheme = ColorSchemeLocal.localColorScheme
        // Container and text colors are read from the color scheme local each time the body runs.
        val container = primaryContainerArgb(composer.consume(scheme))
        val title2 = successArgb(composer.consume(scheme))
        ColorTextRow.render(
            null,
            container,
            title2,
            0,
            DialogPadding.paddingValues(16, 0.0f, 2),
            ComposableLambdas.remember(
                1442285467,
                HeaderContent(count, selected, onSecondaryClick, onClick, title),
                composer
            ),
            composer,
            224256,
            1
        )

        // (dirty shr 18) and 0xe moves the bits recorded for the constant false down to the
        // button's changed flags; e.g. 0x80000 shr 18 gives 2.
        ButtonBox.button(false, RowAlignment(BoxAlignment.centerHorizontally), composer, (dirty shr 18) and 0xe, 0)

        // Each branch opens a replace group with its own key, so the progress indicator's presence
        // is tracked as a separate group; the single end(false) after the if closes whichever one
        // was opened.
        if (loading) {
            composer.startReplaceGroup(1189418375)
            ButtonBox.progress(2, 0.0f, 48, 13, 0L, null, composer)
        } else {
            composer.startReplaceGroup(1185762328)
        }
        composer.end(false)

        // Closes the reusable node started before the children.
        composer.end(true)
        resolvedModifier = rowBase
    }
    // When a token comes back, its DispatchBlock keeps the arguments and the original changed
    // value so this call can be re-run with the same inputs.
    val token = composer.endRestartGroup()
    if (token != null) {
        token.block = DispatchBlock(
            title, resolvedModifier, count, selected, onClick, onSecondaryClick, loading, changed
        )
    }
}

val loadingLambda = ComposableBlock(995789702, false, ComposeLambda(7))

/**
 * Draws a padded, clickable icon button whose icon closure uses pendingItems, showBadge and the
 * two resolved colors.
 */
fun counterBadge(
    pendingItems: Int,
    showBadge: Boolean,
    onClick: Function0<*>,
    badgeContainerColor: Long,
    badgeContentColor: Long,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(1397267126)

    var dirty = changed
    dirty = dirty or (if (composer.changed(pendingItems)) 0x4 else 0x2)
    dirty = dirty or (if (composer.changed(showBadge)) 0x20 else 0x10)
    dirty = dirty or (if (composer.changedInstance(onClick)) 0x100 else 0x80)
    // 0x2400 marks both colors as unchanged without comparing them, so with mask 0x2493 a color
    // change alone never runs the body.
    dirty = dirty or 0x2400

    var containerColor = badgeContainerColor
    var contentColor = badgeContentColor
    if (!composer.shouldExecute(dirty and 0x1, (dirty and 0x2493) != 0x2492)) {
        composer.skipToGroupEnd()
    } else {
        composer.startDefaults()
        // Bit 0 clear in changed, or invalidated defaults, makes the scheme colors replace both
        // color arguments. Both branches clear the color bits 0xFC00 from dirty.
        if ((changed and 0x1) == 0 || composer.defaultsInvalid) {
            val scheme = ColorSchemeLocal.localColorScheme
            containerColor = blackArgb(composer.consume(scheme))
            contentColor = primaryContainerArgb(composer.consume(scheme))
            dirty = dirty and 0xFC00.inv()
        } else {
            composer.skipToGroupEnd()
            dirty = dirty and 0xFC00.inv()
        }
        composer.endDefaults()

        val icon = ComposableLambdas.remember(861800238,
            PatternMatcher2(pendingItems, containerColor, contentColor, showBadge), composer)

        val base: Modifier = Modifier2.instance
        val padded = DialogPadding.withPadding(base, 6)
        // The callback is rebuilt only when the onClick slot holds 0x100, meaning a new instance,
        // or nothing is stored yet; an unchanged onClick gives 0x80 and reuses the stored lambda.
        val clickMod = if ((dirty and 0x380) == 0x100) 1 else 0
        val existing = composer.rememberedValue()
        val callback =
            if (clickMod != 0 || existing === ComposerConstants.Empty) {
                val lambda = CallbackLambda(21, onClick)
                // Stored so that later compositions reuse the same wrapper as long as onClick
                // stays the same instance.
                composer.updateRememberedValue(lambda)
                lambda
            } else {
                existing
            }
        // Clicks are handled by the clickable modifier wrapped around the padded base, not by an
        // argument of iconButton.
        IconButtons.iconButton(icon, ButtonClick.clickable(padded, callback as Function0<Unit>, false, 3), headerLambda, composer, 0x186, 0)
    }
    val token = composer.endRestartGroup()
    if (token != null) {
        // The restart block captures the resolved colors rather than the passed ones, together
        // with the original changed flags.
        token.block = AwardViewHolder(
            pendingItems,
            showBadge,
            onClick,
            containerColor,
            contentColor,
            changed
        )
    }
}

val emptyLambda = ComposableBlock(-1480050298, false, ComposeLambda(8))
val errorLambda = ComposableBlock(735425736, false, ComposeLambda(9))
val retryLambda = ComposableBlock(213744710, false, ComposeLambda(10))

/**
 * Shows a centered box, sized from the screen width, that loads bannerUrl as an image; unlike the
 * other composables here, changed comes first and composer last.
 */
fun banner(
    changed: Int,
    modifier: Modifier,
    bannerUrl: String,
    composer: Composer
) {
    composer.startRestartGroup(554661729)

    // Only bannerUrl is compared, and the modifier gets the fixed 0x30. With mask 0x13, an
    // unchanged URL (0x2) and a clear bit 0 skip the body.
    val dirty = (if (composer.changed(bannerUrl)) 0x4 else 0x2) or changed or 0x30
    val resolvedModifier: Modifier
    if (!composer.shouldExecute(dirty and 0x1, (dirty and 0x13) != 0x12)) {
        composer.skipToGroupEnd()
        resolvedModifier = modifier
    } else {
        // The width is the screen width in dp as a Float; e.g. a 360 dp wide screen gives 360f.
        val rawWidth = composer.consume(LocalConfiguration).screenWidthDp.toFloat()
        val base: Modifier = Modifier2.instance
        val sized: Modifier = SizeModifiers.withSize(base, rawWidth)
        val boxPolicy = BoxPolicies.boxPolicy(BoxAlignment.center, false)
        val boxHash = java.lang.Long.hashCode(composer.compositeKeyHash)
        val boxScope = composer.currentCompositionLocalMap
        val boxMod = BoxLayout.materialize(sized, composer)
        val boxCtor = ComposeNodeFactories.nodeFactory
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(boxCtor)
        } else {
            composer.useNode()
        }
        ComposeUtils.set(boxPolicy, ComposeNodeFactories.setMeasurePolicy, composer)
        ComposeUtils.set(boxScope, ComposeNodeFactories.setCompositionLocals, composer)
        ComposeUtils.set(boxHash, ComposeNodeFactories.setCompositeKeyHash, composer)
        ComposeUtils.update(ComposeNodeFactories.applyNode, composer)
        ComposeUtils.set(boxMod, ComposeNodeFactories.setModifier, composer)

        // The request is rebuilt whenever the body runs, using the current context and bannerUrl
        // as its data.
        val builder = ImageRequestBuilder(composer.consume(LocalContext))
        builder.data = bannerUrl
        AsyncImages.load(
            builder.build(),
            "",
            SizeModifiers.fill(base, 1.0f),
            Alignment2.contentScale,
            composer,
            4024
        )

        // Closes the box node before the restart group ends.
        composer.end(true)
        resolvedModifier = base
    }
    val token = composer.endRestartGroup()
    if (token != null) {
        token.block = AddressViewerLegacyHost(bannerUrl, resolvedModifier, changed, 4)
    }
}

/**
 * Wraps ticketId unchanged in a new action object on every call.
 */
fun ticketState(ticketId: String): ActionBenefitDetailDeepLinkToTicketDetail {
    return ActionBenefitDetailDeepLinkToTicketDetail(ticketId)
}
