/*
 * Builds click-driven Compose pieces around one callback, with an integer kind choosing which one.
 * invoke switches on kind. Kinds 0 and 5 take a Modifier and a Composer and return a clickable
 * Modifier built from a remembered EventChannel. The other kinds draw a button, row or section
 * wired to the callback and return Unit. Each drawing branch passes bits of the changed mask in p3
 * to composer.shouldExecute and skips to the group end when it returns false. Each branch reads
 * and writes its remembered slots in a fixed order.
 */
package app.ui.actions

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Modifier
import animation.CommonHelpers
import app.account2.twoStepAuthSection
import app.compose.util.Alignment
import app.compose.util.RememberedHolder
import app.compose.util.SizeModifiers
import app.core2.ClickUtils
import app.di2.WebViewScreens
import app.mystation.ui.ActionRow
import app.query.BrushFactory
import app.route.ui.ActionReference
import app.route2.ComposableLambdas
import app.route2.SettingsButtonRow
import app.ui.compose4.BorderedButton
import app.ui.compose4.Button
import app.ui.compose4.ColorScheme
import app.ui.compose4.ColorSchemeLocal
import app.ui.compose5.ClickDebouncer
import app.ui.node.ComposeNodeFactories
import app.ui.compose4.ActionButton
import app.ui3.CallbackLambda
import app.ui3.TextButtonItem
import app.ui7.CouponGuideScreens
import app.ui7.StringResources
import app.ui8.AddSpotButton
import app.ui8.PageComponents
import app.ui8.successArgb
import events.EventChannel
import graphics.ColorBoxes
import jp.co.toyota.myroute.R
import runtime.snapshot.ComposeUtils
import runtime.snapshot.Composer
import runtime.snapshot.ComposerConstants
import ui.modifier.AlignmentValues
import ui.modifier.BoxLayout
import ui.modifier.Modifier2

/**
 * kind picks the branch of invoke, and any value outside 0–10 runs the final refresh-button
 * branch. callback is handed straight to what is built, except in kinds 6 and 7, which wrap it
 * first.
 */
