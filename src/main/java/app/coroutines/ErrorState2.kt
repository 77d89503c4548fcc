/*
 * Wraps an ErrorState so it can travel as an OgpState; equality and hash come only from the
 * wrapped error.
 */
package app.coroutines

class ErrorState2(val error: ErrorState) : OgpState() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorState2) return false

        if (error != other.error) return false

        return true
    }

    override fun hashCode(): Int {
        return error.hashCode()
    }

    override fun toString(): String {
        return "ErrorState(error=$error)"
    }
}
