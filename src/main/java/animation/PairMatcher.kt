/*
 * Matches a from/to pair by comparing both ends with ==, nulls included.
 */
package animation

interface PairMatcher {
    fun fromValue(): Any?

    fun matches(from: Any?, to: Any?) = from == fromValue() && to == toValue()

    fun toValue(): Any?
}
