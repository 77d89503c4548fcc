// Lines of zallato/fun/myroute/view/fragment/benefit/BenefitFragment.kt moved out as they stand; outside the build. The network reload
// (InternetConnection, getSelectedTab, bookingUiState, ticketUiState with getItems), the bookmark button
// (setOnClickExt, benefitBookMark) and BenefitStateCollector().collect(viewModel) are another version's:
// app.benefit.viewmodel.BenefitTicketViewModel holds none of them and no file holds InternetConnection,
// views.setOnClickExt or a BenefitStateCollector class. The page callback
// (app/editor/SectionPageCallback.kt: SelectedContentsAdapter, TabPagerBinding2, CategoryTapLogger) can't compile yet.

//    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return, so reloads only happen while
            // the screen is visible.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Only a true value forces a reload. Losing the connection does nothing.
                InternetConnection.isNetworkAvailable.collect {
                    if (it) {
                        // Page 1 is BenefitReserveFragment, which reloads bookings. Every other
                        // page reloads tickets.
                        if (viewModel.getSelectedTab(binding.commonRouteTitle) == 1) {
                            viewModel.bookingUiState.value.getItems(viewModel, viewModel.filterCondition.value, forceUpdate = true)
                        } else {
                            viewModel.ticketUiState.value.getItems(viewModel, viewModel.filterCondition.value, forceUpdate = true)
                        }
                    }
                }
            }
        }

        binding.commonRouteTitle.registerOnPageChangeCallback(SectionPageCallback(this, tabTitles))
        binding.ticketFabButton.setOnClickExt {
            viewModel.benefitBookMark.set(!viewModel.benefitBookMark.value)
        }

        viewLifecycleOwner.lifecycleScope.launch { BenefitStateCollector().collect(viewModel) }

// zallato/fun/myroute/view/fragment/benefit/BenefitActionCollector.kt's branches of another version's action family (BenefitAction.Detail, Ticket,
// Purchase; app.content.navigateToMyTicket and navigateToTicketDetail stand in no file):
//        when (val action = (target as BenefitUiState).action) {
            is BenefitAction.Detail -> {
                // Detail opens the user's ticket screen, while Ticket opens ticket detail
                // with its QR kind.
                navigateToMyTicket(fragment.findNavController(), action.ticketInfo)
            }
            is BenefitAction.Ticket -> {
                navigateToTicketDetail(fragment.findNavController(), action.ticketInfo, action.qrKind)
            }
            is BenefitAction.Purchase -> {
                // Purchase hands the whole action to the navigation lambda.
                fragment.navigateTo(R.id.salesFragment, BenefitNavLambda(7, fragment, action))
            }
