package app.map3

import app.galdebex.settings.CPSettingItemUiModel
import app.galdebex.settings.CpSettingsViewModel
import galdebex.InputType
import galdebex.entity.CPInfoEntity
import galdebex.entity.CPUserSelectionEntity

suspend fun saveSpot(
    viewModel: MapViewModel,
    userId: String,
    categoryCode: String,
    territoryCode: String,
    workplaceCode: String,
    category: Int,
    facilityId: String
) {
    // Loading is raised before the search, which gets the facility id and null as its last
    // argument.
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
    userId: String,
    cpCode: String,
    cpInfoName: String,
    cpInfoPriority: Int,
    list: List<CPSettingItemUiModel>
) {
    val cpInfo = CPInfoEntity(
        userId = userId,
        cpCode = cpCode,
        cpInfoName = cpInfoName,
        cpInfoPriority = cpInfoPriority
    )
    // A blank text field or a choice item with no selected option adds no row.
    val selections = list.mapNotNull { item ->
        with(viewModel) {
            val inputType = item.inputType
            // Text answers store the text with no answer code. Choice answers store the first
            // selected option's name and index.
            if (inputType == InputType.TEXT_FIELD) if (item.text.isBlank()) null else CPUserSelectionEntity(
                userId = userId,
                cpCode = item.cpCode,
                cpItemCode = item.index,
                cpAnswerType = inputType.toCode(),
                cpAnswer = item.text,
                cpAnswerCode = null
            )
            else item.options.find { it.selected }
                ?.let {
                    CPUserSelectionEntity(
                        userId = userId,
                        cpCode = item.cpCode,
                        cpItemCode = item.index,
                        cpAnswerType = inputType.toCode(),
                        cpAnswer = it.name,
                        cpAnswerCode = it.index
                    )
                }
        }
    }
    // Empty selections skip the insert, but the commuter pass row is still written afterwards.
    if (selections.isNotEmpty()) {
        viewModel.repository.cpSettingsDao.insertSelections(selections)
    }
    viewModel.repository.cpSettingsDao.insertOrUpdateGaldeBex(cpInfo = cpInfo)
}
