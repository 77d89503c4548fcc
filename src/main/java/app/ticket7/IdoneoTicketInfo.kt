/*
 * Holds seven non-null values, one typed as Banner, and equals compares them field by field.
 */
package app.ticket7

data class IdoneoTicketInfo (
    val ticketNum : Int,
    val abtTicketID : String,
    val ticketKindName : String,
    val status: Int,
    val lastUsedDate: String,
    val entryExitStatus: Banner,
    val displayNameEntryExitStatus: String
)
