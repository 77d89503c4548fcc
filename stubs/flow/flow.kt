// flow: kotlinx.coroutines' asStateFlow and update, which SavedGroupBottomSheetViewModel imports from this package.
package flow

import kotlinx.coroutines.flow.asStateFlow as servedAsStateFlow
import kotlinx.coroutines.flow.update as servedUpdate

/** kotlinx.coroutines' asStateFlow and update under this package (SavedGroupBottomSheetViewModel imports them from here). */
fun <T> kotlinx.coroutines.flow.MutableStateFlow<T>.asStateFlow(): kotlinx.coroutines.flow.StateFlow<T> = servedAsStateFlow()
inline fun <T> kotlinx.coroutines.flow.MutableStateFlow<T>.update(function: (T) -> T) = servedUpdate(function)
