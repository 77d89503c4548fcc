/*
 * Captures a modifier, a millisecond timeout, a start position, a g_2 style and two int flag
 * values. Each call passes them with the composer to BitmapUtils.Placeholder.
 */
package app.ui.draw;

import androidx.compose.ui.Modifier;
import app.ui8.BitmapUtils;

import app.dispatch4.g_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.snapshot.h_2;
import runtime.snapshot.i0_2;

public final class SeatBlockContent  implements Function2{
    public final Modifier modifier;
    public final long timeoutMillis;
    public final float startX;
    public final float startY;
    public final g_2 style;
    public final int changedFlags;
    public final int defaultMask;

    public SeatBlockContent(Modifier modifier, long timeoutMillis, float startX, float startY, g_2 style, int changedFlags, int defaultMask) {
        this.modifier = modifier;
        this.timeoutMillis = timeoutMillis;
        this.startX = startX;
        this.startY = startY;
        this.style = style;
        this.changedFlags = changedFlags;
        this.defaultMask = defaultMask;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        i0_2 composer = (i0_2) composerObj;
        // changedFlags gets its low bit set before h_2.Q, so 4 becomes 5; defaultMask is passed
        // exactly as stored, and the caller's changed value plays no part.
        BitmapUtils.Placeholder(this.modifier, this.timeoutMillis, this.startX, this.startY, this.style, composer, h_2.Q(changedFlags | 1), defaultMask);
        return Unit.INSTANCE;
    }

}
