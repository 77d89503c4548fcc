// navigation.FragmentArgs: Navigation's NavArgs under the name that some argument classes implement (an interface, so
// that Java classes can implement it).
package navigation

interface FragmentArgs : androidx.navigation.NavArgs
