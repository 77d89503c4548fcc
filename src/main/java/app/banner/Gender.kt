package app.banner

/** The user's gender in the profile; its code is the number the commuter-pass application sends. */
enum class Gender(val code: Int) {
    MALE(1),
    FEMALE(2),
}
