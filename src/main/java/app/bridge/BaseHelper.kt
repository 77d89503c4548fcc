/*
 * Builds a Room query Flow that reruns a block whenever the listed tables or views change, and
 * defines BaseHelper, a holder whose meaning is chosen by its constructor. Each constructor sets
 * kind and fills the two untyped slots, primary and secondary, with the objects one use needs. Its
 * methods then cast those slots to the types that use expects. Only the methods that match the
 * constructor should be called: for example, decrypt after the key constructor, toString and
 * parameter after the header constructor, and setup and cleanup after the delegate constructor. A
 * mismatched call fails with a ClassCastException.
 */
package app.bridge

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Point
import android.graphics.Rect
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.os.IBinder
import android.util.SparseIntArray
import android.view.MenuItem
import androidx.appcompat.app.AppCompatDelegateImpl
import androidx.appcompat.view.menu.MenuItemWrapperICS
import androidx.collection.SimpleArrayMap
import androidx.core.internal.view.SupportMenuItem
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import app.buffers.BufferSlot
import app.buffers.BufferSource
import app.common.TaskRunnable
import app.common.TokenRefresh
import app.data.DataSource
import app.domain.UseCase
import app.host.Host
import app.http.HeaderParameter
import app.http.headerSeparators
import app.shared.CameraDeviceParams
import app.shared.CameraManagerParams
import app.state.HostState
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.network.okHttpClient
import com.google.android.gms.dynamic.RemoteCreator.RemoteCreatorException
import com.google.android.gms.internal.ads.cs
import com.google.android.gms.internal.ads.ds_2
import com.google.android.gms.internal.ads.en0
import com.google.android.gms.internal.ads.es_2
import com.google.android.gms.internal.ads.fs_2
import com.google.android.gms.internal.ads.vr0
import com.google.android.gms.internal.ads.wc0
import com.google.zxing.FormatException
import com.google.zxing.NotFoundException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.GeneralSecurityException
import java.security.InvalidKeyException
import java.security.MessageDigest
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger
import javax.crypto.AEADBadTagException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import okhttp3.OkHttpClient

/**
 * View names are expanded to the tables they read, so a change to any underlying table triggers a
 * rerun.
 */
fun <R> createFlow(
    db: RoomDatabase,
    inTransaction: Boolean,
    tableNames: Array<String>,
    block: (SQLiteConnection) -> R
): Flow<R?> {
    val implementation = db.invalidationTracker.implementation
    // The set removes duplicates, so two views over one table watch that table only once.
    val resolvedTableNames =
        buildSet {
            for (name in tableNames) {
                // Lookups use the lower-cased name because viewTables is keyed that way. A name
                // that is not a view is kept as given.
                val views = implementation.viewTables[name.lowercase(Locale.ROOT)]
                if (views != null) {
                    addAll(views)
                } else {
                    add(name)
                }
            }
        }.toTypedArray()
    // Each resolved name must map to a table id. An unknown name fails at build time with
    // IllegalArgumentException rather than when the flow is collected.
    val tableIds =
        IntArray(resolvedTableNames.size) { index ->
            val name = resolvedTableNames[index]
            implementation.tableIdLookup[name.lowercase(Locale.ROOT)]
                ?: throw IllegalArgumentException("There is no table with name $name")
        }

    // A conflated buffer keeps only the newest invalidation. A burst of changes while the block is
    // still running leads to one more run, not one run per change.
    val invalidations =
        flow { implementation.emitInvalidations(this, tableIds, resolvedTableNames) }
            .buffer(Channel.CONFLATED)
    // Each invalidation value is discarded, and the block is run again against the database to
    // produce the emitted result.
    return invalidations.map { performSuspending(db, true, inTransaction, block) }
}

/**
 * Several unrelated roles share one class through the kind tag and the two untyped slots.
 * Subclasses supply the abstract hooks that the shared methods call.
 */
abstract class BaseHelper {
    /**
     * Set once by the constructor that was used. Only toString branches on it, with 7 selecting
     * header formatting.
     */
    @JvmField
    val kind: Int

    /**
     * Its content depends on the constructor, such as a MAC-key cipher, a header parameter list, a
     * cached creator, a menu wrapper map or a reusable range array.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Its content depends on the constructor, such as a keystream cipher, a header value, a
     * receiver, a creator class name or a Context.
     */
    @JvmField
    var primary: Any? = null

    constructor(value: Any?, kind: Int) {
        this.kind = kind
        primary = value
    }

    /**
     * Kind 4 keeps the data source in secondary and the use case in primary.
     */
    constructor(dataSource: DataSource?, useCase: UseCase?) {
        kind = 4
        secondary = dataSource
        primary = useCase
    }

