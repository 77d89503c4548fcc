/*
 * Replays one of two captured composable bodies when invoked with a composer and changed flags.
 * Kind 0 emits three nested layout nodes: an outer padded column with a background, a box holding
 * the title and a spacer, and a full-width inner column. The inner column holds the subtitle, the
 * caption and an optional time label. Kind 1 calls render on a captured CancelButton2 with the
 * other captured values. The Object fields are typed by the constructor, and kind makes invoke
 * read them back with matching casts.
 */
package app.compose;

import androidx.compose.foundation.layout.PaddingValues;
import app.compose.util.Arrangement;
import app.compose.util.BoxDefaults;
import app.compose.util.RememberedHolder;
import app.compose.util.SizeModifiers;
import app.dispatch4.ComposableLambda;
import app.query.CollectRouteMapStateBlock;
import app.ui.compose4.CancelButton2;
import app.ui.compose4.ExpireDateAdapter;
import app.ui.compose4.TextFieldColors;
import app.ui.compose4.Typography;
import app.ui.compose4.TypographyLocal;
import app.ui3.AppComponents;
import app.ui7.ContentColors;
import app.ui8.TextStylesKt;
import app.ui8.TicketUtils;
import com.google.android.gms.internal.ads.k5_2;
import runtime.snapshot.Composer;
import runtime.snapshot.ComposeUtils;
import ui.modifier.Alignment;
import ui.modifier.BoxLayout;
import ui.modifier.Modifier2;
import ui.node.ComposeNodeCompanion;
import ui.node.ComposeNodeFactories;
import ui.shape.ColorBoxes;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * ContentLambda class implements Function2 interface. Kind 0 renders
 * a title, subtitle, caption and optional hint over a background color;
 * kind 1 forwards the captured values to CancelButton2.render.
 */
public final class ContentLambda implements Function2 {
    /** Selects which body runs. */
    public final int kind;
    /** Captured values; their types depend on the kind. */
    public final Object title, subtitle, caption, hint;
    /** Captured long values. */
    public final long color, alphaValue;
    /** Captured flag. */
    public final boolean _boolean;

