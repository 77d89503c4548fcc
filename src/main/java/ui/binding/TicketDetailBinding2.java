/*
 * Binds a TicketDetailViewModel's state flows to the views of a ticket detail screen and drives
 * three nested bindings. The private constructor casts entries of a 34-slot Object array into
 * views and nested bindings, then calls k() to request a full rebind. Changes arrive through
 * setViewModel, which sets bit 0x400, or through n(), which maps a flow or nested-binding id to
 * one bit of mDirtyFlags. c() takes and clears those bits, recomputes only the sections whose
 * masks match, and writes text, visibility and the buy button's listener. i(), k() and r() also
 * pass on to cardItem, benefitItem and listHeader.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import java.util.List;

import zallato.fun.myroute.data.entity.ticket.ReplaceInfo;
import zallato.fun.myroute.data.entity.ticket.Ticket;

import ticket.detail.TicketDetailViewModel;
import ticket.Company;
import ticket.TicketCampaignType;
import app.ui7.qf_2;

public final class TicketDetailBinding2 extends BaseCouponDetailBinding {
    /**
     * 34 equals the slot count that the public constructor passes along with INCLUDES.
     */
    public static final pr.b_2 INCLUDES = new pr.b_2(34, 20);
    public static final SparseIntArray VIEW_IDS;

    static {
        // The numbers 17, 18 and 19 given here are the array slots the private constructor casts
        // to CardItemBindingBase, BaseItemBinding and RecyclerHeaderBinding2. The leading 2, 11
        // and 16 are slots it casts to FrameLayout, LinearLayout and FrameLayout.
        INCLUDES.b0(2, new String[]{"layout_horizontal_round_border_image_view"}, new int[]{17},
                new int[]{jp.co.toyota.myroute.R.layout.layout_horizontal_round_border_image_view});
        INCLUDES.b0(11, new String[]{"layout_invitation_campaign_banner"}, new int[]{18},
                new int[]{jp.co.toyota.myroute.R.layout.layout_invitation_campaign_banner});
        INCLUDES.b0(16, new String[]{"layout_ticket_target_spot"}, new int[]{19},
                new int[]{jp.co.toyota.myroute.R.layout.layout_ticket_target_spot});
        // Each resource id is paired with one slot from 20 to 33, all below the 34-slot size. The
        // constructor reads several of these slots: 20 and 21 as ComposeViews, and 31 to 33 as
        // RecyclerViews.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(jp.co.toyota.myroute.R.id.headerBarComposeView, 20);
        VIEW_IDS.put(jp.co.toyota.myroute.R.id.composeView, 21);
        VIEW_IDS.put(jp.co.toyota.myroute.R.id.ticketContentsScrollView, 22);
        VIEW_IDS.put(jp.co.toyota.myroute.R.id.ticketArea, 23);
        VIEW_IDS.put(jp.co.toyota.myroute.R.id.background_for_ticket_info, 24);
        VIEW_IDS.put(jp.co.toyota.myroute.R.id.ticket_info_area, 25);
        VIEW_IDS.put(jp.co.toyota.myroute.R.id.title_area, 26);
        VIEW_IDS.put(jp.co.toyota.myroute.R.id.flowTicketAmount, 27);
        VIEW_IDS.put(jp.co.toyota.myroute.R.id.ticket_overview_detail_wrap, 28);
        VIEW_IDS.put(jp.co.toyota.myroute.R.id.campaign_detail, 29);
        VIEW_IDS.put(jp.co.toyota.myroute.R.id.button_area, 30);
        VIEW_IDS.put(jp.co.toyota.myroute.R.id.recyclerView_purchase_benefit, 31);
        VIEW_IDS.put(jp.co.toyota.myroute.R.id.recyclerView_precaution_content, 32);
        VIEW_IDS.put(jp.co.toyota.myroute.R.id.privacy_caution, 33);
    }

    /**
     * Created on the first pass of c() that has a view model, then kept. Every later pass with a
     * view model points its e field at the current model.
     */
    public androidx.appcompat.widget.b_2 mListener;
    /**
     * Bit layout: n() sets 0x1, 0x2 and 0x20 to 0x200 for the view model's flows and 0x4 to 0x10
     * for the nested bindings. setViewModel sets 0x400 and k() sets 0x800. The field starts with
     * every bit set until the constructor's k() call replaces the value with 0x800.
     */
    public long mDirtyFlags = -1L;

    public TicketDetailBinding2(View view) {
        // The slot count 34 has to cover every index the private constructor reads, the highest of
        // which is 33.
        this(view, p6.k.m(view, 34, INCLUDES, VIEW_IDS));
    }

    private TicketDetailBinding2(View view, Object[] bindings) {
        super(null, view, (View) bindings[24], (ConstraintLayout) bindings[1], (LinearLayout) bindings[11],
                (LinearLayout) bindings[29], (ComposeView) bindings[21], (TextView) bindings[6],
                (LinearLayout) bindings[5], (Flow) bindings[27], (ComposeView) bindings[20],
                (BaseItemBinding) bindings[18], (RecyclerHeaderBinding2) bindings[19], (RecyclerView) bindings[33],
                (LinearLayout) bindings[15], (RecyclerView) bindings[32], (RecyclerView) bindings[31],
                (TextView) bindings[7], (MaterialButton) bindings[12], (MaterialButton) bindings[13],
                (TextView) bindings[3], (FrameLayout) bindings[16], (ConstraintLayout) bindings[23],
                (RecyclerView) bindings[10], (TextView) bindings[8], (CardItemBindingBase) bindings[17],
                (FrameLayout) bindings[2], (RecyclerView) bindings[9], (TextView) bindings[4],
                (MaterialButton) bindings[14]);
        closeIconArea.setTag(null);
        purchaseArea.setTag(null);
        expireDateText2.setTag(null);
        statusArea.setTag(null);
        // Each nested binding that is non-null gets this binding stored in its j field.
        p6.k benefitBinding = benefitItem;
        if (benefitBinding != null) {
            benefitBinding.j = this;
        }
        p6.k headerBinding = listHeader;
        if (headerBinding != null) {
            headerBinding.j = this;
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        fieldArea.setTag(null);
        nameText2.setTag(null);
        buyButton.setTag(null);
        infoText.setTag(null);
        descriptionText.setTag(null);
        dalvoNiaArea.setTag(null);
        benefitArea2.setTag(null);
        expirationText.setTag(null);
        p6.k cardBinding = cardItem;
        if (cardBinding != null) {
            cardBinding.j = this;
        }
        imageArea.setTag(null);
        overviewArea.setTag(null);
        serviceNameText.setTag(null);
        availableAreaText.setTag(null);
        // k() comes last, so the full-rebind bit is set and the nested bindings are reset only
        // after every view field has been assigned and its tag cleared.
        s(view);
        k();
    }

    /**
     * Runs one binding pass. The flags are read and zeroed under the lock, so a bit set by n() or
     * setViewModel while the views are being written survives into the next pass instead of being
     * lost. Every later test uses the local copy, which this method also extends with extra bits
     * that are never written back.
     */
    @Override
    public final void c() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The view model is read once into a local; when it is null, every flow local below is
        // null, and the ticket, text and campaign values derived from them are null too.
        TicketDetailViewModel viewModel = this.viewModel;
        int hasBenefits;
        int hasBenefitsText;
        int isButtonTextNull;
        int campaignVisibility;
        Boolean loggedIn;
        int serviceDetailVisibility;
        String companyName;
        int benefitsVisibility;
        List<ReplaceInfo> benefits;
        TicketCampaignType campaignType;
        String serviceDetailText;
        int overviewVisibility;
        androidx.appcompat.widget.b_2 listener;
        int expireDateVisibility;
        int fieldAreaVisibility;
        int benefitsTextVisibility;
        int buyButtonVisibility;
        int benefitsDetailVisibility;
        List<ReplaceInfo> benefitsText;
        String expireDate;
        int closeIconVisibility;
        int availableAreaVisibility;
        String areaText;
        String buttonText;
        String ticketName;
        // 0xfe3 covers every bit except 0x4, 0x8 and 0x10, which are the nested bindings' own
        // changes. When only those bits are set, all locals take the defaults in the else branch,
        // no view setter runs, and the pass only reaches the nested d() calls.
        if ((0xfe3L & dirtyFlags) != 0L) {
            // Ticket fields are recomputed when the ticket flow fired (0x1), the view model was
            // replaced (0x400) or a full rebind was requested (0x800).
            long ticketDirty = dirtyFlags & 0xc01L;
            if (ticketDirty != 0L) {
                kotlinx.coroutines.flow.MutableStateFlow ticketFlow;
                if (viewModel != null) {
                    ticketFlow = viewModel.ticket;
                } else {
                    ticketFlow = null;
                }
                // Id 0 here is the same localFieldId that n() turns into bit 0x1, the bit this
                // mask tests.
                p6.l.b(this, 0, ticketFlow);
                Ticket ticket;
                if (ticketFlow != null) {
                    ticket = (Ticket) ticketFlow.getValue();
                } else {
                    ticket = null;
                }
                ReplaceInfo serviceDetail;
                ReplaceInfo availableArea;
                List<ReplaceInfo> overview;
                Company company;
                List<ReplaceInfo> benefitsDetail;
                // A null ticket leaves every list and string null, so every size and length below
                // is 0 and every ticket-driven section ends up GONE.
                if (ticket != null) {
                    serviceDetail = ticket.getServiceDetail();
                    benefits = ticket.getBenefits();
                    benefitsText = ticket.getBenefitsText();
                    availableArea = ticket.getAvailableArea();
                    overview = ticket.getOverview();
                    company = ticket.getCompany();
                    benefitsDetail = ticket.getBenefitsDetail();
                    ticketName = ticket.getName();
                    expireDate = ticket.getExpireDate();
                } else {
                    expireDate = null;
                    serviceDetail = null;
                    benefits = null;
                    benefitsText = null;
                    availableArea = null;
                    overview = null;
                    company = null;
                    benefitsDetail = null;
                    ticketName = null;
                }
                if (serviceDetail != null) {
                    serviceDetailText = serviceDetail.getText();
                } else {
                    serviceDetailText = null;
                }
                // Lists and strings are reduced to sizes and lengths, so null and empty count the
                // same; an empty expireDate hides statusArea exactly as a missing one does.
                int benefitsSize = benefits != null ? benefits.size() : 0;
                int benefitsTextSize = benefitsText != null ? benefitsText.size() : 0;
                if (availableArea != null) {
                    areaText = availableArea.getText();
                } else {
                    areaText = null;
                }
                int overviewSize = overview != null ? overview.size() : 0;
                if (company != null) {
                    companyName = company.getName();
                } else {
                    companyName = null;
                }
                int benefitsDetailSize = benefitsDetail != null ? benefitsDetail.size() : 0;
                int expireDateLength = expireDate != null ? expireDate.length() : 0;
                int serviceDetailLength = serviceDetailText != null ? serviceDetailText.length() : 0;
                if (benefitsSize != 0) {
                    hasBenefits = 1;
                } else {
                    hasBenefits = 0;
                }
                if (benefitsTextSize != 0) {
                    hasBenefitsText = 1;
                } else {
                    hasBenefitsText = 0;
                }
                int hasOverview;
                if (overviewSize != 0) {
                    hasOverview = 1;
                } else {
                    hasOverview = 0;
                }
                int hasBenefitsDetail;
                if (benefitsDetailSize != 0) {
                    hasBenefitsDetail = 1;
                } else {
                    hasBenefitsDetail = 0;
                }
                int hasExpireDate;
                if (expireDateLength != 0) {
                    hasExpireDate = 1;
                } else {
                    hasExpireDate = 0;
                }
                // For non-empty benefits, the value ORed in contains bit 0x200000000. For
                // non-empty benefitsText, the next value contains 0x20000000. Those two bits gate
                // the lookups of each list's entry text after this block. All of these bits go
                // only into the local snapshot.
                if (ticketDirty != 0L) {
                    dirtyFlags |= hasBenefits != 0 ? 10737418240L : 5368709120L;
                }
                if ((dirtyFlags & 0xc01L) != 0L) {
                    dirtyFlags |= hasBenefitsText != 0 ? 137975824384L : 68987912192L;
                }
                if ((dirtyFlags & 0xc01L) != 0L) {
                    dirtyFlags |= hasOverview != 0 ? 33554432L : 16777216L;
                }
                if ((dirtyFlags & 0xc01L) != 0L) {
                    dirtyFlags |= hasBenefitsDetail != 0 ? 131072L : 65536L;
                }
                if ((dirtyFlags & 0xc01L) != 0L) {
                    dirtyFlags |= hasExpireDate != 0 ? 524288L : 262144L;
                }
                int availableAreaLength = areaText != null ? areaText.length() : 0;
                int hasServiceDetail;
                if (serviceDetailLength != 0) {
                    hasServiceDetail = 1;
                } else {
                    hasServiceDetail = 0;
                }
                // The visibility values are those of android.view.View: 0 is VISIBLE and 8 is
                // GONE, so a section with no content takes no layout space.
                if (hasBenefits != 0) {
                    benefitsVisibility = 0;
                } else {
                    benefitsVisibility = 8;
                }
                if (hasBenefitsText != 0) {
                    benefitsTextVisibility = 0;
                } else {
                    benefitsTextVisibility = 8;
                }
                if (hasOverview != 0) {
                    overviewVisibility = 0;
                } else {
                    overviewVisibility = 8;
                }
                // Example: a ticket with two benefits, an empty benefitsText list and a null
                // expireDate gives expirationText VISIBLE, descriptionText GONE and statusArea
                // GONE.
                benefitsDetailVisibility = hasBenefitsDetail != 0 ? 0 : 8;
                if (hasExpireDate != 0) {
                    expireDateVisibility = 0;
                } else {
                    expireDateVisibility = 8;
                }
                // Visibility depends on the text length, not on whether the ReplaceInfo exists, so
                // an available area whose text is empty is hidden.
                int hasAvailableArea;
                if (availableAreaLength != 0) {
                    hasAvailableArea = 1;
                } else {
                    hasAvailableArea = 0;
                }
                if ((dirtyFlags & 0xc01L) != 0L) {
                    dirtyFlags |= hasServiceDetail != 0 ? 34359738368L : 17179869184L;
                }
                if ((dirtyFlags & 0xc01L) != 0L) {
                    dirtyFlags |= hasAvailableArea != 0 ? 32768L : 16384L;
                }
                if (hasServiceDetail != 0) {
                    serviceDetailVisibility = 0;
                } else {
                    serviceDetailVisibility = 8;
                }
                availableAreaVisibility = hasAvailableArea != 0 ? 0 : 8;
            } else {
                availableAreaVisibility = 0;
                overviewVisibility = 0;
                benefitsDetailVisibility = 0;
                hasBenefits = 0;
                hasBenefitsText = 0;
                expireDateVisibility = 0;
                serviceDetailVisibility = 0;
                benefitsVisibility = 0;
                benefitsTextVisibility = 0;
                expireDate = null;
                serviceDetailText = null;
                benefits = null;
                benefitsText = null;
                areaText = null;
                companyName = null;
                ticketName = null;
            }
            // Button text is recomputed on 0x2 (its own flow), 0x400 or 0x800; the id 1 passed
            // below matches case 1 of n().
            long buttonTextDirty = dirtyFlags & 0xc02L;
            if (buttonTextDirty != 0L) {
                kotlinx.coroutines.flow.StateFlow buttonTextFlow;
                if (viewModel != null) {
                    buttonTextFlow = viewModel.buyButtonText;
                } else {
                    buttonTextFlow = null;
                }
                p6.l.b(this, 1, buttonTextFlow);
                if (buttonTextFlow != null) {
                    buttonText = (String) buttonTextFlow.d.getValue();
                } else {
                    buttonText = null;
                }
                // A null text is only flagged here; the replacement string resource is loaded
                // after this block, using the button's Resources.
                if (buttonText == null) {
                    isButtonTextNull = 1;
                } else {
                    isButtonTextNull = 0;
                }
                if (buttonTextDirty != 0L) {
                    dirtyFlags |= isButtonTextNull != 0 ? 8388608L : 4194304L;
                }
            } else {
                buttonText = null;
                isButtonTextNull = 0;
            }
            long canPurchaseDirty = dirtyFlags & 0xc20L;
            if (canPurchaseDirty != 0L) {
                kotlinx.coroutines.flow.StateFlow canPurchaseFlow;
                if (viewModel != null) {
                    canPurchaseFlow = viewModel.canPurchase;
                } else {
                    canPurchaseFlow = null;
                }
                p6.l.b(this, 5, canPurchaseFlow);
                boolean canPurchase = p6.k.q(canPurchaseFlow != null ? (Boolean) canPurchaseFlow.d.getValue() : null);
                if (canPurchaseDirty != 0L) {
                    dirtyFlags |= canPurchase ? 134217728L : 67108864L;
                }
                // canPurchase false hides the buy button with GONE, and true shows it.
                if (!canPurchase) {
                    buyButtonVisibility = 8;
                } else {
                    buyButtonVisibility = 0;
                }
            } else {
                buyButtonVisibility = 0;
            }
            // loggedIn stays a nullable Boolean and is handed to benefitItem unchanged, so
            // benefitItem receives null when there is no view model.
            if ((dirtyFlags & 0xc40L) != 0L) {
                kotlinx.coroutines.flow.StateFlow loggedInFlow;
                if (viewModel != null) {
                    loggedInFlow = viewModel.isLoggedIn;
                } else {
                    loggedInFlow = null;
                }
                p6.l.b(this, 6, loggedInFlow);
                if (loggedInFlow != null) {
                    loggedIn = (Boolean) loggedInFlow.d.getValue();
                } else {
                    loggedIn = null;
                }
            } else {
                loggedIn = null;
            }
            long campaignDirty = dirtyFlags & 0xc80L;
            if (campaignDirty != 0L) {
                kotlinx.coroutines.flow.MutableStateFlow campaignFlow;
                if (viewModel != null) {
                    campaignFlow = viewModel.ticketCampaignType;
                } else {
                    campaignFlow = null;
                }
                p6.l.b(this, 7, campaignFlow);
                if (campaignFlow != null) {
                    campaignType = (TicketCampaignType) campaignFlow.getValue();
                } else {
                    campaignType = null;
                }
                int isCampaignNone;
                // Only the exact NONE value hides purchaseArea; a null campaign type, as with no
                // view model, keeps it VISIBLE.
                if (campaignType == TicketCampaignType.NONE) {
                    isCampaignNone = 1;
                } else {
                    isCampaignNone = 0;
                }
                if (campaignDirty != 0L) {
                    dirtyFlags |= isCampaignNone != 0 ? 8192L : 4096L;
                }
                if (isCampaignNone != 0) {
                    campaignVisibility = 8;
                } else {
                    campaignVisibility = 0;
                }
            } else {
                campaignType = null;
                campaignVisibility = 0;
            }
            // fieldArea is shown only while the boolean derived from loadStatus is true; the mask
            // 0xd00 is its bit 0x100 plus 0xc00.
            long loadStatusDirty = dirtyFlags & 0xd00L;
            if (loadStatusDirty != 0L) {
                kotlinx.coroutines.flow.MutableStateFlow loadStatusFlow;
                if (viewModel != null) {
                    loadStatusFlow = viewModel.loadStatus;
                } else {
                    loadStatusFlow = null;
                }
                p6.l.b(this, 8, loadStatusFlow);
                boolean loadStatus = p6.k.q(loadStatusFlow != null ? (Boolean) loadStatusFlow.getValue() : null);
                if (loadStatusDirty != 0L) {
                    dirtyFlags |= loadStatus ? 549755813888L : 274877906944L;
                }
                if (!loadStatus) {
                    fieldAreaVisibility = 8;
                } else {
                    fieldAreaVisibility = 0;
                }
            } else {
                fieldAreaVisibility = 0;
            }
            // closeIconArea follows showCloseIcon the same way, on bit 0x200 plus 0xc00.
            long closeIconDirty = dirtyFlags & 0xe00L;
            if (closeIconDirty != 0L) {
                kotlinx.coroutines.flow.MutableStateFlow closeIconFlow;
                if (viewModel != null) {
                    closeIconFlow = viewModel.showCloseIcon;
                } else {
                    closeIconFlow = null;
                }
                p6.l.b(this, 9, closeIconFlow);
                boolean showCloseIcon = p6.k.q(closeIconFlow != null ? (Boolean) closeIconFlow.getValue() : null);
                if (closeIconDirty != 0L) {
                    dirtyFlags |= showCloseIcon ? 2097152L : 1048576L;
                }
                if (!showCloseIcon) {
                    closeIconVisibility = 8;
                } else {
                    closeIconVisibility = 0;
                }
            } else {
                closeIconVisibility = 0;
            }
            // The listener depends only on the view model, so it is touched only on 0x400 or
            // 0x800. With a null view model it stays null, and passing null to setOnClickListener
            // clears the buy button's click listener, while mListener keeps its old instance.
            if ((dirtyFlags & 0xc00L) != 0L && viewModel != null) {
                listener = mListener;
                if (listener == null) {
                    listener = new androidx.appcompat.widget.b_2(12);
                    mListener = listener;
                }
                listener.e = viewModel;
            } else {
                listener = null;
            }
        } else {
            // No view model section is dirty; these defaults are never applied, because every
            // setter below is guarded by a mask contained in 0xfe3.
            expireDate = null;
            ticketName = null;
            campaignType = null;
            companyName = null;
            areaText = null;
            serviceDetailText = null;
            buttonText = null;
            listener = null;
            benefits = null;
            benefitsText = null;
            loggedIn = null;
            benefitsVisibility = 0;
            availableAreaVisibility = 0;
            benefitsDetailVisibility = 0;
            expireDateVisibility = 0;
            closeIconVisibility = 0;
            serviceDetailVisibility = 0;
            campaignVisibility = 0;
            overviewVisibility = 0;
            benefitsTextVisibility = 0;
            buyButtonVisibility = 0;
            hasBenefits = 0;
            hasBenefitsText = 0;
            fieldAreaVisibility = 0;
            isButtonTextNull = 0;
        }
        String firstBenefitsText;
        // Reached only when benefitsText was non-empty in this pass; the entry that p6.k.g returns
        // for the list supplies the description text, and a null entry leaves the text null.
        if ((dirtyFlags & 0x20000000L) != 0L) {
            ReplaceInfo info;
            if (benefitsText != null) {
                info = (ReplaceInfo) p6.k.g(benefitsText);
            } else {
                info = null;
            }
            if (info != null) {
                firstBenefitsText = info.getText();
            } else {
                firstBenefitsText = null;
            }
        } else {
            firstBenefitsText = null;
        }
        long buttonTextFlags = dirtyFlags & 0xc02L;
        // When the flow's text is null, the button shows the string resource seat_reservation;
        // outside this mask the value is not used.
        if (buttonTextFlags != 0L) {
            if (isButtonTextNull != 0) {
                buttonText = buyButton.getResources().getString(jp.co.toyota.myroute.R.string.seat_reservation);
            }
        } else {
            buttonText = null;
        }
        String firstBenefitText;
        // Reached only when benefits was non-empty in this pass, through bit 0x200000000 set
        // earlier; the text comes from the entry returned by p6.k.g.
        if ((dirtyFlags & 0x200000000L) != 0L) {
            ReplaceInfo info;
            if (benefits != null) {
                info = (ReplaceInfo) p6.k.g(benefits);
            } else {
                info = null;
            }
            if (info != null) {
                firstBenefitText = info.getText();
            } else {
                firstBenefitText = null;
            }
        } else {
            firstBenefitText = null;
        }
        long ticketFlags = dirtyFlags & 0xc01L;
        String benefitsLabel;
        String benefitsTextLabel;
        // Example: an empty benefits list gives hasBenefits 0, so expirationText gets a blank
        // label and GONE; with entries it gets the entry text and VISIBLE.
        if (ticketFlags != 0L) {
            benefitsLabel = hasBenefits == 0 ? "" : firstBenefitText;
            benefitsTextLabel = hasBenefitsText != 0 ? firstBenefitsText : "";
        } else {
            benefitsLabel = null;
            benefitsTextLabel = null;
        }
        // Setters run in groups keyed to the same masks that computed their values, so a pass
        // triggered by one flow touches only the views that flow drives.
        if ((dirtyFlags & 0xe00L) != 0L) {
            closeIconArea.setVisibility(closeIconVisibility);
        }
        if ((dirtyFlags & 0xc80L) != 0L) {
            purchaseArea.setVisibility(campaignVisibility);
            benefitItem.setCampaignType(campaignType);
        }
        // The text and the visibility of each ticket-driven view are written in this one group, so
        // they always come from the same ticket value.
        if (ticketFlags != 0L) {
            qf_2.b(expireDateText2, expireDate);
            statusArea.setVisibility(expireDateVisibility);
            qf_2.b(nameText2, companyName);
            qf_2.b(infoText, serviceDetailText);
            infoText.setVisibility(serviceDetailVisibility);
            qf_2.b(descriptionText, benefitsTextLabel);
            descriptionText.setVisibility(benefitsTextVisibility);
            benefitArea2.setVisibility(benefitsDetailVisibility);
            qf_2.b(expirationText, benefitsLabel);
            expirationText.setVisibility(benefitsVisibility);
            overviewArea.setVisibility(overviewVisibility);
            qf_2.b(serviceNameText, ticketName);
            qf_2.b(availableAreaText, areaText);
            availableAreaText.setVisibility(availableAreaVisibility);
        }
        if ((dirtyFlags & 0xc40L) != 0L) {
            benefitItem.setIsLoggedIn(loggedIn);
        }
        if ((dirtyFlags & 0xd00L) != 0L) {
            fieldArea.setVisibility(fieldAreaVisibility);
        }
        // The buy button's text, visibility and listener are set in three separate groups, keyed
        // to 0xc02, 0xc20 and 0xc00.
        if (buttonTextFlags != 0L) {
            qf_2.b(buyButton, buttonText);
        }
        if ((dirtyFlags & 0xc20L) != 0L) {
            buyButton.setVisibility(buyButtonVisibility);
        }
        if ((dirtyFlags & 0xc00L) != 0L) {
            buyButton.setOnClickListener(listener);
        }
        // Every pass ends by calling d() on all three nested bindings, whatever bits were set,
        // including a pass where only 0x4, 0x8 or 0x10 was dirty.
        cardItem.d();
        benefitItem.d();
        listHeader.d();
    }

    /**
     * Reports pending work when this binding has any dirty bit or when a nested binding's i()
     * returns true. It checks cardItem, benefitItem and listHeader in that order and stops at the
     * first hit.
     */
    @Override
    public final boolean i() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (cardItem.i()) {
            return true;
        }
        if (benefitItem.i()) {
            return true;
        }
        if (listHeader.i()) {
            return true;
        }
        return false;
    }

    /**
     * Requests a full rebind. Assigning 0x800 replaces any pending bits, and because 0x800 lies in
     * every section mask of c(), the next pass recomputes all sections. The nested bindings get
     * the same request before p() is called.
     */
    @Override
    public final void k() {
        synchronized (this) {
            mDirtyFlags = 2048L;
        }
        cardItem.k();
        benefitItem.k();
        listHeader.k();
        p();
    }

    /**
     * Turns a change notification into one dirty bit, 1 shifted left by localFieldId for ids 0 to
     * 9, but only when fieldId is 0. Example: id 8 sets 0x100, which the 0xd00 mask in c() picks
     * up to refresh fieldArea. Any other fieldId or any unknown id returns false and marks
     * nothing.
     */
    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0:
                {
                    kotlinx.coroutines.flow.StateFlow flow = (kotlinx.coroutines.flow.StateFlow) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 1L;
                            return true;
                        }
                    }
                    break;
                }
            case 1:
                {
                    kotlinx.coroutines.flow.StateFlow flow = (kotlinx.coroutines.flow.StateFlow) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 2L;
                            return true;
                        }
                    }
                    break;
                }
            case 2:
                {
                    // Ids 2 to 4 carry the nested bindings; their bits, 0x4 to 0x10, lie outside
                    // 0xfe3, so c() recomputes none of its own values for them.
                    CardItemBindingBase binding = (CardItemBindingBase) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 4L;
                            return true;
                        }
                    }
                    break;
                }
            case 3:
                {
                    BaseItemBinding binding = (BaseItemBinding) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 8L;
                            return true;
                        }
                    }
                    break;
                }
            case 4:
                {
                    RecyclerHeaderBinding2 binding = (RecyclerHeaderBinding2) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x10L;
                            return true;
                        }
                    }
                    break;
                }
            case 5:
                {
                    kotlinx.coroutines.flow.StateFlow flow = (kotlinx.coroutines.flow.StateFlow) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x20L;
                            return true;
                        }
                    }
                    break;
                }
            case 6:
                {
                    kotlinx.coroutines.flow.StateFlow flow = (kotlinx.coroutines.flow.StateFlow) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x40L;
                            return true;
                        }
                    }
                    break;
                }
            case 7:
                {
                    kotlinx.coroutines.flow.MutableStateFlow flow = (kotlinx.coroutines.flow.MutableStateFlow) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x80L;
                            return true;
                        }
                    }
                    break;
                }
            case 8:
                {
                    kotlinx.coroutines.flow.MutableStateFlow flow = (kotlinx.coroutines.flow.MutableStateFlow) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x100L;
                            return true;
                        }
                    }
                    break;
                }
            case 9:
                {
                    kotlinx.coroutines.flow.MutableStateFlow flow = (kotlinx.coroutines.flow.MutableStateFlow) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x200L;
                            return true;
                        }
                    }
                    break;
                }
            default:
                break;
        }
        return false;
    }

    /**
     * Passes the lifecycle owner to super first, then to the three nested bindings in the same
     * order that i() and k() use.
     */
    @Override
    public final void r(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.r(lifecycleOwner);
        cardItem.r(lifecycleOwner);
        benefitItem.r(lifecycleOwner);
        listHeader.r(lifecycleOwner);
    }

    /**
     * Returns false for any argument and stores nothing; the view model is set through
     * setViewModel instead.
     */
    @Override
    public final boolean t(Object variable) {
        return false;
    }

    /**
     * Stores the model, then sets bit 0x400, which every section mask in c() includes, so all
     * flows are read again from the new model. a(64) and p() follow after the lock is released.
     */
    @Override
    public final void setViewModel(TicketDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        a(64);
        p();
    }
}
