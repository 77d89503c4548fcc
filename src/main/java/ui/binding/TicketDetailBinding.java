/*
 * Binds a ticket detail row. Its text views all belong to TicketItemBinding and are not filled
 * here; the only bound part is the included image card at slot 2. c() clears mDirtyFlags and
 * passes the call on to the card. i(), k(), n() and r() keep the card's state and lifecycle in
 * step with this row. Bit 1 records a change reported by the card and bit 2 the first pass.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.toyota.myroute.R;

public final class TicketDetailBinding extends TicketItemBinding {

    public static final pr.b_2 INCLUDES;
    public static final SparseIntArray VIEW_ID_MAP;

    static {
        INCLUDES = new pr.b_2(10, 20);
        // The round-border image layout is included at slot 2, inside the header area at slot 1.
        INCLUDES.b0(
                1, new String[]{"layout_vertical_round_border_image_view"},
                new int[]{2}, new int[]{R.layout.layout_vertical_round_border_image_view});
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.date, 3);
        VIEW_ID_MAP.put(R.id.detail, 4);
        VIEW_ID_MAP.put(R.id.divider, 5);
        VIEW_ID_MAP.put(R.id.tag_area, 6);
        VIEW_ID_MAP.put(R.id.tag, 7);
        VIEW_ID_MAP.put(R.id.ticket_name, 8);
        VIEW_ID_MAP.put(R.id.description, 9);
    }

    public long mDirtyFlags = -1L;

    public TicketDetailBinding(View root) {
        this(root, p6.k.m(root, 10, INCLUDES, VIEW_ID_MAP));
    }

    // The views are mapped once and shared by the superclass and this class.
    private TicketDetailBinding(View root, Object[] bindings) {
        // The array order differs from the parameter order: date 3, description 9, detail 4,
        // divider 5, header 1, card 2, tag 7, tag area 6, ticket name 8.
        super(null, root,
                (TextView) bindings[3],
                (TextView) bindings[9],
                (TextView) bindings[4],
                (View) bindings[5],
                (LinearLayout) bindings[1],
                (AbstractCardBinding) bindings[2],
                (TextView) bindings[7],
                (LinearLayout) bindings[6],
                (TextView) bindings[8]
        );
        this.headerArea.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);

        if (this.includedImage != null) {
            this.includedImage.j = this;
        }

        this.s(root);
        this.k();
    }

    @Override
    public final void c() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // Runs whatever bits were set; this row's own views get no values in c().
        this.includedImage.d();
    }

    @Override
    public final boolean i() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
        }

        if (dirtyFlags != 0L) {
            return true;
        }

        return this.includedImage.i();
    }

    @Override
    public final void k() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }

        this.includedImage.k();
        this.p();
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        // Only local field 0 (the card) with field id 0 sets bit 1.
        if (localFieldId != 0) {
            return false;
        } else {
            AbstractCardBinding included = (AbstractCardBinding) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }

                return true;
            }

            return false;
        }
    }

    @Override
    public final void r(androidx.lifecycle.LifecycleOwner owner) {
        super.r(owner);
        this.includedImage.r(owner);
    }

    @Override
    public final boolean t(Object variable) {
        // Reports true for any variable without storing it.
        return true;
    }
}
