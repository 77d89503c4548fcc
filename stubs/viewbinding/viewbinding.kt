// Renamed androidx.viewbinding.ViewBinding (served): the interface that the app's view binding classes implement.
package viewbinding

interface ViewBinding : androidx.viewbinding.ViewBinding
