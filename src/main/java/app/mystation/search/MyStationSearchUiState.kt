package app.mystation.search

/**
 * Screen state: loading flag plus the spot list, which may be empty.
 */
data class MyStationSearchUiState(
    val isLoading: Boolean,
    val spotList: List<MyStationSearchData>
)
