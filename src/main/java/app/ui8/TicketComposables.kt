/*
 * Builds a full-width tappable text row, and looks up an EventLogger by name through the shared
 * loggerCache field. getLogger creates that cache on its first call and reuses it on every later
 * call.
 */
package app.ui8

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.cache.InstanceCache

object TicketComposables {
    /**
     * The whole full-width, 44dp-tall column takes the click, so a tap anywhere in the row runs
     * onClick, not only a tap on the text.
     */
    @Composable
    fun ClickableText(text: String, color: Color, style: TextStyle, onClick: () -> Unit) {
        Column(
            modifier = Modifier.clickable { onClick() }.fillMaxWidth().height(44.dp), // セクション全体をクリック可能
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(text = text, color = color, style = style)
        }
    }

    /**
     * Null until the first getLogger call creates it; the field is public and mutable, so other
     * code can read or replace it.
     */
    var loggerCache: InstanceCache? = null

    @Synchronized
    fun getLogger(name: String): EventLogger {
        // Bit flags of the required properties that have been set
        val setFlags: Byte = (1 or 2).toByte()
        // setFlags is 1 or 2, which is 3, so this path builds LoggerOptions from the name and
        // returns the cached instance.
        if (setFlags.toInt() == 3) {
            val options = LoggerOptions(name)
            // Creating and reading the cache happens under a lock on the class object, so
            // concurrent callers never build two caches.
            return synchronized(TicketComposables::class.java) {
                if (loggerCache == null) {
                    loggerCache = InstanceCache(3)
                }
                loggerCache!!.get(options) as EventLogger
            }
        }
        val missing = StringBuilder()
        if ((setFlags.toInt() and 1) == 0) {
            missing.append(" enableFirelog")
        }
        if ((setFlags.toInt() and 2) == 0) {
            missing.append(" firelogEventType")
        }
        throw IllegalStateException("Missing required properties:" + missing.toString())
    }
}
