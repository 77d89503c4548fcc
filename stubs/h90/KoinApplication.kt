// h90.a_2: Koin's KoinApplication under its renamed name (a_2() = KoinApplication.init()).
package h90

import org.koin.core.KoinApplication

fun a_2(): KoinApplication = KoinApplication.init()
