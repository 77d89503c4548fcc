package app.route.search

/** What the map's category row shows: its categories ([CategoryList]) or the share-cycle companies ([ShareCycleBizCompanyList2]). */
sealed class CategoryUiState
