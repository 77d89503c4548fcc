/*
 * Composes the debug pass code dialog content from MyPageUiState and DebugActivatePassCodeDialog,
 * with variant choosing the layer. Variant 0 registers a remembered LogCallback built from a
 * controller consumed from the composition, then opens AppComponents.surface, whose content is a
 * new variant 1 instance over the same state and dialog. Variant 1 builds a node tree by hand: an
 * outer node, a padded inner node holding the pass code input, and a row node with submit and
 * dismiss buttons that call back into the dialog.
 */
package mypage;

import androidx.compose.material.TextFieldColors;
import androidx.compose.runtime.CompositionLocalMap;
import app.ui3.AppComponents;

import app.http.client.LogCallback;

import app.map.support.RouteActionHandler;

import app.ui7.InputFields;

import com.google.android.gms.internal.ads.k5_2;

import app.ui.compose4.o8_2;
import app.ui.compose4.r7_2;

import app.callbacks3.l1_2;
import app.callbacks3.n2_2;

import app.compose.util.d2_2;
import app.compose.util.f2_2;
import app.compose.util.k2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import runtime.snapshot.i0_2;

import app.core2.k8_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;

public final class ContentPanelLambda implements Function2 {
    // 0 hosts the dialog surface, otherwise renders the pass code form.
    public final int variant;
    public final MyPageUiState state;
    public final DebugActivatePassCodeDialog dialog;

