package app.ui7

import androidx.compose.material.Colors
import androidx.compose.material.Typography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

// The purchase history rows' tokens (app/ticket/ui/PurchaseDetailItem.kt): their text and icon colours and the total's style.
val Colors.textColor: Color get() = Color(0xFF212121)
val Colors.iconColor: Color get() = Color(0xFF757575)
val Typography.totalPriceTextStyle: TextStyle get() = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Bold, lineHeight = 21.sp)
