package app.di5;

import app.account.settings.SecretNumberViewModel;
import app.benefit.viewmodel.BenefitTicketBannerViewModel;
import app.benefit.AreaAliasChecker;
import app.debug.DebugViewModel;
import app.support2.ComponentDelegate;
import facilitymap.RemainingTimeFormatter;
import zallato.fun.myroute.data.repository.RouteRepository;
import app.modules.OptionalModules;
import app.ticket8.TransitUseRepository;
import app.di2.StampRallyWebViewModel;
import app.ui6.TabIndicatorHelper;

/**
 * SwitchingProvider.get()'s cases whose view models wait on other versions' classes, moved out as they stand
 * (unchanged lines, comments with them). This file stays outside the build, and nothing constructs it:
 * SwitchingProvider's inner defaults throw for these ids. When a view model joins the build, its case moves back
 * into SwitchingProvider in the same commit. What each case waits on:
 * - 15 BenefitTicketBannerViewModel: banner lists that ReasonableTopInfo lacks (bannerList, mobilityBannerList, ticketSectionList), AreaAliasChecker's invoke(list) and TicketRepository.config; no file reads its flows (no screen takes it)
 * - 97 MapViewModel2: SearchItem and the memo/favorite pins
 */
final class PendingViewModelCases {
    public final AppComponent2 component;
    public final RepositoryModule module;
    public final int providerId;

    PendingViewModelCases(AppComponent2 appComponent2, RepositoryModule repositoryModule, int i) {
        this.component = appComponent2;
        this.module = repositoryModule;
        this.providerId = i;
    }

    final Object get() {
        switch (this.providerId / 100) {
            case 0:
                switch (this.providerId) {
                    case 15:
                        return new BenefitTicketBannerViewModel(this.component.ticketRepository.get(), this.component.regionAreaManager.get(), this.component.loginFlow.get(), this.module.createDataLoader(), new TabIndicatorHelper(new OptionalModules(9)), new AreaAliasChecker(this.module.component.regionAreaManager.get()));
                    case 97:
                        return new app.route.search.MapViewModel2(this.module.createTripRepository(), this.component.myRouteRepository.get(), this.component.locationRepository.get(), this.component.createWeGateway(), this.component.memoRepository.get(), this.component.favoriteRepository.get(), this.component.ticketRepository.get());
                    default:
                        throw new AssertionError(this.providerId);
                }
            case 1:
                switch (this.providerId) {
                    default:
                        throw new AssertionError(this.providerId);
                }
            default:
                throw new AssertionError(this.providerId);
        }
    }
}
