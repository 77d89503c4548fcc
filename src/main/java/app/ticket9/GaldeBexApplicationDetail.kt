/*
 * Pairs a required procCode and an optional msg with an optional ApplicationDetail payload.
 */
package app.ticket9

data class GaldeBexApplicationDetail(
        val procCode: String,
        val msg: String?,
        val applicationDetail: ApplicationDetail?
)
