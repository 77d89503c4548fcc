/*
 * Account action that carries a user ID to be copied.
 */
package account.email

data class CopyMyRouteUserId(
    val userId: String
) : AccountAction
