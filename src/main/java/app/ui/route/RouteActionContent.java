/*
 * Renders a TimetableUiState through a TrainInfoScreenKt composable chosen by mode. Modes 0 to 3
 * use ScreenContainer, StationRegisterCard, StationNameRow and ButtonPanel in turn. Mode 4 and any
 * value outside 0 to 4 both use TrainInfoSection. Only mode 4, set by the one-argument
 * constructor, reads the caller's changed value and can skip; the others pass h_2.Q(1).
 */
package app.ui.route;

import runtime.snapshot.h_2;
import runtime.snapshot.i0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import timetable.TimetableUiState;

public final class RouteActionContent implements Function2 {
    public final int mode;
    public final TimetableUiState model;

    public RouteActionContent(TimetableUiState model) {
        mode = 4;
        this.model = model;
    }

    public RouteActionContent(TimetableUiState model, int changedFlags, int mode) {
        this.mode = mode;
        this.model = model;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int mode = this.mode;
        i0_2 composer = (i0_2) composerObj;
        // Cast before the switch, so a non-Integer second argument throws in every mode.
        Integer changed = (Integer) changedObj;
        switch (mode) {
            case 0: {
                // This is only a null check; it throws NullPointerException when changed is null.
                changed.getClass();
                int updatedFlags = h_2.Q(1);
                TrainInfoScreenKt.ScreenContainer(model, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                changed.getClass();
                int updatedFlags = h_2.Q(1);
                TrainInfoScreenKt.StationRegisterCard(model, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                changed.getClass();
                int updatedFlags = h_2.Q(1);
                TrainInfoScreenKt.StationNameRow(model, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 3: {
                changed.getClass();
                int updatedFlags = h_2.Q(1);
                TrainInfoScreenKt.ButtonPanel(model, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 4: {
                int flags = changed;
                // The second argument is false when changed & 3 equals 2, as with changed 6, and
                // then skipToGroupEnd runs instead of the section.
                if (composer.V(flags & 1, (flags & 3) != 2)) {
                    // Flags are 0 here, whereas the default branch renders the same section with
                    // h_2.Q(1).
                    TrainInfoScreenKt.TrainInfoSection(model, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                changed.getClass();
                int updatedFlags = h_2.Q(1);
                TrainInfoScreenKt.TrainInfoSection(model, composer, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
