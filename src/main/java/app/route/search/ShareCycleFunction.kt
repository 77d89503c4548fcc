/*
 * Combines the sheet layout, search text, chosen category, share-cycle company load state and
 * selected company into one SheetContent and emits it. With no search text, the layout alone
 * decides the content. When category "101" is chosen, the company list is built. Any other search
 * shows EmptySheetContent.
 */
package app.route.search

import kotlinx.coroutines.flow.FlowCollector

// Turns the sheet state and search inputs into the content shown in the sheet.
internal class ShareCycleFunction(
    private val viewModel: MainMapViewModel,
) : suspend (FlowCollector<SheetContent>, SheetLayout, String, CategoryState, BizCompanyState, ShareCycleBizCompanyItem?) -> Unit {

    override suspend fun invoke(
        collector: FlowCollector<SheetContent>,
        nearby: SheetLayout,
        searchText: String,
        categoryState: CategoryState,
        nearby2: BizCompanyState,
        shareItem: ShareCycleBizCompanyItem?,
    ) {
        val items: SheetContent =
            if (searchText.length == 0) {
                // Loading and failure both give NoSheetContent; a category list is shown as Loaded
                // with its sections unchanged.
                when (nearby) {
                    is Loading,
                    is Failure,
                    -> NoSheetContent
                    is Empty -> EmptySheetContent
                    is CategoryList -> Loaded(nearby.list)
                }
            } else if ((categoryState as? TransportationCategory)?.category?.categoryCode == "101") {
                // Only a TransportationCategory with code "101" reaches here; companies still
                // loading or failed give NoSheetContent.
                when (nearby2) {
                    is BizCompanyLoading,
                    is BizCompanyError,
                    -> NoSheetContent
                    is BizCompanyLoaded -> ShareCycleBizCompanyList2(
                        list =
                            nearby2.list.mapNotNull { item ->
                                val name = item.bizName ?: return@mapNotNull null
                                // Companies without a name are skipped. An item is marked selected
                                // when its company code equals shareItem's.
                                ShareCycleBizCompanyItem(
                                    bizCompanyCd = item.bizCompanyCd,
                                    bizName = name,
                                    isSelected = item.bizCompanyCd == shareItem?.bizCompanyCd,
                                )
                            },
                        onItemClicked = viewModel::onClickShareCycleBizCompanyItem,
                    )
                }
            } else {
                EmptySheetContent
            }
        // Exactly one SheetContent is emitted for each invocation.
        collector.emit(items)
    }
}
