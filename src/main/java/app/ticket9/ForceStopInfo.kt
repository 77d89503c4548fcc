package app.ticket9

/**
 * force_stop_tickets is a mutable ArrayList, so equality and hashCode follow its current contents.
 */
data class ForceStopInfo(
    val force_stop_message:String,
    val force_stop_tickets: ArrayList<Any>
) {
    override fun toString(): String =
        "Force_stop_info(force_stop_message=$force_stop_message, force_stop_tickets=$force_stop_tickets)"
}
