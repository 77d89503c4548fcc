/*
 * Declares abstract operations over a TaskFuture and its ListenerNode and WaiterNode values: three
 * compare a future's field against expected and update values and return Boolean, and others read
 * those fields, link waiters and bind a thread to a waiter. Its companion reads a procCode string
 * out of BffData by reflection.
 */
package app.ui7

import app.bff.param.BffData
import futures.ListenerNode
import futures.TaskFuture
import futures.WaiterNode
import java.util.NoSuchElementException

abstract class ProcCodeLookup {
    abstract fun equalsByGroup(future: TaskFuture, expected: ListenerNode?, update: ListenerNode?): Boolean
    abstract fun equalsByValue(future: TaskFuture, expected: Any?, update: Any?): Boolean
    abstract fun equalsByOperand(future: TaskFuture, expected: WaiterNode?, update: WaiterNode?): Boolean
    abstract fun getGroupOf(future: TaskFuture): ListenerNode?
    abstract fun getOperandOf(future: TaskFuture): WaiterNode?
    abstract fun linkOperands(waiter: WaiterNode?, next: WaiterNode?)
    abstract fun bindThread(waiter: WaiterNode?, thread: Thread?)

    companion object {
        // Reads "procCode" from the object held in the first declared field of the data.
        @JvmStatic
        @Throws(IllegalAccessException::class)
        fun readProcCode(data: BffData): String? {
            // first() throws NoSuchElementException if BffData declares no fields. Access is
            // enabled because the field may be private.
            val outerArray = data::class.java.declaredFields
            val outerField = outerArray.first()
            outerField.isAccessible = true
            // Fails if the first field holds null, since the value is cast to non-null Any.
            val inner = outerField.get(data) as Any
            val innerArray = inner::class.java.declaredFields
            // Goes through the inner object's declared fields only, so a procCode inherited from a
            // superclass is not found and the loop ends in the throw below.
            for (field in innerArray) {
                if (field.name == "procCode") {
                    field.isAccessible = true
                    return field.get(inner) as String?
                }
            }
            throw NoSuchElementException("Array contains no element matching the predicate.")
        }
    }
}
