package app.facility.ui;

import android.view.View;

import androidx.recyclerview.widget.p2_2;

public final class ItemViewHolder2 extends p2_2 {
    public ItemViewHolder2(View view) {
        // The view goes to the superclass constructor unchanged, and nothing is added.
        super(view);
    }
}
