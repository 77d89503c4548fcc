/*
 * Holds the "error_description" redirect parameter, which can be empty.
 */
package auth2

data class Error(val description: String)
