/*
 * Wraps a map event listener in a Binder stub for one of the Google Maps internal listener
 * interfaces, so that incoming transactions reach the app's code. Each constructor picks an
 * interface descriptor, records a numeric kind and keeps the listener as target. Neither value
 * changes after construction. p1 first branches on kind and then on the transaction code. A
 * handled call reads its arguments from data, calls finishRead, invokes the target and then writes
 * the reply, always starting with writeNoException.
 */
package app.maps.listener

import android.location.Location
import android.os.Parcel
import app.draw.ObjectHolder
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMap.OnMapLoadedCallback
import com.google.android.gms.maps.GoogleMap.OnMapLongClickListener
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.GroundOverlay
import com.google.android.gms.maps.model.IndoorBuilding
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.PointOfInterest
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.Polyline
import delegates.CircleDelegate
import delegates.GroundOverlayDelegate
import delegates.IObjectWrapperStub
import delegates.IPolylineDelegate
import delegates.IndoorBuildingDelegate
import delegates.ParcelUtil
import delegates.PolygonDelegate
import delegates.PolylineDelegateProxy
import holder.ValueHolder
import map.camera.AppDetail2
import map.camera.IndoorListener
import map.camera.MapController
import map.camera.MapModeListener
import map.camera.MapObjectHolder
import map.camera.MarkerClickEntry
import wrapper.ObjectWrapper

class MapEventStub : com.google.android.gms.internal.location.a_2 {
	/**
	 * target is kept untyped and cast back in p1 according to kind, so each constructor must pair
	 * a kind with the target type that p1 expects for it. A null target passed to any constructor
	 * makes that cast throw when the first handled transaction arrives.
	 */
	@JvmField
	val target: Any?

	@JvmField
	val kind: Int

	/**
	 * Kinds 0 to 21 are assigned one per constructor, and the descriptor passed to super always
	 * names the interface that p1 decodes for that kind.
	 */
	constructor(target: OnMarkerClickListener?) : super(
		"com.google.android.gms.maps.internal.IOnMarkerClickListener",
		4
	) {
		this.kind = 0
		this.target = target
	}

	constructor(target: OnMapLongClickListener?) : super(
		"com.google.android.gms.maps.internal.IOnMapLongClickListener",
		4
	) {
		this.kind = 1
		this.target = target
	}

	constructor(target: ObjectHolder?) : super(
		"com.google.android.gms.maps.internal.ICancelableCallback",
		4
	) {
		this.kind = 2
		this.target = target
	}

	constructor(target: OnMarkerDragListener?) : super(
		"com.google.android.gms.maps.internal.IOnMarkerDragListener",
		4
	) {
		this.kind = 3
		this.target = target
	}

	constructor(target: OnInfoWindowClickListener?) : super(
		"com.google.android.gms.maps.internal.IOnInfoWindowClickListener",
		4
	) {
		this.kind = 4
		this.target = target
	}

	constructor(target: OnInfoWindowLongClickListener?) : super(
		"com.google.android.gms.maps.internal.IOnInfoWindowLongClickListener",
		4
	) {
		this.kind = 5
		this.target = target
	}

	/**
	 * The extra parameter carries no data; it only tells apart overloads that share a target type.
	 * For MapObjectHolder, no extra argument gives kind 13, Byte gives 6, Char gives 12, Int gives
	 * 14 and Short gives 15.
	 */
	constructor(target: MapObjectHolder?, unused: Byte) : super(
		"com.google.android.gms.maps.internal.IOnInfoWindowCloseListener",
		4
	) {
		this.kind = 6
		this.target = target
	}

	constructor(target: InfoWindowAdapter?) : super(
		"com.google.android.gms.maps.internal.IInfoWindowAdapter",
		4
	) {
		this.kind = 7
		this.target = target
	}

	/**
	 * MapModeListener uses the same pattern: Byte gives kind 8, Char gives 18 and no extra
	 * argument gives 19.
	 */
	constructor(target: MapModeListener?, unused: Byte) : super(
		"com.google.android.gms.maps.internal.IOnMyLocationButtonClickListener",
		4
	) {
		this.kind = 8
		this.target = target
	}

