package zallato.`fun`.myroute.utils.map

/**
 * Which of the user's collections the main map shows: none, the favourites, the memos or one group.
 */
enum class MyCollectionAMapType {
    NOT_SELECTED,
    FAVORITIES,
    MEMO,
    GROUP
}
