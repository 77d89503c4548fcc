/*
 * Holds five untyped arguments and two longs, and forwards them to one of three functions chosen
 * by mode. Mode 0 goes to BatchContinuation.Content, mode 1 to BatchLambda.Content, and any other
 * mode to i2.i_2.b. No branch reads the changed argument, and each passes flags from s2.h_2.Q(1).
 */
package app.editor;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui7.BatchContinuation;
import app.ui7.BatchLambda;

/**
 * Composable body whose five Object fields are cast according to mode. Modes 0 and 1 expect five
 * Strings. Any other mode expects c3.g_2, j3.o_2, two Function2 values and Shape, in that order.
 */
public final class MapContent implements Function2 {
    public final int mode;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    /**
     * In every branch the two longs follow the five object arguments in the call, in this order.
     */
    public final long firstLong;
    public final long secondLong;

    /**
     * Values are stored as given. A non-null value whose type does not match the chosen mode fails
     * only later, with a ClassCastException in invoke.
     */
    public MapContent(Object first, Object second, Object third, Object fourth, Object fifth, long firstLong, long secondLong, int unused, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.firstLong = firstLong;
        this.secondLong = secondLong;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.mode) {
            // Modes 0 and 1 cast the fields the same way and differ only in which Content function
            // receives the strings.
            case 0: {
                String firstText = (String) this.first;
                String secondText = (String) this.second;
                String thirdText = (String) this.third;
                String fourthText = (String) this.fourth;
                String fifthText = (String) this.fifth;
                s2.i0_2 composer = (s2.i0_2) composerObj;
                int flags = s2.h_2.Q(1);
                BatchContinuation.Content(firstText, secondText, thirdText, fourthText, fifthText, this.firstLong, this.secondLong, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                String firstText = (String) this.first;
                String secondText = (String) this.second;
                String thirdText = (String) this.third;
                String fourthText = (String) this.fourth;
                String fifthText = (String) this.fifth;
                s2.i0_2 composer = (s2.i0_2) composerObj;
                int flags = s2.h_2.Q(1);
                BatchLambda.Content(firstText, secondText, thirdText, fourthText, fifthText, this.firstLong, this.secondLong, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                // The casts and the call follow field order: first, second, third, fourth and
                // fifth map to the callee's first five parameters. Building with the fields in
                // another order fails at these casts.
                c3.g_2 content = (c3.g_2) this.first;
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.second;
                Function2 thirdContent = (Function2) this.third;
                Function2 fourthContent = (Function2) this.fourth;
                androidx.compose.ui.graphics.Shape style = (androidx.compose.ui.graphics.Shape) this.fifth;
                s2.i0_2 composer = (s2.i0_2) composerObj;
                int flags = s2.h_2.Q(1);
                i2.i_2.b(content, modifier, thirdContent, fourthContent, style, this.firstLong, this.secondLong, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
