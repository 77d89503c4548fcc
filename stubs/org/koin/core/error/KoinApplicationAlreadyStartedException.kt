// org.koin.core.error.KoinApplicationAlreadyStartedException: Koin 4's name for the served Koin's KoinAppAlreadyStartedException.
package org.koin.core.error

typealias KoinApplicationAlreadyStartedException = KoinAppAlreadyStartedException
