/*
 * Draws one of two refund-notice layouts as a composable lambda, chosen by kind. Kind 0 shows the
 * item's title, optional body text with a divider, and a notice section that is always visible.
 * Any other kind shows the title above a height-bounded list whose content builder works with a
 * remembered selection, and shows the notice section only when that selection holds something.
 * Both layouts emit the same column node and remember their callbacks by slot position, so each
 * composition must read the composer in the same sequence for a given kind.
 */
package app.dispatch6;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import app.action.TabShape;
import app.benefit.click.BenefitClickHandler;
import app.cardregistration.ConstantInvoker;
import app.compose.util.Arrangement;
import app.compose.util.ColumnMeasurePolicy;
import app.compose.util.RememberedHolder;
import app.compose.util.SizeModifiers;
import app.compose.util.SpacedArrangement;
import app.flow.ArrayListSink;
import app.query.BrushFactory;
import app.shapes.CornerShape;
import app.shapes.RoundedCornerShapes;
import app.text.TextStyle;
import app.text.format.FontWeight;
import ticket.TicketPurchaseDetailRefundInfo;
import app.ui.boxes.ColorBoxes;
import app.ui.compose4.ColorScheme;
import app.ui.compose4.ColorSchemeLocal;
import app.ui.compose4.ComposeText;
import app.ui.compose4.InvokeDispatcher;
import app.ui.compose4.Typography;
import app.ui.compose4.TypographyLocal;
import app.ui.nodes.ComposeNodeCompanion;
import app.ui.nodes.ComposeNodeFactory;
import app.ui7.ComposeSurfaceHelpers;
import app.ui8.TextStylesKt;
import runtime.snapshot.ComposeUtils;
import runtime.snapshot.Composer;
import runtime.snapshot.ComposerEmpty;
import runtime.snapshot.EmptyMarker;
import ui.modifier.Alignment;
import ui.modifier.BoxLayout;
import ui.modifier.Modifier2;
import util.ParcelUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Holds the data captured for one content block; the composer calls invoke with itself and a
 * changed-flags integer.
 */
public final class TicketContentLambda implements Function2 {
    /**
     * Selects the layout: 0 is the single-notice layout, and every other value is the
     * selectable-list layout.
     */
    public final int kind;
    public final TicketPurchaseDetailRefundInfo item;
    /**
     * Receives the user's confirm or dismiss choice through the invokers remembered in invoke;
     * this same instance is the key that decides when those invokers are rebuilt.
     */
    public final Function1 onClick;

    public TicketContentLambda(TicketPurchaseDetailRefundInfo item, Function1 onClick, int i) {
        this.kind = i;
        this.item = item;
        this.onClick = onClick;
    }

