/*
 * Shows one text value through a function chosen by mode. Mode 0 wraps a mode-1 copy in AppTheme,
 * and mode 1 passes the text to UiComponents.banner. Mode 4 uses the text as an image request's
 * data with placeholder painters. Modes 2, 3 and 5 to 8 hand it to single-string functions on
 * other screens, and any other mode goes to RemainTimeRow. Modes 0, 1 and 4 draw only when V
 * returns true; the rest ignore the changed argument.
 */
package app.editor;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.benefit.ui.UiComponents;

import app.ui7.ApplicationStatusScreenKt;
import app.ui7.DrawableResources;

import app.ticket.events.TicketScreenKt;

import app.ui8.ThemeKt;

import app.goout.ui.MyStationScreenKt;

import memo.detail.MemoScreenKt;

public final class TextContent implements Function2 {
    public final int mode;
    public final String text;

    public TextContent(String text, int mode) {
        this.mode = mode;
        this.text = text;
    }

    public TextContent(String text, int unused, int mode) {
        this.mode = mode;
        this.text = text;
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        switch (this.mode) {
            case 0: {
                final s2.i0_2 composer = (s2.i0_2) obj;
                final int intValue = (Integer) obj2;
                if (composer.V(intValue & 0x1, (intValue & 0x3) != 0x2)) {
                    // Mode 1 is passed so that the themed content becomes the banner branch.
                    ThemeKt.AppTheme(c3.h_2.f(1786536191, new TextContent(this.text, 1), composer), composer, 6);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                final s2.i0_2 composer = (s2.i0_2) obj;
                final int intValue = (Integer) obj2;
                if (composer.V(intValue & 0x1, (intValue & 0x3) != 0x2)) {
                    UiComponents.banner(0, null, this.text, composer);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                final s2.i0_2 composer = (s2.i0_2) obj;
                // This branch and modes 3 and 5 to 8 skip the V check and always pass s2.h_2.Q(1)
                // as flags.
                ApplicationStatusScreenKt.RejectionReasonSection(this.text, composer, s2.h_2.Q(0x1));
                return Unit.INSTANCE;
            }
            case 3: {
                final s2.i0_2 composer = (s2.i0_2) obj;
                TicketScreenKt.lottieAnimation(this.text, composer, s2.h_2.Q(0x1));
                return Unit.INSTANCE;
            }
            case 4: {
                final s2.i0_2 composer = (s2.i0_2) obj;
                final int intValue = (Integer) obj2;
                if (composer.V(intValue & 0x1, (intValue & 0x3) != 0x2)) {
                    // Image from the given URL, shown at a fixed 150 x 100 size.
                    final androidx.compose.ui.Modifier modifier = k1.k2.m(j3.l.d, 150, 100);
                    final eb.i_2 imageRequestBuilder = new eb.i_2((Context) composer.consume(AndroidCompositionLocals_androidKt.b));
                    // The text is set on the builder before a() builds the request, so a null or
                    // empty value reaches the image call unchanged.
                    imageRequestBuilder.c = this.text;
                    imageRequestBuilder.b(true);
                    // The same drawable resource id is passed for both painter slots.
                    ua.l.b(imageRequestBuilder.a(), "", modifier, DrawableResources.painter(2131165808, composer, 6), DrawableResources.painter(2131165808, composer, 6), null, g4.l.a, null, composer, 37296, 6, 64480);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                final s2.i0_2 composer = (s2.i0_2) obj;
                MemoScreenKt.showUpdatedDate(this.text, composer, s2.h_2.Q(0x1));
                return Unit.INSTANCE;
            }
            case 6: {
                final s2.i0_2 composer = (s2.i0_2) obj;
                MemoScreenKt.showLabel(this.text, composer, s2.h_2.Q(0x1));
                return Unit.INSTANCE;
            }
            case 7: {
                final s2.i0_2 composer = (s2.i0_2) obj;
                MemoScreenKt.showNotesField(this.text, composer, s2.h_2.Q(0x1));
                return Unit.INSTANCE;
            }
            case 8: {
                final s2.i0_2 composer = (s2.i0_2) obj;
                MemoScreenKt.showInputField(this.text, composer, s2.h_2.Q(0x1));
                return Unit.INSTANCE;
            }
            default: {
                final s2.i0_2 composer = (s2.i0_2) obj;
                // Any mode above 8 or below 0 lands here.
                MyStationScreenKt.RemainTimeRow(this.text, composer, s2.h_2.Q(0x1));
                return Unit.INSTANCE;
            }
        }
    }
}
