/*
 * Exception that carries only a required message and no cause.
 */
package zallato.`fun`.myroute.analytics.admob

class AdmobException(message: String) : Exception(message)
