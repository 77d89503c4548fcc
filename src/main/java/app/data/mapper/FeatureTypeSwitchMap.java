/*
 * Builds a lookup from GbFeatureType ordinals to switch labels: FEATURE_DESCRIPTION_WEB maps to 1,
 * FEATURE_DESCRIPTION_DETAIL to 2, and every other constant stays 0.
 */
package app.data.mapper;

import app.data.feature.GbFeatureType;

public abstract class FeatureTypeSwitchMap {
   // Maps GbFeatureType ordinals to switch case labels.
   public static final int[] $SwitchMap$app$data$feature$GbFeatureType;

   static {
      int[] mapping = new int[GbFeatureType.values().length];

      // Each slot is set in its own try, so a constant absent at run time raises NoSuchFieldError
      // and leaves only that slot at 0.
      try {
         mapping[GbFeatureType.FEATURE_DESCRIPTION_WEB.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         mapping[GbFeatureType.FEATURE_DESCRIPTION_DETAIL.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
         ;
      }

      $SwitchMap$app$data$feature$GbFeatureType = mapping;
   }
}
