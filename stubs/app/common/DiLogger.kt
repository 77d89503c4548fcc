// app.common.DiLogger: Koin's logger (org.koin.core.logger.Logger) under the name the root scope's close step casts to.
package app.common

typealias DiLogger = org.koin.core.logger.Logger
