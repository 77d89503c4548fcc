package app.colorspace

import kotlin.jvm.functions.Function1

public class RangeConverter(
    private val owner: RangeSpec,
    private val index: Int,
) : Function1<Any, Any> {
    /**
     * A value that is not a Number throws ClassCastException.
     */
    override fun invoke(value: Any): Any {
        return when (index) {
            // Index 0 clamps first, so the encoder only sees values within [minValue, maxValue].
            // Its output is not clamped.
            0 -> {
                val number = value as Number
                // Perform coercion on Double
                val coercedValue = number.toDouble().coerceIn(owner.minValue, owner.maxValue)
                // Convert the coerced value with the encoder
                owner.encoder.convert(coercedValue)
            }
            else -> {
                val number = value as Number
                // Convert first, then coerce; both operations work with Double
                val convertedValue = owner.decoder.convert(number.toDouble())
                // Any other index decodes first, so the returned value is always within [minValue,
                // maxValue].
                convertedValue.coerceIn(owner.minValue, owner.maxValue)
            }
        }
    }
}
