// vh.c_2: the crash reporter (stand-in app.logging.AppLogger, stubs/app/logging) under another renamed name.
package vh

typealias c_2 = app.logging.AppLogger
