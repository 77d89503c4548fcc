// The GraphQL client's exceptions under a later version's package (com.apollographql.apollo.exception), mapped onto the served 3.8.5 ones; the three it lacks extend its ApolloException.
package com.apollographql.apollo.exception

typealias ApolloException = com.apollographql.apollo3.exception.ApolloException
typealias ApolloHttpException = com.apollographql.apollo3.exception.ApolloHttpException
typealias ApolloNetworkException = com.apollographql.apollo3.exception.ApolloNetworkException
typealias SubscriptionOperationException = com.apollographql.apollo3.exception.SubscriptionOperationException

class NullOrMissingField(message: String, cause: Throwable? = null) : ApolloException(message, cause)
class ApolloGraphQLException(message: String, cause: Throwable? = null) : ApolloException(message, cause)
class NoDataException(message: String, cause: Throwable?) : ApolloException(message, cause)