	constructor(target: AppDetail2?) : super(
		"com.google.android.gms.maps.internal.IOnMyLocationClickListener",
		4
	) {
		this.kind = 9
		this.target = target
	}

	constructor(target: OnMapLoadedCallback?) : super(
		"com.google.android.gms.maps.internal.IOnMapLoadedCallback",
		4
	) {
		this.kind = 10
		this.target = target
	}

	constructor(target: ValueHolder?) : super(
		"com.google.android.gms.maps.internal.IOnIndoorStateChangeListener",
		4
	) {
		this.kind = 11
		this.target = target
	}

	constructor(target: MapObjectHolder?, unused: Char) : super(
		"com.google.android.gms.maps.internal.IOnGroundOverlayClickListener",
		4
	) {
		this.kind = 12
		this.target = target
	}

	constructor(target: MapObjectHolder?) : super(
		"com.google.android.gms.maps.internal.IOnCircleClickListener",
		4
	) {
		this.kind = 13
		this.target = target
	}

	constructor(target: MapObjectHolder?, unused: Int) : super(
		"com.google.android.gms.maps.internal.IOnPolygonClickListener",
		4
	) {
		this.kind = 14
		this.target = target
	}

	constructor(target: MapObjectHolder?, unused: Short) : super(
		"com.google.android.gms.maps.internal.IOnPolylineClickListener",
		4
	) {
		this.kind = 15
		this.target = target
	}

	/**
	 * Unlike the plain AppDetail2 overload, which gives kind 9, the Byte overload gives kind 16,
	 * so the same callback gets a PointOfInterest instead of a Location.
	 */
	constructor(target: AppDetail2?, unused: Byte) : super(
		"com.google.android.gms.maps.internal.IOnPoiClickListener",
		4
	) {
		this.kind = 16
		this.target = target
	}

	constructor(target: OnCameraMoveStartedListener?) : super(
		"com.google.android.gms.maps.internal.IOnCameraMoveStartedListener",
		4
	) {
		this.kind = 17
		this.target = target
	}

	constructor(target: MapModeListener?, unused: Char) : super(
		"com.google.android.gms.maps.internal.IOnCameraMoveListener",
		4
	) {
		this.kind = 18
		this.target = target
	}

	constructor(target: MapModeListener?) : super(
		"com.google.android.gms.maps.internal.IOnCameraMoveCanceledListener",
		4
	) {
		this.kind = 19
		this.target = target
	}

	constructor(target: GoogleMap.OnCameraIdleListener?) : super(
		"com.google.android.gms.maps.internal.IOnCameraIdleListener",
		4
	) {
		this.kind = 20
		this.target = target
	}

	constructor(target: OnMapClickListener?) : super(
		"com.google.android.gms.maps.internal.IOnMapClickListener",
		4
	) {
		this.kind = 21
		this.target = target
	}

