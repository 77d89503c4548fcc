/*
 * Pushes one emitted value into a tempo adapter of BenefitDetailFragment, and mode chooses which
 * one. value is cast without a check, so it must have the type that mode expects or a
 * ClassCastException is thrown.
 */
package app.benefit.ui

import ticket.Category2

class TempoAdapterUpdater(
    private val mode: Int,
    private val viewModel: BenefitDetailFragment,
    private val value: Any?
) {
    fun update() {
        when (mode) {
            0 -> {
                val items = value as List<Any>
                viewModel.tempoListAdapter.submitList(items)
                val isLoading = viewModel.viewModel.tempoUiState.isLoading.value as Boolean
                val isEmpty = items.isEmpty()
                val loadData = viewModel.tempoPageLoader
                viewModel.updateContentsAdapter(viewModel.tempoDateFormatter, isLoading)
                // While loading, the page loader gets false. Otherwise it gets whether the list is
                // empty, so a finished load with an empty list passes true.
                if (isLoading) {
                    viewModel.updateContentsAdapter(loadData, false)
                } else {
                    viewModel.updateContentsAdapter(loadData, isEmpty)
                }
            }
            1 -> {
                val items = value as List<Any>
                viewModel.tempoSectionAdapter.submitList(items)
            }
            2 -> {
                val items = value as List<Category2>
                viewModel.benefitTempoCategoryAdapter.items = items
                viewModel.benefitTempoCategoryAdapter.notifyDataSetChanged()
            }
            else -> {
                // Every mode above 2 ends up here. A null selection leaves the category adapter
                // unchanged.
                val selected = value as Category2?
                if (selected != null) {
                    viewModel.benefitTempoCategoryAdapter.selectedCategory = selected
                    viewModel.benefitTempoCategoryAdapter.notifyDataSetChanged()
                }
            }
        }
    }
}
