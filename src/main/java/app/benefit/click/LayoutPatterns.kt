/*
 * Collects the codes of five LayoutPattern entries into a set, building a new set on each call.
 */
package app.benefit.click

object LayoutPatterns {
    @JvmStatic
    fun layoutPatternIds() = sequenceOf(
        LayoutPattern.LayoutPattern70.code,
        LayoutPattern.LayoutPattern85.code,
        LayoutPattern.LayoutPattern86.code,
        LayoutPattern.LayoutPattern90.code,
        LayoutPattern.LayoutPattern91.code,
    ).toSet()
}
