/*
 * Holds an optional accordion name and its list of header models.
 */
package app.ui3

data class AccordionModel(
    val name:String?,
    val headers:ArrayList<HeaderModel>
)
