/*
 * Holds one name/value pair of an in-app message. parse reads both keys from a JSON object, and
 * equals and hashCode use both fields, with null counting as equal to null.
 */
package app.inappmessaging

import analytics.events.EventParser

import org.json.JSONObject

class InlinedVariable : EventParser {

    var name: String? = null

    var value: String? = null

    override fun toString(): String {
        return "InlinedVariable(name=${name}, value=${value})"
    }

    override fun hashCode(): Int {
        // Example: name null and value null give 0. The factor 31 means swapping the name and
        // value usually changes the hash.
        return (name?.hashCode() ?: 0) * 31 + (value?.hashCode() ?: 0)
    }

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other is InlinedVariable) {
                if (name != other.name) return false
                if (value != other.value) return false
            } else return false
        }
        return true
    }

    override fun parse(json: JSONObject?): Any? {
        // A null object sets both fields to null, overwriting any earlier values.
        name = json?.optString("name")
        value = json?.optString("value")
        return this
    }
}
