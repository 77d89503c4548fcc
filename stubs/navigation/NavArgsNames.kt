// Navigation's NavArgs under the names that some argument classes implement: FragmentArgs (an interface, so that Java
// classes can implement it) and DestinationArgs.
package navigation

interface FragmentArgs : androidx.navigation.NavArgs

typealias DestinationArgs = androidx.navigation.NavArgs
