package app.ui8

import androidx.compose.material.Colors
import androidx.compose.material.Typography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

// The inquiry chat's colours and text styles (app/chat's ChatInputBar.kt and ChatMessageViews.kt).

/** The user's bubbles, the send button and links in the desk's bubbles. */
val Colors.chatAccent: Color get() = Color(0xFF1565C0)

/** Text and links on the accent. */
val Colors.chatOnAccent: Color get() = Color.White

/** The input bar and the desk's bubbles. */
val Colors.chatSurface: Color get() = Color.White

val Colors.chatInputBackground: Color get() = Color(0xFFF0F2F5)

val Colors.chatText: Color get() = Color(0xFF212121)

val Colors.chatBorder: Color get() = Color(0xFFDADDE1)

val Colors.chatSenderNameColor: Color get() = Color(0xFF616161)

val Colors.chatTimestampColor: Color get() = Color(0xFF9E9E9E)

/** The time under the user's own bubbles, on the accent. */
val Colors.chatUserTimestampColor: Color get() = Color(0xFFD6E4F5)

val Typography.chatSenderNameStyle: TextStyle get() = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Bold)

val Typography.chatTimestampStyle: TextStyle get() = TextStyle(fontSize = 10.sp)
