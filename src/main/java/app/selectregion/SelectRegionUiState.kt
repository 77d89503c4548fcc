/*
 * One immutable snapshot of the region picker, copied on each change, with the callbacks the view
 * model wires in for header and row taps.
 */
package app.selectregion

import app.ui3.AccordionModel
import app.ui3.HeaderModel
import app.ui3.RowModel

data class SelectRegionUiState(
    val isLoading: Boolean = false,
    val action: SelectRegionAction,
    val accordionModels: List<AccordionModel>,
    /**
     * (headerModel:HeaderModel)-> Unit
     */
    val onTappedHeader: (HeaderModel) -> Unit,

    val onSelectRegion: (RowModel) -> Unit,
)
