/*
 * Holds an optional TicketIdentity with a banner caption, comparing and hashing by both fields so
 * that equal values behave alike as map or set keys.
 */
package app.route

class MultiPass (
    val identified: TicketIdentity?,
    val bannerCaption: String
) {
    //region generated code

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MultiPass) return false

        if (identified != other.identified) return false
        if (bannerCaption != other.bannerCaption) return false

        return true
    }
    override fun hashCode(): Int {
        // A null identity hashes as 0, which matches equals, where two null identities count as
        // equal.
        var result = identified?.hashCode() ?: 0
        result = 31 * result + bannerCaption.hashCode()
        return result
    }
    override fun toString(): String {
        return "MultiPass(identified=$identified, bannerCaption=$bannerCaption)"
    }

    //endregion
}
