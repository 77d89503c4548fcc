/*
 * Holds a check result with two ints, a required procCode and two optional strings.
 */
package app.ticket9

data class GaldeBexApplicationCheck (
    val result: Int,
    val price: Int,
    val procCode: String,
    val msg: String?,
    val specificValidPeriod: String?
) {
    // Hashed in the order procCode, msg, result, price, specificValidPeriod.
    override fun hashCode(): Int {
        // A null msg or specificValidPeriod adds 0. For example, with both null the result is
        // 31*(31*(31*(31*procCode.hashCode())+result)+price), and Int arithmetic wraps on
        // overflow. The generated equals uses the same five fields, so equal objects hash alike.
        var hash = procCode.hashCode()
        hash = 31 * hash + (msg?.hashCode() ?: 0)
        hash = 31 * hash + result.hashCode()
        hash = 31 * hash + price.hashCode()
        hash = 31 * hash + (specificValidPeriod?.hashCode() ?: 0)
        return hash
    }

    override fun toString(): String =
        "GaldeBexApplicationCheck(procCode=$procCode, msg=$msg, result=$result, price=$price, " +
            "specific_valid_period=$specificValidPeriod)"
}
