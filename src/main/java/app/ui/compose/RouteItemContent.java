/*
 * Draws one of three small composables sized by a stored float, invoked as (Composer, Integer).
 * Kind 0 calls ScanScreenKt.CenterGuide and any kind other than 0 or 1 calls TicketScreenKt.icon,
 * both with size. Kind 1 emits its layout inline: an outer box on the shared background modifier
 * shaped by DpSizes.ofSquare(8), then a weighted inner box padded by size that holds a 24-size
 * white trash icon. Nodes are opened and closed through the composer in strict nested order.
 */
package app.ui.compose;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.CompositionLocalMap;
import com.google.android.gms.internal.ads.k5_2;

import layout.MeasurePolicy;

import node.ComposeNodeCompanion;
import node.ComposeNodeFactories;
import node.ComposeNodeFactory;
import node.NodeApplier;
import node.NodeSetter;

import app.ui.compose4.IconView;

import app.compose.util.Arrangement;
import app.compose.util.BoxDefaults;
import app.compose.util.BoxKt;
import app.compose.util.BoxMeasurePolicy;
import app.compose.util.FillModifier;
import app.compose.util.SizeModifiers;
import app.compose.util.WeightModifier;

import app.common.ColorResourceHolder;
import app.common.DrawableResources;

import app.graphics.painter.Painter;

import app.modifier.ModifierKt;

import app.ticket.events.TicketScreenKt;

import composition.CompositionHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.snapshot.Composer;
import runtime.snapshot.ComposeUtils;

import shape.Dp;
import shape.DpSizes;

import ui.modifier.Alignment;
import ui.modifier.BoxLayout;
import app.modifier.Modifier;
import ui.modifier.ModifierCompanion;

import precondition.PreconditionChecks;

public final class RouteItemContent implements Function2 {
    public final int kind;
    public final float size;

    /**
     * Single-argument form always yields kind 1, the inline icon layout.
     */
    public RouteItemContent(float size) {
        this.kind = 1;
        this.size = size;
    }

    /**
     * The first int is ignored; kind comes from the last argument.
     */
    public RouteItemContent(int unused, float size, int kind) {
        this.kind = kind;
        this.size = size;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changed = ComposeUtils.updateChangedFlags(1);
                ScanScreenKt.CenterGuide(size, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                // Example: flags 2 makes skipping false and changed 0, while flags 3 makes
                // skipping true and changed 1; shouldExecute decides from these.
                int flags = ((Integer) changedArg).intValue();
                boolean skipping = (flags & 3) != 2;
                int changed = flags & 1;
                CompositionHolder holder = composer.holder;
                if (composer.shouldExecute(changed, skipping)) {
                    // Row: weighted spacer followed by a rounded box holding the trash icon
                    FillModifier background = SizeModifiers.Background;
                    // Reused for both boxes, as the shape size of the outer box and of the inner
                    // box.
                    float padding = 8;
                    Modifier modifier = ModifierKt.withShape(background, DpSizes.ofSquare(padding));
                    BoxMeasurePolicy measurePolicy = BoxDefaults.rememberBoxMeasurePolicy(Arrangement.Start, Alignment.Center, composer, 0);
                    // Long.hashCode folds the 64-bit key into an int by XOR of its halves, e.g. a
                    // key of 0x100000002 gives 1 ^ 2 = 3.
                    int compositionKey = Long.hashCode(composer.compositionKey);
                    CompositionLocalMap scope = composer.getCurrentCompositionLocalMap();
                    Modifier modifier1 = BoxLayout.materialize(modifier, composer);
                    ComposeNodeCompanion.Constructor.getClass();
                    ComposeNodeFactory factory = ComposeNodeFactories.Constructor;
                    // Node emission must follow this order: validate, then create when inserting
                    // or reuse the existing node otherwise, then apply setters.
                    composer.validateNodeExpected();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    NodeSetter setMeasurePolicy = ComposeNodeFactories.SetMeasurePolicy;
                    // Setters run as measure policy, composition-local map, hash code, apply, then
                    // modifier; the inner box below follows the same sequence.
                    ComposeUtils.set(measurePolicy, setMeasurePolicy, composer);
                    NodeSetter setLocalMap = ComposeNodeFactories.SetLocalMap;
                    ComposeUtils.set(scope, setLocalMap, composer);
                    Integer hashCodeBoxed = compositionKey;
                    NodeSetter setHashCode = ComposeNodeFactories.SetHashCode;
                    ComposeUtils.set(hashCodeBoxed, setHashCode, composer);
                    NodeApplier apply = ComposeNodeFactories.Apply;
                    ComposeUtils.apply(apply, composer);
                    NodeSetter setModifier = ComposeNodeFactories.SetModifier;
                    ComposeUtils.set(modifier1, setModifier, composer);
                    // The weight literal is 1.0, so this precondition passes; a weight of zero or
                    // less would raise the message shown.
                    if (!(1.0f > 0.0)) {
                        PreconditionChecks.check("invalid weight; must be greater than zero");
                    }
                    PaddingValues.applyWeight(new WeightModifier(1.0f, true), composer);
                    Dp sizeValue = DpSizes.ofSquare(padding);
                    ModifierCompanion companion = ModifierCompanion.Default;
                    Modifier base = ModifierKt.withShape(companion, sizeValue);
                    // Inner box takes weight 1.0 on the square-shaped base and is padded by size.
                    Modifier modifier2 = SizeModifiers.padding(SizeModifiers.weight(base, 1.0f), size);
                    MeasurePolicy policy = BoxKt.rememberBoxMeasurePolicy(Alignment.TopStart, false);
                    int hashCode1 = Long.hashCode(composer.compositionKey);
                    CompositionLocalMap scope1 = composer.getCurrentCompositionLocalMap();
                    Modifier modifier3 = BoxLayout.materialize(modifier2, composer);
                    composer.validateNodeExpected();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    ComposeUtils.set(policy, setMeasurePolicy, composer);
                    ComposeUtils.set(scope1, setLocalMap, composer);
                    k5_2.s(hashCode1, composer, setHashCode, composer, apply);
                    ComposeUtils.set(modifier3, setModifier, composer);
                    Painter painter = DrawableResources.painterResource(jp.co.toyota.myroute.R.drawable.ic_common_trash, composer, 0);
                    // Icon at size 24, tinted with the white color resource and given an empty
                    // content description.
                    IconView.Icon(440, 0, ColorResourceHolder.colorResource(jp.co.toyota.myroute.R.color.white, composer), SizeModifiers.size(companion, 24), "", composer, painter);
                    // First endNode closes the inner box, second the outer; each matches one
                    // createNode or useNode above, and dropping either would unbalance the node
                    // tree.
                    composer.endNode();
                    composer.endNode();
                } else {
                    // Skips the whole group when no work is needed, keeping the nodes already
                    // emitted.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changed = ComposeUtils.updateChangedFlags(1);
                // Same size value as kind 0, passed to a different target.
                TicketScreenKt.icon(size, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
