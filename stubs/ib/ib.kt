// ib: a_2 = Coil's CrossfadeTransition.Factory (a_2(durationMillis)).
package ib

typealias a_2 = coil.transition.CrossfadeTransition.Factory
