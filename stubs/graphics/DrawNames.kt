// graphics.Path2 / ArgumentChecks: Compose's Path and its argument check (InlineClassHelper's throwIllegalArgumentException)
// under the names app.draw.ObjectHolder's draw transform calls.
package graphics

typealias Path2 = androidx.compose.ui.graphics.Path

object ArgumentChecks {
    @JvmStatic
    fun invalidArgument(message: String): Nothing = throw IllegalArgumentException(message)
}
