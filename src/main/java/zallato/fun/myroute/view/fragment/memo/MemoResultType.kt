/*
 * Memo outcome passed to the detail screen; CREATED and UPDATED give one-time feedback there, NONE
 * gives none.
 */
package zallato.`fun`.myroute.view.fragment.memo

enum class MemoResultType { CREATED, UPDATED, NONE }
