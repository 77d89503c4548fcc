/*
 * Reservation result for success, carrying the bikeBizName it succeeded with.
 */
package reserve.ui

data class SuccessResult(
    val bikeBizName: String,
) : ReserveResult {
    override fun toString(): String = "SUCCESS(bikeBizName=$bikeBizName)"
}
