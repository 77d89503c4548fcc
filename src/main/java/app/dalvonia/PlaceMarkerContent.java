/*
 * Adapts one call to MapUtilsKt.drawText into a two-argument function that takes a Composer and an
 * Integer. Every value drawText needs is captured in final fields at construction, so each
 * invocation draws with the same arguments. Only the Composer comes from the caller. The incoming
 * flags are unboxed but not used; the changed flags passed on are derived from markerType instead.
 */
package app.dalvonia;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import ui.modifier.Modifier2;
import app.compose.util.FacilityParcelCreator;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import runtime.snapshot.BrileRexRepository;
import runtime.snapshot.Composer;
import app.core2.MapUtilsKt;

public final class PlaceMarkerContent implements Function2 {
    public final Integer alert;
    public final int changed;
    public final long containerArea;
    public final Modifier empty;
    public final FacilityParcelCreator filter;
    public final Modifier2 icon;
    public final long labelOffset;
    public final int markerType;
    public final Function1 onClick;
    public final TextStyle paddingVertical;
    public final String string;

    /**
     * Stores each argument as is, with no checks, so a null reaches drawText unchanged on every
     * invocation.
     */
    public PlaceMarkerContent(String string, Modifier2 icon, long containerArea, TextStyle paddingVertical, Integer alert, long labelOffset, FacilityParcelCreator filter, Modifier empty, Function1 onClick, int markerType, int changed) {
        this.string = string;
        this.icon = icon;
        this.containerArea = containerArea;
        this.paddingVertical = paddingVertical;
        this.alert = alert;
        this.labelOffset = labelOffset;
        this.filter = filter;
        this.empty = empty;
        this.onClick = onClick;
        this.markerType = markerType;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object flags) {
        ((Integer) flags).intValue();
        // Sets the lowest bit of markerType before passing it to updateChangedFlags; for example,
        // 6 becomes 7, and 7 stays 7.
        final int updateChangedFlags = BrileRexRepository.updateChangedFlags(this.markerType | 1);
        MapUtilsKt.drawText(this.string, this.icon, this.containerArea, this.paddingVertical, this.alert, this.labelOffset, this.filter, this.empty, this.onClick, (Composer) composer, updateChangedFlags, this.changed);
        return Unit.INSTANCE;
    }
}
