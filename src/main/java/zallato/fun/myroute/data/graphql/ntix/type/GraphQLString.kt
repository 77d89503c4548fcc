/*
 * Maps the GraphQL String scalar to kotlin.String through one shared descriptor.
 */
package zallato.`fun`.myroute.data.graphql.ntix.type

import app.bff.param.NamedType

class GraphQLString {
    companion object {
        val type: NamedType =
            NamedType(name = "String", kotlinName = "kotlin.String")
    }
}
