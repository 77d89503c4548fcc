/*
 * Composable functions written against an explicit Composer: a link text, a history-page top bar
 * and a title card over a dark backdrop. Each function opens a restart group and folds the
 * caller's changed bits with the composer's own comparisons into a dirty mask. It runs its body
 * when shouldExecute allows and skips to the group end otherwise. After endRestartGroup it stores
 * a restart lambda built from its arguments and the caller's changed value. TitleWithSubtitle
 * emits its box and column layout nodes by hand.
 */
package linkui

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.text.AnnotatedString
import cards.CardRestartLambda
import com.google.android.gms.internal.ads.k5_2
import app.ticket.events.ComposableContentLambda
import corners.RoundedShapes
import foundation.Backgrounds
import graphics.GraphicsDefaults
import app.compose2.TitleSubtitleLambda
import jp.co.toyota.myroute.R
import app.dispatch4.ComposableLambda
import app.dispatch4.ComposableLambdas
import layouts.Arrangements
import layouts.BoxLayouts
import layouts.ColumnLayoutFactory
import layouts.PaddingModifiers
import app.compose.util.SizeModifiers
import modifier.Alignments
import modifier.BaseModifier
import modifier.ModifierMaterializer
import modifier.UiModifier
import node.NodeSetters
import resources.DrawableResources
import app.ui7.StringResources
import runtime.Composer
import runtime.snapshot.ComposerConstants
import runtime.Updaters
import site.ExternalSiteInfo
import text.AnnotatedTextBuilder
import text.TextSpanStyle
import text.TextStyle
import textclick.ClickableTexts
import textclick.LinkClickLambda
import app.ui.compose4.ColorScheme
import theme.Surfaces
import app.ui8.ColorTokensKt
import toolbar.Toolbars
import topbar.TopBarRestartLambda

object LinkTextComposables {
    val linkTextComposable = ComposableLambda(
        -524038338,
        false,
        ComposableContentLambda(5)
    )

