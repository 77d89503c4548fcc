// xt: a_2 = docomo.bicycle.result.BicyclePreReserveResult (the bike pre-reservation's result under its renamed name).
package xt

typealias a_2 = docomo.bicycle.result.BicyclePreReserveResult
