/*
 * Bundles several unrelated callbacks in one class whose constructor value kind only steers create
 * and toString; the other methods ignore it. The largest path is encode, which turns a string into
 * a DATA_MATRIX bit grid. It validates the input and runs the text through an array of mode
 * encoders that hand over to each other through the shared EncodeState. It then pads to the chosen
 * symbol's capacity, appends error-correction codewords (interleaved when the symbol has several
 * blocks), places the codewords diagonally, wraps each region in border patterns and scales the
 * result to the requested size. The remaining methods compare feature versions, send a binder
 * request to the app set service, forward attribution data to metrics and complete a task with
 * true.
 */
package app.handler2

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.os.RemoteException
import android.util.Log
import app.hilt.ext.ActionButton
import app.hilt.ext.FragmentViewModels
import app.hilt.ext.ProvidedComponent
import app.hilt.ext.RequestOptions
import app.messaging.AppSetCallback
import app.messaging.AppSetClient
import app.messaging.AppSetCodes
import app.messaging.AppSetService
import app.messaging.GaldeBexStatus
import app.ticket6.ServiceLocator
import app.ui6.FontCompatApi29Impl
import barcode.Modifier2
import calendar.flags.FlagFactory
import clients.ClientContext
import clients.ClientInfo
import codecs.MultiEncoder
import com.appsflyer.AppsFlyerConversionListener
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.internal.ads.f_2
import com.google.android.gms.internal.ads.s3_2
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.perf.metrics.h_2
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.datamatrix.encoder.SymbolShapeHint
import datamatrix.EncodeState
import datamatrix.Encoder
import datamatrix.ErrorCorrection
import datamatrix.SubsetEncoder
import datamatrix.SymbolInfo
import animation.CommonHelpers
import format.UsageInfo
import grid.GridMatrix
import holders.DialogState
import holders.IntHolder
import java.util.Objects
import kotlin.math.max
import kotlin.math.min
import logging.PerfLogger
import modules.AvailabilityChecker
import modules.VersionProvider
import params.ProfileParcel
import receivers.Receiver
import reporting.Reporter
import session.SessionDispatcher
import session.SessionProvider
import taskutil.TaskCompat
import tasks.BrileRexRepository
import tasks.IndexedCollector

/**
 * kind is read by create, which treats 4 apart from every other value, and by toString, which
 * treats 8 apart from every other value.
 */
