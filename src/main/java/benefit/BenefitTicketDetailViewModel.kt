package benefit

import androidx.lifecycle.ViewModel
import app.auth.LoginFlow
import app.benefit.AreaRepositoryHolder
import app.benefit.ReasonableTopInfoLoader
import app.ticket8.RegionAreaManager
import app.ticket8.TicketRepository
import app.ui6.TabIndicatorHelper

/**
 * The benefit view model that the view model component builds as case 13, over the same sources as
 * the other benefit tabs. No screen of the app reads a member of it.
 */
class BenefitTicketDetailViewModel(
    private val ticketRepository: TicketRepository,
    private val areaRepository: RegionAreaManager,
    private val userRepository: LoginFlow,
    private val getReasonableTopInfoUseCase: ReasonableTopInfoLoader,
    private val areaRepositoryHolder: AreaRepositoryHolder,
    private val takeValidSubCategoryCodeUseCase: TabIndicatorHelper,
) : ViewModel()
