/*
 * Unchecked exception that carries auth info, exposed as a plain Java field.
 */
package zallato.`fun`.myroute.data.converter

import app.pincode.AuthInfo

class TwoStepAuthException(@JvmField val info: AuthInfo) : RuntimeException()
