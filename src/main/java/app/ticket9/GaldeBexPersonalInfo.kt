package app.ticket9

/**
 * procCode is required, but msg may be null; personalInfo elements are untyped.
 */
data class GaldeBexPersonalInfo(val procCode: String, val msg: String?, val personalInfo: ArrayList<*>) {
   override fun toString(): String = "GaldeBexPersonalInfo(procCode=$procCode, msg=$msg, personal_info=$personalInfo)"
}
