/*
 * Writable holder for the same nine options ImmutableAdConfig copies; each field keeps its Java
 * default (false, 0 or null) until set.
 */
package ads.config;

import video.VideoOptions;

public final class MutableAdConfig
{
   public boolean requestMultipleImages;
   public boolean returnUrlsForImages;
   public int mediaAspectRatio;

   public VideoOptions videoOptions;

   public boolean startMuted;

   public int adChoicesPlacement;

   public int mediaOrientation;
   public boolean preferNativeAds;
   public int maxAdSize;
}
