// app.ui.compose4: the decompiled UI's names for Material 2 under this package: i2's renamed classes (see stubs/i2),
// the colour and type-scale locals and MaterialTheme.
package app.ui.compose4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable

typealias q1_2 = i2.q1_2
typealias q8 = i2.q8
typealias r1_2 = i2.r1_2
typealias r8_2 = i2.r8_2
typealias o8_2 = i2.o8_2
typealias s1_2 = i2.s1_2
typealias i3_2 = i2.i3_2
typealias h3_2 = i2.h3_2
typealias l0_2 = i2.l0_2
typealias r7_2 = i2.r7_2
typealias i1_2 = i2.i1_2
typealias o5_2 = i2.o5_2
typealias ColorScheme = i2.q1_2
typealias Typography = i2.q8

/** The theme's colours as a composition local, under each name the decompiled files give it. */
object ColorSchemeLocal {
    @JvmField val local: ProvidableCompositionLocal<i2.q1_2> = i2.r1_2.a
    @JvmField val LOCAL: ProvidableCompositionLocal<i2.q1_2> = i2.r1_2.a
    @JvmField val a: ProvidableCompositionLocal<i2.q1_2> = i2.r1_2.a
    @JvmField val localColorScheme: ProvidableCompositionLocal<i2.q1_2> = i2.r1_2.a
    @JvmField val LocalColorScheme: ProvidableCompositionLocal<i2.q1_2> = i2.r1_2.a
    @JvmField val colorScheme: ProvidableCompositionLocal<i2.q1_2> = i2.r1_2.a

    val current: i2.q1_2
        @Composable @ReadOnlyComposable get() = i2.r1_2.a.current
}

/** The theme's type scale as a composition local, under each name the decompiled files give it. */
object TypographyLocal {
    @JvmField val local: ProvidableCompositionLocal<i2.q8> = i2.r8_2.b
    @JvmField val LOCAL: ProvidableCompositionLocal<i2.q8> = i2.r8_2.b
    @JvmField val b: ProvidableCompositionLocal<i2.q8> = i2.r8_2.b
    @JvmField val typography: ProvidableCompositionLocal<i2.q8> = i2.r8_2.b
    @JvmField val LocalTypography: ProvidableCompositionLocal<i2.q8> = i2.r8_2.b
    @JvmField val localTypography: ProvidableCompositionLocal<i2.q8> = i2.r8_2.b

    val current: i2.q8
        @Composable @ReadOnlyComposable get() = i2.r8_2.b.current
}

object LocalTypography {
    val current: i2.q8
        @Composable @ReadOnlyComposable get() = i2.r8_2.b.current
}

/** Material 2's theme, its colours and type scale read as i2's wrappers. */
object MaterialTheme {
    val colors: i2.q1_2
        @Composable @ReadOnlyComposable get() = i2.r1_2.a.current

    val typography: i2.q8
        @Composable @ReadOnlyComposable get() = i2.r8_2.b.current

    @Composable
    operator fun invoke(
        colors: i2.q1_2 = this.colors,
        typography: i2.q8 = this.typography,
        shapes: androidx.compose.material.Shapes = androidx.compose.material.MaterialTheme.shapes,
        content: @Composable () -> Unit
    ) = androidx.compose.material.MaterialTheme(colors.colors, typography.typography, shapes) {
        // The wrappers' locals are read from the served ones; providing them keeps both in step.
        CompositionLocalProvider(i2.r1_2.a provides colors, i2.r8_2.b provides typography, content = content)
    }
}
