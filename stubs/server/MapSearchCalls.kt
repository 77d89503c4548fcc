// The stand-in server's multi-modal search settings (part of the stand-in server, see StandInServer.kt): the transport
// types a route search may use, the walk speed and the toll road use, as the user last saved them.
package server

/** GetTransitUse and SaveTransitUse over [trsTypes] and [elements], the saved values by code. */
class MapSearchCalls {
    private class Choice(val name: String, val code: String, var value: String, val description: String? = null)

    private val trsTypes = listOf(Choice("Train", "10", "1"), Choice("Bus", "20", "1"), Choice("Taxi", "30", "1"), Choice("Bike share", "40", "0"))

    /** The walk speed (code 11, its value one of [walkSpeeds]) and the toll road use (code 12, "1" on). */
    private val elements = listOf(Choice("Walk speed", "11", "1"), Choice("Use toll roads", "12", "1"))

    private val walkSpeeds = listOf(
        Choice("Fast", "", "0", "80 m a minute and more"), Choice("Normal", "", "1", "About 70 m a minute"),
        Choice("Slowly", "", "2", "About 60 m a minute"), Choice("Very slowly", "", "3", "About 50 m a minute"),
    )

    /** POST api/GetTransitUse: the transport types section, the walking section (its speeds) and the car section. */
    fun transitUse(body: Map<String, Any?>): Map<String, Any?> {
        fun item(choice: Choice) = mapOf("name" to choice.name, "code" to choice.code, "value" to choice.value, "description" to choice.description)
        val walk = elements.first { it.code == "11" }
        return mapOf(
            "procCode" to "000",
            "sections" to listOf(
                mapOf("sectionName" to "Transport", "contList" to trsTypes.map { mapOf("trsType" to item(it)) }),
                mapOf("sectionName" to "Walking", "contList" to listOf(mapOf("element" to item(walk), "elementList" to walkSpeeds.map(::item)))),
                mapOf("sectionName" to "Car", "contList" to listOf(mapOf("element" to item(elements.first { it.code == "12" })))),
            ),
        )
    }

    /** POST api/SaveTransitUse {trsTypeList, elementList}: stores each known code's value; an unknown code is refused. */
    fun saveTransitUse(body: Map<String, Any?>): Map<String, Any?> {
        val changes = listOf("trsTypeList" to trsTypes, "elementList" to elements).flatMap { (key, choices) ->
            (body[key] as List<*>?).orEmpty().map { entry ->
                val change = entry as Map<*, *>
                (choices.firstOrNull { it.code == change["code"] } ?: return mapOf("procCode" to "101", "procMsg" to "unknown code ${change["code"]}")) to change["value"] as String
            }
        }
        changes.forEach { (choice, value) -> choice.value = value }
        return mapOf("procCode" to "000")
    }
}
