/*
 * Describes the Button object type through a companion-held descriptor, with empty key, interface
 * and possible-type lists.
 */
package zallato.`fun`.myroute.data.graphql.ntix.type

import app.bff.param.ObjectType

class Button {
    companion object {
        val type: ObjectType =
            ObjectType(
                name = "Button",
                keyFields = listOf(),
                interfaces = listOf(),
                possibleTypes = listOf()
            )
    }

}
