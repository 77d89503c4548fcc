/*
 * A category UI state that wraps an untyped list whose entries may be null.
 */
package app.route.search

data class CategoryList(val list: List<Any?>) : CategoryUiState()
