/*
 * Keeps a private companion NamedType that maps GraphQL ID to kotlin.String.
 */
package zallato.`fun`.myroute.data.graphql.ivc.type

import graphql.NamedType

class GraphQLID {
    companion object {
        private val type = NamedType("ID", "kotlin.String")
    }
}
