package zallato.`fun`.myroute.data.entity.account

/**
 * 居住国
 *
 * @param value 区分値
 */
enum class ResidenceCountries(val value: String) {

    /**
     * Each value string equals the constant name.
     */
    JAPAN("JAPAN"),
    OTHER("OTHER");

    /** The value under the name the event logs send it by. */
    fun countryCode(): String = value

    companion object
}
