/*
 * Wraps Glance Text for a settings row, and also gives access to the private shared preferences
 * file named com.google.firebase.messaging.
 */
package app.ui7

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.text.Text
import androidx.glance.text.TextStyle

@Composable
fun MessagingSettingsItem(
    title: String,
	modifier: GlanceModifier = GlanceModifier,
    style: TextStyle,
    maxLines: Int = Int.MAX_VALUE
) {
    Text(
        text = title,
		modifier = modifier,
        style = style,
		maxLines = maxLines
    )
}

fun getMessagingPrefs(context: Context): SharedPreferences {
    // Prefers the application context and falls back to the given one when it is null.
    return (context.applicationContext ?: context)
        .getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE)
}
