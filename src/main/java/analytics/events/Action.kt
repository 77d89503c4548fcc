/*
 * Holds an action read from a JSONObject: parse and fill copy the shorten_id and type strings and
 * re-parse content through whatever Parsable it already holds. equals and hashCode cover all three
 * fields.
 */
package analytics.events

import org.json.JSONObject

class Action : Parsable {
    var shortenId: String? = null
    var type: String? = null
    var content: Parsable? = null

    override fun parse(json: JSONObject?): Any? {
        fill(json)
        return this
    }

    fun fill(json: JSONObject?): Action {
        this.shortenId = json?.optString("shorten_id")
        this.type = json?.optString("type")
        // Parses only when content was set beforehand, so a null content stays null. The cast
        // throws if that parse returns something that is not a Parsable.
        this.content = content?.parse(json?.optJSONObject("content")) as Parsable?
        return this
    }

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is Action -> false
        shortenId != other.shortenId -> false
        type != other.type -> false
        content != other.content -> false

        else -> true
    }

    override fun hashCode(): Int {
        var result = shortenId?.hashCode() ?: 0
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (content?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "Action(shortenId=$shortenId, type=$type, content=$content)"
}
