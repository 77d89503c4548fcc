/*
 * Looks up an AreaValidatorCompanion constant by the string its value() returns, scanning values()
 * in declaration order so the first match wins.
 */
package ticket

fun fromValue(value: String?): AreaValidatorCompanion {
    val types: Array<AreaValidatorCompanion> = AreaValidatorCompanion.values()
    val count: Int = types.size
    var index: Int = 0
    var found: AreaValidatorCompanion?
    while (true) {
        if (index >= count) {
            found = null
            break
        }
        val candidate: AreaValidatorCompanion = types[index]
        if (candidate.value() == value) {
            found = candidate
            break
        }
        ++index
    }
    // An input that matches no constant falls back to TICKET, so callers never get null; isValid
    // tells a real match from this fallback.
    return found ?: AreaValidatorCompanion.TICKET
}

fun isValid(value: String?): Boolean {
    val types: Array<AreaValidatorCompanion> = AreaValidatorCompanion.values()
    val count: Int = types.size
    var index: Int = 0
    var found: AreaValidatorCompanion?
    while (true) {
        if (index >= count) {
            found = null
            break
        }
        val candidate: AreaValidatorCompanion = types[index]
        if (candidate.value() == value) {
            found = candidate
            break
        }
        ++index
    }
    // True only when some constant's value() equals the input.
    if (found != null) {
        return true
    }
    return false
}
