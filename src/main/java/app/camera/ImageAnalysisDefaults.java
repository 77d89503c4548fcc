/*
 * Builds the default image analysis configuration once, when the class initialises. It holds a
 * 640x480 size, resolution preferences bounded by StandardSizes.DEFAULT_SIZE with fallback rule 1
 * and the default ratio strategy, and the SDR dynamic range. All of it is written into a
 * PreviewBuilder's mutable config and wrapped in DEFAULT_CONFIG.
 */
package app.camera;

import android.util.Size;

import androidx.camera.core.impl.i2_2;

import app.cameraconfig.PreviewBuilder;
import app.resolution.RatioStrategy;
import app.resolution.ResolutionPreferences;
import app.resolution.SizeStrategy;
import app.sizes.StandardSizes;

public final class ImageAnalysisDefaults {
    public static final androidx.camera.core.impl.r0_2 DEFAULT_CONFIG;

    static {
        Size size = new Size(640, 480);
        Size size2 = StandardSizes.DEFAULT_SIZE;
        // The bound size is the standard default, not the 640x480 value above; the two go into
        // separate options.
        SizeStrategy sizeStrategy = new SizeStrategy();
        sizeStrategy.boundSize = size2;
        sizeStrategy.fallbackRule = 1;
        RatioStrategy ratioStrategy = RatioStrategy.DEFAULT;
        ResolutionPreferences preferences = new ResolutionPreferences(ratioStrategy, sizeStrategy);
        PreviewBuilder builder = new PreviewBuilder(1);
        androidx.camera.core.impl.c_2 option = androidx.camera.core.impl.u0_2.q;
        androidx.camera.core.impl.c1_2 options = builder.mutableConfig;
        options.m(option, size);
        options.m(i2_2.B, 1);
        options.m(androidx.camera.core.impl.u0_2.l, 0);
        options.m(androidx.camera.core.impl.u0_2.t, preferences);
        BoxLayoutPolicy dynamicRange = BoxLayoutPolicy.SDR;
        if (!dynamicRange.equals(dynamicRange)) {
            throw new UnsupportedOperationException("ImageAnalysis currently only supports SDR");
        }
        options.m(androidx.camera.core.impl.t0_2.k, dynamicRange);
        DEFAULT_CONFIG = new androidx.camera.core.impl.r0_2(androidx.camera.core.impl.i1_2.a(options));
    }
}
