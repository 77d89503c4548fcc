/*
 * Keeps a private file-level logger created by GaldeBexStatus.forInjectedClassName(), under the
 * JVM class name TraceThreadContextElementKt.
 */
@file:JvmName("TraceThreadContextElementKt")

package tracing

private val logger = GaldeBexStatus.forInjectedClassName()
