// Stand-in: the home screen's item-view analytics event (the marketing SDK's event sent when the station list is attached).
// The analytics service is not rebuilt (no file says what the event holds), so the call records nothing.
package tracking

class SearchShopsUseCase {
    suspend operator fun invoke(stations: List<*>?, error: Any?) {}
}
