/*
 * Maps the GraphQL ID scalar to kotlin.String in a descriptor private to its companion.
 */
package zallato.`fun`.myroute.data.graphql.ntix.type

import app.bff.param.NamedType

class GraphQLID {
    companion object {
        private val type: NamedType =
            NamedType(name = "ID", kotlinName = "kotlin.String")
    }
}
