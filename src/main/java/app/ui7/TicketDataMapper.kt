/*
 * Converts parsed server data into the app's model objects: a JSON response body becomes
 * auto-track event definitions, and bicycle port data becomes port info with its bicycles and text
 * groups. The JSON path nests two loops, events and then their triggers, and only the trigger
 * level recovers from bad entries. The port path only copies values, handing each info and notice
 * entry to toPortGroup, which swaps nulls for empty strings.
 */
package app.ui7

import app.query2.AutoTrackDefinitions
import app.query2.EventDefinition
import app.query2.Trigger
import bicycle.BicycleReplaceInfo2
import bicycle.BicycleReplaceItem2
import zallato.`fun`.myroute.data.entity.ticket.BicycleInfo
import zallato.`fun`.myroute.data.entity.ticket.BicyclePortInfo
import logging.LogLevel
import logging.Logger
import org.json.JSONException
import org.json.JSONObject
import portdata.BicyclePortData
import replacedata.ReplaceInfo2

object TicketDataMapper {

    @JvmStatic
    @Throws(JSONException::class)
    fun parseAutoTrackDefinitions(body: JSONObject): AutoTrackDefinitions? {
        // Returns null when the body has no definitions or the status is not_modified; optString
        // gives an empty string for a missing status, so a missing status does not stop parsing.
        if (body.has("definitions") && "not_modified" != body.optString("status")) {
            val definitions = body.getJSONArray("definitions")
            val eventDefinitions = mutableListOf<EventDefinition>()
            for (i in 0 until definitions.length()) {
                val e = definitions.getJSONObject(i)
                val eventName = e.getString("event_name")
                val tArr = e.getJSONArray("triggers")
                val triggers = mutableListOf<Trigger>()
                for (j in 0 until tArr.length()) {
                    val t = tArr.getJSONObject(j)
                    // Only a failing trigger is logged and skipped; a missing event_name, triggers
                    // array or last_modified throws JSONException out of the whole call, as
                    // @Throws declares for Java callers.
                    try {
                         triggers.add(
                            Trigger(
                                fields = t.optJSONObject("fields"),
                                condition = t.getJSONObject("condition"),
                                dynamicFields = t.optJSONArray("dynamic_fields")
                            )
                         )
                    } catch (e: Exception) {
                        Logger.log(LogLevel.WARN, "Karte.ATDefinitions", "Failed to parse auto_track trigger.", e)
                    }
                }
                val ed = EventDefinition(eventName, triggers)
                eventDefinitions.add(ed)
            }
            val lastModified = body.getLong("last_modified")
            return AutoTrackDefinitions(eventDefinitions, lastModified)
        }
        return null
    }

    @JvmStatic
    fun toBicyclePortInfo(p: BicyclePortData): BicyclePortInfo {
        // Arguments are positional, so they must stay in the order of the BicyclePortInfo
        // constructor; infos and notices both pass through toPortGroup.
        return BicyclePortInfo(
            p.id,
            p.name,
            p.address,
            p.phone,
            p.openHours,
            p.capacity,
            p.availableCount,
            p.status,
            p.bicycles.map {
                BicycleInfo(it.id, it.name, it.model, it.status)
            },
            p.infos.map { toPortGroup(it) },
            p.notices.map { toPortGroup(it) }
        )
    }

    @JvmStatic
    fun toPortGroup(s: ReplaceInfo2): BicycleReplaceInfo2 {
        return BicycleReplaceInfo2(
            text = s.text ?: "",
            replaceList = s.replaceList.mapNotNull {
                it?.let { item ->
                    BicycleReplaceItem2(
                        link = item.link ?: "",
                        url = item.url ?: ""
                    )
                }
            }
        )
    }
}