    /**
     * Shows defaultText as clickable text in which siteInfo's link substring carries linkColor and
     * a URI annotation, with the click lambda built from that string and onLinkTextClick.
     */
    fun LinkText(
        defaultText: String,
        siteInfo: ExternalSiteInfo?,
        textColor: Long,
        linkColor: Long,
        textStyle: TextStyle,
        onLinkTextClick: (AnnotatedString) -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        var textColor = textColor
        var linkColor = linkColor
        composer.startRestartGroup(238340282)
        // Each parameter owns a 3-bit slot starting at bit 1. When the caller left a slot at zero,
        // the slot records 4 for changed or 2 for unchanged, shifted into place; textStyle's slot
        // is bits 13–15, so 16384 means changed and 8192 unchanged. siteInfo and onLinkTextClick
        // are compared by instance.
        var dirty = if ((changed and 6) == 0) {
            (if (composer.changed(defaultText)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changedInstance(siteInfo)) 32 else 16)
        }
        // textColor and linkColor are never compared, and an empty slot is simply marked
        // unchanged.
        if ((changed and 0x180) == 0) {
            dirty = dirty or 0x80
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or 0x400
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.changed(textStyle)) 16384 else 8192)
        }
        if ((0x30000 and changed) == 0) {
            dirty = dirty or (if (composer.changedInstance(onLinkTextClick)) 131072 else 65536)
        }
        // The second argument is false only when bit 0 is clear and every slot has its unchanged
        // bit (2, 0x10, 0x80, 0x400, 0x2000, 0x10000) set; for example, all six slots at 2 give
        // 0x12492 = 74898.
        if (composer.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
            composer.startDefaults()
            val dirtyWithDefaults: Int
            // Bit 0 with valid defaults keeps the passed colors; otherwise both colors are read
            // from the consumed ColorScheme, overriding the arguments. Either way the color slots
            // (0x1f80) are cleared.
            if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                composer.skipToGroupEnd()
                dirtyWithDefaults = dirty and 0x1f80.inv()
            } else {
                val localColor = ProvidableCompositionLocal<*>.key
                textColor = ColorTokensKt.textColor(composer.consume(localColor) as ColorScheme)
                linkColor = ColorTokensKt.linkColor(composer.consume(localColor) as ColorScheme)
                dirtyWithDefaults = dirty and 0x1f80.inv()
            }
            composer.endDefaults()
            val localLinkText = siteInfo?.link
            // With no siteInfo or an empty link, the whole text is the link range; otherwise the
            // range covers the link's first occurrence, so "Read the terms" with link "terms"
            // gives 9 to 14.
            val localLinkStart =
                if (localLinkText != null && localLinkText.isNotEmpty()) defaultText.indexOf(
                    localLinkText
                ) else 0
            val localLinkEnd =
                if (localLinkText != null && localLinkText.isNotEmpty()) localLinkStart + localLinkText.length else defaultText.length
            val builder = AnnotatedTextBuilder()
            builder.append(defaultText)
            // When the text equals the link, only linkColor is applied.
            if (defaultText != localLinkText) {
                builder.addStyle(TextSpanStyle(textColor), 0, defaultText.length)
            }
            builder.addStyle(TextSpanStyle(linkColor), localLinkStart, localLinkEnd)
            builder.addAnnotation(localLinkStart, localLinkEnd, "URI", siteInfo?.url ?: "")
            val link = builder.build()
            // The click lambda is rebuilt when the built string changed or when onLinkTextClick's
            // slot, masked with 0x70000, is exactly 131072; Empty marks a run with nothing
            // remembered.
            val invalid = composer.changed(link) or ((0x70000 and dirtyWithDefaults) == 131072)
            var onClick = composer.rememberedValue()
            if (invalid || onClick === ComposerConstants.Empty) {
                onClick = LinkClickLambda(26, link, onLinkTextClick)
                composer.updateRememberedValue(onClick)
            }
            // shr 6 moves textStyle's slot from bits 13–15 to bits 7–9, and 0x380 keeps only those
            // bits, which form the slot of clickableText's third argument, textStyle.
            @Suppress("UNCHECKED_CAST")
            ClickableTexts.clickableText(
                link,
                null,
                textStyle,
                false,
                0,
                0,
                null,
                onClick as (Int) -> Unit,
                composer,
                (dirtyWithDefaults shr 6) and 0x380,
                122
            )
        } else {
            composer.skipToGroupEnd()
        }
        // The restart lambda receives the colors as finally used and the caller's changed value,
        // not dirty.
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.restartBlock =
                LinkTextRestart(defaultText, siteInfo, textColor, linkColor, textStyle, onLinkTextClick, changed)
        }
    }

    /**
     * History page Title
     */
    fun HistoryTopBar(changed: Int, modifier: UiModifier, onBackClick: () -> Unit, composer: Composer) {
        var modifier = modifier
        composer.startRestartGroup(-641291834)
        // Bits 1–2 are forced to 6, and onBackClick's slot records 32 for a new instance or 16 for
        // the same one.
        val dirty = changed or 6 or (if (composer.changedInstance(onBackClick)) 32 else 16)
        // Since 6 already sets bit 1, the comparison fails only when bit 0 is clear and
        // onBackClick is unchanged; for example, changed 0 with the same lambda gives 0x16, which
        // masked with 0x13 is 0x12 = 18.
        if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            val title = StringResources.get(R.string.ma_map_search_my_spot_history, composer)
            val backgroundColor = ColorTokensKt.toolbarColor(composer.consume(ProvidableCompositionLocal<*>.key) as ColorScheme)
            val shape = GraphicsDefaults.RectShape
            val emptyModifier = BaseModifier.Empty
            // 0x70 passes onBackClick's slot unchanged, matching its place as the toolbar's second
            // argument.
            Toolbars.toolbarWithTitle(
                title,
                onBackClick,
                Backgrounds.background(emptyModifier, backgroundColor, shape),
                null,
                false,
                false,
                DrawableResources.painter(R.drawable.ic_common_back, composer, 6),
                null,
                0L,
                composer,
                (dirty and 0x70) or 0x200000,
                440
            )
            // After the body runs, the restart lambda gets BaseModifier.Empty; when the body is
            // skipped, it gets the incoming modifier.
            modifier = emptyModifier
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.restartBlock = TopBarRestartLambda(modifier, onBackClick, changed, 13)
        }
    }

    /**
     * History page Item
     */
    fun TitleWithSubtitle(
        modifier: UiModifier,
        title: String,
        subtitle: String,
        composer: Composer,
        changed: Int,
    ) {
        composer.startRestartGroup(-1690447961)
        // Bits 1–2 are forced to 6, and the title and subtitle slots get 32/16 and 256/128 by
        // equality comparison.
        val dirty = changed or 6 or (if (composer.changed(title)) 32 else 16) or
            (if (composer.changed(subtitle)) 256 else 128)
        val restartModifier: UiModifier
        // 0x93 picks bit 0 and the unchanged bits 2, 0x10 and 0x80, so only bit 0 clear with both
        // strings unchanged gives 146 and passes false.
        if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
            val emptyModifier = BaseModifier.Empty
            val sizeModifier = SizeModifiers.fillHeight(SizeModifiers.fillWidth(emptyModifier, 1.0f), 1.0f)
            val localColor = ProvidableCompositionLocal<*>.key
            composer.consume(localColor) as ColorScheme
            // Translucent dark backdrop filling the whole area
            val backdropModifier = Backgrounds.background(
                sizeModifier,
                GraphicsDefaults.color(2232225037L),
                GraphicsDefaults.RectShape
            )
            val boxPolicy = BoxLayouts.measurePolicy(Alignments.TopStart, false)
            val boxKeyHash = composer.compoundKeyHash.hashCode()
            val boxLocals = composer.localValues
            val boxModifier = ModifierMaterializer.materialize(backdropModifier, composer)
            val constructor = NodeSetters.Constructor
            // Each node starts reusable, is created on insert or reused otherwise, then gets its
            // measure policy, locals, key hash, the key-hash apply and the modifier in that order.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = NodeSetters.SetMeasurePolicy
            Updaters.set(boxPolicy, setMeasurePolicy, composer)
            val setLocals = NodeSetters.SetLocals
            Updaters.set(boxLocals, setLocals, composer)
            val setKeyHash = NodeSetters.SetKeyHash
            Updaters.set(boxKeyHash, setKeyHash, composer)
            val applyKeyHash = NodeSetters.ApplyKeyHash
            Updaters.apply(applyKeyHash, composer)
            val setModifier = NodeSetters.SetModifier
            Updaters.set(boxModifier, setModifier, composer)

            // The column fills the box, is padded, and centers its child both ways.
            val paddedModifier = PaddingModifiers.padding(
                SizeModifiers.fillHeight(SizeModifiers.fillWidth(emptyModifier, 1.0f), 1.0f),
                40,
                0.0f,
                2
            )
            val columnPolicy = ColumnLayoutFactory.measurePolicy(
                Arrangements.Centered,
                Alignments.HorizontalCenter,
                composer,
                54
            )
            val columnKeyHash = composer.compoundKeyHash.hashCode()
            val columnLocals = composer.localValues
            val columnModifier = ModifierMaterializer.materialize(paddedModifier, composer)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updaters.set(columnPolicy, setMeasurePolicy, composer)
            Updaters.set(columnLocals, setLocals, composer)
            k5_2.n(columnKeyHash, composer, setKeyHash, composer, applyKeyHash)
            Updaters.set(columnModifier, setModifier, composer)

            val cardModifier = SizeModifiers.fillWidth(emptyModifier, 1.0f)
            val cardColor = (composer.consume(localColor) as ColorScheme).surfaceColor
            // The card fills the width with rounded corners, using surfaceColor from the same
            // local and a content lambda remembered under a fixed key with title and subtitle.
            Surfaces.surface(
                cardModifier,
                RoundedShapes.rounded(8),
                cardColor,
                null,
                10,
                ComposableLambdas.rememberLambda(378187846, TitleSubtitleLambda(title, subtitle), composer),
                composer,
                1769478,
                24
            )
            // The two end(true) calls close the column and then the box, one for each
            // startReusableNode above.
            composer.end(true)
            composer.end(true)
            restartModifier = emptyModifier
        } else {
            composer.skipToGroupEnd()
            restartModifier = modifier
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.restartBlock = CardRestartLambda(restartModifier, title, subtitle, changed, 16)
        }
    }
}
