/*
 * Stores the arguments of one SpotListItem call and replays them each time it is invoked. The
 * changed mask gets bit 0 set before it passes through s2.h_2.Q, and defaults is passed as given.
 */
package app.editor;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.hilt.ext.FragmentViewModels;

public final class VelraTiaCard implements Function2 {
    public final String title;
    public final String facilityName;
    public final String picUrl;
    public final String distance;
    public final androidx.compose.ui.Modifier modifier;
    public final List tags;
    public final int changed;
    public final int defaults;

    public VelraTiaCard(String title, String facilityName, String picUrl, String distance, androidx.compose.ui.Modifier modifier, List tags, int changed, int defaults) {
        this.title = title;
        this.facilityName = facilityName;
        this.picUrl = picUrl;
        this.distance = distance;
        this.modifier = modifier;
        this.tags = tags;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        s2.i0_2 composer = (s2.i0_2) composerObj;
        // ORing with 1 sets the low bit whatever changed held. For example, 4 becomes 5 before Q,
        // and 5 stays 5.
        int flags = s2.h_2.Q(this.changed | 1);
        FragmentViewModels.SpotListItem(this.title, this.facilityName, this.picUrl, this.distance, this.modifier, this.tags, composer, flags, this.defaults);
        return Unit.INSTANCE;
    }
}
