/*
 * Renders a TimetableUiState with a modifier, either as TrainInfoScreenKt.TabScreen in mode 0 or
 * as WeekTabs in mode 1. The two constructors differ only in argument order, which alone fixes the
 * mode.
 */
package app.ui.route;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.snapshot.h_2;
import runtime.snapshot.i0_2;

import timetable.TimetableUiState;

public final class PairActionContent
        implements Function2 {
    public final int mode;
    public final Modifier modifier;
    public final TimetableUiState model;

    /**
     * Model first selects mode 1.
     */
    public PairActionContent(TimetableUiState model, Modifier modifier, int unused) {
        this.mode = 1;
        this.model = model;
        this.modifier = modifier;
    }

    /**
     * Modifier first selects mode 0.
     */
    public PairActionContent(Modifier modifier, TimetableUiState model, int unused) {
        this.mode = 0;
        this.modifier = modifier;
        this.model = model;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int mode = this.mode;
        i0_2 composer = (i0_2) composerObj;
        changedObj.getClass();
        switch (mode) {
            case 0:
                TrainInfoScreenKt.TabScreen(h_2.Q(1), modifier, model, composer);
                return Unit.INSTANCE;
            default:
                // WeekTabs gets h_2.Q(49) where TabScreen gets h_2.Q(1); neither branch reads the
                // caller's changed value beyond the null check.
                TrainInfoScreenKt.WeekTabs(h_2.Q(49), modifier, model, composer);
                return Unit.INSTANCE;
        }
    }
}
