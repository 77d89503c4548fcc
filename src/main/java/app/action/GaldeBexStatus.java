/*
 * Defers drawing a container composable around the stored ComposableLambda content with the stored
 * modifier. kind 0 draws PageMemoContainer; kinds 1 to 4 and the default draw containers from
 * RouteComposables and RouteIconUi. The incoming flag argument is only cast, and each branch
 * derives the flags it passes on from the stored value.
 */
package app.action;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.snapshot.Composer;
import runtime.snapshot.ComposeUtils;

import app.dispatch4.ComposableLambda;
import app.ui.widget.RouteComposables;
import app.ui.widget.RouteIconUi;

/** Recomposes a container composable with content, selected by {@code kind}. */
public final class GaldeBexStatus implements Function2 {
    public final int kind;
    public final ComposableLambda content;
    public final Modifier modifier;
    public final int flags;

    /**
     * Fixes kind to 0, the PageMemoContainer branch.
     */
    public GaldeBexStatus(ComposableLambda content, Modifier modifier, int unused, int flags) {
        this.kind = 0;
        this.content = content;
        this.modifier = modifier;
        this.flags = flags;
    }

    /**
     * General constructor: kind picks the branch directly. Note that the parameter order differs
     * from the other constructor.
     */
    public GaldeBexStatus(Modifier modifier, ComposableLambda content, int flags, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        switch (kind) {
            case 0: {
                // Unlike the other branches, kind 0 passes a fixed 7 to updateChangedFlags and
                // hands the stored flags on unchanged as a separate last argument.
                int updated = ComposeUtils.updateChangedFlags(7);
                PageMemoKt.PageMemoContainer(content, modifier, composer, updated, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                // The remaining branches take modifier before content and pass
                // updateChangedFlags(flags | 1). For example, flags 0 becomes 1.
                int updated = ComposeUtils.updateChangedFlags(flags | 1);
                RouteComposables.routeTicketContent(modifier, content, composer, updated);
                return Unit.INSTANCE;
            }
            case 2: {
                int updated = ComposeUtils.updateChangedFlags(flags | 1);
                RouteComposables.routeOptionsContent(modifier, content, composer, updated);
                return Unit.INSTANCE;
            }
            case 3: {
                int updated = ComposeUtils.updateChangedFlags(flags | 1);
                RouteIconUi.routeIconRow(modifier, content, composer, updated);
                return Unit.INSTANCE;
            }
            case 4: {
                int updated = ComposeUtils.updateChangedFlags(flags | 1);
                RouteComposables.routeContent(modifier, content, composer, updated);
                return Unit.INSTANCE;
            }
            default: {
                int updated = ComposeUtils.updateChangedFlags(flags | 1);
                // Any kind other than 0 to 4 lands here.
                RouteComposables.ticketHost(modifier, content, composer, updated);
                return Unit.INSTANCE;
            }
        }
    }
}
