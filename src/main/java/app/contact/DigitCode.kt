package app.contact

/** An authentication code as typed, with the number of digits that the code sent has (the SMS answer's code length). */
data class DigitCode(val code: String, val length: Int)