    constructor(text: String?, boundingBox: Rect?, cornerPoints: List<*>, description: String?) {
        kind = 2
        primary = text
        Rect(boundingBox)
        val points = arrayOfNulls<Point>(cornerPoints.size)
        for (i in cornerPoints.indices) {
            points[i] = Point(cornerPoints[i] as Point?)
        }
        secondary = description
    }

    /**
     * Construction throws GeneralSecurityException when en0.t(1) is false, so no instance exists
     * without both ciphers. primary, built with counter 1, produces the keystream. secondary,
     * built with counter 0, supplies the block decrypt takes its MAC key from.
     */
    @Throws(GeneralSecurityException::class)
    constructor(key: ByteArray) {
        kind = 5
        if (!en0.t(1)) {
            throw GeneralSecurityException("Can not use ChaCha20Poly1305 in FIPS-mode.")
        }
        primary = createCipher(1, key)
        secondary = createCipher(0, key)
    }

    /**
     * Kind 12 keeps the token refresher in primary and, in secondary, a GraphQL client that reuses
     * the given OkHttpClient and exposes error response bodies.
     */
    constructor(sharedHttpClient: OkHttpClient, tokenRefresh: TokenRefresh) {
        kind = 12
        primary = tokenRefresh
        secondary = ApolloClient.Builder()
            .serverUrl("https://api.backend.example/graphql")
            .httpExposeErrorBody(true)
            .okHttpClient(sharedHttpClient)
            .build()
    }

    /**
     * Kind 7 holds a header value and its parameters, which toString and parameter read.
     */
    constructor(content: String, parameters: List<HeaderParameter>) {
        kind = 7
        primary = content
        secondary = parameters
    }

    constructor(cameraDevice: CameraDevice, params: CameraDeviceParams?) {
        kind = 13
        primary = cameraDevice
        secondary = params
    }

    /**
     * Kind 6 fills secondary with count fresh slots. A count of zero or less leaves the list
     * empty.
     */
    constructor(count: Int) {
        kind = 6
        val slots = ArrayList<BufferSlot>()
        secondary = slots
        for (i in 0 until count) {
            slots.add(BufferSlot())
        }
    }

    /**
     * Kind 0 keeps the host in primary and, in secondary, a HostState built from that same host,
     * which may be null.
     */
    constructor(host: Host?) {
        kind = 0
        primary = host
        secondary = HostState(host)
    }

    constructor(context: Context, params: CameraManagerParams?) {
        kind = 14
        // The cast is nullable, so primary is null when the system returns no camera service.
        primary = context.getSystemService("camera") as CameraManager?
        secondary = params
    }

    /**
     * marker only distinguishes this overload. kind alone chooses the slot layout.
     */
    constructor(kind: Int, marker: Byte) {
        this.kind = kind
        when (kind) {
            3 -> {
                // For kind 3, primary holds the object that addCallback later attaches tasks to,
                // and secondary starts as a counter at zero.
                val future = ds_2()
                primary = future
                secondary = AtomicInteger(0)
                val listener = wc0(this, 19)
                future.a(vr0(0, future, listener), cs.f)
            }
            // Kind 9 keeps a two-element array that getRange reuses on every call.
            9 -> secondary = IntArray(2)
            else -> {
                // Any other kind gets two sparse arrays, which the two invalidate methods clear.
                primary = SparseIntArray()
                secondary = SparseIntArray()
            }
        }
    }

    /**
     * Kind 8 leaves primary null until setup creates the receiver.
     */
    constructor(delegate: AppCompatDelegateImpl?) {
        kind = 8
        secondary = delegate
    }

    abstract fun begin()

    abstract fun finish()

    @Throws(InvalidKeyException::class)
    abstract fun createCipher(initialCounter: Int, key: ByteArray): androidx.datastore.preferences.protobuf.k

