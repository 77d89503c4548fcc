package zallato.`fun`.myroute.data.entity.map

/** A station as the stored stations hold it (its id and name), under the name the spot screens read it by. */
typealias Node = app.route.model.StationNode
