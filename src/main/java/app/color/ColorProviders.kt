/*
 * Holds one color resource per scheme role, covering the primary, secondary, tertiary and error
 * families plus the background, surface, outline and inverse roles. As a data class it compares by
 * value, and variants can be derived with copy() while leaving the other roles unchanged. The
 * companion's DEFAULT fills every role from a glance color resource of matching name, so code
 * wanting the standard scheme reads that one shared instance instead of building its own.
 */
package app.color

import jp.co.toyota.myroute.R
import resource.ColorResource

/**
 * All 26 roles are required and positional. The error group is ordered error, errorContainer,
 * onError, onErrorContainer, unlike the other families' base, on, container, onContainer order, so
 * positional callers must follow this exact list.
 */
data class ColorProviders(
    val primary: ColorResource,
    val onPrimary: ColorResource,
    val primaryContainer: ColorResource,
    val onPrimaryContainer: ColorResource,
    val secondary: ColorResource,
    val onSecondary: ColorResource,
    val secondaryContainer: ColorResource,
    val onSecondaryContainer: ColorResource,
    val tertiary: ColorResource,
    val onTertiary: ColorResource,
    val tertiaryContainer: ColorResource,
    val onTertiaryContainer: ColorResource,
    val error: ColorResource,
    val errorContainer: ColorResource,
    val onError: ColorResource,
    val onErrorContainer: ColorResource,
    val background: ColorResource,
    val onBackground: ColorResource,
    val surface: ColorResource,
    val onSurface: ColorResource,
    val surfaceVariant: ColorResource,
    val onSurfaceVariant: ColorResource,
    val outline: ColorResource,
    val inverseOnSurface: ColorResource,
    val inverseSurface: ColorResource,
    val inversePrimary: ColorResource,
) {
    companion object {
        // Default providers backed by the glance color resources
        @JvmField
        val DEFAULT: ColorProviders = ColorProviders(
            primary = ColorResource(R.color.glance_colorPrimary),
            onPrimary = ColorResource(R.color.glance_colorOnPrimary),
            primaryContainer = ColorResource(R.color.glance_colorPrimaryContainer),
            onPrimaryContainer = ColorResource(R.color.glance_colorOnPrimaryContainer),
            secondary = ColorResource(R.color.glance_colorSecondary),
            onSecondary = ColorResource(R.color.glance_colorOnSecondary),
            secondaryContainer = ColorResource(R.color.glance_colorSecondaryContainer),
            onSecondaryContainer = ColorResource(R.color.glance_colorOnSecondaryContainer),
            tertiary = ColorResource(R.color.glance_colorTertiary),
            onTertiary = ColorResource(R.color.glance_colorOnTertiary),
            tertiaryContainer = ColorResource(R.color.glance_colorTertiaryContainer),
            onTertiaryContainer = ColorResource(R.color.glance_colorOnTertiaryContainer),
            error = ColorResource(R.color.glance_colorError),
            errorContainer = ColorResource(R.color.glance_colorErrorContainer),
            onError = ColorResource(R.color.glance_colorOnError),
            onErrorContainer = ColorResource(R.color.glance_colorOnErrorContainer),
            background = ColorResource(R.color.glance_colorBackground),
            onBackground = ColorResource(R.color.glance_colorOnBackground),
            surface = ColorResource(R.color.glance_colorSurface),
            onSurface = ColorResource(R.color.glance_colorOnSurface),
            surfaceVariant = ColorResource(R.color.glance_colorSurfaceVariant),
            onSurfaceVariant = ColorResource(R.color.glance_colorOnSurfaceVariant),
            outline = ColorResource(
                R.color.glance_colorOutline
            ),
            inverseOnSurface = ColorResource(R.color.glance_colorOnSurfaceInverse),
            inverseSurface = ColorResource(R.color.glance_colorSurfaceInverse),
            inversePrimary = ColorResource(R.color.glance_colorPrimaryInverse)
        )
    }
}
