package app.repository

/** What MyStationRepository.updateDisplayNumbers answers: saved, or the server's message (empty after an API error). */
sealed interface Result {
    data object Success : Result
    data class Failure(val message: String?) : Result
}
