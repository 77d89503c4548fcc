/*
 * Describes the LocationOutput object type, with empty key, interface and possible-type lists; it
 * types a shop's location field, which holds latitude and longitude.
 */
package zallato.`fun`.myroute.data.graphql.ntix.type

import app.bff.param.ObjectType

class LocationOutput {
    companion object {
        val type: ObjectType =
            ObjectType(
                name = "LocationOutput",
                keyFields = listOf(),
                interfaces = listOf(),
                possibleTypes = listOf()
            )
    }

}
