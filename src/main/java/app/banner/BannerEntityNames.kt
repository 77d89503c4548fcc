package app.banner

// The merged parcel creators and the section list name these banner entities by their older names: one class
// each, under both names.
typealias Channel = Channels
typealias MyCollectionMemoResponse = ColMyCollectionMemoResponse
typealias ParcelCreator<T> = LoadPassDetailContinuation<T>
typealias BannerParcelCreator<T> = LoadPassDetailContinuation<T>
