@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package country

import java.util.Locale
import zallato.`fun`.myroute.data.value.Country
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * ActionCoroutine's kind 6, moved out as it stands: the country search: the query stored, then the country list
 * filtered by it (the whole list for an empty query). caseId picks the body and never changes after construction;
 * holder and captured are its inputs.
 *
 * It stays outside the build: country.CountrySearchViewModel (its query, countries and repository) is another
 * version's and in no file; nothing constructs this kind.
 */
class CountrySearchCoroutine(
    @JvmField var holder: Any?,
    @JvmField val captured: Any?,
    continuation: Continuation<*>?,
    @JvmField val caseId: Int
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    /**
     * Resume point of the state machine: 0 is the first run, and each case sets its own value
     * before a suspending call so that the resume goes to the matching branch. Any value a case
     * does not expect throws IllegalStateException.
     */
    @JvmField
    var label: Int = 0

    /**
     * Builds a fresh instance with the same caseId and the same inputs, so each start begins at
     * label 0. A holder or captured of the wrong type for the case fails here with
     * ClassCastException; a caseId that this class does not hold throws IllegalArgumentException.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val coroutine = when (caseId) {
            6 -> CountrySearchCoroutine(holder as CountrySearchViewModel, captured as String, completion, 6)
            else -> throw IllegalArgumentException("kind $caseId")
        }
        return coroutine as Continuation<Unit>
    }

    /**
     * Every case requires an o70.f0_2 receiver. Any other receiver type throws ClassCastException,
     * even in cases that never read it. The body runs on the new copy, so this instance's label
     * stays untouched.
     */
    override fun invoke(receiver: Any?, completion: Any?): Any? {
        val scope: Any? = receiver as kotlinx.coroutines.CoroutineScope
        return (create(scope, completion as Continuation<*>) as CountrySearchCoroutine).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (caseId) {
            6 -> {
                val query = captured as String
                val viewModel = holder as CountrySearchViewModel
                val countriesFlow = viewModel.mutableCountries
                val repository = viewModel.countryRepository
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val queryFlow = viewModel.mutableQuery
                        label = 1
                        // The query is stored before filtering, so it is updated even when the
                        // list is unchanged.
                        queryFlow.l(query)
                    }
                    1 -> result.getOrThrow()
                    2, 3 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // An empty query republishes the whole list instead of filtering it.
                if (query.length > 0) {
                    val all = kotlin.collections.g_2.P(repository.countries) as Iterable<*>
                    val matches = ArrayList<Any?>()
                    for (item in all) {
                        // Names are lowercased with Locale.ROOT so the result does not depend on
                        // the device locale. The query is lowercased the same way.
                        val name = (item as Country).name.lowercase(Locale.ROOT)
                        if (kotlin.text.o_2.v(name, query.lowercase(Locale.ROOT), false)) {
                            matches.add(item)
                        }
                    }
                    label = 2
                    countriesFlow.m(null, matches)
                } else {
                    val all = kotlin.collections.g_2.P(repository.countries)
                    label = 3
                    countriesFlow.l(all)
                }
                return Unit
            }
            else -> throw IllegalArgumentException("kind $caseId")
        }
    }
}
