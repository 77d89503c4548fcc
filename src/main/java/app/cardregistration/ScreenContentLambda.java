/*
 * Renders one captured string through one of thirty branches chosen by kind, when called with a
 * Composer and a changed-flags integer. Some kinds first check whether the call can be skipped,
 * then draw text directly with styles and colors read from the composition. The rest forward the
 * string to a screen-specific composable with fixed changed flags, and leave skipping to that
 * composable. Kind 16 builds its own row layout node around a text, a spacer and an icon. Several
 * kinds render the same way: 0 and 1, 26 and 27, and 28 and the default.
 */
package app.cardregistration;

import androidx.compose.ui.Modifier;
import app.ads.ui.AdBannerHost;
import app.compose.util.Arrangements;
import app.compose.util.Layouts;
import app.compose.util.RowLayout;
import app.compose.util.RowMeasurePolicy;
import app.compose.util.SizeModifiers;
import app.coupon.CouponScreensKt;
import app.graphics.painter.Painter;
import app.info.InfoTextKt;
import app.mapsearch.EventSearchComposablesKt;
import app.route.ui.RouteComposables;
import app.route.ui.RouteDetailItems;
import app.route.ui.RouteDetailScreens;
import app.route.ui.RouteDetailSections;
import app.ui.compose4.ColorScheme;
import app.ui.compose4.ColorSchemeLocal;
import app.ui.compose4.ComposeText;
import app.ui.compose4.IconView;
import app.ui.compose4.Typography;
import app.ui.compose4.TypographyLocal;
import app.ui.route.TrainInfoScreenKt;
import app.ui2.MultipleCouponUsageSuccessScreenKt;
import app.ui3.AppComponents;
import app.ui3.ComponentsKt;
import app.ui7.DrawableResources;
import app.ui8.ColorTokensKt;
import app.ui8.ImageInfoDetail;
import app.ui8.TextStylesKt;
import app.ui8.TicketLabelsKt;
import app.ui8.TicketViewsKt;
import jp.co.toyota.myroute.R;
import node.ComposeNodeFactories;
import node.ComposeNodeFactory;
import runtime.snapshot.ComposeUtils;
import runtime.snapshot.Composer;
import runtime.snapshot.LocalKey;
import runtime.snapshot.LocalValueMap;
import text.TextAppearance;
import ui.modifier.Alignments;
import ui.modifier.Modifier2;
import ui.modifier.ModifierMaterializer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Composable lambdas that render a single string; kind selects the composable.
public final class ScreenContentLambda implements Function2 {

    /**
     * Fixed at construction. Values 0 to 28 have their own case, and any other value renders the
     * same way as case 28.
     */
    public final int kind;
    /**
     * The only text each branch renders. It is passed on unchanged, so an empty string is drawn or
     * forwarded like any other.
     */
    public final String label;

    public ScreenContentLambda(String label, int kind) {
        this.kind = kind;
        this.label = label;
    }

