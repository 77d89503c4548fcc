// Preconditions: Hilt's checks (checkState) that its generated fragments call, under app.ui8's name.
package app.ui8

typealias Preconditions = dagger.hilt.internal.Preconditions
