/*
 * An eo0 that also carries the RandomAccess marker, passing all four constructor arguments
 * straight to eo0.
 */
package app.ui8;

import com.google.android.gms.internal.ads.eo0;

import java.util.List;
import java.util.RandomAccess;

public final class RandomAccessMultimapList extends eo0 implements RandomAccess {
    public RandomAccessMultimapList(FacilityParcelCreator facilityParcelCreator, Object obj, List list, eo0 eo0Var) {
        super(facilityParcelCreator, obj, list, eo0Var);
    }
}
