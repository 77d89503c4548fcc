/*
 * Captures the arguments of one of two composable calls and replays them when invoked with a
 * composer. The first constructor records a ticket row's three texts, flag, modifier, extra text
 * and long value, and invoke hands them to TicketUtils.showTicketRow. The second records a
 * toggle's enabled flag, thumb content, modifier, colors and sizing objects, and invoke hands them
 * to ToggleDefaults.ToggleSwitch. The shared Object fields hold different types per constructor,
 * so the casts in invoke hold only because kind picks the branch that matches the constructor
 * used.
 */
package app.compose;

import androidx.compose.ui.Modifier;
import app.dispatch4.ComposableLambda;
import app.query.AdItemKey;
import app.ui.compose4.ToggleDefaults;
import app.ui8.TicketUtils;
import runtime.snapshot.Composer;
import runtime.snapshot.ComposeUtils;
import ui.descriptor.Descriptor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * ActionLambda class implements Function2 interface. Kind 0 shows a
 * ticket row; kind 1 shows a toggle switch.
 */
public final class ActionLambda implements Function2 {

    /** Selects which body runs. */
    public final int kind;

    /** Captured values; their types depend on the kind. */
    public final Object title, message, label, extra;

    /** The boolean. */
    public final boolean expanded;

    /** The modifier. */
    public final Modifier modifier;

    /** The long. */
    public final long timeout;

    /**
     * Kind 0 constructor: the three texts fill title, message and label, text fills extra, and
     * backgroundColor is stored in timeout.
     */
    public ActionLambda(String plural_text, String elapsed_text, String remaining_text, boolean showButton, Modifier modifier, String text, long backgroundColor, int flags) {
        this.kind= 0;

        this.title= plural_text;

        this.message= elapsed_text;

        this.label= remaining_text;

        this.expanded= showButton;

        this.modifier= modifier;

        this.extra= text;

        this.timeout= backgroundColor;

    }


    /**
     * Kind 1 constructor reuses the same fields with other types: thumbContent goes in title,
     * switchWidth in message, switchHeight in label, thumbColor in extra and colors in timeout.
     */
    public ActionLambda(boolean enabled, Function0 thumbContent, Modifier modifier, long colors, AdItemKey switchWidth, Descriptor switchHeight, ComposableLambda thumbColor, int flags) {
        this.kind= 1;

        this.expanded= enabled;

        this.title= thumbContent;

        this.modifier= modifier;

        this.timeout= colors;
        this.message= switchWidth;
        this.label= switchHeight;
        this.extra= thumbColor;

    }

    /**
     * Invoke.
     * @param p1 the composer
     * @param p2 the changed flags
     * @return Unit
     */
    @Override
    public Object invoke(Object p1, Object p2) {
        // Only kind 0 takes this branch and returns; any other kind falls through to the toggle
        // code below.
        switch (kind) {
            case 0 -> {
                var composer  = (Composer) p1;

                ((Integer) p2).getClass();

                // The changed value passed on comes from a fixed constant, not from p2, which is
                // only cast.
                var dirty  =   ComposeUtils.computeKey(3073);

                TicketUtils.showTicketRow((String) title, (String) message, (String) label, expanded, modifier, (String) extra, timeout, composer, dirty);


                return Unit.INSTANCE;
            }
        }
        var composer  = (Composer) p1;

        ((Integer) p2).getClass();

        var dirty  =   ComposeUtils.computeKey(1572913);

        // Each cast undoes the widening done by the kind 1 constructor.
        ToggleDefaults.ToggleSwitch(expanded, (Function0) title, modifier, timeout, (AdItemKey)message, (Descriptor)label, (ComposableLambda)extra, composer, dirty);

        return Unit.INSTANCE;
    }





}
