/*
 * Start and end of a pass's use as text, empty when unknown.
 */
package app.usage

data class UsagePeriod(val usageStart: String, val usageEnd: String)
