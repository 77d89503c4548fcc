package app.ui7;

import java.util.Arrays;
import nd.ViewModelDelegate;

public final class FilterOptions {
    public final CompanyInfo kind;
    public final Boolean enabled;
    public final FilterCriteria filter;
    public final CampaignRequest minBound;
    public final CampaignRequest maxBound;

    /**
     * Each field is cast on copy, so a delegate value of the wrong type throws ClassCastException
     * here.
     */
    public FilterOptions(ViewModelDelegate viewModelDelegate) {
        this.kind = (CompanyInfo) viewModelDelegate.kind;
        this.enabled = (Boolean) viewModelDelegate.enabled;
        this.filter = (FilterCriteria) viewModelDelegate.filter;
        this.minBound = (CampaignRequest) viewModelDelegate.minBound;
        this.maxBound = (CampaignRequest) viewModelDelegate.maxBound;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FilterOptions)) {
            return false;
        }
        FilterOptions filterOptions = (FilterOptions) obj;
        // Field order matches the array in hashCode, including the two null slots. A field added
        // here must also be added there.
        return com.google.android.gms.common.internal.f0_2.m(this.kind, filterOptions.kind)
                && com.google.android.gms.common.internal.f0_2.m(null, null)
                && com.google.android.gms.common.internal.f0_2.m(this.enabled, filterOptions.enabled)
                && com.google.android.gms.common.internal.f0_2.m(null, null)
                && com.google.android.gms.common.internal.f0_2.m(this.filter, filterOptions.filter)
                && com.google.android.gms.common.internal.f0_2.m(this.minBound, filterOptions.minBound)
                && com.google.android.gms.common.internal.f0_2.m(this.maxBound, filterOptions.maxBound);
    }

    @Override
    public final int hashCode() {
        CampaignRequest campaignRequest = this.minBound;
        // Hashes all five fields plus two fixed null slots that keep the positions aligned with
        // equals.
        return Arrays.hashCode(new Object[]{this.kind, null, this.enabled, null, this.filter, campaignRequest, this.maxBound});
    }
}
