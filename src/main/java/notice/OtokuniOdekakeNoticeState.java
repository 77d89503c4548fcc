/*
 * An immutable set of four flags that decide notice display: a badge, a benefit badge, a benefit
 * prompt dialog and a benefit prompt spotlight. Equality compares all four, and the hash folds
 * them in field order, starting from the badge flag.
 */
package notice;

import androidx.camera.core.impl.e_2;

public final class OtokuniOdekakeNoticeState {
    public final boolean isDisplayBadge;
    public final boolean isBenefitBadgeVisible;
    public final boolean isShowBenefitPromptDialog;
    public final boolean isShowBenefitPromptSpotlight;

    /**
     * Flags are stored exactly as given; no combination of flags is rejected.
     */
    public OtokuniOdekakeNoticeState(boolean isDisplayBadge, boolean isBenefitBadgeVisible, boolean isShowBenefitPromptDialog, boolean isShowBenefitPromptSpotlight) {
        this.isDisplayBadge = isDisplayBadge;
        this.isBenefitBadgeVisible = isBenefitBadgeVisible;
        this.isShowBenefitPromptDialog = isShowBenefitPromptDialog;
        this.isShowBenefitPromptSpotlight = isShowBenefitPromptSpotlight;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OtokuniOdekakeNoticeState)) {
            return false;
        }

        OtokuniOdekakeNoticeState that = (OtokuniOdekakeNoticeState) other;
        // All four flags must match. Keep this field list aligned with hashCode so that equal
        // objects still hash alike.
        return this.isDisplayBadge == that.isDisplayBadge
                && this.isBenefitBadgeVisible == that.isBenefitBadgeVisible
                && this.isShowBenefitPromptDialog == that.isShowBenefitPromptDialog
                && this.isShowBenefitPromptSpotlight == that.isShowBenefitPromptSpotlight;
    }

    @Override
    public int hashCode() {
        // Each e_2.e call receives the running hash, the multiplier 31 and the next flag. The
        // spotlight flag's hash is added last without scaling.
        int result = e_2.e(e_2.e(Boolean.hashCode(this.isDisplayBadge) * 31, 31, this.isBenefitBadgeVisible), 31, this.isShowBenefitPromptDialog);
        return Boolean.hashCode(this.isShowBenefitPromptSpotlight) + result;
    }

    public String toString() {
        // The text form is labelled NoticeOtokuniOdekakeAbTestState rather than with this class's
        // name.
        return "NoticeOtokuniOdekakeAbTestState(isDisplayBadge="
                + this.isDisplayBadge
                + ", isBenefitBadgeVisible="
                + this.isBenefitBadgeVisible
                + ", isShowBenefitPromptDialog="
                + this.isShowBenefitPromptDialog
                + ", isShowBenefitPromptSpotlight="
                + this.isShowBenefitPromptSpotlight
                + ")";
    }
}
