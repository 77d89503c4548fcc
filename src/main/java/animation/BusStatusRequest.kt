/*
 * Packs many unrelated small actions into one callable object: the integer type picks a branch of
 * a single when in invoke, and payload is cast to whatever that branch expects. Nothing runs at
 * construction; each invoke call re-runs the chosen branch against the same payload. Most branches
 * forward one call to the payload and return Unit. Others build and return a value, such as a view
 * model factory, a map pin, a byte count or a saved state handle. The longest branch turns the
 * class loader's resources into file system roots, opening each jar on the classpath as a zip file
 * system by parsing its central directory.
 */
package animation

import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import account.email.AuthCodeUiState
import androidx.lifecycle.Lifecycle
import app.analytics.ArticleAnalytics
import app.callback.ReadyCallback
import app.category.CategoryTag
import app.collection.MyCollectionGroup
import app.collection2.MemoItem
import app.collection2.OriginalGroupItem
import app.collection2.WantToGoItem
import app.common.NavigationLookup
import app.core2.SerialDescriptors
import app.common.withCurrentDestination
import app.descriptors.Descriptor
import app.descriptors.DescriptorKinds
import app.descriptors.SerializerBridge
import app.core2.EventSender
import app.fileio.BufferFactory
import app.fileio.MemoryBuffer
import app.fileio.ZipArchiveFileSystem
import app.fileio.zip.ArchiveEntry
import app.fileio.zip.ClasspathFileSystem
import app.fileio.zip.EndOfCentralDirectory
import app.fileio.zip.ZipFiles
import app.geometry.PackedSize
import app.image.BlurHolder
import app.input.FilePathHolder
import app.input.InputHolder
import app.input.TextInputFactory
import app.items.ClickableItem
import app.lifecycle.ViewModelExtras
import app.map2.MapPinItem
import app.model.SpotArticle
import app.fragment2.MultiActionLambda
import app.mycollection.MyCollectionGroupFragment
import app.mycollection.MyCollectionListFragment
import app.myroute.composables.IconAndText
import app.myroute.composables.TextItem
import app.navigation2.BackStackEntry
import app.navigation2.HandleHolder
import app.node.NodeLocals
import app.pathutil.FilePaths
import app.query.CameraEvent
import app.query.CameraLocals
import app.query.ClickNode
import app.query.DirectionAwareNode
import app.request.BusStatusRequestHolder
import http.CountingSink
import app.search.Listener
import app.serializers.PolymorphicTypeSerializer
import app.util.CallableTask
import app.ui.compose.ActionListener
import app.ui.compose.MultiActionFunction
import app.viewmodel.ModelProvider
import com.google.android.gms.internal.ads.k5_2
import shelter.ShelterClickLambda
import zallato.`fun`.myroute.view.fragment.map.SearchResult
import zallato.`fun`.myroute.view.fragment.mycollection.MyCollectionFragment
import zallato.`fun`.myroute.view.fragment.mycollection.MyCollectionGroupBottomSheetDialog
import zallato.`fun`.myroute.view.fragment.spot.EnqueteDialog
import zallato.`fun`.myroute.feature.benefitTicketFeatureList.BraleNixFragment
import zallato.`fun`.myroute.feature.coupon.shopList.CouponSetsShopListFragment
import zallato.`fun`.myroute.feature.toyotaWallet.ToyotaWalletAuthFragment
import zallato.`fun`.myroute.feature.walkthrough.view.fragment.walkthrough.WalkThroughFragment
import jp.co.toyota.myroute.R
import java.io.File
import java.io.IOException
import java.net.URI
import java.util.Collections

/**
 * Holds no state besides payload and type. A type with no matching branch falls to the final else,
 * which treats payload as an AuthCodeUiState. A payload of the wrong class for its type fails with
 * a ClassCastException when invoke runs, not at construction.
 */
class BusStatusRequest(val payload: Any?, val type: Int) : () -> Any? {