    /**
     * The last 16 bytes of ciphertext are the tag. The MAC is checked before any plaintext is
     * produced, and any failure in the check is rethrown as AEADBadTagException.
     */
    @Throws(GeneralSecurityException::class)
    fun decrypt(ciphertext: ByteBuffer, nonce: ByteArray, associatedData: ByteArray?): ByteArray {
        if (ciphertext.remaining() < 16) {
            throw GeneralSecurityException("ciphertext too short")
        }
        // The starting position is kept so the buffer can be rewound after the tag is read and
        // again after the MAC pass consumes the body.
        val position = ciphertext.position()
        val tag = ByteArray(16)
        (ciphertext as Buffer).position(ciphertext.limit() - 16)
        ciphertext.get(tag)
        (ciphertext as Buffer).position(position)
        (ciphertext as Buffer).limit(ciphertext.limit() - 16)
        // A null associated data array is treated as an empty one.
        val aad = associatedData ?: ByteArray(0)
        try {
            // The MAC key is the first 32 bytes of the block that the secondary cipher produces at
            // counter 0 for this nonce.
            val macKeyBlock = (secondary as androidx.datastore.preferences.protobuf.k).K(0, nonce)
            val macKey = ByteArray(32)
            macKeyBlock.get(macKey)
            val aadLength = aad.size
            val aadRemainder = aadLength and 0xf
            // Associated data and ciphertext are each padded to a multiple of 16 bytes.
            val paddedAadLength = if (aadRemainder == 0) aadLength else aadLength + 16 - aadRemainder
            val remaining = ciphertext.remaining()
            val ciphertextRemainder = remaining % 16
            // Worked example: 5 bytes of associated data pad to 16 and a 20-byte body pads to 32,
            // so macDataLength is 48 and the buffer holds 64 bytes.
            val macDataLength =
                (if (ciphertextRemainder == 0) remaining else remaining + 16 - ciphertextRemainder) + paddedAadLength
            // The extra 16 bytes hold the two length fields. The buffer is zero-filled, so the
            // padding gaps stay zero.
            val macData = ByteBuffer.allocate(macDataLength + 16).order(ByteOrder.LITTLE_ENDIAN)
            macData.put(aad)
            (macData as Buffer).position(paddedAadLength)
            macData.put(ciphertext)
            (macData as Buffer).position(macDataLength)
            // Both lengths are written as 8-byte little-endian values after the padded data. The
            // unpadded sizes are used, not the padded ones.
            macData.putLong(aadLength.toLong())
            macData.putLong(remaining.toLong())
            // A constant-time comparison keeps the time taken independent of where the tags
            // differ.
            if (!MessageDigest.isEqual(en0.x(macKey, macData.array()), tag)) {
                throw GeneralSecurityException("invalid MAC")
            }
        } catch (e: GeneralSecurityException) {
            throw AEADBadTagException(e.toString())
        }
        (ciphertext as Buffer).position(position)
        // The nonce length must match what the keystream cipher reports, and it is checked before
        // any keystream is generated.
        val cipher = primary as androidx.datastore.preferences.protobuf.k
        val plaintext = ByteBuffer.allocate(ciphertext.remaining())
        if (nonce.size != cipher.F()) {
            throw GeneralSecurityException("The nonce length (in bytes) must be " + cipher.F())
        }
        val length = ciphertext.remaining()
        // Worked example: a 130-byte body gives blockCount 2, so blocks 0 and 1 use 64 bytes and
        // block 2 uses the last 2. When the length is a multiple of 64, the final iteration uses 0
        // bytes.
        val blockCount = length / 64
        for (i in 0 until blockCount + 1) {
            // Counters start at the cipher's own field a and rise by one for each 64-byte block.
            val keyStream = cipher.K(cipher.a + i, nonce)
            if (i == blockCount) {
                en0.r(plaintext, ciphertext, keyStream, length % 64)
            } else {
                en0.r(plaintext, ciphertext, keyStream, 64)
            }
        }
        return plaintext.array()
    }

    /**
     * Requires the kind 3 constructor. The callback and target are wrapped in a task and attached
     * to the object held in primary.
     */
    fun addCallback(callback: fs_2, target: es_2) {
        val task = TaskRunnable(7, callback, target)
        val future = primary as ds_2
        future.a(vr0(0, future, task), cs.f)
    }

    abstract fun onChange()

    /**
     * Requires the kind 8 constructor. If the receiver was never registered, the resulting
     * IllegalArgumentException is ignored.
     */
    fun cleanup() {
        val receiver = primary as BroadcastReceiver?
        if (receiver != null) {
            try {
                (secondary as AppCompatDelegateImpl).mContext.unregisterReceiver(receiver)
            } catch (e: IllegalArgumentException) {
                // The receiver was not registered.
            }
            // Clearing the slot lets setup create a new receiver later.
            primary = null
        }
    }

    abstract fun createIntentFilter(): IntentFilter

    abstract fun following(current: Int): IntArray?

    abstract fun getApplicableMode(): Int

