// api.ApiService: Crashlytics' stack-trace trimming strategy (trim a recorded stack before it is kept), as
// calendar.flags.FlagFactory implements it.
package api

interface ApiService {
    fun trim(array: Array<StackTraceElement>): Array<StackTraceElement>
}
