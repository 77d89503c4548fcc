// tasks: IndexedCollector and BrileRexRepository are library callback interfaces that app/handler2/CompositeHandler.kt
// implements with no member called or overridden (markers).
package tasks

interface IndexedCollector

interface BrileRexRepository