    /**
     * Walks every item before adapterPosition and counts completed rows. Worked example: with
     * spanCount 3 and sizes 2, 2, 1, position 2 gives group 1. Item 1 overflows to span 4, which
     * starts row 1 with span 2. The item itself, of size 1, still fits at 2+1=3.
     */
    fun getSpanGroupIndex(adapterPosition: Int, spanCount: Int): Int {
        val positionSpanSize = getSpanSize(adapterPosition)
        var span = 0
        var group = 0
        for (i in 0 until adapterPosition) {
            val size = getSpanSize(i)
            span += size
            if (span == spanCount) {
                group++
                span = 0
            } else if (span > spanCount) {
                group++
                span = size
            }
        }
        // The queried item opens a new row only if it would overflow the current one.
        return if (span + positionSpanSize > spanCount) group + 1 else group
    }

    fun getCachedSpanIndex(position: Int, spanCount: Int): Int {
        return getSpanIndex(position, spanCount)
    }

    /**
     * The same SupportMenuItem always maps to the same wrapper, which is created with primary as
     * its Context. Any other MenuItem is returned unchanged.
     */
    fun getMenuItemWrapper(item: MenuItem): MenuItem {
        if (item is SupportMenuItem) {
            if (secondary == null) {
                // The map is created lazily on the first SupportMenuItem.
                secondary = SimpleArrayMap<SupportMenuItem, MenuItem>(0)
            }
            @Suppress("UNCHECKED_CAST")
            val wrappers = secondary as SimpleArrayMap<SupportMenuItem, MenuItem>
            var wrapper = wrappers[item]
            if (wrapper == null) {
                wrapper = MenuItemWrapperICS(primary as Context?, item)
                wrappers.put(item, wrapper)
            }
            return wrapper
        }
        return item
    }

    /**
     * The same array is returned each time and is overwritten by the next call, so callers must
     * copy it to keep it. Negative or equal bounds, such as (5, 5), give null, while (3, 7) gives
     * [3, 7].
     */
    fun getRange(start: Int, end: Int): IntArray? {
        if (start >= 0 && end >= 0 && start != end) {
            val range = secondary as IntArray
            range[0] = start
            range[1] = end
            return range
        }
        return null
    }

    abstract fun getRemoteCreator(binder: IBinder): Any?

    @Throws(RemoteCreatorException::class)
    fun getRemoteCreatorInstance(context: Context): Any? {
        // The creator is built once and cached in secondary. If getRemoteCreator returns null, the
        // next call tries again.
        if (secondary == null) {
            com.google.android.gms.common.internal.Preconditions.checkNotNull(context)
            var remoteContext: Context? = null
            try {
                remoteContext = context.createPackageContext("com.google.android.gms", 3)
            } catch (e: PackageManager.NameNotFoundException) {
                // Handled by the null check below.
            }
            // A missing package is caught above and reported here as a RemoteCreatorException.
            if (remoteContext == null) {
                throw RemoteCreatorException("Could not get remote context.")
            }
            val classLoader = remoteContext.classLoader
            try {
                // The class named by primary is loaded from the other package's class loader,
                // instantiated as a binder, and passed to the subclass hook.
                secondary = getRemoteCreator(classLoader.loadClass(primary as String?).newInstance() as IBinder)
            } catch (e: ClassNotFoundException) {
                throw RemoteCreatorException("Could not load creator class.", e)
            } catch (e: InstantiationException) {
                throw RemoteCreatorException("Could not instantiate creator.", e)
            } catch (e: IllegalAccessException) {
                throw RemoteCreatorException("Could not access creator.", e)
            }
        }
        return secondary
    }

    /**
     * Uses the same row walk as getSpanGroupIndex but tracks the column. Worked example: with
     * spanCount 3 and sizes 2, 2, 1, position 2 returns 2. An item as wide as spanCount returns 0
     * at once.
     */
    fun getSpanIndex(position: Int, spanCount: Int): Int {
        val positionSpanSize = getSpanSize(position)
        if (positionSpanSize == spanCount) {
            return 0
        }
        var span = 0
        for (i in 0 until position) {
            val size = getSpanSize(i)
            span += size
            if (span == spanCount) {
                span = 0
            } else if (span > spanCount) {
                span = size
            }
        }
        // An item that does not fit in the remaining columns starts a new row at column 0.
        if (positionSpanSize + span <= spanCount) {
            return span
        }
        return 0
    }

    abstract fun getSpanSize(position: Int): Int

    /**
     * A null primary is reported as an uninitialized property.
     */
    fun getText(): String {
        return primary as String?
            ?: throw UninitializedPropertyAccessException("lateinit property text has not been initialized")
    }

    /**
     * Requires the default layout from the kind/marker constructor, where secondary is a
     * SparseIntArray.
     */
    fun invalidateSpanGroupIndexCache() {
        (secondary as SparseIntArray).clear()
    }

