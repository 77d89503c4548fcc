/*
 * Stores the inlined name/value variables of an in-app message content block and fills them from
 * JSON through parse. Equality, hashing and the string form depend only on that list, so two
 * instances with equal lists are interchangeable as map keys.
 */
package app.inappmessaging

import analytics.events.EventParser

import org.json.JSONObject

class ContentMessage : EventParser {
    var inlinedVariables: List<InlinedVariable>? = null

    override fun toString(): String {
        return "Content(inlinedVariables=${inlinedVariables})"
    }

    /**
     * A null list hashes to 0, which matches equals treating two null lists as equal.
     */
    override fun hashCode() = inlinedVariables?.hashCode() ?: 0

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other is ContentMessage) {
                if (inlinedVariables != other.inlinedVariables) return false
            } else return false
        }
        return true
    }

    override fun parse(json: JSONObject?): Any {
        // A missing array leaves the current variables untouched.
        json?.optJSONArray("inlined_variables")?.run {
            val list = arrayListOf<InlinedVariable>()
            for (index in 0 until length()) {
                // Every array slot yields one InlinedVariable, so the list length always equals
                // the array length; a slot that is not an object gives a variable whose name and
                // value are both null.
                list.add(InlinedVariable().run {
                    val item = optJSONObject(index)
                    name = item?.optString("name")
                    value = item?.optString("value")
                    this
                })
            }
            // The whole list is replaced, so parsing an empty array clears variables from an
            // earlier parse.
            inlinedVariables = list
        }
        return this
    }
}
