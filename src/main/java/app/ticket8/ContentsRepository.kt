package app.ticket8

/**
 * The user-information items of the commuter-pass application form, numbered in the order the
 * application request sends them (CPInputRequest.number).
 */
enum class ContentsRepository(val code: Int) {
    LAST_NAME(1),
    FIRST_NAME(2),
    LAST_NAME_KANA(3),
    FIRST_NAME_KANA(4),
    BIRTH_DATE(5),
    GENDER(6),
    PHONE_NUMBER(7),
}
