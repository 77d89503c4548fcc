/*
 * Assembles repository, loader and store objects from dependencies that AppComponent2 supplies,
 * next to a block of indexed providers. Each provider is constructed with the component, this
 * module and its own integer id, and all of them are created eagerly when the module is built. The
 * create getters have no backing fields, so every read calls get() on the component's providers
 * again and constructs a fresh object. A caller that needs one shared instance has to keep the
 * result itself. @get:JvmName gives each getter a create-prefixed name for Java callers, while the
 * Kotlin property name stays the same.
 */
package app.di5

import androidx.lifecycle.SavedStateHandle
import app.benefit.ReasonableTopInfoLoader
import app.callbacks2.CallbackHolder
import app.handler2.CompositeHandler
import app.lifecycle.LifecycleListener
import app.messaging.MultiTypeHolder
import app.modules.OptionalModules
import app.ticket6.ResourceHolder
import app.ticket8.Placeholder
import app.ticket8.StationRouteRepository
import campaign.CampaignRepository
import app.di5.SwitchingProvider as IndexedProvider

class RepositoryModule(
    @JvmField val component: AppComponent2,
    scopeComponent: ScopeComponent,
    @JvmField val scope: SavedStateHandle
) : LifecycleListener, CallbackHolder {
    // Each provider resolves its dependency by the id passed here.
    val provider0 = IndexedProvider(component, this, 0)
    /**
     * Ids run without gaps from 0 upward, one per field, and each field's number equals its id.
     * Properties initialize top to bottom, so a provider with a lower id is created before every
     * higher one, all while the module itself is still being constructed and is already handed to
     * each provider as this.
     */
    val provider1 = IndexedProvider(component, this, 1)
    val provider2 = IndexedProvider(component, this, 2)
    val provider3 = IndexedProvider(component, this, 3)
    val provider4 = IndexedProvider(component, this, 4)
    val provider5 = IndexedProvider(component, this, 5)
    val provider6 = IndexedProvider(component, this, 6)
    val provider7 = IndexedProvider(component, this, 7)
    val provider8 = IndexedProvider(component, this, 8)
    val provider9 = IndexedProvider(component, this, 9)
    val provider10 = IndexedProvider(component, this, 10)
    val provider11 = IndexedProvider(component, this, 11)
    val provider12 = IndexedProvider(component, this, 12)
    val provider13 = IndexedProvider(component, this, 13)
    val provider14 = IndexedProvider(component, this, 14)
    val provider15 = IndexedProvider(component, this, 15)
    val provider16 = IndexedProvider(component, this, 16)
    val provider17 = IndexedProvider(component, this, 17)
    val provider18 = IndexedProvider(component, this, 18)
    val provider19 = IndexedProvider(component, this, 19)
    val provider20 = IndexedProvider(component, this, 20)
    val provider21 = IndexedProvider(component, this, 21)
    val provider22 = IndexedProvider(component, this, 22)
    val provider23 = IndexedProvider(component, this, 23)
    val provider24 = IndexedProvider(component, this, 24)
    val provider25 = IndexedProvider(component, this, 25)
    val provider26 = IndexedProvider(component, this, 26)
    val provider27 = IndexedProvider(component, this, 27)
    val provider28 = IndexedProvider(component, this, 28)
    val provider29 = IndexedProvider(component, this, 29)
    val provider30 = IndexedProvider(component, this, 30)
    val provider31 = IndexedProvider(component, this, 31)
    val provider32 = IndexedProvider(component, this, 32)
    val provider33 = IndexedProvider(component, this, 33)
    val provider34 = IndexedProvider(component, this, 34)
    val provider35 = IndexedProvider(component, this, 35)
    val provider36 = IndexedProvider(component, this, 36)
    val provider37 = IndexedProvider(component, this, 37)
    val provider38 = IndexedProvider(component, this, 38)
    val provider39 = IndexedProvider(component, this, 39)
    val provider40 = IndexedProvider(component, this, 40)
    val provider41 = IndexedProvider(component, this, 41)
    val provider42 = IndexedProvider(component, this, 42)
    val provider43 = IndexedProvider(component, this, 43)
    val provider44 = IndexedProvider(component, this, 44)
    val provider45 = IndexedProvider(component, this, 45)
    val provider46 = IndexedProvider(component, this, 46)
    val provider47 = IndexedProvider(component, this, 47)
    val provider48 = IndexedProvider(component, this, 48)
    val provider49 = IndexedProvider(component, this, 49)
    val provider50 = IndexedProvider(component, this, 50)
    val provider51 = IndexedProvider(component, this, 51)
    val provider52 = IndexedProvider(component, this, 52)
    val provider53 = IndexedProvider(component, this, 53)
    val provider54 = IndexedProvider(component, this, 54)
    val provider55 = IndexedProvider(component, this, 55)
    val provider56 = IndexedProvider(component, this, 56)
    val provider57 = IndexedProvider(component, this, 57)
    val provider58 = IndexedProvider(component, this, 58)
    val provider59 = IndexedProvider(component, this, 59)
    val provider60 = IndexedProvider(component, this, 60)
    val provider61 = IndexedProvider(component, this, 61)
    val provider62 = IndexedProvider(component, this, 62)
    val provider63 = IndexedProvider(component, this, 63)
    val provider64 = IndexedProvider(component, this, 64)
    val provider65 = IndexedProvider(component, this, 65)
    val provider66 = IndexedProvider(component, this, 66)
    val provider67 = IndexedProvider(component, this, 67)
    val provider68 = IndexedProvider(component, this, 68)
    val provider69 = IndexedProvider(component, this, 69)
    val provider70 = IndexedProvider(component, this, 70)
    val provider71 = IndexedProvider(component, this, 71)
    val provider72 = IndexedProvider(component, this, 72)
    val provider73 = IndexedProvider(component, this, 73)
    val provider74 = IndexedProvider(component, this, 74)
    val provider75 = IndexedProvider(component, this, 75)
    val provider76 = IndexedProvider(component, this, 76)
    val provider77 = IndexedProvider(component, this, 77)
    val provider78 = IndexedProvider(component, this, 78)
    val provider79 = IndexedProvider(component, this, 79)
    val provider80 = IndexedProvider(component, this, 80)
    val provider81 = IndexedProvider(component, this, 81)
    val provider82 = IndexedProvider(component, this, 82)
    val provider83 = IndexedProvider(component, this, 83)
    val provider84 = IndexedProvider(component, this, 84)
    val provider85 = IndexedProvider(component, this, 85)
    val provider86 = IndexedProvider(component, this, 86)
    val provider87 = IndexedProvider(component, this, 87)
    val provider88 = IndexedProvider(component, this, 88)
    val provider89 = IndexedProvider(component, this, 89)
    val provider90 = IndexedProvider(component, this, 90)
    val provider91 = IndexedProvider(component, this, 91)
    val provider92 = IndexedProvider(component, this, 92)
    val provider93 = IndexedProvider(component, this, 93)
    val provider94 = IndexedProvider(component, this, 94)
    val provider95 = IndexedProvider(component, this, 95)
    val provider96 = IndexedProvider(component, this, 96)
    val provider97 = IndexedProvider(component, this, 97)
    val provider98 = IndexedProvider(component, this, 98)
    val provider99 = IndexedProvider(component, this, 99)
    val provider100 = IndexedProvider(component, this, 100)
    val provider101 = IndexedProvider(component, this, 101)
    val provider102 = IndexedProvider(component, this, 102)
    val provider103 = IndexedProvider(component, this, 103)
    val provider104 = IndexedProvider(component, this, 104)
    val provider105 = IndexedProvider(component, this, 105)
    val provider106 = IndexedProvider(component, this, 106)
    val provider107 = IndexedProvider(component, this, 107)
    val provider108 = IndexedProvider(component, this, 108)
    val provider109 = IndexedProvider(component, this, 109)
    val provider110 = IndexedProvider(component, this, 110)
    val provider111 = IndexedProvider(component, this, 111)
    val provider112 = IndexedProvider(component, this, 112)
    val provider113 = IndexedProvider(component, this, 113)
    val provider114 = IndexedProvider(component, this, 114)
    val provider115 = IndexedProvider(component, this, 115)
    val provider116 = IndexedProvider(component, this, 116)
    val provider117 = IndexedProvider(component, this, 117)
    val provider118 = IndexedProvider(component, this, 118)
    val provider119 = IndexedProvider(component, this, 119)
    val provider120 = IndexedProvider(component, this, 120)
    val provider121 = IndexedProvider(component, this, 121)
    val provider122 = IndexedProvider(component, this, 122)
    val provider123 = IndexedProvider(component, this, 123)
    val provider124 = IndexedProvider(component, this, 124)
    val provider125 = IndexedProvider(component, this, 125)
    val provider126 = IndexedProvider(component, this, 126)
    val provider127 = IndexedProvider(component, this, 127)
    val provider128 = IndexedProvider(component, this, 128)
    val provider129 = IndexedProvider(component, this, 129)
    val provider130 = IndexedProvider(component, this, 130)
    val provider131 = IndexedProvider(component, this, 131)
    val provider132 = IndexedProvider(component, this, 132)
    val provider133 = IndexedProvider(component, this, 133)
    val provider134 = IndexedProvider(component, this, 134)
    val provider135 = IndexedProvider(component, this, 135)
    val provider136 = IndexedProvider(component, this, 136)
    val provider137 = IndexedProvider(component, this, 137)
    val provider138 = IndexedProvider(component, this, 138)
    val provider139 = IndexedProvider(component, this, 139)
    val provider140 = IndexedProvider(component, this, 140)
    /**
     * provider141 carries the highest id, so the module builds 142 providers in total. A new
     * provider would take id 142 to keep the sequence contiguous.
     */
    val provider141 = IndexedProvider(component, this, 141)

    /**
     * Computed property without a backing field. Each read, whether as routeRepository in Kotlin
     * or createRouteRepository() in Java, resolves restApi, myRouteApi and
     * confidentialInfoRepository through get(). It passes them by position and returns a new
     * CampaignRepository every time. Two reads therefore never return the same instance.
     */
    @get:JvmName("createRouteRepository")
    val routeRepository: CampaignRepository
        get() = CampaignRepository(
            component.restApi.get(),
            component.myRouteApi.get(),
            component.confidentialInfoRepository.get()
        )

    /**
     * Takes the same three component dependencies in the same order as routeRepository, but wraps
     * them in a MultiTypeHolder instead. It also builds a new instance on every read.
     */
    @get:JvmName("createRouteSource")
    val routeSource: MultiTypeHolder
        get() = MultiTypeHolder(
            component.restApi.get(),
            component.myRouteApi.get(),
            component.confidentialInfoRepository.get()
        )

    /**
     * Named arguments tie each dependency to its parameter, so their order here does not matter.
     * The component's favoriteDao fills the myStationDao slot, and all five values are fetched
     * fresh on each read.
     */
    @get:JvmName("createTripRepository")
    val tripRepository: StationRouteRepository
        get() = StationRouteRepository(
            restApi = component.restApi.get(),
            myRouteApi = component.myRouteApi.get(),
            myStationDao = component.favoriteDao.get(),
            locationRepository = component.locationRepository.get(),
            confidentialInfoRepository = component.confidentialInfoRepository.get()
        )

    /**
     * Each read creates new OptionalModules and CompositeHandler instances, so two loaders never
     * share their area code use cases.
     */
    @get:JvmName("createDataLoader")
    val dataLoader: ReasonableTopInfoLoader
        get() = ReasonableTopInfoLoader(
            ticketRepository = component.ticketRepository.get(),
            convertAreaCodeListUseCase = OptionalModules(9),
            takeValidAreaCodeUseCase = CompositeHandler(9)
        )

    /**
     * Builds a new ResourceHolder on every read. Its ticket repository comes from the same
     * component provider that dataLoader uses, paired with the component's resource provider.
     */
    @get:JvmName("createStoreFactory")
    val storeFactory: ResourceHolder
        get() = ResourceHolder(
            ticketRepository = component.ticketRepository.get(),
            resourceProvider = component.resourceProvider.get()
        )

    /**
     * Returns the same type as routeRepository but fills it by parameter name from a different set
     * of dependencies. remoteConfigRepository goes to favoriteDetailMapper, noticeRepository to
     * noticeRepository and myRouteAgreementRepository to agreementRepository. None of these three
     * component values overlap with the ones routeRepository passes.
     */
    @get:JvmName("createRemoteRouteRepository")
    val remoteRouteRepository: CampaignRepository
        get() = CampaignRepository(
            favoriteDetailMapper = component.remoteConfigRepository.get(),
            noticeRepository = component.noticeRepository.get(),
            agreementRepository = component.myRouteAgreementRepository.get()
        )

    /**
     * Exposed to Java as createRouteStore(). Each read runs the block body below and returns a new
     * Placeholder built with no arguments.
     */
    @get:JvmName("createRouteStore")
    val routeStore: Placeholder
        get() {
            val detailMapper = component.myRouteApi.get()
            val confidentialInfoManager = component.confidentialInfoRepository.get()
            return Placeholder()
        }
}
