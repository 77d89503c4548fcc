package app.ui8

import androidx.compose.material.Colors
import androidx.compose.material.Typography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

// The colours and text styles of the mobile authentication screen and the ticket terms list
// (MobileAuthenticationComposablesKt.kt), in the material theme that they draw with.

/** Typed text. */
val Colors.inputText: Color get() = Color(0xFF212121)

/** Ticked boxes and active steppers. */
val Colors.accent: Color get() = Color(0xFF1565C0)

/** Notes under a list. */
val Colors.infoText: Color get() = Color(0xFF757575)

/** Steppers that can go no further. */
val Colors.disabled: Color get() = Color(0xFFBDBDBD)

/** The eligibility row's band. */
fun Colors.g(): Color = Color(0xFFF0F4F8)

/** The screen's background. */
fun Colors.b(): Color = Color.White

val Typography.bodyText: TextStyle get() = TextStyle(fontSize = 14.sp, lineHeight = 21.sp)

/** Input and option text. */
val Typography.i: TextStyle get() = TextStyle(fontSize = 16.sp)

val Typography.noteText: TextStyle get() = TextStyle(fontSize = 12.sp, lineHeight = 18.sp)

val Typography.numberText: TextStyle get() = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold)
