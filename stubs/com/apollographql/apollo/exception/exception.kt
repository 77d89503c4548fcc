// The GraphQL client's exceptions under a later version's package (com.apollographql.apollo.exception), mapped onto the served 3.8.5 ones; the three it lacks extend its ApolloException.
package com.apollographql.apollo.exception

import com.apollographql.apollo3.exception.ApolloException

class NullOrMissingField(message: String, cause: Throwable? = null) : ApolloException(message, cause)
class ApolloGraphQLException(message: String, cause: Throwable? = null) : ApolloException(message, cause)
class NoDataException(message: String, cause: Throwable?) : ApolloException(message, cause)
