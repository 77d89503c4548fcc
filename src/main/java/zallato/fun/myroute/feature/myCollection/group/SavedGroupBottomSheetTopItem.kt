/*
 * Enumerates the choices for the saved-group bottom sheet's top item, including None.
 */
package zallato.`fun`.myroute.feature.myCollection.group

enum class SavedGroupBottomSheetTopItem {
    WantToGo,
    Memo,
    None
}
