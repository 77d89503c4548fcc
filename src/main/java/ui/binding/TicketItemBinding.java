/*
 * Abstract holder for a ticket row's views: date, description, detail, ticket name and tag text
 * views, a divider, a header area, a tag area and an included AbstractCardBinding for the image. A
 * subclass passes them in once and they stay in final fields. TicketDetailBinding fills them from
 * its view array and binds only the included card.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class TicketItemBinding extends p6.k {

    public static final int FLAG_NONE = 0;

    public TicketItemBinding(
            p6.d_2 component,
            View root,
            TextView dateText,
            TextView descriptionText,
            TextView detailText,
            View divider,
            LinearLayout headerArea,
            AbstractCardBinding includedImage,
            TextView tagText,
            LinearLayout tagArea,
            TextView ticketNameText
    ) {
        super(component, root, 1);
        this.dateText = dateText;
        this.descriptionText = descriptionText;
        this.detailText = detailText;
        this.divider = divider;
        this.headerArea = headerArea;
        this.includedImage = includedImage;
        this.tagText = tagText;
        this.tagArea = tagArea;
        this.ticketNameText = ticketNameText;
    }

    public final TextView dateText;
    public final TextView descriptionText;
    public final TextView detailText;
    public final View divider;
    public final LinearLayout headerArea;
    public final AbstractCardBinding includedImage;
    public final TextView tagText;
    public final LinearLayout tagArea;
    public final TextView ticketNameText;
}
