// app.dispatch3: androidx.activity's ComponentActivity under a renamed name.
package app.dispatch3

typealias MenuHostActivity = androidx.activity.ComponentActivity
