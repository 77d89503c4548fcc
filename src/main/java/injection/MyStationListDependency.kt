package injection

/** The my-station list's injected entry point: the fragment component's MyStationListComponent, under the name the list takes it by. */
typealias MyStationListDependency = app.mystation.ui2.MyStationListComponent
