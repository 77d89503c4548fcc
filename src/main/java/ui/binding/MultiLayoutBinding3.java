package ui.binding;

import android.view.View;

/**
 * Binding shared by four small layouts; kind tells which: 0 item_section_antenna_drop_down,
 * 1 layout_common_pinmarker, 2 layout_counter_common, 3 layout_route_search_place_field.
 */
public final class MultiLayoutBinding3 extends p6.k {
    public final int kind;

    public MultiLayoutBinding3(View view, int kind) {
        super(null, view, 0);
        this.kind = kind;
        s(view);
    }
}
