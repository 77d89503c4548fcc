// common.StateChecks: Hilt's Preconditions (checkState), which the app's Hilt fragments call, under a renamed name.
package common

typealias StateChecks = dagger.hilt.internal.Preconditions
