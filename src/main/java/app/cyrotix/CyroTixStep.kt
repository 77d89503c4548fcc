package app.cyrotix

import jp.co.toyota.myroute.R

/**
 * The steps that the device change screen lists under "how to transfer": those before a transfer starts, and those
 * while it runs (the receiving device's part, where the receive button's words stand out). Each is numbered in a circle
 * of its stage's colour.
 */
enum class CyroTixStep(val order: Int, private val textId: Int, private val emphasisTextId: Int?, private val circleColorId: Int) {
    START_1(1, R.string.using_ticket_change_description_start_1, null, R.color.light_primary_500),
    START_2(2, R.string.using_ticket_change_description_start_2, null, R.color.light_primary_500),
    PROCESSING_1(1, R.string.using_ticket_change_description_processing_1, null, R.color.pale_green_500),
    PROCESSING_2(2, R.string.using_ticket_change_description_processing_2, null, R.color.pale_green_500),
    PROCESSING_3(
        3,
        R.string.using_ticket_change_description_processing_3,
        R.string.using_ticket_change_description_processing_3_emphasis,
        R.color.pale_green_500,
    );

    fun getTextId(): Int = textId

    fun getEmphasisTextId(): Int? = emphasisTextId

    fun getCircleColorId(): Int = circleColorId

    /** The emphasis is drawn on the text's own background: no bullet image. */
    fun getBulletBackgroundColorId(): Int? = null

    fun getImageId(): Int? = null

    companion object {
        fun getStartList(): List<CyroTixStep> = listOf(START_1, START_2)

        fun getProcessingList(): List<CyroTixStep> = listOf(PROCESSING_1, PROCESSING_2, PROCESSING_3)
    }
}
