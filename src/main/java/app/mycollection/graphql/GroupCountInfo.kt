/*
 * Registered count and limit-reached flag for groups, both as nullable strings.
 */
package app.mycollection.graphql

data class GroupCountInfo(val registeredCount: String?, val limitReachedFlg: String?)
