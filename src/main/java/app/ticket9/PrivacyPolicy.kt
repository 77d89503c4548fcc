/*
 * Pairs an optional text with an optional list of optional ReplaceList2 entries, compared and
 * hashed over both fields.
 */
package app.ticket9

class PrivacyPolicy(
    val text: String?,
    val replaceList: List<ReplaceList2?>?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrivacyPolicy) return false

        if (text != other.text) return false
        if (replaceList != other.replaceList) return false

        return true
    }

    /**
     * With both fields null the hash is 31*0+0 = 0. A null list and an empty list differ in equals
     * and also in hash, since an empty list hashes to 1.
     */
    override fun hashCode(): Int {
        var result = text?.hashCode() ?: 0
        result = 31 * result + (replaceList?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "Privacy_policy(text=$text, replaceList=$replaceList)"
}
