/*
 * Draws one of 23 pieces of Compose UI, chosen by the stored kind, and wires each to the single
 * stored Function0 callback. invoke receives the composer and the changed-flags Integer that the
 * runtime passes to a two-argument content lambda, then switches on kind. Kinds 0, 4 and 13 build
 * their layout nodes inline. Every other kind delegates to a named composable. Branches that call
 * shouldExecute go to skipToGroupEnd when it returns false; the rest never read the incoming flag
 * value and pass updateChangedFlags(1) on, with fields set only in the constructors.
 */
package app.action;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.Modifier;
import com.google.android.gms.internal.ads.k5_2;

import app.ui3.AppComponents;
import app.ui3.ComponentsKt;

import util.ParcelUtils;

import layout.MeasurePolicy;

import app.ui.compose4.ColorScheme;
import app.ui.compose4.ColorSchemeLocal;
import app.ui.compose4.SurfaceHost;
import app.ui.compose4.Typography;
import app.ui.compose4.TypographyLocal;
import app.ui.compose4.ActionButton;

import java.util.Iterator;

import app.compose.util.Alignment;
import app.compose.util.ArrangementSpacing;
import app.compose.util.ColumnMeasurePolicy;
import app.compose.util.RememberedHolder;
import app.compose.util.SizeModifiers;
import app.compose.util.BoxKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import runtime.snapshot.Composer;
import runtime.snapshot.ComposeUtils;
import runtime.snapshot.ComposerConstants;

import style.TextStyle;

import app.ui8.ColorTokensKt;
import app.ui8.TextStylesKt;
import app.ui8.MySpotItemKt;
import app.ui8.SplashAnimationKt;

import app.ui7.DrawableResources;
import app.ui7.StringResources;
import app.ui7.ShopComposables;

import app.core2.ErrorDialogs;
import app.core2.GaldeBexComponents;
import app.core2.ActionComponents;

import app.ticket.events.TicketScreenKt;

import mypage.SettingsScreensKt;

import app.ui.route.TrainInfoScreenKt;

import app.error.ui.ErrorScreensKt;

import app.account2.AccountLoginKt;

import app.dispatch4.ComposableLambda;
import app.dispatch4.ComposableLambdas;

import app.ui.actions.ComposeLambda;

import app.myroute.spothistory.DelegatingAction;

import app.dispatch2.TaggedDispatcher;

import app.query.BrushFactory;

import app.brush.FontStyle2;

import composition.CompositionHolder;

import app.flow.VerticalAlignment;

import node.ComposeNodeCompanion;
import node.ComposeNodeFactory;
import node.ComposeNodeFactories;
import node.NodeSetter;
import node.NodeUpdater;

import ui.modifier.BoxLayout;
import ui.modifier.Modifier2;

import unit.Dp;
import unit.DpSizes;

import app.route.model.CrowdingLevel;

import text.StringBuilderHelper;

import jp.co.toyota.myroute.R;

/** Composable content taking a single callback; {@code kind} selects what is drawn. */
public final class ConfirmationAction implements Function2 {
    /**
     * Branch selector read by invoke. Values 0 through 21 each have their own case, and any other
     * value, negatives included, reaches the default branch, which draws settingsButton.
     */
    public final int kind;
    /**
     * The one action handed to the drawn content. Most branches pass it straight through; kind 1
     * wraps it in a ComposeLambda, and kind 13 wraps it in a remembered DelegatingAction.
     */
    public final Function0 callback;

