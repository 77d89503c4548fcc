/*
 * Composable lambda with two modes that share untyped fields, so each constructor stores values in
 * slots whose names fit only loosely, and invoke casts them back by mode. Mode 0 forwards the
 * stored values to TermsAgreement.TermsScreen. Mode 1 emits a column layout node by hand and
 * places a clickable QR scan area in it. When an input fallback exists and the toggle condition is
 * off, mode 1 also adds a scan button. The field layout written by each constructor must match the
 * casts in invoke, or a ClassCastException follows.
 */
package app.terms;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import app.compose.util.Arrangement;
import app.compose.util.ColumnLayout;
import app.compose.util.ColumnMeasurePolicy;
import app.myroute.spothistory.DelegatingAction;
import app.ticket.events.TicketScreenKt;
import app.ticket.events.ToggleCondition;
import app.ui7.ViewClickBinder;
import node.ComposeNodeCompanion;
import node.ComposeNodeFactory;
import zallato.fun.myroute.data.entity.account.ResidenceCountries;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import runtime.snapshot.ComposeUtils;
import runtime.snapshot.Composer;
import runtime.snapshot.ComposerConstants;
import ui.modifier.Alignment;
import ui.modifier.BoxLayout;
import ui.modifier.Modifier2;

import java.util.List;

public final class CountryPickerContent implements Function2 {
    // 0 renders the terms screen, 1 renders the QR scan column
    public final int mode;
    /**
     * Mode 1 keeps the scan callback here and mode 0 keeps the country list. The other Object
     * fields are reused the same way; in mode 0, for example, hint holds topContent and subtitle
     * holds onCheckedChange.
     */
    public final Object callback;
    public final Object state;
    public final Object title;
    public final Object subtitle;
    public final Object hint;
    /**
     * Used in both modes: it goes to TermsScreen in mode 0 and to qrScanArea in mode 1.
     */
    public final boolean enabled;
    public final Function onAction;
    public final Object onSecondary;

    public CountryPickerContent(Function0 qrCallback, ToggleCondition qrState, String qrTitle, String qrDescription, String qrError, boolean qrEnabled, Function0 qrFallback, Function0 inputFallback) {
        this.mode = 1;
        this.callback = qrCallback;
        this.state = qrState;
        this.title = qrTitle;
        this.subtitle = qrDescription;
        this.hint = qrError;
        this.enabled = qrEnabled;
        this.onAction = qrFallback;
        this.onSecondary = inputFallback;
    }

    public CountryPickerContent(boolean isEnabled, List countries, ResidenceCountries selectedCountry, Function1 onCountrySelected, Function2 topContent, Function2 bottomContent, Function1 onCheckedChange, Modifier modifier, int flags) {
        this.mode = 0;
        this.enabled = isEnabled;
        this.callback = countries;
        this.state = selectedCountry;
        this.title = onCountrySelected;
        this.hint = topContent;
        this.onAction = bottomContent;
        this.subtitle = onCheckedChange;
        this.onSecondary = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The mask handed to TermsScreen is built from 1 rather than from the int
                // received.
                int changedFlags = ComposeUtils.updateChangedFlags(1);
                TermsAgreement.TermsScreen(this.enabled, (List) this.callback, (ResidenceCountries) this.state, (Function1) this.title, (Function2) this.hint, (Function2) this.onAction, (Function1) this.subtitle, (Modifier) this.onSecondary, composer, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                Function0 scanCallback = (Function0) this.callback;
                ToggleCondition condition = (ToggleCondition) this.state;
                String titleText = (String) this.title;
                String description = (String) this.subtitle;
                String error = (String) this.hint;
                Function0 fallback = (Function0) this.onAction;
                Function0 inputFallback = (Function0) this.onSecondary;
                Composer composer = (Composer) obj;
                // Unlike mode 0, this branch reads the changed mask and uses it to decide whether
                // to compose the body.
                int changed = (Integer) obj2;
                // The bit tests read the low bits of the Compose changed mask. When shouldExecute
                // returns false, the whole body is skipped through skipToGroupEnd.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    ColumnMeasurePolicy measurePolicy = ColumnLayout.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0);
                    // Long.hashCode folds the composer's long key into the int that the node
                    // setter receives.
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier2 baseModifier = Modifier2.EMPTY;
                    Modifier materialized = BoxLayout.materialize(baseModifier, composer);
                    ComposeNodeFactory factory = ComposeNodeCompanion.Constructor;
                    // The node is created on first insertion and reused on recomposition, and it
                    // must exist before the setters below run.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    // These setters apply the column measure policy, composition locals, key hash
                    // and modifier to the node just started.
                    ComposeUtils.set(measurePolicy, ComposeNodeCompanion.SetMeasurePolicy, composer);
                    ComposeUtils.set(localMap, ComposeNodeCompanion.SetResolvedCompositionLocals, composer);
                    ComposeUtils.set(keyHash, ComposeNodeCompanion.SetCompositeKeyHash, composer);
                    ComposeUtils.reconcile(ComposeNodeCompanion.ApplyOnDeactivated, composer);
                    ComposeUtils.set(materialized, ComposeNodeCompanion.SetModifier, composer);
                    // A new DelegatingAction is created only when the callback changed or nothing
                    // is stored yet, so recompositions keep the same click action.
                    boolean callbackChanged = composer.changed(scanCallback);
                    Object remembered = composer.rememberedValue();
                    if (callbackChanged || remembered == ComposerConstants.Empty) {
                        remembered = new DelegatingAction(6, scanCallback);
                        composer.updateRememberedValue(remembered);
                    }
                    // The scan area is made clickable through the remembered action, while the
                    // title, description, error, enabled flag and fallback pass straight through.
                    TicketScreenKt.qrScanArea(ViewClickBinder.clickable(baseModifier, (Function0) remembered, false, 3), 100, condition, titleText, description, error, this.enabled, false, fallback, composer, 48, 128);
                    // Both branches open a replace group with its own key, so the group structure
                    // stays balanced whichever path runs. The button appears only when
                    // inputFallback is non-null and the condition is disabled.
                    if (inputFallback != null && !condition.isEnabled()) {
                        composer.startReplaceGroup(-817768078);
                        TicketScreenKt.qrScanButton(0, null, inputFallback, composer);
                    } else {
                        composer.startReplaceGroup(-830126197);
                    }
                    // end(false) closes the replace group opened in either branch, then end(true)
                    // pairs with startReusableNode.
                    composer.end(false);
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
