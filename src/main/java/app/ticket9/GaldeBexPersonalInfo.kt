package app.ticket9

/**
 * procCode is required, but msg may be null.
 */
data class GaldeBexPersonalInfo(val procCode: String, val msg: String?, val personalInfo: List<PersonalInfo>) {
   override fun toString(): String = "GaldeBexPersonalInfo(procCode=$procCode, msg=$msg, personal_info=$personalInfo)"
}
