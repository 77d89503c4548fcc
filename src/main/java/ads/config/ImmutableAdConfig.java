/*
 * Read-only snapshot of ad options, built by copying each field of a MutableAdConfig once at
 * construction, so later writes to the source's fields do not reach it. Primitive fields are
 * copied by value, while videoOptions refers to the same object the source holds.
 */
package ads.config;

import video.VideoOptions;

public final class ImmutableAdConfig
{
   public final int mediaAspectRatio;
   public final boolean requestMultipleImages;
   public final boolean returnUrlsForImages;

   public final VideoOptions videoOptions;

   public final int adChoicesPlacement;

   public final boolean startMuted;

   public final int mediaOrientation;
   public final boolean preferNativeAds;
   public final int maxAdSize;

   /**
    * A null source throws NullPointerException on the first field read, before any field is
    * assigned.
    */
   public ImmutableAdConfig(final MutableAdConfig source) {
      this.requestMultipleImages = source.requestMultipleImages;
      this.mediaAspectRatio = source.mediaAspectRatio;
      this.startMuted = source.startMuted;
      this.adChoicesPlacement = source.adChoicesPlacement;
      this.videoOptions = source.videoOptions;
      this.returnUrlsForImages = source.returnUrlsForImages;
      this.preferNativeAds = source.preferNativeAds;
      this.mediaOrientation = source.mediaOrientation;
      this.maxAdSize = source.maxAdSize;
   }
}