class ComposeLambda(val kind: Int, val callback: () -> Unit) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // p1, p2 and p3 are cast per branch, so arguments of other types throw ClassCastException,
        // and a null p3 fails the Int cast in branches that read it.
        when (kind) {
            0 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer

                // Opens a replace group that endGroup(false) closes before the return, so the two
                // calls must stay paired.
                composer.startReplaceGroup(-26269172)

                val obj = composer.rememberedValue()
                // Reuses the EventChannel held in this slot, or makes one with
                // CommonHelpers.createCollector while the slot still holds
                // ComposerConstants.Default.
                val result = if (obj === ComposerConstants.Default) {
                    CommonHelpers.createCollector(composer)
                } else {
                    obj
                } as EventChannel

                // The returned modifier fires the callback through ClickUtils.singleClickable,
                // with the remembered channel passed along.
                val clickable = ClickUtils.singleClickable(modifier, result, null, true, callback)
                composer.endGroup(false)

                return clickable
            }

            1 -> {
                val changedMask = p3 as Int
                val composer = p2 as Composer

                // The second argument is false only when the mask ANDed with 0x11 equals 16. For
                // example, mask 16 gives (0, false) and mask 17 gives (1, true). When
                // shouldExecute returns false, the whole group is skipped instead of redrawn.
                if (composer.shouldExecute(changedMask and 1, (changedMask and 0x11) != 16)) {
                    val lambda = WebViewScreens.firstLambda
                    Button(callback, null, false, lambda, composer, 24576, 14)
                } else {
                    composer.skipToGroupEnd()
                }

                return Unit
            }

            2 -> {
                val changedMask = p3 as Int
                val composer = p2 as Composer

                if (composer.shouldExecute(changedMask and 1, (changedMask and 0x11) != 16)) {
                    // Full-width button labelled with the dialog_ok_button string, with callback
                    // as its click handler.
                    val s = StringResources.stringResource(R.string.dialog_ok_button, composer)
                    val modifier = SizeModifiers.fillMaxWidth(Modifier2.Empty, 1.0f)
                    ActionButton(callback, s, modifier, null, null, false, null, 0L, 0L, 0L, 0L, 0.0f, null, 0.0f, null, null, false, composer, 384, 0, 262136)
                } else {
                    composer.skipToGroupEnd()
                }

                return Unit
            }

            3 -> {
                val changedMask = p3 as Int
                val composer = p2 as Composer

                if (composer.shouldExecute(changedMask and 1, (changedMask and 0x11) != 16)) {
                    SettingsButtonRow(callback, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }

                return Unit
            }

            4 -> {
                val changedMask = p3 as Int
                val composer = p2 as Composer

                if (composer.shouldExecute(changedMask and 1, (changedMask and 0x11) != 16)) {
                    ActionRow(callback, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }

                return Unit
            }

            5 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer

                // Same remember-or-create step as kind 0, but the click modifier is built lazily
                // through BoxLayout.composed with a ClickableFactory.
                composer.startReplaceGroup(721275074)

                val remembered = composer.rememberedValue()
                val interactionSource = if (remembered === ComposerConstants.Default) {
                    CommonHelpers.createCollector(composer)
                } else {
                    remembered
                } as EventChannel

                val clickable = BoxLayout.composed(
                    modifier,
                    ClickableFactory(interactionSource, null, true, callback, 1)
                )
                composer.endGroup(false)

                return clickable
            }

            6 -> {
                val scope = p1 as BoxScope
                var changedMask = p3 as Int
                val composer = p2 as Composer

                // When neither bit of 6 is set, the scope's change state is worked out here: 4 if
                // composer.changed(scope) reports a change, else 2. Example: mask 16 with an
                // unchanged scope becomes 18, and 18 AND 0x13 is 18, so the second argument is
                // false. Mask 0 with a changed scope becomes 4, which gives true.
                if ((changedMask and 6) == 0) {
                    changedMask = changedMask or if (composer.changed(scope)) 4 else 2
                }

                if (composer.shouldExecute(changedMask and 1, (changedMask and 0x13) != 18)) {
                    val click = callback
                    val clickChanged = composer.changed(click)
                    var onScanned = composer.rememberedValue()
                    // The CallbackLambda around the callback is rebuilt only when the callback
                    // changed or the slot is empty, so ShowCouponQrGuide gets the same instance
                    // across recompositions otherwise.
                    if (clickChanged || onScanned === ComposerConstants.Default) {
                        onScanned = CallbackLambda(22, click)
                        composer.updateRememberedValue(onScanned)
                    }
                    // Only the scope bits (mask AND 0xe) are forwarded as the callee's change
                    // mask.
                    CouponGuideScreens.ShowCouponQrGuide(scope, onScanned as () -> Unit, composer, changedMask and 0xe)
                } else {
                    composer.skipToGroupEnd()
                }

                return Unit
            }

            7 -> {
                val changedMask = p3 as Int
                val composer = p2 as Composer

                if (composer.shouldExecute(changedMask and 1, (changedMask and 0x11) != 16)) {
                    // The background colour, and later the border colour, both come from the
                    // ColorScheme read from ColorSchemeLocal.Current.
                    val local = ColorSchemeLocal.Current
                    val background = (composer.consume(local) as ColorScheme).background()

                    val shape = ColorBoxes.Rectangle
                    val base = Modifier2.Empty

                    // Row modifier: the scheme background on a rectangle, then padding of 16 and
                    // 20.
                    val rowModifier = PaddingValues.padding(BrushFactory.background(base, background, shape), 16, 20)
                    val measurePolicy = RememberedHolder.rememberKeyed(Alignment.Start, AlignmentValues.CenterVertically, composer, 48)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = BoxLayout.materialize(rowModifier, composer)

                    // Emit the row layout node and apply its properties
                    val factory = ComposeNodeFactories.Constructor
                    // A new node is made from ComposeNodeFactories.Constructor only while
                    // inserting. Otherwise the existing node is reused, and the updates below set
                    // its measure policy, locals, key hash, initial state and modifier.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeUtils.update(measurePolicy, ComposeNodeFactories.SetMeasurePolicy, composer)
                    ComposeUtils.update(localMap, ComposeNodeFactories.SetLocals, composer)
                    ComposeUtils.update(keyHash, ComposeNodeFactories.SetKeyHash, composer)
                    ComposeUtils.initialize(ComposeNodeFactories.Init, composer)
                    ComposeUtils.update(materialized, ComposeNodeFactories.SetModifier, composer)

                    // The button fills the width and is 44 high, with a border of width 1 in the
                    // scheme's success colour.
                    val buttonModifier = SizeModifiers.height(SizeModifiers.fillMaxWidth(base, 1.0f), 44)
                    val borderStroke = BrushFactory.border(1, successArgb(composer.consume(local) as ColorScheme))
                    val click = callback
                    val clickChanged = composer.changed(click)
                    var remembered = composer.rememberedValue()
                    // Chained remembered values: a new callback yields a new ClickDebouncer. A new
                    // debouncer instance, detected by changedInstance, then yields a new
                    // ActionReference to its onClick. The button therefore always reaches the
                    // current callback through the current debouncer.
                    if (clickChanged || remembered === ComposerConstants.Default) {
                        remembered = ClickDebouncer(CallbackLambda(26, click) as () -> Unit)
                        composer.updateRememberedValue(remembered)
                    }

                    val config = remembered as ClickDebouncer
                    val configChanged = composer.changedInstance(config)
                    var onClick = composer.rememberedValue()
                    if (configChanged || onClick === ComposerConstants.Default) {
                        val click2 = ActionReference(
                            0,
                            config,
                            ClickDebouncer::class.java,
                            "onClick",
                            "onClick()V",
                            0,
                            25
                        )
                        composer.updateRememberedValue(click2)
                        onClick = click2
                    }

                    BorderedButton(
                        onClick as () -> Unit,
                        buttonModifier,
                        false,
                        null,
                        borderStroke,
                        null,
                        null,
                        ComposableLambdas.buttonContent,
                        composer,
                        805306416,
                        444
                    )

                    // Closes the node opened by startReusableNode above.
                    composer.endGroup(true)

                } else {
                    composer.skipToGroupEnd()
                }

                return Unit
            }

            8 -> {
                val paddingValues = p1 as PaddingValues
                var changedMask = p3 as Int
                val composer = p2 as Composer
                if ((changedMask and 6) == 0) {
                    // Same change-bit derivation as kind 6, applied to the padding values.
                    changedMask = changedMask or if (composer.changed(paddingValues)) 4 else 2
                }
                if (composer.shouldExecute(changedMask and 1, (changedMask and 0x13) != 18)) {
                    // The section fills the remaining size inside the given padding and gets the
                    // callback directly.
                    twoStepAuthSection(
                        0,
                        PaddingValues.withPadding(
                            Modifier2.Empty,
                            paddingValues
                        ).then(SizeModifiers.FillMaxSize),
                        callback,
                        composer,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            9 -> {
                val changedMask = p3 as Int
                val composer = p2 as Composer
                if (composer.shouldExecute(changedMask and 1, (changedMask and 0x11) != 16)) {
                    PageComponents.AddSpotItem(0, null, callback, composer)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            10 -> {
                val changedMask = p3 as Int
                val composer = p2 as Composer
                if (composer.shouldExecute(changedMask and 1, (changedMask and 0x11) != 16)) {
                    AddSpotButton(callback, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                val changedMask = p3 as Int
                val composer = p2 as Composer
                if (composer.shouldExecute(changedMask and 1, (changedMask and 0x11) != 16)) {
                    // Refresh prompt using the my_station_refresh_message string and the
                    // ic_common_reload icon, padded 16 and 58.
                    val s = StringResources.stringResource(R.string.my_station_refresh_message, composer)
                    val modifier = PaddingValues.padding(Modifier2.Empty, 16, 58)

                    val icon: Int? = R.drawable.ic_common_reload

                    TextButtonItem(
                        s,
                        callback,
                        modifier,
                        0L,
                        icon,
                        null,
                        0.0f,
                        null,
                        composer,
                        24576,
                        232,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }

}
