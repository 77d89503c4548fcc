// graphics.ArgumentChecks: Compose's argument check (InlineClassHelper's throwIllegalArgumentException) under the name
// app.draw.ObjectHolder's draw transform calls.
package graphics

object ArgumentChecks {
    @JvmStatic
    fun invalidArgument(message: String): Nothing = throw IllegalArgumentException(message)
}
