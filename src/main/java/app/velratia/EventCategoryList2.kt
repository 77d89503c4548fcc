/*
 * Holds a route tag, its display name and a category list, all nullable.
 */
package app.velratia

data class EventCategoryList2(
    val myRouteTag: String?,
    val myRouteTagName: String?,
    val categoryList: List<CategoryList>?,
) {
    /**
     * The printed label leaves out the trailing 2 of the class name.
     */
    override fun toString(): String =
        "EventCategoryList(myRouteTag=$myRouteTag, myRouteTagName=$myRouteTagName, categoryList=$categoryList)"
}
