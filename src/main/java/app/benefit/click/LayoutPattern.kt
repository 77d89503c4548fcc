/*
 * Maps the server's layout numbers to constants. value, code and toInt all return the same number,
 * and the id list comes from LayoutPatterns.
 */
package app.benefit.click

/**
 * A section's layout pattern, by the number the server gives it (value, also read as code).
 */
enum class LayoutPattern(val value: Int) {
    /**
     * The numbers are not contiguous: 6, 8 and 10 to 20, among others, have no constant.
     */
    LayoutPattern00(0),
    LayoutPattern01(1),
    LayoutPattern02(2),
    LayoutPattern03(3),
    LayoutPattern04(4),
    LayoutPattern05(5),
    LayoutPattern07(7),
    LayoutPattern09(9),
    LayoutPattern21(21),
    LayoutPattern23(23),
    LayoutPattern25(25),
    LayoutPattern31(31),
    LayoutPattern35(35),
    LayoutPattern41(41),
    LayoutPattern42(42),
    LayoutPattern43(43),
    Layoutpattern44(44),
    LayoutPattern70(70),
    LayoutPattern80(80),
    LayoutPattern85(85),
    LayoutPattern86(86),
    LayoutPattern90(90),
    LayoutPattern91(91),
    LayoutPattern95(95);

    val code: Int
        get() = value

    fun toInt(): Int = value

    companion object {
        fun layoutPatternIds() = LayoutPatterns.layoutPatternIds()
    }
}
