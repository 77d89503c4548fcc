/*
 * Declares two data classes holding the same seven text fields, App_detail in snake_case and
 * AppDetail2 in camelCase, with matching nullability.
 */
package app.ticket9

data class App_detail(
    val message_use_count_limit: String,
    val message_usage_limit: String,
    val message_stock_exceeded: String?,
    val dialog_confirm: String,
    val dialog_desc_in_use: String?,
    val dialog_use_count: String,
    val button_label: String,
)

/**
 * Only the stock-exceeded and in-use texts may be null.
 */
data class AppDetail2(
    val messageUseCountLimit: String,
    val messageUsageLimit: String,
    val messageStockExceeded: String?,
    val dialogConfirm: String,
    val dialogDescInUse: String?,
    val dialogUseCount: String,
    val buttonLabel: String,
)
