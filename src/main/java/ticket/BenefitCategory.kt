package ticket

/**
 * The benefit categories whose routes and filters the benefit screen loads, with the server's int codes
 * (the same codes as AreaValidatorCompanion's TICKET "1", RESERVE "2", TEMPO "3"). Imported as Category.
 */
enum class BenefitCategory(val code: Int) {
    TICKET(1),
    RESERVATION(2),
    SHOP(3);

    fun code(): Int = code
}
