/*
 * Keeps a private companion NamedType that maps GraphQL Float to kotlin.Double.
 */
package zallato.`fun`.myroute.data.graphql.ivc.type

import graphql.NamedType

class GraphQLFloat {
    companion object {
        private val type = NamedType("Float", "kotlin.Double")
    }
}
