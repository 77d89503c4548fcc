/*
 * Holds three nullable strings as one value. Equals and hashCode use the same three fields in the
 * same order, so equal instances always hash alike.
 */
package app.route

class RailSvcInfo (
    val title: String?,
    val comment: String?,
    val datetime: String?
) {
    //region generated code

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RailSvcInfo) return false

        if (title != other.title) return false
        if (comment != other.comment) return false
        if (datetime != other.datetime) return false

        return true
    }
    override fun hashCode(): Int {
        // Each null field adds 0, so an instance with all three fields null hashes to 0.
        var result = title?.hashCode() ?: 0
        result = 31 * result + (comment?.hashCode() ?: 0)
        result = 31 * result + (datetime?.hashCode() ?: 0)
        return result
    }
    override fun toString(): String {
        return "RailSvcInfo(title=$title, comment=$comment, datetime=$datetime)"
    }

    //endregion
}
