/*
 * Two-value choice between creating a new memo and editing an existing one; the enum carries no
 * behavior.
 */
package zallato.`fun`.myroute.feature.base.model.memo

enum class MemoCreationSelectInput
{
    CREATE_MEMO,
    EDIT_MEMO
}
