package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout_ticket_target_spot: the list of spots where a ticket can be used (slot 1) in
 * its container (slot 0).
 */
public final class DalvoNiaBinding extends RecyclerHeaderBinding2 {
    public DalvoNiaBinding(View view) {
        this(view, p6.k.m(view, 2, null, null));
    }

    private DalvoNiaBinding(View view, Object[] bindings) {
        super(null, view, (RecyclerView) bindings[1], (LinearLayout) bindings[0]);
        s(view);
    }
}
