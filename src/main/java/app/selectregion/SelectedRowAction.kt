/*
 * The pending picker action naming the row the user tapped.
 */
package app.selectregion

import app.ui3.RowModel

data class SelectedRowAction(val rowModel: RowModel) : SelectRegionAction {

    override fun toString(): String = "Selected(rowModel=$rowModel)"
}
