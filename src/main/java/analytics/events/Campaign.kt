/*
 * Reads a campaign's _id and service_action_type from a JSONObject into two nullable fields. parse
 * returns the same object, and a null json sets both fields to null. equals and hashCode use both
 * fields.
 */
package analytics.events

import org.json.JSONObject

 class Campaign : Parsable {
    var campaignId: String? = null
    var serviceActionType: String? = null

    override fun parse(json: JSONObject?): Any? {
        this.campaignId = json?.optString("_id")
        this.serviceActionType = json?.optString("service_action_type")
        return this
    }

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is Campaign -> false
        campaignId != other.campaignId -> false
        serviceActionType != other.serviceActionType -> false

        else -> true
    }

    override fun hashCode(): Int {
        var result = campaignId?.hashCode() ?: 0
        result = 31 * result + (serviceActionType?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "Campaign(campaignId=$campaignId, serviceActionType=$serviceActionType)"
}
