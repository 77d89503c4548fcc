/*
 * Pairs a path list with an optional label; equality and hashing use both fields, so equal pairs
 * match as map keys or set entries.
 */
package app.bff.param

class DeferredFragmentIdentifier(
    val path: List<Any>,
    val label: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeferredFragmentIdentifier) return false

        if (path != other.path) return false
        if (label != other.label) return false

        return true
    }

    override fun hashCode(): Int {
        var result = path.hashCode()
        // A null label hashes as 0.
        result = 31 * result + (label?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DeferredFragmentIdentifier(path=$path, label=$label)"
    }
}
