/*
 * Named selectable row with area codes whose hashCode and toString take name, areaCodeList, then
 * selected.
 */
package app.ui3

data class RowModel(val name: String, val selected: Boolean, val areaCodeList: List<Any?>) {

    override fun hashCode(): Int = (name.hashCode() * 31 + areaCodeList.hashCode()) * 31 + selected.hashCode()

    override fun toString(): String = "RowModel(name=$name, areaCodeList=$areaCodeList, selected=$selected)"
}