    /**
     * Requires the default layout from the kind/marker constructor, where primary is a
     * SparseIntArray.
     */
    fun invalidateSpanIndexCache() {
        (primary as SparseIntArray).clear()
    }

    abstract fun pause()

    abstract fun resume()

    override fun toString(): String {
        // Kind 7 renders the header value followed by "; name=value" for each parameter. Every
        // other kind falls back to the default toString.
        return when (kind) {
            7 -> {
                var content = primary as String
                @Suppress("UNCHECKED_CAST")
                val parameters = secondary as List<HeaderParameter>
                if (!parameters.isEmpty()) {
                    val length = content.length
                    var size = 0
                    for (parameter in parameters) {
                        // The 3 covers the "; " and "=" added for each parameter, so the builder's
                        // initial capacity matches the plain output.
                        size += parameter.value.length + parameter.name.length + 3
                    }
                    val builder = StringBuilder(length + size)
                    builder.append(content)
                    for (index in 0..parameters.lastIndex) {
                        val parameter = parameters[index]
                        builder.append("; ")
                        builder.append(parameter.name)
                        builder.append("=")
                        val value = parameter.value
                        // A value counts as quoted when every inner quote is escaped.
                        var alreadyQuoted = false
                        // Only a value that both starts and ends with a double quote can count as
                        // already quoted.
                        if (value.length >= 2 && value.first() == '"' && value.last() == '"') {
                            alreadyQuoted = true
                            // Scanning starts after the opening quote. Reaching the closing quote
                            // at lastIndex ends the scan with the value still counted as quoted.
                            var quoteIndex = 1
                            do {
                                quoteIndex = value.indexOf('"', quoteIndex)
                                if (quoteIndex == value.lastIndex) {
                                    break
                                }
                                var slashes = 0
                                var slashIndex = quoteIndex - 1
                                // This loop cannot run below index 0, because index 0 is a double
                                // quote.
                                while (value[slashIndex] == '\\') {
                                    slashes++
                                    slashIndex--
                                }
                                // An even number of backslashes means the quote is unescaped. For
                                // example, "a\"b" stays quoted because its inner quote has one
                                // backslash.
                                if (slashes % 2 == 0) {
                                    alreadyQuoted = false
                                    break
                                }
                                quoteIndex++
                            } while (quoteIndex < value.length)
                        }
                        // Empty values are always quoted. Other values are quoted only when they
                        // contain a separator and are not already quoted, so an already quoted
                        // value is appended unchanged.
                        val needsQuotes =
                            value.isEmpty() || (!alreadyQuoted && value.any { headerSeparators.contains(it) })
                        if (needsQuotes) {
                            val escaped = StringBuilder("\"")
                            for (ch in value) {
                                when (ch) {
                                    '\t' -> escaped.append("\\t")
                                    '\n' -> escaped.append("\\n")
                                    '\r' -> escaped.append("\\r")
                                    '"' -> escaped.append("\\\"")
                                    '\\' -> escaped.append("\\\\")
                                    else -> escaped.append(ch)
                                }
                            }
                            builder.append(escaped.append("\"").toString())
                        } else {
                            builder.append(value)
                        }
                    }
                    content = builder.toString()
                }
                content
            }
            else -> super.toString()
        }
    }

    /**
     * Names are matched ignoring case, and the first match wins. Null means no parameter has that
     * name.
     */
    fun parameter(name: String): String? {
        @Suppress("UNCHECKED_CAST")
        val parameters = secondary as List<HeaderParameter>
        for (index in 0..parameters.lastIndex) {
            val parameter = parameters[index]
            if (parameter.name.equals(name, ignoreCase = true)) {
                return parameter.value
            }
        }
        return null
    }

    @Throws(FormatException::class, NotFoundException::class)
    abstract fun readText(): String

    abstract fun preceding(current: Int): IntArray?

    abstract fun process(source: BufferSource?)

    abstract fun reset()

    /**
     * Requires the kind 8 constructor. The receiver calls onChange on every matching broadcast.
     */
    fun setup() {
        // Unregistering first keeps the same receiver from being registered twice.
        cleanup()
        val filter = createIntentFilter()
        // An empty filter leaves nothing registered, and primary stays null after the cleanup
        // above.
        if (filter.countActions() == 0) {
            return
        }
        // A new receiver is created only when cleanup has not left one in primary.
        if (primary == null) {
            primary = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    onChange()
                }
            }
        }
        (secondary as AppCompatDelegateImpl).mContext.registerReceiver(primary as BroadcastReceiver, filter)
    }
}
