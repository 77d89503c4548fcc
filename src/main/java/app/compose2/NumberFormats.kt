package app.compose2

import java.text.NumberFormat
import java.util.Locale

/** The grouped whole-number format of the fares and prices (1,234), before the currency string takes it. */
object NumberFormats {
    @JvmField
    val NUMBER_FORMAT: NumberFormat = NumberFormat.getNumberInstance(Locale.JAPAN)
}
