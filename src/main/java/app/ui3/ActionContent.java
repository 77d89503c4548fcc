/*
 * Renders one of seven app screens or sections from arguments captured ahead of time, so the whole
 * call can run later as a two-argument function that takes the composer first. Each constructor
 * fixes or accepts a kind code and spreads its arguments over the five shared Object slots first,
 * second, third, callback and payload. invoke switches on kind, casts those slots back to the
 * types that kind's target expects, and calls the target with the composer, the adjusted mask and
 * changed values. It always returns Unit.INSTANCE, and the second argument of invoke is never
 * read.
 */
package app.ui3;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.callbacks4.MultiModalSettingsKt;
import app.callbacks4.MultiModalSettingsUiState;
import app.chat.InquiryChatUiKt;
import app.chat.InquiryChatUiState;
import app.di2.StampRallyUiState;
import app.di2.WebViewScreens;
import app.goout.ui.MyStationScreenKt;
import app.legal.CautionAndPrivacySection;
import app.ui8.PlaceListItemsKt;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ActionContent implements Function2 {
    /**
     * Selects the branch in invoke. Kinds 1, 2, 3, 5 and 7 are fixed by their constructors. Kinds
     * 0, 4 and 6 can only be reached through the constructor that takes kind as an argument.
     */
    public final int kind;

    /**
     * The meaning of each slot depends on kind. The same slot holds a Modifier for one kind and a
     * String or a state object for another, so its value is only meaningful next to kind.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object callback;
    public final Object payload;

    /**
     * For every kind except 2, this value has bit 0 set and is passed through s2.h_2.Q before the
     * call. Kind 2 passes it unchanged as an ordinary argument of k1.n0_2.a.
     */
    public final int mask;

    /**
     * For kind 2 this is the value that gets bit 0 set and goes through s2.h_2.Q. Every other kind
     * passes it unchanged as the last argument.
     */
    public final int changed;

    /**
     * Captures the arguments for the stamp-rally web view screen (kind 1). invoke hands them to
     * WebViewScreens.ShowWebViewScreen in the order first, second, third, callback, payload.
     */
    public ActionContent(StampRallyUiState first, WebViewClient second, WebView third, Function1 callback, Function0 payload, int mask, int changed) {
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.third = third;
        this.callback = callback;
        this.payload = payload;
        this.mask = mask;
        this.changed = changed;
    }

    /**
     * Captures the arguments for the k1.n0_2.a layout call (kind 2). The horizontal arrangement
     * goes into payload and the vertical one into callback, and invoke reads them back from those
     * same slots.
     */
    public ActionContent(androidx.compose.ui.Modifier first, androidx.compose.foundation.layout.Arrangement.Horizontal payload, androidx.compose.foundation.layout.Arrangement.Vertical callback, int mask, k1.u0_2 second, c3.g_2 third, int changed) {
        this.kind = 2;
        this.first = first;
        this.payload = payload;
        this.callback = callback;
        this.mask = mask;
        this.second = second;
        this.third = third;
        this.changed = changed;
    }

    /**
     * Generic constructor for kinds 0, 4 and 6. The caller must pass slot values whose types match
     * that kind's casts in invoke, or the first mismatching cast throws ClassCastException. Any
     * kind outside 0–6 falls to the default branch and is read as kind 7.
     */
    public ActionContent(Object payload, Function callbackFn, androidx.compose.ui.Modifier first, Object second, Object third, int mask, int changed, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.callback = callbackFn;
        this.first = first;
        this.second = second;
        this.third = third;
        this.mask = mask;
        this.changed = changed;
    }

    /**
     * Captures the texts and map-click action of a place card (kind 5). The name travels in
     * callback and the click action in payload, and invoke reads each back from that same slot.
     */
    public ActionContent(String callback, String first, String second, Function0 payload, String third, int mask, int changed) {
        this.kind = 5;
        this.callback = callback;
        this.first = first;
        this.second = second;
        this.payload = payload;
        this.third = third;
        this.mask = mask;
        this.changed = changed;
    }

    /**
     * Captures the caution-and-privacy section (kind 3). The link-click function is stored in
     * third. For example, lists A and B, handler h, link handler l and modifier m come back out as
     * CautionAndPrivacySection(A, B, h, l, m, ...).
     */
    public ActionContent(List payload, List second, Function1 callback, Function1 onLinkClick, androidx.compose.ui.Modifier first, int mask, int changed) {
        this.kind = 3;
        this.payload = payload;
        this.second = second;
        this.callback = callback;
        this.third = onLinkClick;
        this.first = first;
        this.mask = mask;
        this.changed = changed;
    }

    /**
     * Captures the multi-modal settings content (kind 7). The spec-change function is kept in
     * second and the information-rows function in third.
     */
    public ActionContent(MultiModalSettingsUiState first, Function0 payload, Function3 onSpecChange, Function1 callback, Function2 third, int mask, int changed) {
        this.kind = 7;
        this.first = first;
        this.payload = payload;
        this.second = onSpecChange;
        this.callback = callback;
        this.third = third;
        this.mask = mask;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        // The cast fails with ClassCastException if the caller passes anything other than an
        // s2.i0_2 as the first argument.
        s2.i0_2 composer = (s2.i0_2) o1;
        Object objInvoke;
        switch (this.kind) {
            case 0:
                Function0 function0 = (Function0) this.payload;
                Function1 function1 = (Function1) this.callback;
                androidx.compose.ui.Modifier modifier3 = (androidx.compose.ui.Modifier) this.first;
                BoundedDatePickerState boundedDatePickerState = (BoundedDatePickerState) this.second;
                Function2 function2 = (Function2) this.third;
                // Example: a mask of 6 becomes 7 before it goes through s2.h_2.Q, and changed is
                // passed along as it is.
                ComponentsKt.DatePickerDialog(function0, function1, modifier3, boundedDatePickerState, function2, composer, s2.h_2.Q(this.mask | 1), this.changed);
                objInvoke = Unit.INSTANCE;
                break;
            case 1:
                StampRallyUiState stampRallyUiState = (StampRallyUiState) this.first;
                WebViewClient webViewClient = (WebViewClient) this.second;
                WebView webView = (WebView) this.third;
                Function1 function12 = (Function1) this.callback;
                Function0 function02 = (Function0) this.payload;
                WebViewScreens.ShowWebViewScreen(stampRallyUiState, webViewClient, webView, function12, function02, composer, s2.h_2.Q(this.mask | 1), this.changed);
                objInvoke = Unit.INSTANCE;
                break;
            // Here mask is the plain fourth argument, between the arrangements and the value in
            // second. The low-bit treatment goes to changed instead: a changed of 0 is sent as
            // Q(1).
            case 2:
                androidx.compose.ui.Modifier modifier32 = (androidx.compose.ui.Modifier) this.first;
                androidx.compose.foundation.layout.Arrangement.Horizontal horizontalArrangement = (androidx.compose.foundation.layout.Arrangement.Horizontal) this.payload;
                androidx.compose.foundation.layout.Arrangement.Vertical verticalArrangement = (androidx.compose.foundation.layout.Arrangement.Vertical) this.callback;
                k1.u0_2 overflow = (k1.u0_2) this.second;
                c3.g_2 composableLambda = (c3.g_2) this.third;
                k1.n0_2.a(modifier32, horizontalArrangement, verticalArrangement, this.mask, overflow, composableLambda, composer, s2.h_2.Q(this.changed | 1));
                objInvoke = Unit.INSTANCE;
                break;
            case 3:
                List list = (List) this.payload;
                List list2 = (List) this.second;
                Function1 function13 = (Function1) this.callback;
                Function1 function14 = (Function1) this.third;
                androidx.compose.ui.Modifier modifier33 = (androidx.compose.ui.Modifier) this.first;
                CautionAndPrivacySection.CautionAndPrivacySection(list, list2, function13, function14, modifier33, composer, s2.h_2.Q(this.mask | 1), this.changed);
                objInvoke = Unit.INSTANCE;
                break;
            case 4:
                InquiryChatUiState inquiryChatUiState = (InquiryChatUiState) this.payload;
                Function1 function15 = (Function1) this.callback;
                androidx.compose.ui.Modifier modifier34 = (androidx.compose.ui.Modifier) this.first;
                c2.h_2 textFieldState = (c2.h_2) this.second;
                androidx.compose.material.SnackbarHostState mutexedStateHolder = (androidx.compose.material.SnackbarHostState) this.third;
                InquiryChatUiKt.InquiryChatScreen(inquiryChatUiState, function15, modifier34, textFieldState, mutexedStateHolder, composer, s2.h_2.Q(this.mask | 1), this.changed);
                objInvoke = Unit.INSTANCE;
                break;
            case 5:
                String name = (String) this.callback;
                String theme = (String) this.first;
                String themeColor = (String) this.second;
                Function0 onMapClick = (Function0) this.payload;
                String paidBadgeText = (String) this.third;
                PlaceListItemsKt.PlaceCard(name, theme, themeColor, onMapClick, paidBadgeText, composer, s2.h_2.Q(this.mask | 1), this.changed);
                objInvoke = Unit.INSTANCE;
                break;
            // The value in second is cast to Alignment and passed as ActionBar's fourth argument.
            case 6:
                Function0 onEditClick = (Function0) this.payload;
                Function0 onPrimaryActionClick = (Function0) this.callback;
                androidx.compose.ui.Modifier modifier35 = (androidx.compose.ui.Modifier) this.first;
                androidx.compose.ui.Alignment shape = (androidx.compose.ui.Alignment) this.second;
                c3.g_2 customContent = (c3.g_2) this.third;
                MyStationScreenKt.ActionBar(onEditClick, onPrimaryActionClick, modifier35, shape, customContent, composer, s2.h_2.Q(this.mask | 1), this.changed);
                objInvoke = Unit.INSTANCE;
                break;
            // Kind 7 and any unmatched kind land here, so a kind meant for another branch with
            // unset slots fails at these casts.
            default:
                MultiModalSettingsUiState uiState = (MultiModalSettingsUiState) this.first;
                Function0 onBackClick = (Function0) this.payload;
                Function3 onSpecChange = (Function3) this.second;
                Function1 onReset = (Function1) this.callback;
                Function2 informationRows = (Function2) this.third;
                MultiModalSettingsKt.MultiModalSettingsContent(uiState, onBackClick, onSpecChange, onReset, informationRows, composer, s2.h_2.Q(this.mask | 1), this.changed);
                objInvoke = Unit.INSTANCE;
                break;
        }
        return objInvoke;
    }
}
