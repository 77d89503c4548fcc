/*
 * Holds a list of nullable Int codes and compares, hashes and prints by that list, so element
 * order and duplicates both matter.
 */
package app.ticket2

class Category3(
    val cd: List<Int?>,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Category3) return false

        if (cd != other.cd) return false

        return true
    }

    override fun hashCode(): Int {
        return cd.hashCode()
    }

    /**
     * Prints as Category, not Category3.
     */
    override fun toString(): String = "Category(cd=$cd)"
}
