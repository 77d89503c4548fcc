/*
 * Keeps a private companion NamedType that maps GraphQL Int to kotlin.Int.
 */
package zallato.`fun`.myroute.data.graphql.ivc.type

import graphql.NamedType

class GraphQLInt {
    companion object {
        private val type = NamedType("Int", "kotlin.Int")
    }
}
