/*
 * Draws data from a VelraTiaContentInfo in one of five modes. Modes 1 and 3 wrap a copy of this
 * object, in mode 2 or 4, inside AppTheme. Modes 0 and 2 draw a SpotListItem. Any other mode calls
 * p1_2.a with the title, facility, a period built from the event start and end dates, and the
 * image URL. Each branch draws only when V returns true and otherwise calls skipToGroupEnd.
 */
package app.editor;

import androidx.glance.appwidget.protobuf.p1_2;

import java.util.List;

import zallato.fun.myroute.data.entity.common.VelraTiaContentInfo;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function2;

import app.category.CategoryTag;
import app.core2.EventDateFormatter;
import app.hilt.ext.FragmentViewModels;
import app.ui8.ThemeKt;

public final class VelraTiaContent implements Function2 {
    public final int mode;
    public final VelraTiaContentInfo info;

    public VelraTiaContent(VelraTiaContentInfo info, int mode) {
        this.mode = mode;
        this.info = info;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.mode) {
            case 0: {
                s2.i0_2 composer = (s2.i0_2) composerObj;
                int num = (Integer) changedObj;
                if (composer.V(num & 1, (num & 3) != 2)) {
                    // A null title, facility or picture URL becomes an empty string and null tags
                    // become EmptyList. Distance is passed as returned, with no replacement.
                    String title = this.info.getTitle();
                    if (title == null) {
                        title = "";
                    }
                    String facility = this.info.getFacilityName();
                    if (facility == null) {
                        facility = "";
                    }
                    String distance = this.info.getDistance();
                    String picUrl = this.info.getPicUrl1();
                    List<CategoryTag> tags = this.info.getMyRouteTag();
                    // The trailing 0 and 16 fill the changed and defaults positions, the same
                    // order VelraTiaCard uses for this call. The modifier slot gets null.
                    FragmentViewModels.SpotListItem(title, facility, picUrl == null ? "" : picUrl, distance, null, tags == null ? (List) EmptyList.INSTANCE : tags, composer, 0, 16);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                s2.i0_2 composer = (s2.i0_2) composerObj;
                int num = (Integer) changedObj;
                if (composer.V(num & 1, (num & 3) != 2)) {
                    // Mode 2 makes the themed content draw the spot item rather than theming
                    // again.
                    VelraTiaContent content = new VelraTiaContent(this.info, 2);
                    ThemeKt.AppTheme(c3.h_2.f(-1461528071, content, composer), composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Gives the same output as mode 0; only the order of the getPicUrl1 and getDistance
            // reads differs.
            case 2: {
                s2.i0_2 composer = (s2.i0_2) composerObj;
                int num = (Integer) changedObj;
                if (composer.V(num & 1, (num & 3) != 2)) {
                    String title = this.info.getTitle();
                    if (title == null) {
                        title = "";
                    }
                    String facility = this.info.getFacilityName();
                    if (facility == null) {
                        facility = "";
                    }
                    String picUrl = this.info.getPicUrl1();
                    String distance = this.info.getDistance();
                    List<CategoryTag> tags = this.info.getMyRouteTag();
                    FragmentViewModels.SpotListItem(title, facility, picUrl == null ? "" : picUrl, distance, null, tags == null ? (List) EmptyList.INSTANCE : tags, composer, 0, 16);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                s2.i0_2 composer = (s2.i0_2) composerObj;
                int num = (Integer) changedObj;
                if (composer.V(num & 1, (num & 3) != 2)) {
                    // Mode 4 sends the themed content to the default branch, which draws the
                    // period layout.
                    VelraTiaContent content = new VelraTiaContent(this.info, 4);
                    ThemeKt.AppTheme(c3.h_2.f(-1183711304, content, composer), composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                s2.i0_2 composer = (s2.i0_2) composerObj;
                int num = (Integer) changedObj;
                if (composer.V(num & 1, (num & 3) != 2)) {
                    String title = this.info.getTitle();
                    if (title == null) {
                        title = "";
                    }
                    String period = EventDateFormatter.formatPeriod(this.info.getEventStartDate(), this.info.getEventEndDate());
                    // A null period becomes an empty string. hasPeriod is then true only for
                    // non-empty text, so formatPeriod returning null gives false.
                    String format = period == null ? "" : period;
                    String facility = this.info.getFacilityName();
                    if (facility == null) {
                        facility = "";
                    }
                    boolean hasPeriod = format.length() > 0;
                    // Unlike the spot branches, this one passes the picture URL through without a
                    // null replacement.
                    p1_2.a(title, facility, format, this.info.getPicUrl1(), hasPeriod, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
