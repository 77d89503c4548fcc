// f0_2: the renamed Preconditions of Play services' common.internal, in the two forms that differ from the served
// Preconditions (j: a null check with the message's text; a: the message before the condition); and other renamed names.
package com.google.android.gms.common.internal

object f0_2 {
    @JvmStatic fun <T : Any> j(reference: T?, message: Any): T = reference ?: throw NullPointerException(message.toString())

    @JvmStatic fun a(message: Any, expression: Boolean) = Preconditions.checkArgument(expression, message)
}

/** Play services' connection-failed listener under its renamed name (G = onConnectionFailed). */
interface c_2 { fun G(connectionResult: com.google.android.gms.common.b_2) }

/** Stand-in for a Play services client under its renamed name; with no Play services here it has no service (n). */
open class e_2 { open fun n(): Any? = null }

/** `t_2`: stand-in for Play services' telemetry logging options, naming the API that a telemetry client logs for (ML Kit's "mlkit:vision"); the client stand-in `fe.b_2` sends nothing. */
class t_2(@JvmField val api: String)
