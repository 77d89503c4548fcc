// tasks.TaskFactory: Play services' Tasks (forResult) under a renamed name.
package tasks

typealias TaskFactory = com.google.android.gms.tasks.Tasks
