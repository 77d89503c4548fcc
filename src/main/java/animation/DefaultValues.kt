/*
 * Looks up a fixed float per converter key: 0.01 for the float converter, 0.4 for both dp
 * converters, and 1.0 for the integer, size, offset and rect ones.
 */
package animation

object DefaultValues {
  val DEFAULTS: Map<Converter, Float> = mapOf(
    Converters.intConverter to 1.0f,
    Converters.intSizeConverter to 1.0f,
    Converters.intOffsetConverter to 1.0f,
    Converters.floatConverter to 0.01f,
    Converters.sizeConverter to 1.0f,
    Converters.offsetConverter to 1.0f,
    Converters.rectConverter to 1.0f,
    Converters.dpConverter to 0.4f,
    Converters.dpOffsetConverter to 0.4f
  )
}
