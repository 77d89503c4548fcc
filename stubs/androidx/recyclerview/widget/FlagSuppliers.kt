// androidx.recyclerview.widget.v2_2: the measurement SDK's flag supplier as calendar.flags.FlagFactory implements it:
// get() reads the flag of the instance's kind, b(value) maps a value through the supplier.
package androidx.recyclerview.widget

interface v2_2 {
    fun get(): Any?
    fun b(value: Long): Long
}
