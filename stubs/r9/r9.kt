// Renamed androidx.viewbinding.ViewBinding (served): a_2 is it, for the binding classes that implement it.
package r9

interface a_2 : androidx.viewbinding.ViewBinding
