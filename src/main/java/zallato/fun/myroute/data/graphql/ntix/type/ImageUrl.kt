/*
 * Describes the ImageUrl object type through a companion-held descriptor, with empty key,
 * interface and possible-type lists.
 */
package zallato.`fun`.myroute.data.graphql.ntix.type

import app.bff.param.ObjectType

class ImageUrl {
    companion object {
        val type: ObjectType =
            ObjectType(
                name = "ImageUrl",
                keyFields = listOf(),
                interfaces = listOf(),
                possibleTypes = listOf()
            )
    }

}
