package app.route.search;

import app.map2.MapPinItem;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class SortComparator implements Comparator {
    public final int mode;

    public SortComparator(int mode) {
        this.mode = mode;
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        // Modes 0 and 1 order MapPinItems by distance, modes 3 and 4 place predictions by distance. Any other mode orders RouteItems by their type's uiOrder
        // value, so the elements must match the mode or the cast throws.
        switch (this.mode) {
            case 0:
                return ComparisonsKt.compareValues(((MapPinItem) first).getDistance(), ((MapPinItem) second).getDistance());
            case 1:
                return ComparisonsKt.compareValues(((MapPinItem) first).getDistance(), ((MapPinItem) second).getDistance());
            case 3:
            case 4:
                return ComparisonsKt.compareValues(((AutocompletePrediction) first).getDistanceMeters(), ((AutocompletePrediction) second).getDistanceMeters());
            default:
                return ComparisonsKt.compareValues(((RouteItem) first).getType().getUiOrder(), ((RouteItem) second).getType().getUiOrder());
        }
    }
}
