/*
 * Builds a DensityWithConverter from the display density and font scale in the context's
 * resources.
 */
package app.core2;

import android.content.Context;
import app.font.FontScaleConverter;
import app.font.FontScaleConverterFactory;
import app.ui.density.DensityWithConverter;
import app.ui.density.LinearFontScaleConverter;

public abstract class DisplayScaling {

  public static DensityWithConverter createDensity(Context context) {
    float fontScale = context.getResources().getConfiguration().fontScale;
    FontScaleConverter converter;
    // Uses the converter from FontScaleConverterFactory.forScale when it is non-null; otherwise
    // falls back to a LinearFontScaleConverter built from the same font scale.
    return new DensityWithConverter(context.getResources().getDisplayMetrics().density, fontScale,
        (converter = FontScaleConverterFactory.forScale(fontScale)) == null ? new LinearFontScaleConverter(fontScale) : converter);
  }
}
