// logging.PerfLogger's broadcastD (RouteRepository.loadFacilityInfo's start and end marks): h_2.D under that name,
// beside tickets' stubs/logging/PerfLogger.kt (its broadcastG is h_2.G); like h_2 it logs nothing.
package logging

import com.google.firebase.perf.metrics.h_2

fun PerfLogger.broadcastD(vararg args: Any?) = h_2.D(*args)
