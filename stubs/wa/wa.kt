// wa: Coil's disk cache under renamed names (b_2 = DiskCache.Snapshot, the cached entry a read keeps open until it is closed).
package wa

typealias b_2 = coil.disk.DiskCache.Snapshot