    public ContentPanelLambda(MyPageUiState state, DebugActivatePassCodeDialog dialog, int variant) {
        this.variant = variant;
        this.state = state;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int variant = this.variant;
        // Composer.Empty marks a remember slot that has never been written, and every remembered
        // value below is compared against it.
        s2.d_2 empty = Composer.Companion.getEmpty();
        DebugActivatePassCodeDialog debugActivatePassCodeDialog = this.dialog;
        MyPageUiState myPageUiState = this.state;
        switch (variant) {
            case 0: {
                i0_2 composer = (i0_2) composerObject;
                int changed = ((Integer) changedObject).intValue();
                // Composing happens only when V returns true; its second argument is false when
                // the low two bits of changed equal 2, as with changed 2 or 6.
                if (composer.V(changed & 1, (changed & 3) != 2)) {
                    n2_2 controller = (n2_2) composer.consume(l1_2.r);
                    Unit unit = Unit.INSTANCE;
                    // The LogCallback is rebuilt only when f returns true for the controller or
                    // the slot is unwritten, so a controller that stays the same keeps one
                    // callback instance.
                    boolean controllerChanged = composer.f(controller);
                    Object effect = composer.rememberedValue();
                    if (controllerChanged || effect == empty) {
                        effect = new LogCallback(controller, 11);
                        composer.updateRememberedValue(effect);
                    }
                    // Unit, a value that never changes between passes, is passed to s2.d0_2.c as
                    // the first argument, next to the remembered callback.
                    s2.d0_2.c(unit, (Function1) effect, composer);
                    // The surface content is a new variant 1 instance passed through c3.h_2.f with
                    // a fixed key; the trailing integers go to surface as given.
                    AppComponents.surface(null, null, 0L, c3.h_2.f(-320694813, new ContentPanelLambda(myPageUiState, debugActivatePassCodeDialog, 1), composer), composer, 1572864, 63);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                i0_2 composer = (i0_2) composerObject;
                int changed = ((Integer) changedObject).intValue();
                boolean shouldCompose = composer.V(changed & 1, (changed & 3) != 2);
                dh.h_2 applier = composer.a;
                if (shouldCompose) {
                    // columnPolicy is built from k1.j_2.c and start alignment and is later applied
                    // to the outer node through policySetter.
                    k1.x_2 columnPolicy = k1.w_2.a(k1.j_2.c, Alignment.Companion.getStart(), composer, 0);
                    // The node hash comes from T through Long.hashCode, which XORs the high and
                    // low 32-bit halves into an int, so a T of 1L << 32 gives 1.
                    int hashCode = Long.hashCode(composer.T);
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    j3.l modifierCompanion = j3.l.d;
                    androidx.compose.ui.Modifier materialized = j3.a_2.c(modifierCompanion, composer);
                    i4.i_2.h0.getClass();
                    i4.g_2 constructor = i4.h_2.b;
                    // Each node follows the same steps: startReusableNode, then createNode with
                    // constructor when S is true or useNode otherwise, then the policy,
                    // composition local map, hash and modifier setters. Three nodes are started
                    // here and three q(true) calls appear, one after the input field and two at
                    // the end; keep that pairing when a node is added or removed.
                    composer.startReusableNode();
                    if (composer.S) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    i4.f_2 policySetter = i4.h_2.f;
                    s2.h_2.M(columnPolicy, policySetter, composer);
                    i4.f_2 mapSetter = i4.h_2.e;
                    s2.h_2.M(localMap, mapSetter, composer);
                    Integer hashKey = hashCode;
                    i4.f_2 hashSetter = i4.h_2.g;
                    s2.h_2.M(hashKey, hashSetter, composer);
                    i4.e_2 hashUpdater = i4.h_2.h;
                    s2.h_2.J(hashUpdater, composer);
                    i4.f_2 modifierSetter = i4.h_2.d;
                    s2.h_2.M(materialized, modifierSetter, composer);
                    // The inner node's modifier is built from modifierCompanion with 20 through
                    // k1.d_2.t, and its policy uses top-start alignment.
                    androidx.compose.ui.Modifier paddedModifier = k1.d_2.t(modifierCompanion, 20);
                    androidx.compose.ui.layout.MeasurePolicy boxPolicy = k1.p_2.d(Alignment.Companion.getTopStart(), false);
                    int hashCode2 = Long.hashCode(composer.T);
                    CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier materialized2 = j3.a_2.c(paddedModifier, composer);
                    composer.startReusableNode();
                    if (composer.S) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    s2.h_2.M(boxPolicy, policySetter, composer);
                    s2.h_2.M(localMap2, mapSetter, composer);
                    // The inner nodes pass the hash, hashSetter and hashUpdater together to
                    // k5_2.s, where the outer node used separate M and J calls.
                    k5_2.s(hashCode2, composer, hashSetter, composer, hashUpdater);
                    s2.h_2.M(materialized2, modifierSetter, composer);
                    // The displayed text is read from the state on each pass, while typing is
                    // reported to the dialog's onValueChange.
                    String passCode = myPageUiState.passCode;
                    RouteActionHandler routeActionHandler = debugActivatePassCodeDialog.onValueChange;
                    // spacing 8 is used twice: once for the rounded corner shape and once with
                    // k1.d_2.t for the row modifier.
                    float spacing = 8;
                    androidx.compose.foundation.shape.RoundedCornerShape shape = s1.g_2.b(spacing);
                    r7_2 textFieldDefaults = r7_2.a;
                    // Colors come from r7_2.g with zero for each of the five long arguments, and
                    // the trailing mask is passed as given.
                    TextFieldColors colors = r7_2.g(0L, 0L, 0L, 0L, 0L, composer, 2097151);
                    // The text style is derived through TextStyle.a from the style consumed via
                    // o8_2.a, with the remaining arguments passed as given.
                    androidx.compose.ui.text.TextStyle textStyle = androidx.compose.ui.text.TextStyle.a((androidx.compose.ui.text.TextStyle) composer.consume(o8_2.a), 0L, k8_2.b(16), null, null, 0L, null, 5, 0L, null, null, 16744445);
                    InputFields.inputField(passCode, routeActionHandler, k2.d(modifierCompanion, 1.0f), false, textStyle, SettingsScreensKt.SettingsItemContent, null, false, null, null, null, true, 0, 0, null, shape, colors, false, 0.0f, 0.0f, 0.0f, null, composer, 12583296, 24576, 0, 32751448);
                    // This q(true) comes after the inner node's input field and before the row
                    // node is started.
                    composer.q(true);
                    androidx.compose.ui.Modifier rowModifier = k1.d_2.t(k2.d(modifierCompanion, 1.0f), spacing);
                    f2_2 rowPolicy = d2_2.a(k1.j_2.g, Alignment.Companion.getTop(), composer, 6);
                    int hashCode3 = Long.hashCode(composer.T);
                    CompositionLocalMap localMap3 = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier materialized3 = j3.a_2.c(rowModifier, composer);
                    composer.startReusableNode();
                    if (composer.S) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    s2.h_2.M(rowPolicy, policySetter, composer);
                    s2.h_2.M(localMap3, mapSetter, composer);
                    k5_2.s(hashCode3, composer, hashSetter, composer, hashUpdater);
                    s2.h_2.M(materialized3, modifierSetter, composer);
                    // Both button handlers are cached in successive remember slots, each rebuilt
                    // only when f returns true for the dialog or its slot is unwritten; the
                    // variant 0 instance submits and the variant 1 instance dismisses.
                    boolean submitKeyChanged = composer.f(debugActivatePassCodeDialog);
                    Object onSubmit = composer.rememberedValue();
                    if (submitKeyChanged || onSubmit == empty) {
                        onSubmit = new ButtonClickLambda(debugActivatePassCodeDialog, 0);
                        composer.updateRememberedValue(onSubmit);
                    }
                    // SecondaryButton gets the submit handler, and ClickableButton below gets the
                    // dismiss handler.
                    SettingsScreensKt.SecondaryButton((Function0) onSubmit, composer, 0);
                    boolean dismissKeyChanged = composer.f(debugActivatePassCodeDialog);
                    Object onDismiss = composer.rememberedValue();
                    if (dismissKeyChanged || onDismiss == empty) {
                        onDismiss = new ButtonClickLambda(debugActivatePassCodeDialog, 1);
                        composer.updateRememberedValue(onDismiss);
                    }
                    SettingsScreensKt.ClickableButton((Function0) onDismiss, composer, 0);
                    composer.q(true);
                    composer.q(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
