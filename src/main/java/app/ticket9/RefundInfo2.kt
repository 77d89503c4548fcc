/*
 * Groups a title, an Int type, optional text and note, nullable holders, and two buttons.
 */
package app.ticket9

data class RefundInfo2(

    val title: String,
    val text: String?,
    val note: String?,
    val type: Int,
    val holders: List<LabelWithKey?>?,
    val confirmButton: ConfirmButton,
    val cancelButton: CancelButton4

)
