/*
 * Posts a single action into the view state and replaces whatever action it held. Any kind other
 * than 0 falls to ComponentBuilder.
 */
package mypage

import kotlinx.coroutines.flow.update

// kind selects the posted action: 0=CategoryCollectBlock, otherwise ComponentBuilder
internal class ScreenStateLambda(private val kind: Int, private val viewModel: MyPageViewModel) :
    suspend () -> Unit {
    override suspend fun invoke() {
        when (kind) {
            0 -> viewModel.viewState.update { it.copy(action = CategoryCollectBlock) }
            else -> viewModel.viewState.update { it.copy(action = ComponentBuilder) }
        }
    }

}
