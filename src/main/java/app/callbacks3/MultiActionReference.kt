/*
 * Acts as a three-argument bound method reference whose kind code selects one of five actions on
 * the bound receiver. The branches pass the view's density, font scale, a size and a content
 * function to g0_2.a.a, navigate a fragment to a company-area destination, store a selected item
 * triple, log a tap and raise a train-status event, or toggle one entry in a multimodal settings
 * list. Every branch casts its arguments, so an argument of the wrong type fails with
 * ClassCastException.
 */
package app.callbacks3

import android.view.View
import app.screen.AnalyticsEvent
import app.analytics.log.AnalyticsLog
import app.viewmodel2.GaldeBexFragment
import app.multimodal.MultiModalSettingViewModel
import app.multimodal.model.ContentsList
import app.multimodal.model.SectionList
import app.mystation.MyStationCard
import app.myroute.async.MyStationViewModel
import app.mystation2.GoToTrainStatusScreen
import app.navigation.CompanyAreaDirections
import app.route.model.MyStation
import app.selection.SelectionViewModel
import app.selection.state.SelectedItem
import app.banner.TransportType
import app.callbacks3.g0_2
import app.callbacks3.w_2
import zallato.`fun`.myroute.data.entity.myStation.TrainOperationInfo
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.flow.update
import app.core2.v8_2

public class MultiActionReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val kind: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function3<Any?, Any?, Any?, Any?> {
    public override fun invoke(a: Any?, b: Any?, c: Any?): Any? {
        when (kind) {
            0 -> return run {
                // This branch accepts only a null first argument; any other value is rejected with
                // ClassCastException.
                if (a != null) {
                    throw ClassCastException()
                }
                val size        = (b as p3.e_2).a
                val content     = c as Function1<Any?, Unit>
                val view: View  = boundReceiver as w_2
                val resources   = view.getContext().getResources()
                // Density and font scale are read from the view's resources at call time, so they
                // reflect its current configuration.
                val density     = resources.getDisplayMetrics().density
                val fontScale   = resources.getConfiguration().fontScale
                g0_2.a.a(view, null, m3.c_2(f5.d_2(density, fontScale), size, content))
            }
            1 -> return run {
                // The action-sheet list is converted to an array before it is passed to
                // CompanyAreaDirections.
                val actionSheet    = (a as List<String>).toTypedArray()
                val companyCd      = b as String
                val companyName    = c as String
                val fragment       = boundReceiver as GaldeBexFragment
                v8_2.a(fragment).j(CompanyAreaDirections(companyCd, companyName, actionSheet))
                Unit
            }
            2 -> return run {
                val first       = a as String
                val second      = b as String
                val third       = c as String
                val viewModel   = boundReceiver as SelectionViewModel
                // update retries the copy until its compare-and-set succeeds, so concurrent
                // writers to uiState do not overwrite each other's changes.
                viewModel.uiState.update { it.copy(selection = SelectedItem(first, second, third)) }
            }
            3 -> return run {
                val card            = a as MyStationCard
                // With no station, direction is logged as null.
                val station         = b as MyStation?
                val operationInfo   = c as TrainOperationInfo
                val viewModel       = boundReceiver as MyStationViewModel
                val line            = card.data.line
                val map = mapOf(
                    "title" to line.title,
                    "ID" to line.id,
                    "line_name" to card.data.line.lineName,
                    "direction" to station?.direction,
                )
                val tracker = AnalyticsLog.tracker
                map.toString()
                // The tap is logged with the line title, ID, line name and direction before the
                // train-status event is stored in uiState.
                a1.s0_2.y(tracker, arrayOf<Any>(), "tap_mystation_add_trainstatus", map)
                viewModel.uiState.update { it.copy(event = GoToTrainStatusScreen(operationInfo)) }
            }
            else -> return run {
                val section     = a as SectionList
                val index       = (b as Number).toInt()
                var content     = c as ContentsList
                val viewModel   = boundReceiver as MultiModalSettingViewModel
                val uiState     = viewModel.uiState
                // The section is matched by name against the current state. If no name matches,
                // the tap changes nothing and sends nothing.
                val sectionIndex = uiState.value.sections.indexOfFirst { it.sectionName == section.sectionName }
                if (sectionIndex != -1) {
                    val element = content.element
                    val trsType = content.trsType
                    // trsType takes priority: the element is toggled only when trsType is null,
                    // and when both are null the content is written back unchanged.
                    if (trsType != null) {
                        content = content.copy(trsType = trsType.copy(value = !trsType.value))
                    } else if (element != null) {
                        val newValue = !element.value
                        val elementList = content.elementList
                        val elementValue = if (elementList != null) {
                            // first() throws on an empty element list. Example: with entries [true
                            // to "A", false to "B"] and a new value of false, the first entry's
                            // true differs, so the last entry gives "B". Without an element list
                            // the value is the empty string.
                            val firstItem = elementList.first()
                            // The first entry matches the new state, otherwise the last one is taken
                            val item = if (newValue != firstItem.value) elementList.lastOrNull() else firstItem
                            item?.elementValue ?: ""
                        } else {
                            ""
                        }
                        content = content.copy(element = element.copy(value = newValue, elementValue = elementValue))
                    }
                    // Both lists are copied before the replacement, so the previous state objects
                    // are never mutated. index must lie within the section's content list, or set
                    // throws.
                    val contents = section.contList.toMutableList()
                    contents[index] = content
                    val updatedSection = section.copy(contList = contents)
                    val sections = uiState.value.sections.toMutableList()
                    sections[sectionIndex] = updatedSection
                    // The message is cleared on every successful toggle.
                    uiState.update { it.copy(sections = sections, message = null) }
                    val updatedTrsType = content.trsType
                    // Only a barrier-free transport toggle sends an analytics event, and it
                    // reports ON or OFF from the new value.
                    if (updatedTrsType != null && updatedTrsType.code == TransportType.BARRIER_FREE.code) {
                        val state = if (updatedTrsType.value) "ON" else "OFF"
                        viewModel.eventSender.send(AnalyticsEvent.TAP_MULTI_MODAL_SETTING_BARRIER_FREE, mapOf("state" to state))
                    }
                }
            }
        }
    }
}