    /**
     * Builds the same state as the two-argument constructor, since only label and kind are kept.
     */
    public ScreenContentLambda(String label, int extra, int kind) {
        this.kind = kind;
        this.label = label;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer c = (Composer) p1;
        // Used only by the cases that check for skipping. The forwarding cases ignore it and pass
        // flags of their own.
        int changed = ((Integer) p2).intValue();
        switch (this.kind) {
            case 0: {
                // Draws only when shouldExecute says the call cannot be skipped. Its second
                // argument is false only when the low two bits of changed are 2, so changed 2
                // passes false and changed 3 passes true.
                if (c.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    CardRegistrationComponents.ErrorText(this.label, c, 0);
                } else {
                    c.skipToGroupEnd();
                }
                break;
            }
            case 1: {
                if (c.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    CardRegistrationComponents.ErrorText(this.label, c, 0);
                } else {
                    c.skipToGroupEnd();
                }
                break;
            }
            case 2: {
                // Unlike kinds 0 and 1, there is no skip check here, and ErrorText receives flags
                // built from 1 instead of a plain 0.
                CardRegistrationComponents.ErrorText(this.label, c, ComposeUtils.updateChangedFlags(1));
                break;
            }
            case 3: {
                // This and the other forwarding kinds pass updateChangedFlags(1) and do no skip
                // check of their own.
                CouponScreensKt.CouponTitle(this.label, c, ComposeUtils.updateChangedFlags(1));
                break;
            }
            case 4: {
                MultipleCouponUsageSuccessScreenKt.SuccessMessage(this.label, c, ComposeUtils.updateChangedFlags(1));
                break;
            }
            case 5: {
                ComponentsKt.SectionHeader(this.label, c, ComposeUtils.updateChangedFlags(1));
                break;
            }
            case 6: {
                TrainInfoScreenKt.TrainInfoTitle(this.label, c, ComposeUtils.updateChangedFlags(1));
                break;
            }
            case 7: {
                TrainInfoScreenKt.TrainInfoMessage(this.label, c, ComposeUtils.updateChangedFlags(1));
                break;
            }
            case 8: {
                if (c.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Body style from the typography in the composition. Only the text and the
                    // style are set, and every other text argument is zero or null.
                    TextAppearance style = ((Typography) c.consume(TypographyLocal.local)).bodyStyle;
                    AppComponents.text(this.label, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, c, 0, 0, 65534);
                } else {
                    c.skipToGroupEnd();
                }
                break;
            }
            case 9: {
                if (c.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Same as kind 8, but with the label style.
                    TextAppearance style = ((Typography) c.consume(TypographyLocal.local)).labelStyle;
                    AppComponents.text(this.label, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, c, 0, 0, 65534);
                } else {
                    c.skipToGroupEnd();
                }
                break;
            }
            case 10: {
                // The only forwarding kind that passes 7 rather than 1 to updateChangedFlags.
                EventSearchComposablesKt.EventSearchLabel(this.label, c, ComposeUtils.updateChangedFlags(7));
                break;
            }
            case 11: {
                AdBannerHost.AdLabel(this.label, c, ComposeUtils.updateChangedFlags(1));
                break;
            }
            case 12: {
                if (c.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Padding of 4 through Layouts.padding, with the primary text color and the
                    // small style. Kind 14 differs only in using paddingAll and passing 0 instead
                    // of 48 in the first flags argument.
                    Modifier modifier = Layouts.padding(Modifier2.INSTANCE, 4, 0.0F, 2);
                    long color = ColorTokensKt.primaryTextArgb((ColorScheme) c.consume(ColorSchemeLocal.local));
                    TextAppearance style = TextStylesKt.smallStyle((Typography) c.consume(TypographyLocal.local));
                    AppComponents.text(this.label, modifier, color, 0L, null, 0L, null, null, 0L, 2, false, 1, 0, null, style, c, 48, 3120, 55288);
                } else {
                    c.skipToGroupEnd();
                }
                break;
            }
            case 13: {
                TicketLabelsKt.TicketLabel(this.label, c, ComposeUtils.updateChangedFlags(1));
                break;
            }
            case 14: {
                if (c.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // See kind 12. The padding helper and the first flags argument are the only
                    // differences.
                    Modifier modifier = Layouts.paddingAll(Modifier2.INSTANCE, 4, 2);
                    long color = ColorTokensKt.primaryTextArgb((ColorScheme) c.consume(ColorSchemeLocal.local));
                    TextAppearance style = TextStylesKt.smallStyle((Typography) c.consume(TypographyLocal.local));
                    AppComponents.text(this.label, modifier, color, 0L, null, 0L, null, null, 0L, 2, false, 1, 0, null, style, c, 0, 3120, 55288);
                } else {
                    c.skipToGroupEnd();
                }
                break;
            }
            case 15: {
                TicketViewsKt.TicketTitle(this.label, c, ComposeUtils.updateChangedFlags(1));
                break;
            }
            case 16: {
                if (c.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Row node holding the text followed by a down arrow icon
                    Modifier2 base = Modifier2.INSTANCE;
                    // A full-width row padded by 12. Its measure policy places children from the
                    // start and centers them vertically.
                    Modifier modifier = Layouts.padding(SizeModifiers.fillMaxWidth(base, 1.0F), 12, 0.0F, 2);
                    RowMeasurePolicy policy = RowLayout.measurePolicy(Arrangements.start, Alignments.centerVertically, c, 48);
                    // Key hash, composition locals and the materialized modifier are read before
                    // the node is entered, then written onto it by the setters below.
                    int keyHash = Long.hashCode(c.compoundKeyHash);
                    LocalValueMap localMap = c.getCurrentCompositionLocalMap();
                    Modifier materialized = ModifierMaterializer.materialize(modifier, c);
                    ComposeNodeFactory factory = ComposeNodeFactories.constructor;
                    c.startReusableNode();
                    // On first composition a new node is created from the factory, and on later
                    // ones the existing node is reused. The setters below update it in either
                    // case.
                    if (c.inserting) {
                        c.createNode(factory);
                    } else {
                        c.useNode();
                    }
                    // These setters must come after createNode or useNode, because they apply to
                    // the node just entered.
                    ComposeUtils.set(policy, ComposeNodeFactories.setMeasurePolicy, c);
                    ComposeUtils.set(localMap, ComposeNodeFactories.setLocalMap, c);
                    ComposeUtils.set(keyHash, ComposeNodeFactories.setKeyHash, c);
                    ComposeUtils.applyBlock(ComposeNodeFactories.updateBlock, c);
                    ComposeUtils.set(materialized, ComposeNodeFactories.setModifier, c);
                    // The row's children, in order: the label in the label style and secondary
                    // color, a spacer 20 wide, then a down arrow of size 16 tinted with the
                    // highlight color.
                    TextAppearance style = ((Typography) c.consume(TypographyLocal.local)).labelStyle;
                    LocalKey colorLocal = ColorSchemeLocal.local;
                    long color = ColorTokensKt.secondaryTextArgb((ColorScheme) c.consume(colorLocal));
                    ComposeText.text(this.label, null, color, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, c, 0, 0, 65530);
                    Layouts.spacer(SizeModifiers.width(base, 20), c);
                    Painter painter = DrawableResources.painter(R.drawable.ic_common_down, c, 6);
                    Modifier iconModifier = SizeModifiers.size(base, 16);
                    IconView.icon(440, 0, ColorTokensKt.highlightArgb((ColorScheme) c.consume(colorLocal)), iconModifier, "", c, painter);
                    // Closes the node opened by startReusableNode. It must run after all children
                    // are emitted and before the branch ends.
                    c.end(true);
                } else {
                    c.skipToGroupEnd();
                }
                break;
            }
            case 17: {
                if (c.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    Modifier modifier = Layouts.padding(Modifier2.INSTANCE, 4, 0.0F, 2);
                    // Hint style with the primary color and padding of 4, drawn through
                    // ComposeText.text rather than AppComponents.text.
                    TextAppearance style = TextStylesKt.hintStyle((Typography) c.consume(TypographyLocal.local));
                    long color = ColorTokensKt.primaryTextArgb((ColorScheme) c.consume(ColorSchemeLocal.local));
                    ComposeText.text(this.label, modifier, color, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, c, 48, 0, 65528);
                } else {
                    c.skipToGroupEnd();
                }
                break;
            }
            case 18: {
                ImageInfoDetail.ImageCaption(this.label, c, ComposeUtils.updateChangedFlags(1));
                break;
            }
            case 19: {
                if (c.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Highlight color with the label style, and no modifier is passed.
                    long color = ColorTokensKt.highlightArgb((ColorScheme) c.consume(ColorSchemeLocal.local));
                    TextAppearance style = ((Typography) c.consume(TypographyLocal.local)).labelStyle;
                    ComposeText.text(this.label, null, color, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, c, 0, 0, 65530);
                } else {
                    c.skipToGroupEnd();
                }
                break;
            }
            case 20: {
                InfoTextKt.InfoText(this.label, c, ComposeUtils.updateChangedFlags(1));
                break;
            }
            case 21: {
                RouteComposables.RouteTitle(this.label, c, ComposeUtils.updateChangedFlags(1));
                break;
            }
            case 22: {
                RouteComposables.RouteSubtitle(this.label, c, ComposeUtils.updateChangedFlags(1));
                break;
            }
            case 23: {
                RouteDetailItems.DetailItemLabel(this.label, c, ComposeUtils.updateChangedFlags(1));
                break;
            }
            case 24: {
                RouteDetailScreens.ScreenTitle(this.label, c, ComposeUtils.updateChangedFlags(1));
                break;
            }
            case 25: {
                RouteDetailScreens.ScreenMessage(this.label, c, ComposeUtils.updateChangedFlags(1));
                break;
            }
            case 26: {
                RouteDetailSections.SectionTitle(this.label, c, ComposeUtils.updateChangedFlags(1));
                break;
            }
            case 27: {
                // Same call and flags as kind 26.
                RouteDetailSections.SectionTitle(this.label, c, ComposeUtils.updateChangedFlags(1));
                break;
            }
            case 28: {
                // Forwards to the section note. The default branch below makes the same call.
                RouteDetailSections.SectionNote(this.label, c, ComposeUtils.updateChangedFlags(1));
                break;
            }
            default: {
                // Catches every kind outside 0 to 28 and renders it like kind 28.
                RouteDetailSections.SectionNote(this.label, c, ComposeUtils.updateChangedFlags(1));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
