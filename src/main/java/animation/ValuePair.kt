/*
 * Holds a from/to pair and compares it with other pairs through the PairMatcher contract.
 */
package animation

class ValuePair(val first: Any?, val second: Any?) : PairMatcher {
    override fun fromValue(): Any? = first

    override fun toValue(): Any? = second

    /**
     * Equal to any PairMatcher whose fromValue and toValue equal first and second; hashCode mixes
     * both with 31, and a null counts as 0.
     */
    override fun equals(other: Any?): Boolean {
        if (other is PairMatcher) {
            if (first == other.fromValue() && second == other.toValue()) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        var result = first?.hashCode() ?: 0
        result = 31 * result + (second?.hashCode() ?: 0)
        return result
    }
}
