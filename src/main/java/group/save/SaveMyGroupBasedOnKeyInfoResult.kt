/*
 * Reports a save outcome as a success flag, optional error text and code.
 */
package group.save

data class SaveMyGroupBasedOnKeyInfoResult(
    val success: Boolean,
    val errorMessage: String?,
    val procCode: String?
)
