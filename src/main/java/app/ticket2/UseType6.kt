package app.ticket2

import text.StringBuilderHelper

/**
 * Pairs a nullable Int code with a nullable name. Both fields decide equality, and the hash is 31
 * times the code hash plus the name hash, with 0 for null. Example: code 1 and name null give 31.
 */
class UseType6(
    val code: Int?,
    val name: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UseType6) return false

        if (code != other.code) return false
        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        var result = code?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return StringBuilderHelper.joinPairValueFirst(code, "Use_type(cd=", ", name=", name, ")")
    }
}
