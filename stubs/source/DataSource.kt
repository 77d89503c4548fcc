// Stand-in: source.DataSource, the SDK data source that app/reservation/DispatchingCallback's second constructor
// takes (and ignores); no served class of that name and use is known, so a plain type.
package source

interface DataSource
