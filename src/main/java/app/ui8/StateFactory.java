/*
 * Remembers a Boolean state that starts false, plus an EffectFunction built from events and that
 * state. It passes the effect with events to launchedEffect and returns the state.
 */
package app.ui8;

import app.adapters.EffectFunction;
import events.EventChannel;
import kotlin.jvm.functions.Function2;
import runtime.snapshot.BooleanSink;
import runtime.snapshot.ComposeEffect;
import runtime.snapshot.ComposeUtils;
import runtime.snapshot.Composer;
import runtime.snapshot.ComposerConstants;
import runtime.snapshot.ComposerEmpty;

public abstract class StateFactory {

    public static final BooleanSink rememberState(EventChannel events, Composer composer, int $changed) {
        // The two rememberedValue reads take consecutive slots, so their order must stay the same
        // on every composition.
        Object rememberedValue = composer.rememberedValue();
        ComposerEmpty value = ComposerConstants.Default;
        if (rememberedValue == value) {
            rememberedValue = ComposeUtils.mutableStateOf(Boolean.FALSE);
            composer.updateRememberedValue(rememberedValue);
        }
        BooleanSink visibilityState = (BooleanSink) rememberedValue;
        // The effect is recreated when the events source changed or the caller flagged it as changed.
        boolean invalid = (($changed & 0xE ^ 6) > 4 && composer.changed(events)) || ($changed & 6) == 4;
        Object effect = composer.rememberedValue();
        if (invalid || effect == value) {
            effect = new EffectFunction(events, visibilityState, null, 1);
            composer.updateRememberedValue(effect);
        }
        ComposeEffect.launchedEffect(events, (Function2) effect, composer);
        return visibilityState;
    }
}
