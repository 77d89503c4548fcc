/*
 * Pairs a memo with its checked and edit flags.
 */
package mycollection

import zallato.`fun`.myroute.entity.Memo

data class MyCollectionMemoModel(
    val memo: Memo,
    val isChecked: Boolean,
    val isEdit: Boolean
)