    /**
     * Stores kind and callback exactly as the two-argument constructor does.
     */
    public ConfirmationAction(int index, int kind, Function0 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    public ConfirmationAction(int kind, Function0 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    /**
     * Every branch casts composerArg to Composer and unboxes or dereferences changedArg as an
     * Integer, so a null or non-Integer flag argument throws before anything is drawn. Every
     * branch returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                // shouldExecute gets the lowest flag bit and whether the low two bits differ from
                // 2. For changed = 2 that is (0, false); for changed = 3 it is (1, true). When it
                // returns false the box is not rebuilt and skipToGroupEnd keeps the earlier
                // output.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    Modifier2 modifier = Modifier2.INSTANCE;
                    Modifier fillModifier = SizeModifiers.fillWidth(modifier, 1.0F);
                    MeasurePolicy boxPolicy = BoxKt.boxMeasurePolicy(ui.modifier.Alignment.boxAlignment, false);
                    // The compound-key hash and the current composition-local scope are captured
                    // before the node starts, so both can be written into the created or reused
                    // node by the setters below.
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap scope = composer.currentScope();
                    Modifier boxModifier = BoxLayout.applyModifier(fillModifier, composer);
                    ComposeNodeCompanion.Companion.getClass();
                    ComposeNodeFactory factory = ComposeNodeFactories.factory;
                    // startReusableNode opens the group that endGroup(true) closes after the
                    // message. While inserting, a node is created from the factory; otherwise the
                    // existing node is reused. The setters then write policy, scope, hash and
                    // modifier in that order.
                    composer.startReusableNode();
                    if (composer.inserting) composer.createNode(factory); else composer.useNode();
                    ComposeUtils.setNodeValue(boxPolicy, ComposeNodeFactories.setMeasurePolicy, composer);
                    ComposeUtils.setNodeValue(scope, ComposeNodeFactories.setScope, composer);
                    ComposeUtils.setNodeValue(hashCode, ComposeNodeFactories.setHash, composer);
                    ComposeUtils.applyNodeUpdate(ComposeNodeFactories.nodeUpdater, composer);
                    ComposeUtils.setNodeValue(boxModifier, ComposeNodeFactories.setModifier, composer);
                    String message = StringResources.getString(R.string.my_station_refresh_message, composer);
                    // The padding is applied to the plain modifier, not to the full-width one, so
                    // it shapes only the message inside the box.
                    Modifier paddedModifier = PaddingValues.paddingSymmetric(modifier, 16, 48);
                    Integer icon = R.drawable.ic_common_reload;
                    // Sole child of the box: the refresh message with the reload icon, running
                    // callback as its action.
                    ComponentsKt.iconMessage(message, callback, paddedModifier, 0L, icon, null, 0.0F, null, composer, 24576, 232);
                    // Closes the node opened above. Without it the group nesting would no longer
                    // match for whatever the caller composes next.
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // The surface takes the theme's surface colour from the ColorScheme
                    // composition local. Its body is a composableLambda keyed by a fixed int that
                    // wraps callback in ComposeLambda kind 1.
                    SurfaceHost.surface(null, ColorTokensKt.surfaceColor((ColorScheme) composer.consume(ColorSchemeLocal.local)), 0L, 0, null, ComposableLambdas.composableLambda(1068160052, new ComposeLambda(1, callback), composer), composer, 199680, 21);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    String title = StringResources.getString(R.string.debug_menu_title, composer);
                    long color = ColorTokensKt.topBarColor((ColorScheme) composer.consume(ColorSchemeLocal.local));
                    // The top bar is titled with the debug menu string, passes callback as its
                    // action, and takes its colour from the current ColorScheme's top bar token.
                    ComponentsKt.topBar(title, callback, null, null, false, false, null, null, color, composer, 24576, 236);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // The incoming flag value is cast but never read. updateChangedFlags receives a
                // constant 1, and its result goes to SplashAnimation together with callback.
                int updated = ComposeUtils.updateChangedFlags(1);
                SplashAnimationKt.SplashAnimation(callback, composer, updated);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                // Same skip test as the other branches, split into named parts. hasChanges is
                // false only when the low two bits are exactly 2, for example 6 & 3 = 2.
                boolean hasChanges = (intValue & 3) != 2;
                int forceBit = intValue & 1;
                CompositionHolder holder = composer.compositionHolder;
                if (composer.shouldExecute(forceBit, hasChanges)) {
                    VerticalAlignment arrangement = Alignment.top;
                    ProvidableCompositionLocal colorLocal = ColorSchemeLocal.local;
                    // Card background: the surface colour with corners rounded by 12. paddingEach
                    // then receives 24, 28, 24 and 14 in its argument order.
                    long background = ColorTokensKt.surfaceColor((ColorScheme) composer.consume(colorLocal));
                    float cornerSize = 12;
                    Dp shape = DpSizes.rounded(cornerSize);
                    Modifier2 modifier = Modifier2.INSTANCE;
                    Modifier backgroundModifier = BrushFactory.background(modifier, background, shape);
                    float sidePadding = 24;
                    Modifier paddedModifier = PaddingValues.paddingEach(backgroundModifier, sidePadding, 28, sidePadding, 14);
                    // Outer column: children are arranged from the top and aligned with
                    // columnCenter.
                    ColumnMeasurePolicy columnPolicy = RememberedHolder.columnMeasurePolicy(arrangement, ui.modifier.Alignment.columnCenter, composer, 54);
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap scope = composer.currentScope();
                    Modifier columnModifier = BoxLayout.applyModifier(paddedModifier, composer);
                    ComposeNodeCompanion.Companion.getClass();
                    ComposeNodeFactory factory = ComposeNodeFactories.factory;
                    // First of two nested nodes. This outer column is closed by the last
                    // endGroup(true), after the button, while the legend node started further down
                    // closes first.
                    composer.startReusableNode();
                    if (composer.inserting) composer.createNode(factory); else composer.useNode();
                    NodeSetter setPolicy = ComposeNodeFactories.setMeasurePolicy;
                    ComposeUtils.setNodeValue(columnPolicy, setPolicy, composer);
                    NodeSetter setScope = ComposeNodeFactories.setScope;
                    ComposeUtils.setNodeValue(scope, setScope, composer);
                    Integer integer = hashCode;
                    NodeSetter setHash = ComposeNodeFactories.setHash;
                    ComposeUtils.setNodeValue(integer, setHash, composer);
                    NodeUpdater nodeUpdater = ComposeNodeFactories.nodeUpdater;
                    ComposeUtils.applyNodeUpdate(nodeUpdater, composer);
                    NodeSetter setModifier = ComposeNodeFactories.setModifier;
                    ComposeUtils.setNodeValue(columnModifier, setModifier, composer);
                    String title = StringResources.getString(R.string.what_is_congestion, composer);
                    ProvidableCompositionLocal typographyLocal = TypographyLocal.local;
                    // The title uses the theme's title style. The same FontStyle2(3) value is
                    // passed to both texts of the card.
                    TextStyle textStyle = TextStylesKt.titleStyle((Typography) composer.consume(typographyLocal));
                    AppComponents.text(title, null, 0L, 0L, null, 0L, null, new FontStyle2(3), 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65022);
                    float spacing = 8;
                    // spacing (8) is used three times: for this message, for the spacer below it,
                    // and as the gap between legend rows. Changing it moves all three.
                    String message = StringBuilderHelper.spacedString(spacing, R.string.congestion_dialog_message, modifier, composer, composer);
                    TextStyle bodyStyle = ((Typography) composer.consume(typographyLocal)).body;
                    AppComponents.text(message, null, 0L, 0L, null, 0L, null, new FontStyle2(3), 0L, 0, false, 0, 0, null, bodyStyle, composer, 0, 0, 65022);
                    PaddingValues.spacer(SizeModifiers.height(modifier, spacing), composer);
                    // Legend panel: panel-coloured background rounded by 4, then paddingSymmetric
                    // with cornerSize (12) and 16. Altering the card's corner radius therefore
                    // also changes this padding.
                    Modifier legendModifier = PaddingValues.paddingSymmetric(BrushFactory.background(modifier, ColorTokensKt.panelColor((ColorScheme) composer.consume(colorLocal)), DpSizes.rounded(4)), cornerSize, 16);
                    // The legend column stacks entries with an 8-gap ArrangementSpacing and aligns
                    // them with columnStart.
                    ColumnMeasurePolicy legendPolicy = RememberedHolder.columnMeasurePolicy(new ArrangementSpacing(spacing, false, new TaggedDispatcher(ui.modifier.Alignment.rowAlignment, 25)), ui.modifier.Alignment.columnStart, composer, 6);
                    int legendHashCode = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap legendScope = composer.currentScope();
                    Modifier legendColumnModifier = BoxLayout.applyModifier(legendModifier, composer);
                    // The second node reuses the factory fetched for the outer column. Its policy,
                    // scope and modifier are written with the same setter objects.
                    composer.startReusableNode();
                    if (composer.inserting) composer.createNode(factory); else composer.useNode();
                    ComposeUtils.setNodeValue(legendPolicy, setPolicy, composer);
                    ComposeUtils.setNodeValue(legendScope, setScope, composer);
                    k5_2.s(legendHashCode, composer, setHash, composer, nodeUpdater);
                    ComposeUtils.setNodeValue(legendColumnModifier, setModifier, composer);
                    // A replace group wraps the loop. endGroup(false) closes it before
                    // endGroup(true) ends the legend node, and the two must stay in that order.
                    composer.startReplaceGroup(1587745896);
                    // One legend entry per crowding level
                    Iterator iterator = CrowdingLevel.all().iterator();
                    // Icons are drawn in the order CrowdingLevel.all() returns them. With an empty
                    // list the padded legend panel is still drawn, only without entries.
                    while (iterator.hasNext()) {
                        TrainInfoScreenKt.CongestionLevelIcon((CrowdingLevel) iterator.next(), composer, 0);
                    }
                    composer.endGroup(false);
                    composer.endGroup(true);
                    // A 20-high spacer separates the legend panel from the button, which runs
                    // callback and draws TrainInfoScreenKt.buttonContent as its content.
                    PaddingValues.spacer(SizeModifiers.height(modifier, 20), composer);
                    ComposableLambda contentLambda = TrainInfoScreenKt.buttonContent;
                    ActionButton.button(callback, null, false, null, null, null, null, contentLambda, composer, 805306368, 510);
                    // Closes the outer column. It must come after the legend's endGroup(true) and
                    // after the button so the nesting matches the two startReusableNode calls.
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updated = ComposeUtils.updateChangedFlags(1);
                // Like kind 3, this branch hands callback and updateChangedFlags(1) to the target
                // composable and does no skip check of its own.
                TrainInfoScreenKt.WhatIsCongestionLink(callback, composer, updated);
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // The ShopComposables title bar is titled with the ma_auth_3ds string and
                    // receives callback as its fifth argument.
                    ShopComposables.titleBar(StringResources.getString(R.string.ma_auth_3ds, composer), null, null, 0, callback, composer, 0, 14);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updated = ComposeUtils.updateChangedFlags(1);
                // The update-required screen gets callback and the constant-derived flags, as in
                // the other delegating branches.
                ErrorScreensKt.UpdateRequiredScreen(callback, composer, updated);
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // Kinds 8 and 9 differ only in which AccountLoginKt sign-up button they call.
                    // Each receives 0, null and then callback.
                    AccountLoginKt.googleSignUpButton(0, null, callback, composer);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    AccountLoginKt.appleSignUpButton(0, null, callback, composer);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 10: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updated = ComposeUtils.updateChangedFlags(1);
                // Same delegating shape as kind 3: callback plus updateChangedFlags(1).
                GaldeBexComponents.galdeBexAction(callback, composer, updated);
                return Unit.INSTANCE;
            }
            case 11: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updated = ComposeUtils.updateChangedFlags(1);
                ErrorDialogs.errorDialog(callback, composer, updated);
                return Unit.INSTANCE;
            }
            case 12: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // Same top bar call as kind 2 but with the ticket buying title, 0L where kind
                    // 2 passes a theme colour, and 508 as the last flag argument instead of 236.
                    ComponentsKt.topBar(StringResources.getString(R.string.ma_ticket_buying_title, composer), callback, null, null, false, false, null, null, 0L, composer, 0, 508);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 13: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    VerticalAlignment arrangement = Alignment.top;
                    Modifier2 modifier = Modifier2.INSTANCE;
                    // Fixed-width card (247) on the surface colour with corners rounded by 12.
                    // paddingEach receives 24, 28, 24, 28.
                    Modifier cardModifier = BrushFactory.background(SizeModifiers.width(modifier, 247), ColorTokensKt.surfaceColor((ColorScheme) composer.consume(ColorSchemeLocal.local)), DpSizes.rounded(12));
                    float horizontal = 24;
                    float vertical = 28;
                    Modifier padded = PaddingValues.paddingEach(cardModifier, horizontal, vertical, horizontal, vertical);
                    // Same column policy arguments as kind 4: top arrangement and columnCenter
                    // alignment.
                    ColumnMeasurePolicy column = RememberedHolder.columnMeasurePolicy(arrangement, ui.modifier.Alignment.columnCenter, composer, 54);
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap scope = composer.currentScope();
                    Modifier boxed = BoxLayout.applyModifier(padded, composer);
                    ComposeNodeCompanion.Companion.getClass();
                    ComposeNodeFactory factory = ComposeNodeFactories.factory;
                    // Only one node is started in this branch. Its setters are written in the same
                    // order as in kinds 0 and 4.
                    composer.startReusableNode();
                    if (composer.inserting) composer.createNode(factory); else composer.useNode();
                    ComposeUtils.setNodeValue(column, ComposeNodeFactories.setMeasurePolicy, composer);
                    ComposeUtils.setNodeValue(scope, ComposeNodeFactories.setScope, composer);
                    ComposeUtils.setNodeValue(hashCode, ComposeNodeFactories.setHash, composer);
                    ComposeUtils.applyNodeUpdate(ComposeNodeFactories.nodeUpdater, composer);
                    ComposeUtils.setNodeValue(boxed, ComposeNodeFactories.setModifier, composer);
                    // The column starts with the img_illus_loading_wallet drawable sized 120,
                    // followed by the scan-finished text with spacing 16 in the title style.
                    BrushFactory.image(DrawableResources.getDrawable(R.drawable.img_illus_loading_wallet, composer, 6), null, SizeModifiers.size(modifier, 120), null, null, 0.0F, null, composer, 440, 120);
                    AppComponents.text(StringBuilderHelper.spacedString(16, R.string.ma_scan_finished, modifier, composer, composer), null, 0L, 0L, null, 0L, null, new FontStyle2(3), 0L, 0, false, 0, 0, null, TextStylesKt.titleStyle((Typography) composer.consume(TypographyLocal.local)), composer, 0, 0, 65022);
                    // The spacer height reuses horizontal, so it is 24, the same as the side
                    // padding.
                    PaddingValues.spacer(SizeModifiers.height(modifier, horizontal), composer);
                    Modifier fill = SizeModifiers.fillWidth(modifier, 1.0F);
                    String closeLabel = StringResources.getString(R.string.dialog_close_btn, composer);
                    Function0 closeAction = callback;
                    // changed, rememberedValue and updateRememberedValue run in this order every
                    // time the branch executes, so the remembered slot stays in step. cached
                    // equals EMPTY on the first pass, when nothing has been stored yet.
                    boolean changed = composer.changed(closeAction);
                    Object cached = composer.rememberedValue();
                    // Recreate the click handler only when the callback changes
                    if (changed || cached == ComposerConstants.EMPTY) {
                        // DelegatingAction kind 5 wraps callback. Reusing the remembered instance
                        // keeps the button's click argument identical across recompositions while
                        // callback is unchanged.
                        cached = new DelegatingAction(5, closeAction);
                        composer.updateRememberedValue(cached);
                    }
                    // A full-width primary button labelled with the dialog close string.
                    ComponentsKt.primaryButton((Function0) cached, closeLabel, fill, null, null, false, null, 0L, 0L, 0L, 0L, 0L, 0.0F, null, null, null, null, composer, 384, 0, 131064);
                    ParcelUtils.endWithSpacer(modifier, 8, composer, composer, true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 14: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updated = ComposeUtils.updateChangedFlags(1);
                // Kinds 14 to 18, 20, 21 and the default all share this shape: callback plus
                // updateChangedFlags(1), with no skip check here.
                TicketScreenKt.ticketActionRow(callback, composer, updated);
                return Unit.INSTANCE;
            }
            case 15: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updated = ComposeUtils.updateChangedFlags(1);
                TicketScreenKt.ticketActionBar(callback, composer, updated);
                return Unit.INSTANCE;
            }
            case 16: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updated = ComposeUtils.updateChangedFlags(1);
                ActionComponents.actionRow(callback, composer, updated);
                return Unit.INSTANCE;
            }
            case 17: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updated = ComposeUtils.updateChangedFlags(1);
                ActionComponents.actionBar(callback, composer, updated);
                return Unit.INSTANCE;
            }
            case 18: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updated = ComposeUtils.updateChangedFlags(1);
                ActionComponents.actionButton(callback, composer, updated);
                return Unit.INSTANCE;
            }
            case 19: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // Built the same way as kind 12, but with the near miss title.
                    ComponentsKt.topBar(StringResources.getString(R.string.near_miss_title, composer), callback, null, null, false, false, null, null, 0L, composer, 0, 508);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 20: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updated = ComposeUtils.updateChangedFlags(1);
                MySpotItemKt.MySpotItem(callback, composer, updated);
                return Unit.INSTANCE;
            }
            case 21: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updated = ComposeUtils.updateChangedFlags(1);
                SettingsScreensKt.settingsRow(callback, composer, updated);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updated = ComposeUtils.updateChangedFlags(1);
                // Reached for every kind not matched above, including negatives and values above
                // 21.
                SettingsScreensKt.settingsButton(callback, composer, updated);
                return Unit.INSTANCE;
            }
        }
    }
}
