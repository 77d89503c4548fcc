package app.elviren

/**
 * The hash depends only on title, as equals does; a null title hashes to 0.
 */
data class HeaderItem(
    val title: String?,
) : VelraTiaItem(VelraTiaRowType.HEADER) {
    // The resource id part is always null for this row.
    override fun hashCode(): Int = (title?.hashCode() ?: 0) * 31

    override fun toString(): String = "Header(title=$title, resId=null)"
}
