/*
 * Holds the base URL of each backend endpoint plus a debug flag as an immutable value. Its
 * hashCode and toString are written by hand so that two fixed retry values, which are not
 * constructor properties, take part in both.
 */
package api.routing

data class ApiConfig(
  val isDebugEnabled: Boolean,
  val restBaseUrl: String,
  val ntixEndPointUrl: String,
  val bffEndPointUrl: String,
  val rdbsEndPointUrl: String,
  val colEndPointUrl: String,
  val ivcEndPointUrl: String,
  val nessEndPointUrl: String,
  val webSessionUrl: String,
  val apiLoginOAuth2BaseUrl: String,
) {

  // the fixed retry defaults (3 attempts, 300 ms) take part in hashCode and toString
  override fun hashCode(): Int {
    var result = isDebugEnabled.hashCode()
    // Folding in the constants 3 and then 300 shifts every hash by the same amount, so instances
    // still differ only by their real properties.
    result = result * 31 + 3
    result = result * 31 + 300L.hashCode()
    result = result * 31 + restBaseUrl.hashCode()
    result = result * 31 + ntixEndPointUrl.hashCode()
    result = result * 31 + bffEndPointUrl.hashCode()
    result = result * 31 + rdbsEndPointUrl.hashCode()
    result = result * 31 + colEndPointUrl.hashCode()
    result = result * 31 + ivcEndPointUrl.hashCode()
    result = result * 31 + nessEndPointUrl.hashCode()
    result = result * 31 + webSessionUrl.hashCode()
    result = result * 31 + apiLoginOAuth2BaseUrl.hashCode()
    return result
  }

  /**
   * Prints the properties in declaration order, except that the two retry values come right after
   * the debug flag.
   */
  override fun toString(): String =
    "ApiConfig(isDebugEnabled=$isDebugEnabled, retryLimitDefault=3, retryIntervalMillisDefault=300, " +
      "restBaseUrl=$restBaseUrl, ntixEndPointUrl=$ntixEndPointUrl, bffEndPointUrl=$bffEndPointUrl, " +
      "rdbsEndPointUrl=$rdbsEndPointUrl, colEndPointUrl=$colEndPointUrl, ivcEndPointUrl=$ivcEndPointUrl, " +
      "nessEndPointUrl=$nessEndPointUrl, webSessionUrl=$webSessionUrl, " +
      "apiLoginOAuth2BaseUrl=$apiLoginOAuth2BaseUrl)"
}
