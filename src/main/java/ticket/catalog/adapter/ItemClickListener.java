/*
 * Click handler for rows of TicketListAdapter. Mode 0 passes the clicked catalog item to the
 * catalog callback; any other mode passes the coupon item to the coupon callback. Each branch
 * first hands the host, the holder and the view to AppContextHolder.record.
 */
package ticket.catalog.adapter;

import android.view.View;

import app.ui7.AppContextHolder;

public final class ItemClickListener implements View.OnClickListener {
    public final int mode;

    public final TicketListAdapter host;

    public final CatalogImageViewHolder viewHolder;

    public ItemClickListener(TicketListAdapter host, CatalogImageViewHolder viewHolder, int mode) {
        this.mode = mode;
        this.host = host;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View p1) {
        switch (mode) {
            case 0:
                AppContextHolder.record(new Object[]{host, viewHolder, p1});
                // The list index is the adapter position minus couponOffset; for example, position
                // 5 with an offset of 2 reads catalogList index 3.
                host.catalogCallback.invoke(host.catalogList.get(viewHolder.getBindingAdapterPosition() - host.couponOffset));
                break;
            default:
                AppContextHolder.record(new Object[]{host, viewHolder, p1});
                // Coupon rows are indexed from catalogEnd; for example, position 7 with catalogEnd
                // 4 reads couponList index 3.
                host.couponCallback.invoke(host.couponList.get(viewHolder.getBindingAdapterPosition() - host.catalogEnd));
                break;
        }
    }
}
