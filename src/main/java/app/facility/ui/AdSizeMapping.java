/*
 * Builds a switch key table indexed by BannerType ordinal: Banner gives 1, AdaptiveBanner gives 2,
 * and any other constant stays 0.
 */
package app.facility.ui;

import ads2.BannerType;

public abstract class AdSizeMapping {
    public static final int[] $SwitchMap$ads$BannerType;

    static {
        int[] mapping = new int[BannerType.values().length];
        // A constant missing at run time is skipped and its slot stays 0.
        try {
            mapping[BannerType.Banner.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BannerType.AdaptiveBanner.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ads$BannerType = mapping;
    }
}
