/*
 * Converts colour channels between sRGB-encoded and linear-light values and mixes two packed ARGB
 * colours. blendColors unpacks both colours, linearises the red, green and blue channels, combines
 * each pair, converts the results back with linearToSrgb and repacks them, so it relies on the two
 * transfer functions being inverses.
 */
package app.ui8;

import app.compose.search.GeneralUtils;

public abstract class ColorUtils2 {

    public static final int NONE = 0;

    /**
     * Takes a channel in 0..1. Values at or below 0.04045 use the straight segment and larger ones
     * use the 2.4 power curve, so 0.5 gives (0.555/1.055)^2.4 ≈ 0.214.
     */
    public static float srgbToLinear(float f) {
        if (f <= 0.04045f) {
            return f / 12.92f;
        }
        return (float) Math.pow((f + 0.055f) / 1.055f, 2.4000000953674316d);
    }

    /**
     * Inverse of srgbToLinear. At or below 0.0031308 it scales by 12.92, otherwise it applies the
     * 1/2.4 power, so 0.214 maps back to about 0.5.
     */
    public static float linearToSrgb(float f) {
        if (f <= 0.0031308f) {
            return f * 12.92f;
        }
        return (float) ((Math.pow(f, 0.4166666567325592d) * 1.055f) - 0.055f);
    }

    public static int blendColors(int color1, float alpha, int color2) {
        // Equal colours return color1 unchanged, whatever the alpha.
        if (color1 == color2) {
            return color1;
        }
        // Alpha stays a plain 0..1 fraction and is never linearised; only the three colour
        // channels go through srgbToLinear.
        float f = ((color1 >> 24) & 255) / 255.0f;
        float srgbToLinear = srgbToLinear(((color1 >> 16) & 255) / 255.0f);
        float srgbToLinear2 = srgbToLinear(((color1 >> 8) & 255) / 255.0f);
        float srgbToLinear3 = srgbToLinear((color1 & 255) / 255.0f);
        float srgbToLinear4 = srgbToLinear(((color2 >> 16) & 255) / 255.0f);
        float srgbToLinear5 = srgbToLinear(((color2 >> 8) & 255) / 255.0f);
        float srgbToLinear6 = srgbToLinear((color2 & 255) / 255.0f);
        // Each channel is given color2's value, color1's value, the alpha and color1's value
        // again, and GeneralUtils.scaleAndOffset decides how they combine.
        float scaleAndOffset = GeneralUtils.scaleAndOffset(((color2 >> 24) & 255) / 255.0f, f, alpha, f);
        float scaleAndOffset2 = GeneralUtils.scaleAndOffset(srgbToLinear4, srgbToLinear, alpha, srgbToLinear);
        float scaleAndOffset3 = GeneralUtils.scaleAndOffset(srgbToLinear5, srgbToLinear2, alpha, srgbToLinear2);
        float scaleAndOffset4 = GeneralUtils.scaleAndOffset(srgbToLinear6, srgbToLinear3, alpha, srgbToLinear3);
        float linearToSrgb = linearToSrgb(scaleAndOffset2) * 255.0f;
        float linearToSrgb2 = linearToSrgb(scaleAndOffset3) * 255.0f;
        float linearToSrgb3 = linearToSrgb(scaleAndOffset4) * 255.0f;
        // Each result is rounded back to 0..255 and shifted into ARGB order: alpha at bit 24, red
        // at 16, green at 8 and blue in the low byte.
        int round = (Math.round(scaleAndOffset * 255.0f) << 24) | 0 | (Math.round(linearToSrgb) << 16) | (Math.round(linearToSrgb2) << 8);
        return Math.round(linearToSrgb3) | round;
    }
}
