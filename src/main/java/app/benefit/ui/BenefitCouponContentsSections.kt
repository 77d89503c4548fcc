// Lines of app/benefit/ui/BenefitCouponContentsFragment.kt moved out as they stand; outside the build. The coupon top's
// other sections above the coupons are the home's section list (app.editor.SectionParentAdapter over SectionViewHolder,
// whose layout patterns need adapters, bindings and ContentLambda kind 28 that stand in no file), with the view model's
// couponCurrentPositionFlow and couponSectionList that only they read; the ad card and bind adapters (AdCardAdapter,
// ComposeBindAdapter over DefaultBindAction, which no file holds) join no list; the scroll listener
// (app.common.ScrollCallbackListener) and its handler, the merged app/benefit/click/ActionLambda.kt kind 3, launch a
// BenefitFlagUpdater that no file holds and whose flag nothing reads.

//    // クーポンのセクション
//    private lateinit var couponSectionAdapter: SectionParentAdapter

    private val adCardAdapter = AdCardAdapter(1)
    private val composeBindAdapter = ComposeBindAdapter(DefaultBindAction)

//    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        couponSectionAdapter = SectionParentAdapter()
        sectionAdapter = TicketListAdapter(ItemDiffCallback)

        val adapters = arrayOf(
            couponSectionAdapter,

        // Position 0 takes the section rows out. Any other position leaves them as they are.
        launchOnViewLifecycle(Lifecycle.State.STARTED) { benefitViewModel.couponCurrentPositionFlow.collectLatest { if (it == 0) setSectionVisible(couponSectionAdapter, false) } }
        launchOnViewLifecycle(Lifecycle.State.STARTED) { benefitViewModel.couponSectionList.collectLatest { couponSectionAdapter.submitList(it) } }

        binding.secondaryRecyclerView.j(ScrollCallbackListener(ActionLambda(this, 3)))
