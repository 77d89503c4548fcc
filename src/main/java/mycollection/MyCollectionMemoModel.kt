package mycollection

import zallato.`19`.Memo

/**
 * Pairs a memo with its list-row checked and edit-mode flags.
 */
data class MyCollectionMemoModel(
    val memo: Memo,
    val isChecked: Boolean,
    val isEdit: Boolean
)
