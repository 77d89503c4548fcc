/*
 * Holds a nullable code, name and selectedFlg, all strings. Equality compares each field, and the
 * hash folds them in declaration order with multiplier 31, treating null as 0.
 */
package app.ticket2

import androidx.camera.core.impl.e_2
import animation.CommonHelpers

class ContentsDetail(
    val code: String?,
    val name: String?,
    val selectedFlg: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContentsDetail) return false

        if (code != other.code) return false
        if (name != other.name) return false
        if (selectedFlg != other.selectedFlg) return false

        return true
    }

    override fun hashCode(): Int {
        // Example: code "a" (hash 97) with the other two null gives 97, then 97*31 = 3007, then
        // 3007*31 = 93217.
        var result = code?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (selectedFlg?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val start = e_2.p("ContentsDetail(code=", code, ", name=", name, ", selectedFlg=")
        return CommonHelpers.appendTwo(start, selectedFlg, ")")
    }
}
