/*
 * Turns a TimetableUiState into a no-argument callback that fires one of the model's handlers,
 * chosen by mode.
 */
package app.ui.route;

import app.departures.HeaderState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import timetable.TimetableUiState;

public final class RouteCallback
        implements Function0 {
    public final int mode;
    public final TimetableUiState model;

    public RouteCallback(TimetableUiState model, int mode) {
        this.mode = mode;
        this.model = model;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // Modes 0 and 2 both call onClickStoreMyStation.
                this.model.onClickStoreMyStation.invoke();
                return Unit.INSTANCE;
            case 1:
                // Mode 1 calls goNotificationSettings.
                this.model.goNotificationSettings.invoke();
                return Unit.INSTANCE;
            case 2:
                this.model.onClickStoreMyStation.invoke();
                return Unit.INSTANCE;
            default:
                // Any mode other than 0 to 2 calls onFilterClick with the header item's nodeName,
                // linkName and linkDestination, so headerItem must be non-null or this throws
                // NullPointerException.
                TimetableUiState model = this.model;
                Function3 onFilterClick = model.onFilterClick;
                HeaderState headerStation = model.headerItem;
                onFilterClick.invoke(headerStation.nodeName, headerStation.linkName, headerStation.linkDestination);
                return Unit.INSTANCE;
        }
    }
}
