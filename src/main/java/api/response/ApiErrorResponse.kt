/*
 * Describes an API error as a processing code and a message, either of which may be null.
 */
package api.response

data class ApiErrorResponse(
        val procCode: String?,
        val procMsg: String?
)
