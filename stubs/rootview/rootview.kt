// Renamed androidx.viewbinding.ViewBinding (served): the interface that some of the app's view binding classes implement.
package rootview

interface RootBinding : androidx.viewbinding.ViewBinding
