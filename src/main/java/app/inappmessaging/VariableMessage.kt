/*
 * Pairs an Action, whose content is a ContentMessage, with a Campaign. Both are created once in
 * init and never replaced, so they are never null. parse only overwrites their fields from the
 * "action" and "campaign" JSON objects. equals, hashCode and toString are built from these two
 * objects, so they follow whatever equality Action and Campaign define.
 */
package app.inappmessaging

import analytics.events.Action
import analytics.events.Campaign
import analytics.events.EventParser

import org.json.JSONObject

class VariableMessage : EventParser {
    val action: Action
    val campaign: Campaign

    /**
     * Before any parse, the action already holds an empty variable list and null ids and types, so
     * readers see empty values instead of missing objects.
     */
    init {
        action = Action().apply {
            content = ContentMessage().apply {
                inlinedVariables = listOf()
            }
            shortenId = null
            type = null
        }

        campaign = Campaign().apply {
            campaignId = null
            serviceActionType = null
        }
    }

    override fun toString(): String {
        return "VariableMessage(action=${action}, campaign=${campaign})"
    }

    override fun hashCode(): Int {
        // Combines the two hashes in the same order that equals compares them, so equal messages
        // hash alike.
        return action.hashCode() * 31 + campaign.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other is VariableMessage) {
                if (action != other.action) return false
                if (campaign != other.campaign) return false
            } else return false
        }
        return true
    }

    override fun parse(json: JSONObject?): Any? {
        (json?.optJSONObject("action")).apply {
            // Passes the "action" object, or null when the key or the whole JSON is absent, to the
            // action's own field parser.
            action.parseFields(this)
        }

        val campaignJson = json?.optJSONObject("campaign")
        // These fields are set on every parse, so a missing "campaign" object resets both of them
        // to null.
        campaign.campaignId = campaignJson?.optString("_id")
        campaign.serviceActionType = campaignJson?.optString("service_action_type")

        return this
    }
}
