/*
 * Immutable value object holding five filter values copied from a ViewModelDelegate. Its equals
 * and hashCode are kept in step, so instances built from matching values compare and hash alike.
 */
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
     * Each cast throws ClassCastException if the delegate holds a value of another type. Null
     * values pass the casts and are stored as null.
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
        // Objects.equal treats two nulls as equal, so a field left unset on both sides still
        // matches. The two null-to-null checks are always true and never change the outcome.
        return com.google.android.gms.common.internal.Objects.equal(this.kind, filterOptions.kind)
                && com.google.android.gms.common.internal.Objects.equal(null, null)
                && com.google.android.gms.common.internal.Objects.equal(this.enabled, filterOptions.enabled)
                && com.google.android.gms.common.internal.Objects.equal(null, null)
                && com.google.android.gms.common.internal.Objects.equal(this.filter, filterOptions.filter)
                && com.google.android.gms.common.internal.Objects.equal(this.minBound, filterOptions.minBound)
                && com.google.android.gms.common.internal.Objects.equal(this.maxBound, filterOptions.maxBound);
    }

    @Override
    public final int hashCode() {
        CampaignRequest campaignRequest = this.minBound;
        // Arrays.hashCode runs over the same seven slots in the same order as equals, and null
        // slots contribute zero, so equal instances get equal hashes.
        return Arrays.hashCode(new Object[]{this.kind, null, this.enabled, null, this.filter, campaignRequest, this.maxBound});
    }
}
