package theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.ui8.ColorTokensKt
import app.ui8.TextStylesKt

/*
 * The error screens' tokens (app/error/ui/ErrorScreens.kt): the near-black title in the title style, the body in the
 * secondary text colour, the end date in the cursor grey, the outlined buttons' green border.
 */
val ColorScheme.transparentArgb: Color get() = transparentArgb(this)
val ColorScheme.cursorArgb: Color get() = cursorArgb(this)
val ColorScheme.linkArgb: Color get() = Color(ColorTokensKt.secondaryText(this).toULong())
val ColorScheme.successArgb: Color get() = app.ui8.successArgb(this)
val Typography.errorTitleStyle: TextStyle get() = TextStylesKt.titleStyle(this)
val Typography.neutralDefault: TextStyle get() = TextStylesKt.captionStyle(this)
