// wo.c_2: stand-in for the data binding runtime's flow listener (databinding-runtime is not served): it holds the weak
// listener v (p6.m_2) of the binding field whose flow it collects.
package wo

class c_2(@JvmField val v: p6.m_2)
