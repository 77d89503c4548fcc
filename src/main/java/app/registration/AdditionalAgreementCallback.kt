/*
 * Implements the Compose content and event handlers of the additional-agreement screen as one
 * two-argument function object whose behaviour is fixed by actionIndex. Indexes 0, 1 and 2 are
 * composable bodies that nest one another: 0 wraps a new instance with index 1 in AppTheme, 1
 * wraps index 2, and 2 reads the view model's state and renders AdditionalAgreementSection. That
 * section gets index 3, which records an agreement toggle in the view model, and index 4, which
 * opens a terms page. All instances share the fragment and its viewModel as their only state.
 */
package app.registration

import account.email.AdditionalAgreementSection

import agreement.AgreementFlag

import agreement.AgreementTerm

import app.navigation.args.ActionJaltaVikToWebFragment

import app.ui8.ThemeComposables.AppTheme

import callback.FragmentActionCallback

import zallato.`fun`.myroute.data.entity.walkThrough.AgreementCountry

import zallato.`56`.AdditionalAgreementFragment
import androidx.compose.runtime.Composer

/**
 * actionIndex never changes after construction, so each instance always takes the same branch.
 * Each branch casts p1 and p2 to its own types, and a caller passing other types gets a
 * ClassCastException.
 */
class AdditionalAgreementCallback(
    private val fragment: AdditionalAgreementFragment,
    private val actionIndex: Int,
) : (
    Any?,
    Any?
) -> Unit {

    override fun invoke(p1: Any?, p2: Any?) {
        // 0: テーマ, 1: Surface, 2: 画面本体, 3: 同意状態の変更, それ以外: 規約ページを開く
        when (actionIndex) {
            0 -> {
                val composer = p1 as s2.i0_2
                val changed = p2 as Int
                // When the check on the low two bits of changed fails, the body is skipped and
                // skipToGroupEnd keeps the composer's groups balanced; branches 1 and 2 follow the
                // same pattern.
                if (composer.V(changed and 1, (changed and 3) != 2)) {
                    AppTheme(c3.h_2.f(1781137951, AdditionalAgreementCallback(fragment, 1), composer), composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val composer = p1 as s2.i0_2
                val changed = p2 as Int
                if (composer.V(changed and 1, (changed and 3) != 2)) {
                    i2.s1_2.n(
                        null, null, 0L, 0L, null, 0.0f,
                        c3.h_2.f(1997850203, AdditionalAgreementCallback(fragment, 2), composer),
                        composer, 1572864, 63
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                val composer = p1 as s2.i0_2
                val changed = p2 as Int
                if (composer.V(changed and 1, (changed and 3) != 2)) {
                    // The value casts below expect Booleans from allAgreed and buttonEnabled and
                    // an AgreementCountry or null from currentCountryState; any other type throws
                    // ClassCastException.
                    val allAgreedState = s2.h_2.s(fragment.viewModel.allAgreed, composer)
                    val buttonEnabledState = s2.h_2.s(fragment.viewModel.buttonEnabled, composer)
                    val countryState = s2.h_2.s(fragment.viewModel.currentCountryState, composer)
                    val isAllAgreed = allAgreedState.value as Boolean
                    val isButtonEnabled = buttonEnabledState.value as Boolean
                    // fragment が変わった場合のみラムダを作り直して保持する
                    val primaryChanged = composer.changedInstance(fragment)
                    var onPrimaryClick = composer.rememberedValue()
                    val empty = Composer.Empty
                    // Also rebuilt when nothing has been stored yet (Composer.Empty sentinel); otherwise
                    // the stored lambda is reused.
                    if (primaryChanged || onPrimaryClick === empty) {
                        onPrimaryClick = AdditionalAgreementClickCallback(fragment, 0)
                        composer.updateRememberedValue(onPrimaryClick)
                    }
                    // Each rememberedValue call reads the next stored slot in turn, so these five
                    // blocks must keep their order and must never be skipped conditionally, or a
                    // lambda would be read from another block's slot.
                    val secondaryChanged = composer.changedInstance(fragment)
                    var onSecondaryClick = composer.rememberedValue()
                    if (secondaryChanged || onSecondaryClick === empty) {
                        onSecondaryClick = AdditionalAgreementClickCallback(fragment, 1)
                        composer.updateRememberedValue(onSecondaryClick)
                    }
                    val country = countryState.value as AgreementCountry?
                    val terms = country?.terms
                    val termsClickChanged = composer.changedInstance(fragment)
                    var onTermsClick = composer.rememberedValue()
                    if (termsClickChanged || onTermsClick === empty) {
                        onTermsClick = FragmentActionCallback(fragment, 16)
                        composer.updateRememberedValue(onTermsClick)
                    }
                    val agreeChanged = composer.changedInstance(fragment)
                    var onAgreeChange = composer.rememberedValue()
                    if (agreeChanged || onAgreeChange === empty) {
                        // The toggle handler is this class with index 3; the open handler below
                        // uses index 4, which falls through to the else branch.
                        onAgreeChange = AdditionalAgreementCallback(fragment, 3)
                        composer.updateRememberedValue(onAgreeChange)
                    }
                    val termsOpenChanged = composer.changedInstance(fragment)
                    var onTermsOpen = composer.rememberedValue()
                    if (termsOpenChanged || onTermsOpen === empty) {
                        onTermsOpen = AdditionalAgreementCallback(fragment, 4)
                        composer.updateRememberedValue(onTermsOpen)
                    }
                    // The casts fix the callback shapes the section receives: no-argument clicks,
                    // a (category, agreed) toggle and a (title, url) opener, matching the casts in
                    // branch 3 and in the else branch.
                    AdditionalAgreementSection.show(
                        isAllAgreed,
                        isButtonEnabled,
                        null,
                        onPrimaryClick as () -> Unit,
                        onSecondaryClick as () -> Unit,
                        terms,
                        onTermsClick as (Any?) -> Unit,
                        onAgreeChange as (String, Boolean) -> Unit,
                        onTermsOpen as (String, String) -> Unit,
                        composer,
                        0,
                        4
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // p1 is a term category and p2 the new flag. Every term in that category becomes
            // AGREED or NOT_AGREED, both in the full countries list and in the current country, so
            // the two stay in step.
            3 -> {
                val termsCategory = p1 as String
                val isAgreed = p2 as Boolean
                val viewModel = fragment.viewModel
                val currentCountry = viewModel.currentCountry
                val countries = viewModel.countries
                // A null countries.value stays null, and terms of other categories are copied
                // unchanged.
                countries.value = countries.value?.map { country ->
                    val updatedTerms = ArrayList<AgreementTerm>()
                    country.terms.map { term ->
                        if (term.category == termsCategory) {
                            updatedTerms.add(term.copy(agreeFlag = if (isAgreed) AgreementFlag.AGREED else AgreementFlag.NOT_AGREED))
                        } else {
                            updatedTerms.add(term)
                        }
                    }
                    country.copy(terms = updatedTerms)
                }
                currentCountry.value = currentCountry.value?.let { country ->
                    country.copy(terms = country.terms.map { term ->
                        if (term.category == termsCategory) {
                            term.copy(agreeFlag = if (isAgreed) AgreementFlag.AGREED else AgreementFlag.NOT_AGREED)
                        } else {
                            term
                        }
                    })
                }
                // 表示中の国の規約がすべて同意済みかどうか
                val allAgreed = currentCountry.value?.terms?.all { it.agreeFlag == AgreementFlag.AGREED } ?: false
                // This is false when no country is current and true when the current country has
                // no terms, because all() on an empty list is true. Example: terms A AGREED and B
                // NOT_AGREED, then invoke("B", true) makes both AGREED and yields true.
                viewModel.allAgreedFlow.value = allAgreed
                // The button state is read from viewModel.allAgreed after allAgreedFlow has been
                // written, not from the local result.
                viewModel.buttonEnabledFlow.value = viewModel.allAgreed.value
            }
            else -> {
                // Reached for index 4 and for any other unmatched index. p1 is the terms title and
                // p2 the content URL, but the direction takes the URL first.
                val termsTitle = p1 as String
                val termsContentUrl = p2 as String
                val navDirections = ActionJaltaVikToWebFragment(
                    termsContentUrl,
                    termsTitle //タイトル
                )
                we.v8_2.a(fragment).navigate(navDirections)
            }
        }
    }
}