	/**
	 * Returns true only when code is a transaction this kind understands; otherwise it returns
	 * false without reading data or writing reply. For example, kind 3 with code 4 falls through
	 * every test and returns false.
	 */
	override fun p1(code: Int, data: Parcel, reply: Parcel): Boolean {
		var handled: Boolean
		when (this.kind) {
			0 -> {
				handled = false
				if (code == 1) {
					// The marker arrives as a strong binder and is wrapped through
					// IObjectWrapperStub.asInterface before it is handed to the listener.
					val marker: Marker = Marker(
						IObjectWrapperStub.asInterface(
							data.readStrongBinder()
						)
					)
					// Every branch calls finishRead after it has read all of its arguments and
					// before it calls the target, so the parcel is fully consumed before user code
					// runs.
					ParcelUtil.finishRead(data)
					val clicked: Boolean = (this.target as OnMarkerClickListener).onMarkerClick(marker)
					// The exception header must come before the payload, because the caller reads
					// it first; the boolean is then sent as 1 or 0.
					reply.writeNoException()
					reply.writeInt(if (clicked) 1 else 0)
					handled = true
				}

				return handled
			}

			1 -> {
				handled = false
				if (code == 1) {
					// LatLng is rebuilt from the parcel with its CREATOR, and the result is cast
					// because readParcelable is declared with a wider type.
					val latLng: LatLng = ParcelUtil.readParcelable(
						data,
						LatLng.CREATOR
					) as LatLng
					ParcelUtil.finishRead(data)
					(this.target as OnMapLongClickListener).onMapLongClick(latLng)
					reply.writeNoException()
					handled = true
				}

				return handled
			}

			2 -> {
				val callback: ObjectHolder = this.target as ObjectHolder
				// Code 1 runs the holder's onFinish function. Code 2 is still answered with an
				// empty reply, and any other code returns false.
				if (code == 1) {
					(callback.onFinish as () -> Unit).invoke()
				} else if (code != 2) {
					return false
				}
				// cancellation needs no further action

				reply.writeNoException()
				return true
			}

			3 -> {
				val listener: OnMarkerDragListener = this.target as OnMarkerDragListener
				val marker: Marker
				// Codes 1, 2 and 3 map to drag start, drag and drag end. Each branch reads its own
				// marker, so the order is read, then finishRead, then call.
				if (code != 1) {
					if (code != 2) {
						if (code != 3) {
							return false
						}

						marker = Marker(
							IObjectWrapperStub.asInterface(
								data.readStrongBinder()
							)
						)
						ParcelUtil.finishRead(data)
						listener.onMarkerDragEnd(marker)
					} else {
						marker = Marker(
							IObjectWrapperStub.asInterface(
								data.readStrongBinder()
							)
						)
						ParcelUtil.finishRead(data)
						listener.onMarkerDrag(marker)
					}
				} else {
					marker = Marker(
						IObjectWrapperStub.asInterface(
							data.readStrongBinder()
						)
					)
					ParcelUtil.finishRead(data)
					listener.onMarkerDragStart(marker)
				}

				reply.writeNoException()
				return true
			}

			4 -> {
				handled = false
				if (code == 1) {
					val marker: Marker = Marker(
						IObjectWrapperStub.asInterface(
							data.readStrongBinder()
						)
					)
					ParcelUtil.finishRead(data)
					(this.target as OnInfoWindowClickListener).onInfoWindowClick(marker)
					reply.writeNoException()
					handled = true
				}

				return handled
			}

			5 -> {
				handled = false
				if (code == 1) {
					val marker: Marker = Marker(
						IObjectWrapperStub.asInterface(
							data.readStrongBinder()
						)
					)
					ParcelUtil.finishRead(data)
					(this.target as OnInfoWindowLongClickListener).onInfoWindowLongClick(
						marker
					)
					reply.writeNoException()
					handled = true
				}

				return handled
			}

			6 -> {
				handled = false
				if (code == 1) {
					val marker: Marker = Marker(
						IObjectWrapperStub.asInterface(
							data.readStrongBinder()
						)
					)
					ParcelUtil.finishRead(data)

					// Walks every item held by the detail object and skips anything that is not a
					// MarkerClickEntry or whose marker differs from the closed one.
					val listener = (target as MapObjectHolder).detail
					var item: MarkerClickEntry?
					for (category in listener.items) {
						item = category as? MarkerClickEntry
								?: continue

						if (item.marker != marker) continue

						// stop at the first entry whose close handler reports it handled the event
						if (item.onInfoWindowClose?.invoke(marker) == true)
							// A missing handler yields null, and null == true is false, so the
							// loop moves on. A handler returning false also lets later entries
							// run.
							break
					}

					reply.writeNoException()
					handled = true
				}

				return handled
			}

			7 -> {
				val adapter: InfoWindowAdapter = this.target as InfoWindowAdapter
				val wrappedView: ObjectWrapper
				// Code 1 asks the adapter for the whole window and code 2 for its contents only.
				// Either result is wrapped in an ObjectWrapper and written after the exception
				// header, even when the adapter returns null.
				if (code == 1) {
					val marker: Marker = Marker(
						IObjectWrapperStub.asInterface(
							data.readStrongBinder()
						)
					)
					ParcelUtil.finishRead(data)
					wrappedView = ObjectWrapper(adapter.getInfoWindow(marker))
					reply.writeNoException()
					ParcelUtil.writeParcelable(reply, wrappedView)
					return true
				} else if (code != 2) {
					return false
				} else {
					val marker: Marker = Marker(
						IObjectWrapperStub.asInterface(
							data.readStrongBinder()
						)
					)
					ParcelUtil.finishRead(data)
					wrappedView = ObjectWrapper(adapter.getInfoContents(marker))
					reply.writeNoException()
					ParcelUtil.writeParcelable(reply, wrappedView)
					return true
				}
			}

			8 -> {
				if (code == 1) {
					val viewState = (target as MapModeListener).owner.state
					// With no provider set, the reply is 0, meaning false. Otherwise the reply is
					// whatever the provider returns, written as 1 or 0.
					val result = viewState.enabledProvider.value?.invoke() ?: false

					reply.writeNoException()
					reply.writeInt(if (result) 1 else 0)

					return true
				} else {
					return false
				}
			}

			9 -> {
				handled = false
				if (code == 1) {
					val location: Location = ParcelUtil.readParcelable(
						data,
						Location.CREATOR
					) as Location
					ParcelUtil.finishRead(data)
					(this.target as AppDetail2).callback.invoke(location)
					reply.writeNoException()
					handled = true
				}

				return handled
			}

			10 -> {
				handled = false
				if (code == 1) {
					(this.target as OnMapLoadedCallback).onMapLoaded()
					reply.writeNoException()
					handled = true
				}

				return handled
			}

			11 -> {
				// target is a ValueHolder whose own target must be a MapController; any other type
				// makes this cast throw.
				val owner: MapController = (this.target as ValueHolder).target as MapController
				// Code 1 carries no arguments. Code 2 carries the focused building, and both codes
				// are answered with an empty reply.
				if (code != 1) {
					if (code != 2) {
						return false
					}

					// A null binder gives a null delegate. A non-null binder is used directly when
					// queryLocalInterface finds an IndoorBuildingDelegate in the same process, and
					// otherwise a proxy is built on it.
					val binder = data.readStrongBinder()
					var buildingDelegate: IndoorBuildingDelegate? = null
					if (binder != null) {
						val local = binder.queryLocalInterface(
							"com.google.android.gms.maps.model.internal.IIndoorBuildingDelegate"
						)
						buildingDelegate =
							if (local is IndoorBuildingDelegate) local
							else
								IndoorBuildingDelegate(
									binder,
									"com.google.android.gms.maps.model.internal.IIndoorBuildingDelegate",
									5
								)
					}
					ParcelUtil.finishRead(data)
					val building = IndoorBuilding(buildingDelegate)
					// the indoor listener has nothing to do with the building
					owner.state.indoorListener.value as IndoorListener
				} else {
					owner.state.indoorListener.value as IndoorListener
				}

				reply.writeNoException()
				return true
			}

			12 -> {
				handled = false
				if (code == 1) {
					// Ground overlay, circle, polygon and polyline clicks all decode the same way:
					// a nullable binder, then a local delegate or a new proxy, then finishRead,
					// then the public model wrapper.
					val binder = data.readStrongBinder()
					var overlayDelegate: GroundOverlayDelegate? = null
					if (binder != null) {
						val local = binder.queryLocalInterface(
							"com.google.android.gms.maps.model.internal.IGroundOverlayDelegate"
						)
						overlayDelegate =
							if (local is GroundOverlayDelegate) local
							else
								GroundOverlayDelegate(
									binder,
									"com.google.android.gms.maps.model.internal.IGroundOverlayDelegate",
									5
								)
					}
					ParcelUtil.finishRead(data)
					val groundOverlay: GroundOverlay = GroundOverlay(overlayDelegate)

					val listener = (this.target as MapObjectHolder).detail
					for (category in listener.items) {
						// no item reacts to ground overlay clicks
					}

					reply.writeNoException()
					handled = true
				}

				return handled
			}

			13 -> {
				handled = false
				if (code == 1) {
					val binder = data.readStrongBinder()
					var circleDelegate: CircleDelegate? = null
					if (binder != null) {
						val local = binder.queryLocalInterface(
							"com.google.android.gms.maps.model.internal.ICircleDelegate"
						)
						circleDelegate =
							if (local is CircleDelegate) local
							else
								CircleDelegate(
									binder,
									"com.google.android.gms.maps.model.internal.ICircleDelegate",
									5
								)
					}
					ParcelUtil.finishRead(data)
					val circle: Circle = Circle(circleDelegate)

					val listener = (this.target as MapObjectHolder).detail
					for (category in listener.items) {
						// no item reacts to circle clicks
					}

					reply.writeNoException()
					handled = true
				}

				return handled
			}

			14 -> {
				handled = false
				if (code == 1) {
					val binder = data.readStrongBinder()
					var polygonDelegate: PolygonDelegate? = null
					if (binder != null) {
						val local = binder.queryLocalInterface(
							"com.google.android.gms.maps.model.internal.IPolygonDelegate"
						)
						polygonDelegate =
							if (local is PolygonDelegate) local
							else
								PolygonDelegate(
									binder,
									"com.google.android.gms.maps.model.internal.IPolygonDelegate",
									5
								)
					}
					ParcelUtil.finishRead(data)
					val polygon: Polygon = Polygon(polygonDelegate)

					val listener = (this.target as MapObjectHolder).detail
					for (category in listener.items) {
						// no item reacts to polygon clicks
					}

					reply.writeNoException()
					handled = true
				}

				return handled
			}

			15 -> {
				handled = false
				if (code == 1) {
					val binder = data.readStrongBinder()
					var polylineDelegate: IPolylineDelegate? = null
					if (binder != null) {
						val local = binder.queryLocalInterface(
							"com.google.android.gms.maps.model.internal.IPolylineDelegate"
						)
						// Here the local check tests the interface IPolylineDelegate, while the
						// remote case builds a PolylineDelegateProxy; the other shape kinds use a
						// single delegate class for both cases.
						polylineDelegate =
							if (local is IPolylineDelegate) local
							else
								PolylineDelegateProxy(
									binder,
									"com.google.android.gms.maps.model.internal.IPolylineDelegate",
									5
								)
					}
					ParcelUtil.finishRead(data)
					val polyline: Polyline = Polyline(polylineDelegate)

					val listener = (this.target as MapObjectHolder).detail
					for (category in listener.items) {
						// no item reacts to polyline clicks
					}

					reply.writeNoException()
					handled = true
				}

				return handled
			}

			16 -> {
				handled = false
				if (code == 1) {
					val pointOfInterest: PointOfInterest = ParcelUtil.readParcelable(
						data,
						PointOfInterest.CREATOR
					) as PointOfInterest
					ParcelUtil.finishRead(data)
					(this.target as AppDetail2).callback.invoke(pointOfInterest)
					reply.writeNoException()
					handled = true
				}

				return handled
			}

			17 -> {
				handled = false
				if (code == 1) {
					// The reason code is read as a plain int and passed to the listener unchanged.
					val reason: Int = data.readInt()
					ParcelUtil.finishRead(data)
					(this.target as OnCameraMoveStartedListener).onCameraMoveStarted(reason)
					reply.writeNoException()
					handled = true
				}

				return handled
			}

			18 -> {
				if (code == 1) {
					(target as MapModeListener).owner.run {
						// On each move event, the camera position read from the owner's googleMap
						// is copied into viewState.cameraPosition.
						viewState.cameraPosition.value = googleMap.cameraPosition()
					}

					reply.writeNoException()
					return true
				} else {
					return false
				}
			}

			19 -> {
				handled = false
				if (code == 1) {
					(this.target as MapModeListener).owner.viewState.isCameraMoving.value = false
					reply.writeNoException()
					handled = true
				}

				return handled
			}

			20 -> {
				handled = false
				if (code == 1) {
					(this.target as GoogleMap.OnCameraIdleListener).onCameraIdle()
					reply.writeNoException()
					handled = true
				}

				return handled
			}

			21 -> {
				handled = false
				if (code == 1) {
					val latLng: LatLng = ParcelUtil.readParcelable(
						data,
						LatLng.CREATOR
					) as LatLng
					ParcelUtil.finishRead(data)
					(this.target as OnMapClickListener).onMapClick(latLng)
					reply.writeNoException()
					handled = true
				}

				return handled
			}

			else -> {
				// A kind outside 0 to 21 cannot come from the constructors, so every such case
				// returns false.
				return false
			}
		}
	}
}
