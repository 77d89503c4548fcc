package app.banner

/** The user's gender in the profile. */
enum class Gender {
    MALE,
    FEMALE,
}
