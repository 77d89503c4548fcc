// Maps app.font2.ContentsRepository onto Play services' SuccessContinuation (a task continued on success).
package app.font2

typealias ContentsRepository = com.google.android.gms.tasks.SuccessContinuation<Any?, Boolean>
