/*
 * Holds two save paths. saveSpot marks the map view model as loading and hands its arguments to
 * searchFacilities with a trailing null. saveGaldeBexSelections builds the pass record and one
 * selection entity for each item the user filled in, then writes the selections and after them the
 * pass. SaveSpotLambda wraps that second function as a suspend lambda over a coroutine scope.
 */
package app.map3

import app.galdebex.settings.CPSettingItemUiModel
import app.galdebex.settings.CpSettingsViewModel
import galdebex.InputType
import galdebex.entity.CPInfoEntity
import galdebex.entity.CPUserSelectionEntity
import kotlinx.coroutines.CoroutineScope

suspend fun saveSpot(
    viewModel: MapViewModel,
    userId: String,
    categoryCode: String,
    territoryCode: String,
    workplaceCode: String,
    category: Int,
    facilityId: String
) {
    // Loading is switched on here and is not cleared in this function.
    viewModel.loading.value = true
    viewModel.searchFacilities(
        userId,
        categoryCode,
        territoryCode,
        workplaceCode,
        category,
        facilityId,
        null
    )
}

suspend fun saveGaldeBexSelections(
    viewModel: CpSettingsViewModel,
    passCd: String,
    companyName: String,
    routeName: String,
    price: Int,
    list: List<CPSettingItemUiModel>
) {
    val cpInfo = CPInfoEntity(
        passCd = passCd,
        companyName = companyName,
        routeName = routeName,
        price = price
    )
    // Each item yields at most one entity. Text fields give their typed input unless it is blank,
    // other types give their first selected option, and items with neither are dropped. For
    // example, a blank text field and a choice with no option selected both add nothing.
    val selections = list.mapNotNull { item ->
        with(viewModel) {
            val inputType = item.inputType
            if (inputType == InputType.TEXT_FIELD) if (item.userInput.isBlank()) null else CPUserSelectionEntity(
                galdeBexCode = passCd,
                itemName = item.name,
                itemNumber = item.index,
                inputType = inputType.code,
                inputValue = item.userInput,
                selectedOptionNumber = null
            )
            else item.options.find { it.selected }
                ?.let {
                    // For options, inputValue holds the option's name and selectedOptionNumber
                    // holds its index, while text entries leave the number null.
                    CPUserSelectionEntity(
                        galdeBexCode = passCd,
                        itemName = item.name,
                        itemNumber = item.index,
                        inputType = inputType.code,
                        inputValue = it.name,
                        selectedOptionNumber = it.index
                    )
                }
        }
    }
    // Selections are inserted only when at least one exists, and they are written before the pass
    // record.
    if (selections.isNotEmpty()) {
        viewModel.repository.galdeBexDao.insertSelections(selections)
    }
    // The pass info is written on every call, even when no item was filled in.
    viewModel.repository.galdeBexDao.insertOrUpdateGaldeBex(cpInfo = cpInfo)
}

/** The settings' save of the chosen pass and its items (SubmitLambda launches it once the check accepts them). */
class SaveSpotLambda(
    private val passCd: String,
    private val companyName: String,
    private val routeName: String,
    private val price: Int,
    private val items: List<CPSettingItemUiModel>,
    private val viewModel: CpSettingsViewModel,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The given scope is not used, so invoking just runs the save with the stored values.
     */
    override suspend fun invoke(scope: CoroutineScope) = saveGaldeBexSelections(viewModel, passCd, companyName, routeName, price, items)
}