    /**
     * Invoke.
     *
     * @param p1 the composer
     * @param p2 the changed flags
     * @return Unit
     */
    @Override
    public Object invoke(Object p1, Object p2) {
        // Kind 0 runs this branch and returns; every other kind falls through to the CancelButton2
        // call below.
        switch (kind) {
            case 0 -> {
                final var composer = (Composer) p1;

                final int changed = (Integer) p2;
                final var compositionHolder = composer.compositionHolder;

                // The low bit of changed and whether its two low bits differ from 0b10 decide if
                // the body runs: changed 2 passes (0, false), changed 3 passes (1, true); when
                // shouldExecute refuses, skipToGroupEnd skips the whole body.
                if (composer.shouldExecute(changed & 0x1, (changed & 0x3) != 0x2)) {
                    // The outer column gets a background built from alphaValue and
                    // ColorBoxes.shape, then padding of 16 and 14.
                    final var paddedModifier = PaddingValues.matchContentSize(CollectRouteMapStateBlock.applyBackground(Modifier2.companion, alphaValue, ColorBoxes.shape), 16, 14);
                    final var columnMeasurePolicy = RememberedHolder.rememberKeyed(Arrangement.centerVertical, Alignment.start, composer, 0);
                    final var compositeKeyHash = Long.hashCode(composer.compositeKeyHash);
                    final var scopeProvider = composer.getCurrentCompositionLocalMap();
                    final var outerModifier = BoxLayout.box(paddedModifier, composer);
                    ComposeNodeCompanion.instance.getClass();
                    final var factoryInstance = ComposeNodeFactories.constructor;
                    // Each node follows the same order: start a reusable node, create it while
                    // inserting or reuse the existing one otherwise, then set measure policy,
                    // scope, composite hash, update and modifier.
                    composer.startReusableNode();
                    if (composer.inserting) composer.createNode(factoryInstance);
                    else composer.useNode();
                    final var setMeasure = ComposeNodeFactories.setMeasurePolicy;
                    final var setScope = ComposeNodeFactories.setScope;
                    final var setHash = ComposeNodeFactories.setCompositeHash;
                    final var updateNode = ComposeNodeFactories.setUpdate;
                    final var setModifier = ComposeNodeFactories.setModifier;
                    ComposeUtils.setValue(columnMeasurePolicy, setMeasure, composer);
                    ComposeUtils.setValue(scopeProvider, setScope, composer);
                    // The composite key hash is boxed because setValue takes an object.
                    final Integer boxedKeyHash = compositeKeyHash;
                    ComposeUtils.setValue(boxedKeyHash, setHash, composer);
                    ComposeUtils.applyUpdate(updateNode, composer);
                    ComposeUtils.setValue(outerModifier, setModifier, composer);
                    // The second node is a box placed inside the still open outer column.
                    final var boxMeasurePolicy = BoxDefaults.measurePolicy(Arrangement.topStart, Alignment.center, composer, 48);
                    final var boxKeyHash = Long.hashCode(composer.compositeKeyHash);
                    final var boxScope = composer.getCurrentCompositionLocalMap();
                    final var boxModifier = BoxLayout.box(Modifier2.companion, composer);
                    composer.startReusableNode();
                    if (composer.inserting) composer.createNode(factoryInstance);
                    else composer.useNode();
                    ComposeUtils.setValue(boxMeasurePolicy, setMeasure, composer);
                    ComposeUtils.setValue(boxScope, setScope, composer);
                    k5_2.s(boxKeyHash, composer, setHash, composer, updateNode);
                    ComposeUtils.setValue(boxModifier, setModifier, composer);
                    // The title is rendered inside the box with the captured color, followed by a
                    // 16 high spacer.
                    ContentColors.render((String) title, 0, 0, null, color, composer, 0, 14);
                    PaddingValues.spacer(SizeModifiers.height(Modifier2.companion, 16), composer);
                    // The third node is a full-width column nested in the box, reusing the factory
                    // and setters from above.
                    final var fillWidthModifier = SizeModifiers.fillMaxWidth(Modifier2.companion, 1.0F);
                    final var measurePolicy = RememberedHolder.rememberKeyed(Arrangement.centerVertical, Alignment.start, composer, 0);
                    final var innerKeyHash = Long.hashCode(composer.compositeKeyHash);
                    final var innerScope = composer.getCurrentCompositionLocalMap();
                    final var innerModifier = BoxLayout.box(fillWidthModifier, composer);
                    composer.startReusableNode();
                    if (composer.inserting) composer.createNode(factoryInstance);
                    else composer.useNode();
                    ComposeUtils.setValue(measurePolicy, setMeasure, composer);
                    ComposeUtils.setValue(innerScope, setScope, composer);
                    k5_2.s(innerKeyHash, composer, setHash, composer, updateNode);
                    ComposeUtils.setValue(innerModifier, setModifier, composer);
                    // An empty replaceable group opened and closed at once, keeping the group
                    // structure the same on every pass.
                    composer.startReplaceableGroup(-596567075);
                    composer.endGroup(false);
                    final var typography = TypographyLocal.typography;
                    // The subtitle takes the warning style and the caption the primary body style,
                    // both derived from the Typography read through TypographyLocal.
                    AppComponents.StyledText((String) subtitle, null, 0L, 0L, null, 0L, null, null, 0L, 2, false, 1, 0, null, TextStylesKt.warningDefault((Typography) composer.consume(typography)), composer, 0, 3120, 55294);
                    AppComponents.StyledText((String) caption, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStylesKt.primaryBodyStyle((Typography) composer.consume(typography)), composer, 0, 0, 65534);
                    // A null or empty hint skips the label; for example "" leaves showHint false.
                    var showHint = false;
                    if (hint != null) if (((String) hint).length() != 0) showHint = true;
                    // Both branches open a replaceable group under different keys, so the single
                    // endGroup(false) after them always balances; the spacer and label appear only
                    // in the hint branch.
                    if (showHint) {
                        composer.startReplaceableGroup(-592779030);
                        PaddingValues.spacer(SizeModifiers.width(Modifier2.companion, 2), composer);
                        TicketUtils.showTicketTimeLabel((String) hint, _boolean, composer, 0);
                    } else composer.startReplaceableGroup(-596567075);
                    composer.endGroup(false);
                    // Three endGroup(true) calls pair with the three startReusableNode calls,
                    // closing the inner column, then the box, then, after one more empty group,
                    // the outer column.
                    composer.endGroup(true);
                    composer.endGroup(true);
                    composer.startReplaceableGroup(881568919);
                    composer.endGroup(false);
                    composer.endGroup(true);
                } else composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        // Kind 1 body: the composer is the only invoke argument actually used.
        final var composer = (Composer) p1;

        ((Integer) p2).getClass();
        // The changed flags come from a fixed constant, not from p2.
        final var changed = ComposeUtils.computeKey(1769473);

        ((CancelButton2) title).render((ExpireDateAdapter) subtitle, alphaValue, color, (TextFieldColors) caption, _boolean, (ComposableLambda) hint, composer, changed);

        return Unit.INSTANCE;
    }

    /**
     * Kind 0 constructor: alphaValue feeds the outer background, color goes to the title render,
     * and flag goes to the time label.
     */
    public ContentLambda(long alphaValue, String title, long color, String subtitle, String caption, String hint, boolean flag) {
        this.kind = 0;
        this.alphaValue = alphaValue;
        this.title = title;
        this.color = color;
        this.subtitle = subtitle;
        this.caption = caption;
        this.hint = hint;
        this._boolean = flag;
    }

    /**
     * Kind 1 constructor: the button goes in title, adapter in subtitle, colors in caption and
     * content in hint, matching the casts in the kind 1 call.
     */
    public ContentLambda(CancelButton2 button, ExpireDateAdapter adapter, long alphaValue, long color, TextFieldColors colors, boolean flag, ComposableLambda content, int flags) {
        this.kind = 1;
        this.title = button;
        this.subtitle = adapter;
        this.alphaValue = alphaValue;
        this.color = color;
        this.caption = colors;
        this._boolean = flag;
        this.hint = content;
    }

}
