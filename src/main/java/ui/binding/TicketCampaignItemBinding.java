package ui.binding;

import android.view.View;
import android.widget.TextView;

import zallato.fun.myroute.data.client.rest.response.GetCampaignsDetailResponse;

/**
 * Views of a campaign's ticket row (item_invite_friend_campaign_list): the included round image, the price text and
 * the root, with the campaign that the row binds.
 */
public abstract class TicketCampaignItemBinding extends p6.k {
    public final AbstractCardBinding includedLayout;
    public final TextView priceText;
    public final View rootLayout;
    public GetCampaignsDetailResponse.TicketCampaignList ticketCampaign;

    public TicketCampaignItemBinding(Object component, View root, AbstractCardBinding includedLayout, TextView priceText) {
        super(component, root, 1);
        this.includedLayout = includedLayout;
        this.priceText = priceText;
        this.rootLayout = root;
    }

    public abstract void setTicketCampaign(GetCampaignsDetailResponse.TicketCampaignList ticketCampaign);
}
