/*
 * Turns a ticket's background colour string into a TicketBackground that carries a drawable and
 * the packed Compose colour value, falling back to a default style when the string is blank or
 * cannot be parsed.
 */
package jalnoza

import android.graphics.Color
import jp.co.toyota.myroute.R

/**
 * 背景色に応じた[TicketBackground]のスタイルを扱うオブジェクト
 */
internal object BackgroundStyles {

    private val defaultStyle = TicketBackground()

    /**
     * Keys are upper-case hex, so parseStyle upper-cases its input before the lookup; for example
     * "#e6f6ed" still finds the green drawable.
     */
    private val iconByColor: Map<String, Int> = mapOf(
        "#E6F6ED" to R.drawable.cp_ticket_green,
        "#F6E6E6" to R.drawable.cp_ticket_red,
        "#F6EEE6" to R.drawable.cp_ticket_orange,
        "#F6F5E6" to R.drawable.cp_ticket_yellow,
        "#EAF6E6" to R.drawable.cp_ticket_lightgreen,
        "#E6F3F6" to R.drawable.cp_ticket_lightblue,
        "#EBE6F6" to R.drawable.cp_ticket_purple,
        "#F6E6F2" to R.drawable.cp_ticket_pink,
    )

    fun parseStyle(bgColor: String?): TicketBackground {
        if (bgColor.isNullOrBlank()) return defaultStyle

        val color = try {
            androidx.compose.ui.graphics.Color(Color.parseColor(bgColor))
        } catch (e: IllegalArgumentException) {
            // Strings that parseColor rejects, such as "#12", give the default style instead of
            // throwing.
            return defaultStyle
        }

        return TicketBackground(
            iconByColor[bgColor.uppercase()] ?: R.drawable.cp_ticket_green,

            color.value.toLong()
        )
    }
}
