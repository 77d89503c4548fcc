package app.ticket2

import text.StringBuilderHelper

/**
 * Pairs a nullable Int code with a nullable name, compared field by field. The hash is 31 times
 * the code hash plus the name hash, with null as 0. Example: code 2 and name "a" give 62+97 = 159.
 */
class UseTypeSimple(
    val code: Int?,
    val name: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UseTypeSimple) return false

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
