package app.ticket5

import java.time.ZonedDateTime

/**
 * Plain class, so equality is by reference rather than by field values.
 */
class PaymentRecord(
    val id: String,
    val subtitle: String?,
    val description: String?,
    val tags: List<String>?,
    val code: String?,
    val status: Place2?,
    val createdTime: ZonedDateTime,
    val updatedTime: ZonedDateTime
)
