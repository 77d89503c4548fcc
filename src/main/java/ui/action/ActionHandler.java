/*
 * Interaction handler that passes its current state to a shared callback on every release, focus
 * loss, press start, press end and hover start. On release, focus loss and hover start it then
 * also runs that event's own follow-up action. The four follow-up slots start as LazyFactory
 * instances with distinct selector numbers and are public and mutable, so callers can replace them
 * after construction.
 */
package ui.action;

import app.map2.LambdaDispatcher;
import app.serial.LazyFactory;

import kotlin.jvm.functions.Function0;

import interaction.ActionScope;
import interaction.ButtonBase;
import interaction.PressInteraction;

public final class ActionHandler extends ButtonBase {
    public final LambdaDispatcher callback;

    public Function0 focusAction;

    public Function0 releaseAction;

    public Function0 hoverAction;

    public Function0 pressAction;

    public ActionHandler(ActionScope interactionSource, LambdaDispatcher callback) {
        super(interactionSource, false, 0);
        this.callback = callback;
        this.hoverAction = new LazyFactory(9);
        this.pressAction = new LazyFactory(10);
        this.releaseAction = new LazyFactory(11);
        this.focusAction = new LazyFactory(12);
    }

    @Override
    public final void onRelease() {
        // The callback runs before the release action, so the follow-up always sees whatever the
        // callback has already changed.
        this.callback.invoke(this.state);
        this.releaseAction.invoke();
    }

    @Override
    public final void onFocusLost() {
        this.callback.invoke(this.state);
        this.focusAction.invoke();
    }

    @Override
    public final void onPressStart(PressInteraction interaction) {
        // Press start and press end only notify the callback; neither runs a follow-up action.
        this.callback.invoke(this.state);
    }

    @Override
    public final void onPressEnd(PressInteraction interaction) {
        this.callback.invoke(this.state);
    }

    @Override
    public final void onHoverStart() {
        this.callback.invoke(this.state);
        this.hoverAction.invoke();
    }
}
