// i2.MaterialLocals: androidx.compose.material's colour and typography locals (internal to the served library, visible from Java only), read as i2's renamed wrappers.
package i2;

import androidx.compose.material.Colors;
import androidx.compose.material.ColorsKt;
import androidx.compose.material.Typography;
import androidx.compose.material.TypographyKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

final class MaterialLocals {
    private MaterialLocals() {}

    /** The theme's Colors as q1_2, read from the served LocalColors. */
    static final ProvidableCompositionLocal<q1_2> COLORS = CompositionLocalKt.compositionLocalWithComputedDefaultOf(
        scope -> new q1_2(scope.getCurrentValue(ColorsKt.getLocalColors())));

    /** The theme's Typography as q8, read from the served LocalTypography. */
    static final ProvidableCompositionLocal<q8> TYPOGRAPHY = CompositionLocalKt.compositionLocalWithComputedDefaultOf(
        scope -> new q8((Typography) scope.getCurrentValue(TypographyKt.getLocalTypography())));
}
