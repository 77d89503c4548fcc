/*
 * Describes the Facility object type, with empty key, interface and possible-type lists; used as
 * the element type of the coupon's facility list.
 */
package zallato.`fun`.myroute.data.graphql.ntix.type

import app.bff.param.ObjectType

class Facility {
    companion object {
        val type: ObjectType =
            ObjectType(
                name = "Facility",
                keyFields = listOf(),
                interfaces = listOf(),
                possibleTypes = listOf()
            )
    }

}
