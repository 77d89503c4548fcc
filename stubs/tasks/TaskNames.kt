// Maps tasks.CompletionSource onto Play services' TaskCompletionSource; IndexedCollector and BrileRexRepository are library
// callback interfaces that app/handler2/CompositeHandler.kt implements with no member called or overridden (markers).
package tasks

typealias CompletionSource = com.google.android.gms.tasks.TaskCompletionSource<Any?>

interface IndexedCollector

interface BrileRexRepository
