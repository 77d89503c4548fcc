/*
 * Splits a comma-separated string and maps each piece to the CategoryTag whose tag matches
 * exactly, without trimming, or to OTHER.
 */
package app.category

object CategoryParser {
    fun parseCategories(str: String): ArrayList<CategoryTag> {
        val items = ArrayList<CategoryTag>()

        val routeTypeList = str.split(",")
        routeTypeList.forEach { type ->
            val cat = CategoryTag.entries.firstOrNull { it.tag == type }
            val category = cat ?: CategoryTag.OTHER
            items.add(category)
        }

        return items
    }
}
