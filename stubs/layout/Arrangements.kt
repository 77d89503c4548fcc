// layout.Arrangements: foundation-layout's Arrangement under this package's name (the members of app.compose.util.Arrangements).
package layout

typealias Arrangements = app.compose.util.Arrangements
