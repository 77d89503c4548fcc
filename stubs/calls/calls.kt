// Maps calls.EventSink: Play services' OnFailureListener of a task.
package calls

typealias EventSink = com.google.android.gms.tasks.OnFailureListener
