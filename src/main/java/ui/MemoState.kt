package ui

import kotlin.reflect.KClass

// The type converters that the search-history DAO needs, for AppDatabase_Impl's required converter map: none.
object MemoState {
    fun getRequiredConverters(): List<KClass<*>> = emptyList()
}
