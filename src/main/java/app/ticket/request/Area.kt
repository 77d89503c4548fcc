/*
 * Area input whose cd list must be passed as Present, though the list and its items may be null.
 */
package app.ticket.request

import com.apollographql.apollo3.api.Optional

data class Area(
    val cd: com.apollographql.apollo3.api.Optional.Present<List<String?>?>
)
