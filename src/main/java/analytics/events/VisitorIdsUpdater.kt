/*
 * A one-argument callback that writes both ids into a mutable map. Kind 0 nests them under message
 * with nulls included. Any other kind adds new_visitor_id and old_visitor_id and skips whichever
 * id is null.
 */
package analytics.events

import kotlin.jvm.internal.Lambda

class VisitorIdsUpdater(val campaignId: String?, val shortenId: String?, val kind: Int) : Lambda<Unit>(1), Function1<Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when(kind) {
            0 -> (p1 as MutableMap<String, Any>)["message"] = mapOf("campaign_id" to this.campaignId, "shorten_id" to this.shortenId)
            else -> {
                val map = p1 as MutableMap<String, Any>

                campaignId?.let { map["new_visitor_id"] = it }

                shortenId?.let { map["old_visitor_id"] = it }
            }
        }
    }
}
