/*
 * Holds the non-empty "code" redirect parameter picked by handleAuthIntent.
 */
package auth2

data class Success(val code: String)