    /**
     * Wraps a plain lambda as type 27, so invoke runs the block and returns Unit, dropping
     * whatever the block returned.
     */
    constructor(block: () -> Any?) : this(block, 27)

    override fun invoke(): Any? {
        when (type) {
            // The task's result is returned wrapped by ValueWrapper rather than bare.
            0 -> return ValueWrapper.wrap((payload as CallableTask).result())
            1 -> {
                payload as AnimationNode
                val data = payload.animationData
                // With no animation data attached, the node's total duration is reset to 0 rather
                // than left at its old value.
                payload.totalDuration = if (data != null) data.totalDuration.value else 0L
                return Unit
            }
            // Types 2, 4 and 5 each hand back the fragment's own default view model provider
            // factory.
            2 -> { payload as MyCollectionFragment; return payload.defaultViewModelProviderFactory }
            3 -> {
                payload as MyCollectionGroupBottomSheetDialog
                val navController = NavigationLookup.find(payload)
                val currentBackStackEntry = navController.currentBackStackEntry()
                if (currentBackStackEntry != null) {
                    val savedStateHandle = currentBackStackEntry.savedStateHandle()
                    if (savedStateHandle != null) {
                        // Only selected items become groups. The built-in want-to-go and memo
                        // lists get the fixed ids "-1" and "-2" with labels from string resources,
                        // while original groups keep their own id and name.
                        val myCollectionGroupList = payload.viewModelDelegate.value.let { vm ->
                            val rp = vm.resourceProvider
                            vm.uiState.value.itemList
                                .filter { it.isSelected }
                                .map {
                                    when (it) {
                                        is OriginalGroupItem -> MyCollectionGroup(id = it.groupId, text = it.groupName)
                                        is WantToGoItem -> MyCollectionGroup(id = "-1", text = rp.getString(R.string.want_to_go))
                                        is MemoItem -> MyCollectionGroup(id = "-2", text = rp.getString(R.string.map_search_bottom_sheet_memo))
                                    }
                                }
                        }
                        // The list is stored on the handle of the current back stack entry, which
                        // is fetched before the pop below.
                        savedStateHandle.set(myCollectionGroupList, "GROUP")
                    }
                }
                // The back stack is popped even when there is no entry or handle, so the dialog
                // closes without storing a selection.
                navController.popBackStack()
                return Unit
            }
            4 -> { payload as MyCollectionGroupFragment; return payload.defaultViewModelProviderFactory }
            5 -> { payload as MyCollectionListFragment; return payload.defaultViewModelProviderFactory }
            6 -> { (payload as ActionListener?)?.onCancel(); return Unit }
            7 -> { payload as BraleNixFragment; payload.withCurrentDestination(R.id.braleNixFragment, MultiActionFunction(6)); return Unit }
            8 -> {
                payload as ClasspathFileSystem
                val loader = payload.classLoader
                val fileSystem = payload.systemFileSystem
                // Plain directories on the classpath
                val fileRoots = Collections.list(loader.getResources(""))
                    .mapNotNull { url ->
                        if (url.protocol != "file") return@mapNotNull null
                        // Only file URLs are kept, each paired with the system file system and its
                        // directory path.
                        fileSystem to FilePaths.fromFile(File(url.toURI()))
                    }
                // Jar files on the classpath, opened as zip file systems
                val jarRoots = Collections.list(loader.getResources("META-INF/MANIFEST.MF")).mapNotNull { url ->
                    val urlString = url.toString()
                    if (!urlString.startsWith("jar:file:")) return@mapNotNull null
                    // For a URL like jar:file:/a/b.jar!/META-INF/MANIFEST.MF, end points at the
                    // '!' and substring(4, end) drops the jar: prefix, leaving file:/a/b.jar for
                    // URI.create. A URL with no '!' is skipped.
                    val end = urlString.indexOf("!", 6)
                    if (end == -1) return@mapNotNull null
                    val zipPath = FilePaths.fromFile(File(URI.create(urlString.substring(4, end))))
                    // Only central directory entries this predicate accepts are kept in the index
                    // built below.
                    val predicate = MultiActionFunction(10)
                    val fileHandle = fileSystem.openReadOnly(zipPath)
                    val zipFileSystem = try {
                        // Scan backwards for the end of central directory record
                        var scanOffset = fileHandle.size() - 22
                        if (scanOffset < 0L) {
                            throw IOException("not a zip: size=" + fileHandle.size())
                        }
                        // The scan goes back at most 65536 bytes, enough for a comment whose
                        // length fits the 16-bit field read below, and never before offset 0. In
                        // the 100-byte example, stopOffset is 0.
                        val stopOffset = maxOf(scanOffset - 65536L, 0L)
                        lateinit var record: EndOfCentralDirectory
                        var commentByteCount = 0
                        while (true) {
                            val source = BufferFactory.bufferSource(fileHandle.source(scanOffset))
                            try {
                                if (source.readIntLe() == 101010256) {
                                    // Each 16-bit field is masked with 0xffff, so values above
                                    // 32767 stay positive instead of sign-extending.
                                    val diskNumber = source.readShortLe().toInt() and 0xffff
                                    val diskWithCentralDir = source.readShortLe().toInt() and 0xffff
                                    val entryCount = (source.readShortLe().toInt() and 0xffff).toLong()
                                    // A mismatch between entries on this disk and total entries,
                                    // or any nonzero disk number, means the archive is split
                                    // across disks, and it is refused.
                                    if (entryCount != (source.readShortLe().toInt() and 0xffff).toLong() || diskNumber != 0 || diskWithCentralDir != 0) {
                                        throw IOException("unsupported zip: spanned")
                                    }
                                    // Skips the 4-byte central directory size, which is not needed
                                    // here.
                                    source.skip(4L)
                                    val centralDirectoryOffset = source.readIntLe().toLong() and 0xffffffffL
                                    commentByteCount = source.readShortLe().toInt() and 0xffff
                                    record = EndOfCentralDirectory(entryCount, centralDirectoryOffset, commentByteCount)
                                    // The comment text is read and dropped; only its length is
                                    // carried into the record.
                                    source.readString(commentByteCount)
                                    break
                                }
                            } finally {
                                // Each probe opens a fresh source at a new offset, so it is closed
                                // in finally whether or not the signature matched.
                                source.close()
                            }
                            // Steps back one byte at a time until the signature appears or
                            // stopOffset is passed.
                            scanOffset -= 1L
                            if (scanOffset < stopOffset) {
                                throw IOException("not a zip: end of central directory signature not found")
                            }
                        }
                        // A zip64 locator may precede the record and replace its values
                        val locatorOffset = scanOffset - 20
                        if (locatorOffset > 0L) {
                            BufferFactory.bufferSource(fileHandle.source(locatorOffset)).use { locator ->
                                if (locator.readIntLe() == 117853008) {
                                    val numberOfDisks = locator.readIntLe()
                                    val zip64RecordOffset = locator.readLongLe()
                                    // The locator must report one disk in total and disk 0 for the
                                    // zip64 record; otherwise the archive is refused as spanned.
                                    if (locator.readIntLe() != 1 || numberOfDisks != 0) {
                                        throw IOException("unsupported zip: spanned")
                                    }
                                    BufferFactory.bufferSource(fileHandle.source(zip64RecordOffset)).use { zip64Record ->
                                        val signature = zip64Record.readIntLe()
                                        if (signature != 101075792) {
                                            throw IOException("bad zip: expected " + ZipFiles.toHex(101075792) + " but was " + ZipFiles.toHex(signature))
                                        }
                                        // Skips 12 bytes (the record size and two version fields)
                                        // to reach the disk numbers.
                                        zip64Record.skip(12L)
                                        val diskNumber = zip64Record.readIntLe()
                                        val diskWithCentralDir = zip64Record.readIntLe()
                                        val entryCount = zip64Record.readLongLe()
                                        if (entryCount != zip64Record.readLongLe() || diskNumber != 0 || diskWithCentralDir != 0) {
                                            throw IOException("unsupported zip: spanned")
                                        }
                                        // Skips the 8-byte central directory size to reach the
                                        // directory offset.
                                        zip64Record.skip(8L)
                                        val centralDirectoryOffset = zip64Record.readLongLe()
                                        record = EndOfCentralDirectory(entryCount, centralDirectoryOffset, commentByteCount)
                                    }
                                }
                            }
                        }
                        val entries = ArrayList<ArchiveEntry>()
                        BufferFactory.bufferSource(fileHandle.source(record.centralDirectoryOffset)).use { directory ->
                            for (index in 0L until record.entryCount) {
                                val entry = ZipFiles.readEntry(directory)
                                // Every local header must start before the central directory. An
                                // entry pointing at or past it marks a malformed archive.
                                if (entry.offset >= record.centralDirectoryOffset) {
                                    throw IOException("bad zip: local file header offset >= central directory offset")
                                }
                                if (predicate(entry) as Boolean) {
                                    entries.add(entry)
                                }
                            }
                        }
                        // The zip file system is built from the zip path, the outer file system
                        // and the index of kept entries.
                        ZipArchiveFileSystem(zipPath, fileSystem, ZipFiles.buildIndex(entries))
                    } catch (e: Throwable) {
                        try {
                            fileHandle.close()
                        } catch (closeError: Throwable) {
                            e.addSuppressed(closeError)
                        }
                        throw e
                    }
                    // After a successful parse, the handle is closed and close errors are ignored,
                    // since the index is already built.
                    try {
                        fileHandle.close()
                    } catch (ignored: Throwable) {
                    }
                    // Each jar is paired with the classpath root, so its contents sit under the
                    // same root path as directory entries.
                    zipFileSystem to ClasspathFileSystem.ROOT
                }
                // Directory roots come before jar roots in the returned list.
                return fileRoots + jarRoots
            }
            9 -> { (payload as IconAndText).onClickListener(); return Unit }
            10 -> { (payload as TextItem).onClickListener(); return Unit }
            11 -> { payload as ToyotaWalletAuthFragment; payload.withCurrentDestination(R.id.toyota_wallet_auth, MultiActionFunction(14)); return Unit }
            // Reports the click as handled by returning true, even when the node has no onClick.
            12 -> { (payload as ClickNode).onClick?.invoke(); return true }
            13 -> {
                payload as DirectionAwareNode
                payload.boundKey = NodeLocals.currentValueOf(payload, CameraLocals.localConfig)
                // rtlDelegate is rebuilt from the bound config on each call and becomes null when
                // no config is bound.
                payload.rtlDelegate = payload.boundKey?.let { CameraEvent(it.context, it.density, it.packedValue) }
                return Unit
            }
            14 -> { payload as EnqueteDialog; EnqueteDialog.supportedLanguages; payload.requestData(); return Unit }
            15 -> {
                payload as SpotArticle
                val article = payload.article
                // Logging substitutes empty strings for a missing article or missing fields. The
                // lines after it, however, require the article, its place info and its
                // coordinates, and throw a NullPointerException if any is null.
                ArticleAnalytics.logArticleEvent("tap_article_detail_map", article?.articleId ?: "", article?.title ?: "", article?.category ?: "", null)
                val article2 = payload.article!!
                val latLng = article2.placeInfo!!.latLng!!
                // Only the first route tag picks the pin's icon and color. An article with no tags
                // falls back to CategoryTag.UNKNOWN.
                val tag = article2.myRouteTag.firstOrNull()?.let {
                    MapPinItem.ResPair(CategoryTag.fromTag(it.key).iconRes, CategoryTag.fromTag(it.key).colorRes)
                } ?: (CategoryTag.UNKNOWN.let { MapPinItem.ResPair(it.iconRes, it.colorRes) })
                return MapPinItem(article = article2, spotPoint = latLng, categoryTagResPair = tag)
            }
            16 -> {
                // Spot and place results send their spot or place; any other result sends null.
                return EventSender.of((payload as Listener).state.searchResult.let {
                    when (it) {
                        is SearchResult.MySpotResult -> it.spot
                        is SearchResult.SpotInfoResult -> it.spot
                        is SearchResult.TrafficSpotInfoResult -> it.spot
                        is SearchResult.PlaceResult -> it.place
                        is SearchResult.RoutePlaceResult -> it.routePlace
                        else -> null
                    }
                })
            }
            17 -> {
                payload as BusStatusRequestHolder
                // Counts the bytes the request writes
                val byteCount = CountingSink(MemoryBuffer())
                val sink = BufferFactory.bufferSink(byteCount)
                // The request is written into an in-memory buffer through the counting sink. The
                // flush pushes buffered bytes down, so bytesWritten covers the whole body.
                payload.writeTo(sink)
                sink.flush()
                val totalBytes = byteCount.bytesWritten
                val iterator = payload.valueMap.values.iterator()
                if (iterator.hasNext()) {
                    throw k5_2.e(iterator)
                }
                return totalBytes
            }
            18 -> { (payload as CouponSetsShopListFragment).withCurrentDestination(R.id.couponSetsShopListFragment, ReadyCallback(12)); return Unit }
            19 -> return app.walkthrough.lambdas.WalkThroughStartClick(payload as WalkThroughFragment)()
            20 -> return (payload as TextInputFactory).create()
            // Fetches the input method manager through the context of the holder's view.
            21 -> { payload as FilePathHolder; return (payload.view as View).context.getSystemService("input_method") as InputMethodManager }
            // Passing false builds a minimal connection rather than a full editor one.
            22 -> return BaseInputConnection((payload as InputHolder).view, false)
            23 -> {
                payload as BlurHolder
                val size = (payload.sizeState.value as PackedSize).packedValue
                // 9205357640488583168L packs two NaN floats, an unspecified size
                return if (size != 9205357640488583168L && !PackedSize.isEmpty(size)) payload.resolver.resolve(size) else null
            }
            24 -> {
                val entryState = (payload as BackStackEntry).entryState
                // Both checks run before any view model lookup: an entry not yet attached, or one
                // already destroyed, throws IllegalStateException.
                if (!entryState.isAttached) {
                    throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle until it is added to the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry reaches the CREATED state).")
                }
                if (entryState.lifecycle.state == Lifecycle.State.DESTROYED) {
                    throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle after the NavBackStackEntry is destroyed.")
                }
                val owner = entryState.entry
                val factory = entryState.factoryDelegate.value
                val extras = ViewModelExtras.defaultCreationExtras(owner)
                // The provider uses the entry's own view model store, so the holder lives as long
                // as that back stack entry.
                val provider = ModelProvider(owner.viewModelStore, factory, extras)
                val modelClass = HandleHolder::class
                val qualifiedName = modelClass.qualifiedName
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                // The key uses the prefix ViewModelProvider uses for its default key, so this
                // lookup returns the same HandleHolder instance a plain get on this store would.
                return provider.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName).handle
            }
            25 -> {
                payload as PolymorphicTypeSerializer
                // The descriptor is built with an empty array of type parameter descriptors, and
                // its elements come from a builder lambda bound to the serializer.
                return SerializerBridge(SerialDescriptors.build("kotlinx.serialization.Polymorphic", DescriptorKinds.polymorphic, emptyArray<Descriptor>(), MultiActionLambda(payload, 23)), payload.baseClass)
            }
            26 -> { (payload as ClickableItem).onClick(); return Unit }

            27 -> {
                val supplier = payload as () -> Any?
                supplier.invoke()
                return Unit
            }

            28 -> { (payload as ShelterClickLambda).invoke(); return Unit }
            else -> { (payload as AuthCodeUiState).onClickVerifyCode(); return Unit }
        }
    }
}