    /**
     * Emits the chosen layout into the composer given as the first argument and returns Unit; the
     * second argument is the caller's changed bitmask.
     */
    @Override
    public final Object invoke(Object arg0, Object arg1) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) arg0;
                int changed = (Integer) arg1;
                // skipping gets whether bit 0 is set and whether the low two bits differ from 2;
                // when it returns false, nothing is rerun and skipToGroupEnd keeps the earlier
                // output.
                if (composer.skipping(changed & 1, (changed & 3) != 2)) {
                    long background = ((ColorScheme) composer.consume(ColorSchemeLocal.local)).getBackground();
                    float cornerRadius = 12;
                    CornerShape shape = RoundedCornerShapes.of(cornerRadius);
                    Modifier2 base = Modifier2.Default;
                    // The modifier chain starts with the background colour clipped to the
                    // 12-radius rounded shape, then adds symmetric padding of 24, then another
                    // padding call that reuses cornerRadius as one of its values.
                    Modifier columnModifier = PaddingValues.padding(PaddingValues.paddingSymmetric(BrushFactory.background(base, background, shape), 24, 0.0F, 2), 0.0F, 36, 0.0F, cornerRadius, 5);
                    // The column's measure policy is remembered from start arrangement and centre
                    // alignment, so it is reused across recompositions.
                    ColumnMeasurePolicy measurePolicy = RememberedHolder.rememberKeyed(Arrangement.Start, Alignment.Center, composer, 48);
                    int keyHash = Long.hashCode(composer.compositeKeyHash);
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    // The modifier is materialized against the composer so that composed parts
                    // resolve with the current locals before it is set on the node.
                    Modifier materialized = BoxLayout.materialize(columnModifier, composer);
                    ComposeNodeFactory factory = ComposeNodeCompanion.CONSTRUCTOR;
                    // A new layout node is created only while the composer is inserting; on
                    // recomposition the existing node is reused, and only the properties set below
                    // are updated.
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    // Properties are pushed after the node is started and before any child is
                    // emitted, with the key-hash check placed between the hash and the modifier.
                    ComposeUtils.set(measurePolicy, ComposeNodeCompanion.SET_MEASURE_POLICY, composer);
                    ComposeUtils.set(localMap, ComposeNodeCompanion.SET_LOCAL_MAP, composer);
                    ComposeUtils.set(keyHash, ComposeNodeCompanion.SET_HASH, composer);
                    ComposeUtils.applyKeyHash(ComposeNodeCompanion.NODE_CHECK, composer);
                    ComposeUtils.set(materialized, ComposeNodeCompanion.SET_MODIFIER, composer);
                    // The title fills the full width (fraction 1.0) and gets bottom-side padding
                    // of 20, where the list layout uses 16.
                    Modifier titleModifier = PaddingValues.padding(SizeModifiers.fillMaxWidth(base, 1.0F), 0.0F, 0.0F, 0.0F, 20, 7);
                    TicketPurchaseDetailRefundInfo item = this.item;
                    String title = item.title;
                    CompositionLocal typographyLocal = TypographyLocal.local;
                    // In both layouts the title uses the error-default style from the current
                    // typography with font weight 3.
                    TextStyle textStyle = TextStylesKt.errorDefault((Typography) composer.consume(typographyLocal));
                    ComposeText.text(title, titleModifier, 0L, 0L, null, 0L, null, new FontWeight(3), 0L, 0, false, 0, 0, null, textStyle, composer, 48, 0,
                            65020);
                    String text = item.text;
                    // Body text and its divider appear only when text is non-null and non-empty;
                    // null and an empty string both take the else branch.
                    if (text != null && text.length() != 0) {
                        // Each branch opens its own replaceable group with a distinct key.
                        // Toggling between having and lacking body text therefore swaps this group
                        // rather than shifting the remembered slots that come after it.
                        composer.startReplaceableGroup(1037046014);
                        ComposeText.text(text, SizeModifiers.fillMaxWidth(base, 1.0F), 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                TextStylesKt.primaryBodyStyle((Typography) composer.consume(typographyLocal)), composer, 48, 0, 65532);
                        ParcelUtils.divider(base, 8, composer, composer, false);
                        composer.endGroup(false);
                    } else {
                        // This empty group keeps the group structure balanced when there is no
                        // body text.
                        composer.startReplaceableGroup(1028975846);
                        composer.endGroup(false);
                    }
                    Function1 onClick = this.onClick;
                    // The non-short-circuit | makes both checks run every time. Each one consumes
                    // a slot, so skipping the second would shift every later remembered value.
                    boolean invalid = composer.changed(onClick) | composer.changedInstance(item);
                    Object rememberedConfirm = composer.rememberedValue();
                    EmptyMarker empty = ComposerEmpty.EMPTY;
                    // The confirm invoker is rebuilt when onClick or item changes, or when the
                    // slot still holds the empty marker on first composition. Otherwise the stored
                    // instance is reused, so the notice section keeps seeing the same callback.
                    if (invalid || rememberedConfirm == empty) {
                        rememberedConfirm = new InvokeDispatcher(onClick, 27, item);
                        composer.updateRememberedValue(rememberedConfirm);
                    }
                    Function0 onConfirm = (Function0) rememberedConfirm;
                    // Dismiss depends only on onClick, so a new item alone keeps the previous
                    // dismiss invoker.
                    boolean onClickChanged = composer.changed(onClick);
                    Object rememberedDismiss = composer.rememberedValue();
                    if (onClickChanged || rememberedDismiss == empty) {
                        rememberedDismiss = new ConstantInvoker(23, onClick);
                        composer.updateRememberedValue(rememberedDismiss);
                    }
                    // The notice section is always visible in this layout, unlike the list layout,
                    // where visibility follows the selection.
                    TicketHistoryComposablesKt.RefundNoticeSection(item, true, onConfirm, (Function0) rememberedDismiss, composer, 48);
                    // Closes the column node opened by startNode above.
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) arg0;
                int changed = (Integer) arg1;
                if (composer.skipping(changed & 1, (changed & 3) != 2)) {
                    long background = ((ColorScheme) composer.consume(ColorSchemeLocal.local)).getBackground();
                    // This layout uses a plain shape instead of rounded corners, and it reuses its
                    // horizontal padding of 24 in the second padding call.
                    TabShape contentShape = ColorBoxes.plainShape;
                    Modifier2 base = Modifier2.Default;
                    Modifier backgroundModifier = BrushFactory.background(base, background, contentShape);
                    float horizontalPadding = 24;
                    Modifier columnModifier = PaddingValues.padding(PaddingValues.paddingSymmetric(backgroundModifier, horizontalPadding, 0.0F, 2), 0.0F, horizontalPadding, 0.0F, 12, 5);
                    ColumnMeasurePolicy measurePolicy = RememberedHolder.rememberKeyed(Arrangement.Start, Alignment.Center, composer, 48);
                    int keyHash = Long.hashCode(composer.compositeKeyHash);
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = BoxLayout.materialize(columnModifier, composer);
                    ComposeNodeFactory factory = ComposeNodeCompanion.CONSTRUCTOR;
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    ComposeUtils.set(measurePolicy, ComposeNodeCompanion.SET_MEASURE_POLICY, composer);
                    ComposeUtils.set(localMap, ComposeNodeCompanion.SET_LOCAL_MAP, composer);
                    ComposeUtils.set(keyHash, ComposeNodeCompanion.SET_HASH, composer);
                    ComposeUtils.applyKeyHash(ComposeNodeCompanion.NODE_CHECK, composer);
                    ComposeUtils.set(materialized, ComposeNodeCompanion.SET_MODIFIER, composer);
                    Modifier titleModifier = PaddingValues.padding(SizeModifiers.fillMaxWidth(base, 1.0F), 0.0F, 0.0F, 0.0F, 16, 7);
                    TicketPurchaseDetailRefundInfo item = this.item;
                    String title = item.title;
                    TextStyle textStyle = TextStylesKt.errorDefault((Typography) composer.consume(TypographyLocal.local));
                    ComposeText.text(title, titleModifier, 0L, 0L, null, 0L, null, new FontWeight(3), 0L, 0, false, 0, 0, null, textStyle, composer, 48, 0,
                            65020);
                    // The selection is remembered without keys. It is created only on first
                    // composition and keeps its contents across recompositions, even when item
                    // changes.
                    Object rememberedValue = composer.rememberedValue();
                    EmptyMarker empty = ComposerEmpty.EMPTY;
                    if (rememberedValue == empty) {
                        rememberedValue = new ArrayListSink();
                        composer.updateRememberedValue(rememberedValue);
                    }
                    ArrayListSink selection = (ArrayListSink) rememberedValue;
                    // The list area fills the width, is padded by 20, and is limited by heightIn
                    // with bounds 0 and 220, so a long list stays inside that height.
                    Modifier listModifier = SizeModifiers.heightIn(PaddingValues.padding(SizeModifiers.fillMaxWidth(base, 1.0F), 0.0F, 0.0F, 0.0F, 20, 7), 0, 220);
                    // List entries are spaced 8 apart.
                    SpacedArrangement spacing = Arrangement.spacedBy(8);
                    boolean itemChanged = composer.changedInstance(item);
                    Object rememberedContent = composer.rememberedValue();
                    // The content builder is rebuilt only when item changes. It is always handed
                    // the same remembered selection, so a rebuild keeps what the selection already
                    // holds.
                    if (itemChanged || rememberedContent == empty) {
                        rememberedContent = new BenefitClickHandler(27, item, selection);
                        composer.updateRememberedValue(rememberedContent);
                    }
                    ComposeSurfaceHelpers.drawSurface(listModifier, null, null, false, spacing, null, null, false, null, (Function1) rememberedContent, composer, 24582, 494);
                    // This value is read once per composition: an empty selection hides the notice
                    // section, and one or more entries shows it.
                    boolean isVisible = !selection.isEmpty();
                    Function1 onClick = this.onClick;
                    boolean onClickChanged = composer.changed(onClick);
                    Object rememberedConfirm = composer.rememberedValue();
                    // Confirm is keyed on onClick alone; selection is the same remembered instance
                    // on every pass, so it is not needed as a key.
                    if (onClickChanged || rememberedConfirm == empty) {
                        rememberedConfirm = new InvokeDispatcher(onClick, 26, selection);
                        composer.updateRememberedValue(rememberedConfirm);
                    }
                    Function0 onConfirm = (Function0) rememberedConfirm;
                    boolean onClickChangedAgain = composer.changed(onClick);
                    Object rememberedDismiss = composer.rememberedValue();
                    if (onClickChangedAgain || rememberedDismiss == empty) {
                        rememberedDismiss = new ConstantInvoker(22, onClick);
                        composer.updateRememberedValue(rememberedDismiss);
                    }
                    // isVisible decides whether the notice section is shown, and both remembered
                    // invokers go with it.
                    TicketHistoryComposablesKt.RefundNoticeSection(item, isVisible, onConfirm, (Function0) rememberedDismiss, composer, 0);
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
