/*
 * Captures a text, a route string, two millisecond values, an accent color and a modifier, and on
 * each call passes them with the composer to ChatMessageViews.renderLinkifiedText.
 */
package app.chat;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.snapshot.h_2;
import runtime.snapshot.i0_2;

public final class ChatTitleContent
        implements Function2 {
    public final long startMillis;
    public final long endMillis;
    public final String text;
    public final String route;
    public final long accentColor;
    public final Modifier icon;

    public ChatTitleContent(String text, String route, long startMillis, long endMillis, long accentColor, Modifier icon, int unused) {
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.text = text;
        this.route = route;
        this.accentColor = accentColor;
        this.icon = icon;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        i0_2 composer = (i0_2) composerObj;
        // The flags passed on are h_2.Q(1), computed from the constant 1 rather than from the
        // caller's changed value.
        int b = h_2.Q(1);
        ChatMessageViews.renderLinkifiedText(this.text, this.route, this.startMillis, this.endMillis, this.accentColor, this.icon, composer, b);
        return Unit.INSTANCE;
    }
}
