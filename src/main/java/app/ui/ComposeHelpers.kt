/*
 * Standalone UI helpers with no shared state. AppSwitch passes caller colours into a Material3
 * Switch. Two functions append size modifiers to a Glance modifier chain. getEntryPoint resolves a
 * Hilt entry point from the application behind any Context.
 */
package app.ui

import android.content.Context
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.glance.GlanceModifier
import androidx.glance.layout.HeightModifier
import androidx.glance.layout.WidthModifier
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.Contexts
import q7.b_2
import androidx.glance.unit.Dimension

/**
 * Thumb and track colours have no defaults and must be passed. Border colours default to
 * transparent. Icon colours default to the current theme's onPrimary and surfaceVariant, read from
 * MaterialTheme at composition.
 */
@Composable
fun AppSwitch(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier,
    enabled: Boolean = true,
    checkedThumbColor: Color,
    checkedTrackColor: Color,
    checkedBorderColor: Color = Color.Transparent,
    checkedIconColor: Color = MaterialTheme.colorScheme.onPrimary,
    uncheckedThumbColor: Color,
    uncheckedTrackColor: Color,
    uncheckedBorderColor: Color = Color.Transparent,
    uncheckedIconColor: Color = MaterialTheme.colorScheme.surfaceVariant,
) {
    // Disabled colors keep the library defaults.
    Switch(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier,
        enabled = enabled,
        colors = SwitchDefaults.colors(
            checkedThumbColor = checkedThumbColor,
            checkedTrackColor = checkedTrackColor,
            checkedBorderColor = checkedBorderColor,
            checkedIconColor = checkedIconColor,
            uncheckedThumbColor = uncheckedThumbColor,
            uncheckedTrackColor = uncheckedTrackColor,
            uncheckedBorderColor = uncheckedBorderColor,
            uncheckedIconColor = uncheckedIconColor,
        )
    )
}

/**
 * The fill width goes at the end of the chain, after whatever the given modifier already holds.
 */
fun withBaseModifier(modifier: GlanceModifier): GlanceModifier {
    return modifier.then(
        WidthModifier(Dimension.Fill)
    )
}

/**
 * The elevation argument only feeds b_2, and the result becomes a height modifier appended to the
 * chain; nothing else in the chain changes.
 */
fun withElevation(modifier: GlanceModifier, elevation: Float): GlanceModifier {
    return modifier.then(
        HeightModifier(b_2(elevation))
    )
}

/**
 * Going through applicationContext lets an Activity or View context resolve against the
 * application. The result is untyped, so callers cast it to the entry-point class they passed.
 */
fun getEntryPoint(context: Context, entryPoint: Class<*>): Any? {
    return EntryPoints.get(Contexts.getApplication(context.applicationContext), entryPoint)
}
