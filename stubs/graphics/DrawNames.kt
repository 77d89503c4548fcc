// graphics.Path2 / ArgumentChecks: Compose's Path and its argument check (InlineClassHelper's throwIllegalArgumentException)
// under the names app.draw.ObjectHolder's draw transform calls.
package graphics

object ArgumentChecks {
    @JvmStatic
    fun invalidArgument(message: String): Nothing = throw IllegalArgumentException(message)
}
