package theme

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color

/** Main text. */
val Colors.primaryText: Color
    get() = Color(0xFF333333)

/** Supporting text under the main text. */
val Colors.secondaryText: Color
    get() = Color(0xFF666666)

/** Text that stands in for an empty value. */
val Colors.placeholderText: Color
    get() = Color(0xFF999999)
