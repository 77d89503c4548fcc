package app.ticket8

/** The applicant's details as the member's personal information names them (the commuter pass's user info). */
enum class GaldeBexField(private val fieldName: String) {
    LAST_NAME("last_name"),
    FIRST_NAME("first_name"),
    LAST_NAME_KANA("last_name_kana"),
    FIRST_NAME_KANA("first_name_kana"),
    BIRTH_DATE("birth_date"),
    GENDER("gender"),
    PHONE_NUMBER("phone_number"),
    ;

    /** The name of this detail in the personal information. */
    fun key(): String = fieldName
}