class CompositeHandler(@JvmField val kind: Int) :
    AvailabilityChecker,
    AppsFlyerConversionListener,
    RemoteCall<Any, Any>,
    OnFailureListener,
    Modifier2,
    IndexedCollector,
    Reporter,
    Receiver,
    SuccessContinuation<Any?, Boolean>,
    BrileRexRepository {

    /**
     * Asks previous for the installed and the available version of featureName and stores a
     * comparison code in c: 0 when both are zero, -1 when the installed version is at least the
     * available one, otherwise 1. For example, installed 3 and available 5 give 1, while installed
     * 5 and available 5 give -1.
     */
    override fun getFeatureAvailability(ctx: Context, featureName: String, previous: VersionProvider): f_2 {
        val result = f_2()
        result.a = previous.getInstalledFeatureVersion(ctx, featureName)
        result.b = previous.getAvailableFeatureVersion(ctx, featureName, true)
        result.c = when {
            result.a == 0 && result.b == 0 -> 0
            result.a >= result.b -> -1
            else -> 1
        }
        return result
    }

    @Throws(RemoteException::class)
    override fun accept(conn: Any, tokenSource: Any) {
        // The casts throw ClassCastException for anything but an AppSetClient and a
        // TaskCompletionSource, before any parcel is obtained.
        val client: com.google.android.gms.common.internal.e_2 = conn as AppSetClient
        val wrapped = tokenSource as TaskCompletionSource<Any?>
        val service = client.n() as AppSetService
        val profile: Parcelable = ProfileParcel(null, null)
        // The completion source is handed only to the callback; this method itself never sets a
        // result on it.
        val callback = AppSetCallback(wrapped)
        val send = Parcel.obtain()
        send.writeInterfaceToken("com.google.android.gms.appset.internal.IAppSetService")
        val flag = AppSetCodes.flag
        // The leading 1 marks the following parcelable as present, the usual binder convention for
        // a non-null parcelable argument.
        send.writeInt(1)
        profile.writeToParcel(send, 0)
        send.writeStrongBinder(callback)
        val recv = Parcel.obtain()
        try {
            // Transaction code 1 with flags 0 is a blocking call, and readException rethrows any
            // exception the remote side wrote into the reply. The finally block recycles both
            // parcels whether or not either call throws.
            service.binder.transact(1, send, recv, 0)
            recv.readException()
        } finally {
            send.recycle()
            recv.recycle()
        }
    }

    override fun encode(contents: String, format: BarcodeFormat, width: Int, height: Int, hints: Map<Any?, Any?>): GridMatrix {
        // Empty contents, any format but DATA_MATRIX and negative sizes are rejected up front. A
        // zero width or height is allowed and later simply yields the unscaled matrix size.
        if (contents.isEmpty()) {
            throw IllegalArgumentException("Found empty contents")
        }
        if (format !== BarcodeFormat.DATA_MATRIX) {
            throw IllegalArgumentException("Can only encode DATA_MATRIX, but got $format")
        }
        if (width < 0 || height < 0) {
            throw IllegalArgumentException("Requested dimensions can't be negative: " + width + "" + height)
        }

        // FORCE_NONE is used when the hints carry no shape; a non-null shape hint of another type
        // fails the cast.
        var shapeHint = SymbolShapeHint.FORCE_NONE
        val requestedShape = hints[EncodeHintType.DATA_MATRIX_SHAPE] as SymbolShapeHint?
        if (requestedShape != null) {
            shapeHint = requestedShape
        }

        if (hints[EncodeHintType.MIN_SIZE] != null) {
            throw ClassCastException()
        }
        if (hints[EncodeHintType.MAX_SIZE] != null) {
            throw ClassCastException()
        }

        // The encoder at index i handles mode i. Encoding starts at index 0 and moves to whichever
        // index an encoder stores in state.nextMode.
        val t = arrayOf<Encoder>(
            FontCompatApi29Impl(),
            IntHolder(9),
            SubsetEncoder(0),
            SubsetEncoder(1),
            DialogState(9),
            MultiEncoder(9))

        val state = EncodeState(contents)
        state.shape = shapeHint
        if (contents.startsWith("") && contents.endsWith("")) {
            state.writeChar('\u00EC')
            state.mode = 2
            state.position += 7
        } else if (contents.startsWith("") && contents.endsWith("")) {
            state.writeChar('\u00ED')
            state.mode = 2
            state.position += 7
        }

        var current = 0
        // Each encoder consumes characters from state until it finishes or requests another mode.
        // nextMode is reset to -1 after a switch so the same request is not applied twice.
        while (state.hasMoreCharacters()) {
            t[current].encode(state)
            if (state.nextMode >= 0) {
                current = state.nextMode
                state.nextMode = -1
            }
        }

        val encoded = state.codewords
        var len = encoded.length
        // updateSymbolInfo picks a symbol for the current codeword count, and its dataCapacity is
        // the target length for the padding below.
        state.updateSymbolInfo(len)
        val symbolInfo = state.symbolInfo
        val capacity = symbolInfo.dataCapacity

        // If room remains and encoding ended in a mode other than 0, 4 or 5, one extra codeword is
        // written before padding.
        if (len < capacity &&
            current != 0 &&
            current != 5 &&
            current != 4) {
            state.writeChar('\u00FE')
        }

        // The first pad codeword is fixed; only the ones after it use the formula below.
        if (encoded.length < capacity) {
            encoded.append('\u0081')
        }
        // Pad the remaining capacity with pseudo-randomized codewords
        while (encoded.length < capacity) {
            // Example: with 10 codewords present, (11 * 149) % 253 is 121, and adding 130 gives
            // 251, which is not above 254 and is appended. A sum above 254 is replaced by
            // pseudoRandom - 124.
            val pseudoRandom = (encoded.length + 1) * 149 % 253
            var randomized = pseudoRandom + 130
            if (randomized > 254) {
                randomized = pseudoRandom - 124
            }
            encoded.append(randomized.toChar())
        }
        val dataCodewords = encoded.toString()

        // The symbol is looked up again from the padded length, and the check below throws if its
        // capacity differs from that length.
        val symbol = SymbolInfo.lookup(dataCodewords.length, shapeHint)
        val blockHeight = symbol.matrixHeight
        val blockWidth = symbol.matrixWidth
        val factorTable = ErrorCorrection.factorSets
        if (dataCodewords.length != symbol.dataCapacity) {
            throw IllegalArgumentException("The number of codewords does not match the selected symbol")
        }
        val symbolInfoData = symbol.dataCapacity + symbol.errorCodewords
        val stringBuilder = StringBuilder(symbolInfoData)
        stringBuilder.append(dataCodewords)
        // With one block, the error codewords are simply appended after the data.
        val blockCount = symbol.blocks()

        if (blockCount == 1) {
            stringBuilder.append(ErrorCorrection.encode(symbol.errorCodewords, dataCodewords))
        } else {
            // Setting the length to the full capacity (data plus error codewords) creates slots
            // that setCharAt can fill by index, since each block's error codewords are scattered
            // rather than appended.
            stringBuilder.setLength(stringBuilder.capacity())
            val length = IntArray(blockCount)
            val ecCount = IntArray(blockCount)

            for (block in 0 until blockCount) {
                length[block] = symbol.blockDataCodewords(block + 1)
                ecCount[block] = symbol.blockErrorCodewords
            }

            // Interleave the blocks: each block takes every blockCount-th codeword
            for (block in 0 until blockCount) {
                val temp = StringBuilder(length[block])
                // Data codeword d belongs to block d % blockCount; with two blocks, block 1 gets
                // codewords 1, 3, 5 and so on.
                for (d in block until symbol.dataCapacity step blockCount) {
                    temp.append(dataCodewords[d])
                }
                val ecc = ErrorCorrection.encode(ecCount[block], temp.toString())
                var pos = 0
                // Error codeword k of a block lands at dataCapacity + block + k * blockCount. With
                // two blocks, block 0 fills offsets 0, 2, 4 after the data and block 1 fills 1, 3,
                // 5.
                for (e in block until ecCount[block] * blockCount step blockCount) {
                    stringBuilder.setCharAt(symbol.dataCapacity + e, ecc[pos++])
                }
            }
        }

        val codewords2 = stringBuilder.toString()
        // Here rows holds the mapping width and columns the mapping height, so the placement loop
        // compares row against columns and col against rows.
        val rows = symbol.horizontalRegions() * blockWidth
        val columns = symbol.verticalRegions() * blockHeight
        val placement = s3_2(codewords2, rows, columns)
        val stride = placement.c
        val placedBits = placement.e as ByteArray

        var index = 0
        var row = 4
        var col = 0
        // beforeLastRow is set inside the loop but is also read after it, so it is declared
        // outside.
        var beforeLastRow: Int

        // Codewords are placed in diagonal sweeps; the four corner patterns are handled separately
        do {
            // Each corner case fires only at one start position and, except the first, only for
            // certain values of rows modulo 4 or 8. Each makes eight calls numbered 1 to 8 and
            // then advances index once.
            if (row == columns && col == 0) {
                placement.i(columns - 1, 0, index, 1)
                placement.i(columns - 1, 1, index, 2)
                placement.i(columns - 1, 2, index, 3)
                placement.i(0, rows - 2, index, 4)
                placement.i(0, rows - 1, index, 5)
                placement.i(1, rows - 1, index, 6)
                placement.i(2, rows - 1, index, 7)
                placement.i(3, rows - 1, index, 8)
                index++
            }

            beforeLastRow = columns - 2
            if (row == beforeLastRow && col == 0 && rows % 4 != 0) {
                placement.i(columns - 3, 0, index, 1)
                placement.i(beforeLastRow, 0, index, 2)
                placement.i(columns - 1, 0, index, 3)
                placement.i(0, rows - 4, index, 4)
                placement.i(0, rows - 3, index, 5)
                placement.i(0, rows - 2, index, 6)
                placement.i(0, rows - 1, index, 7)
                placement.i(1, rows - 1, index, 8)
                index++
            }

            if (row == beforeLastRow && col == 0 && rows % 8 == 4) {
                placement.i(columns - 3, 0, index, 1)
                placement.i(beforeLastRow, 0, index, 2)
                placement.i(columns - 1, 0, index, 3)
                placement.i(0, rows - 2, index, 4)
                placement.i(0, rows - 1, index, 5)
                placement.i(1, rows - 1, index, 6)
                placement.i(2, rows - 1, index, 7)
                placement.i(3, rows - 1, index, 8)
                index++
            }

            if (row == columns + 4 && col == 2 && rows % 8 == 0) {
                placement.i(columns - 1, 0, index, 1)
                placement.i(columns - 1, rows - 1, index, 2)
                placement.i(0, rows - 3, index, 3)
                placement.i(0, rows - 2, index, 4)
                placement.i(0, rows - 1, index, 5)
                placement.i(1, rows - 3, index, 6)
                placement.i(1, rows - 2, index, 7)
                placement.i(1, rows - 1, index, 8)
                index++
            }

            while (true) {
                // The upward sweep moves two rows up and two columns right per step. It places the
                // next codeword only where the cell lies inside the mapping and its byte is still
                // negative, so cells already taken are skipped.
                if (row < columns && col >= 0 && placedBits[row * stride + col] < 0) {
                    placement.m(row, col, index)
                    index++
                }
                val nextRow = row - 2
                val nextCol = col + 2
                if (nextRow < 0 || nextCol >= rows) {
                    break
                }
                row = nextRow
                col = nextCol
            }
            // After each sweep, the start point shifts so the next sweep begins on the
            // neighbouring diagonal. The outer loop ends once row has reached columns and col has
            // reached rows.
            row--
            col += 5

            while (true) {
                // The downward sweep mirrors the upward one, stepping two rows down and two
                // columns left.
                if (row >= 0 && col < rows && placedBits[row * stride + col] < 0) {
                    placement.m(row, col, index)
                    index++
                }
                val nextRow = row + 2
                val nextCol = col - 2
                if (nextRow >= columns || nextCol < 0) {
                    break
                }
                row = nextRow
                col = nextCol
            }
            row += 5
            col--
        } while (row < columns || col < rows)

        val lastCol = rows - 1
        val lastRow = columns - 1
        // If the bottom-right cell is still negative after all codewords are placed, it and the
        // cell one up and one left are both set to 1.
        if (placedBits[lastRow * stride + lastCol] < 0) {
            val set = 1.toByte()
            placedBits[lastRow * stride + lastCol] = set
            placedBits[beforeLastRow * stride + (rows - 2)] = set
        }

        val blockRows = symbol.horizontalRegions() * blockWidth
        val blockColumns = symbol.verticalRegions() * blockHeight
        // Each region gains two border modules per dimension, so a single region of width 10 gives
        // a width of 2 + 10 = 12.
        val result = UsageInfo(
            (symbol.horizontalRegions() shl 1) + symbol.horizontalRegions() * blockWidth,
            (symbol.verticalRegions() shl 1) + symbol.verticalRegions() * blockHeight,
            2
        )

        var row2 = 0
        for (r in 0 until blockColumns) {
            // At the start of each region row, a full line set on even columns is written. After
            // the region's last row, a fully set line is written, so every region is bordered
            // above and below.
            if (r % blockHeight == 0) {
                var col2 = 0
                for (c in 0 until (symbol.horizontalRegions() shl 1) + symbol.horizontalRegions() * blockWidth) {
                    result.setModule(col2, row2, c % 2 == 0)
                    col2++
                }
                row2++
            }

            var col3 = 0
            for (c in 0 until blockRows) {
                // Within a data row, each region is framed by a set module on its left and, on its
                // right, a module that is set on even rows. Between them, the bits from placedBits
                // are copied, with 1 meaning set.
                if (c % blockWidth == 0) {
                    result.setModule(col3, row2, true)
                    col3++
                }

                result.setModule(col3, row2, placedBits[r * stride + c].toInt() == 1)
                col3++

                if (c % blockWidth == blockWidth - 1) {
                    result.setModule(col3, row2, r % 2 == 0)
                    col3++
                }
            }
            row2++

            if (r % blockHeight == blockHeight - 1) {
                var col4 = 0
                for (c in 0 until (symbol.horizontalRegions() shl 1) + symbol.horizontalRegions() * blockWidth) {
                    result.setModule(col4, row2, true)
                    col4++
                }
                row2++
            }
        }

        // Render result to grid
        val matrixWidth = result.width
        val matrixHeight = result.height
        // multiple is the largest whole scale that fits both sides. Example: a 12 by 12 matrix
        // requested at 100 by 50 gives min(8, 4) = 4, a left padding of (100 - 48) / 2 = 26 and a
        // top padding of (50 - 48) / 2 = 1.
        val outputWidth = max(width, matrixWidth)
        val outputHeight = max(height, matrixHeight)
        val multiple = min(outputWidth / matrixWidth, outputHeight / matrixHeight)
        var leftPadding = (outputWidth - matrixWidth * multiple) / 2
        var topPadding = (outputHeight - matrixHeight * multiple) / 2
        val newOutput: GridMatrix

        // If either requested side is smaller than the matrix, the output has exactly the matrix
        // size and no padding. multiple is then 1, because that side's ratio is 1.
        if (height < matrixHeight || width < matrixWidth) {
            newOutput = GridMatrix(matrixWidth, matrixHeight)
            leftPadding = 0
            topPadding = 0
        } else {
            newOutput = GridMatrix(width, height)
        }

        val cells = newOutput.bits
        // Every cell is cleared first, so only set modules become 1 in the output.
        for (cell in cells.indices) {
            cells[cell] = 0
        }

        var outputY = topPadding
        var inputY = 0
        while (inputY < matrixHeight) {
            var outputX = leftPadding
            var inputX = 0
            while (inputX < matrixWidth) {
                // Each set module becomes a multiple by multiple square; unset modules stay
                // cleared.
                if (result.get(inputX, inputY).toInt() == 1) {
                    newOutput.setRegion(outputX, outputY, multiple, multiple)
                }
                inputX++
                outputX += multiple
            }
            inputY++
            outputY += multiple
        }

        return newOutput
    }

    override fun create(container: ServiceLocator): Any {
        // Kind 4 returns a FlagFactory after making sure FragmentViewModels has a factory. Every
        // other kind builds a SessionDispatcher from three lookups in container.
        return when (kind) {
            4 -> {
                container.get(ClientInfo::class.java)
                val lock = FragmentViewModels::class.java
                synchronized(lock) {
                    val flags = (1 or 2).toByte()
                    if (flags.toInt() != 3) {
                        val text = StringBuilder()
                        if ((flags.toInt() and 1) == 0) {
                            text.append(" enableFirelog")
                        }
                        if ((flags.toInt() and 2) == 0) {
                            text.append(" firelogEventType")
                        }
                        throw IllegalStateException("Missing required properties:" + text.toString())
                    }
                    val options = RequestOptions()
                    // The inner block locks the same class object as the outer one; JVM monitors
                    // are reentrant, so this does not block. The factory is created only while it
                    // is still null and is reused on later calls.
                    synchronized(lock) {
                        if (FragmentViewModels.factory == null) {
                            FragmentViewModels.factory = ActionButton(0)
                        }
                        val component = FragmentViewModels.factory.create(options) as ProvidedComponent
                    }
                }
                FlagFactory(0)
            }
            else -> {
                SessionDispatcher(
                    container.get(SessionProvider::class.java),
                    container.get(ClientContext::class.java),
                    container.get(ClientInfo::class.java)
                )
            }
        }
    }

    override fun onFailure(e: Exception) {
        // Failures are only logged; nothing is rethrown or retried.
        Log.e("OptionalModuleUtils", "Failed to check feature availability", e)
    }

    override fun onAppOpenAttribution(attributionData: Map<String, String>) {
        // h_2.i is called once per key with an empty argument array, so an empty map produces no
        // call.
        for (key in attributionData.keys) {
            val logger = PerfLogger.metrics
            Objects.toString(attributionData[key])
            val args = arrayOf<Any>()
            logger.javaClass
            h_2.i(args)
        }
    }

    /**
     * Both failure callbacks ignore errorMessage and make the same single call that
     * onAppOpenAttribution makes for one key.
     */
    override fun onAttributionFailure(errorMessage: String) {
        val logger = PerfLogger.metrics
        val args = arrayOf<Any>()
        logger.javaClass
        h_2.i(args)
    }

    override fun onConversionDataFail(errorMessage: String) {
        val logger = PerfLogger.metrics
        val args = arrayOf<Any>()
        logger.javaClass
        h_2.i(args)
    }

    override fun onConversionDataSuccess(conversionData: Map<String, Any>) {
        // The cast allows a missing key, and null and false both skip the install report. That
        // report receives the full map under the name _appsflyer_install.
        if (conversionData["is_first_launch"] as Boolean? == true) {
            val logger = PerfLogger.metrics
            conversionData.toString()
            CommonHelpers.reportMetric(logger, arrayOf<Any>(), "_appsflyer_install", conversionData)
        }
        for (key in conversionData.keys) {
            val logger = PerfLogger.metrics
            Objects.toString(conversionData[key])
            val args = arrayOf<Any>()
            logger.javaClass
            h_2.i(args)
        }
    }

    /**
     * The incoming value is only cast and then discarded; the continuation succeeds with true.
     */
    override fun then(p0: Any?): Task<Boolean> {
        p0 as Void?
        return TaskCompat.completed(true)
    }

    override fun toString(): String {
        // Kind 8 yields text such as CreationExtras.Key@1b2c3d<kotlin.String>, built from the hash
        // code in hex and the qualified name of String. All other kinds use the default text.
        when (this.kind) {
            8 -> {
                val hexstring = this.hashCode().toString(16)
                val kt = String::class
                val qname = kt.qualifiedName
                return "CreationExtras.Key@" + hexstring + "<" + qname + ">"
            }
            else -> {
                return super.toString()
            }
        }
    }

    companion object {
        /**
         * A single shared, mutable slot; this class itself never reads or writes it.
         */
        @JvmField
        var instance: CompositeHandler? = null
    }

    /**
     * The status argument is ignored, and this constructor yields kind 3, which create treats like
     * any kind other than 4.
     */
    constructor(param: GaldeBexStatus) : this(3)
}
