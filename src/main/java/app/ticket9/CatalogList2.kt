/*
 * Immutable catalog entry that pairs a required code, kind, name and detail with an optional
 * image, area and nullable lists.
 */
package app.ticket9

data class CatalogList2(
    val cd: Int,
    val ticketKind: Int,
    val imageUrl: Image2?,
    val name: String,
    val detail: Detail,
    val useType: List<UseType1?>?,
    val amount: List<Amount3?>?,
    val overview: List<Any?>?,
    val notice: List<Any?>?,
    val privacyPolicies: List<Any?>?,
    val availableArea: AvailableArea1?
) {
    /**
     * Keys are printed in snake_case rather than as property names, and null lists or null
     * elements print as null.
     */
    override fun toString(): String =
        "Catalog_list(cd=$cd, ticket_kind=$ticketKind, image_url=$imageUrl, name=$name, detail=$detail, " +
            "use_type=$useType, amount=$amount, overview=$overview, notice=$notice, " +
            "privacy_policies=$privacyPolicies, available_area=$availableArea)"
}
