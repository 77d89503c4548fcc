// Mapping of the GraphQL client's adapter API (com.apollographql.apollo3.api) under the renamed names that app.bff.param gives it.
package app.bff.param

import com.apollographql.apollo.exception.ApolloGraphQLException
import com.apollographql.apollo.exception.NoDataException
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.PresentAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

typealias a_2<T> = Adapter<T>

/** The data of an operation, query or mutation alike. */
interface BffData : com.apollographql.apollo3.api.Query.Data, com.apollographql.apollo3.api.Mutation.Data
typealias z_2 = BffData

/**
 * The library's Adapter. The renamed files override its read under one of five names and its write under
 * one of five: each name falls through to the next, so the one an adapter overrides serves them all.
 */
interface Adapter<T> : com.apollographql.apollo3.api.Adapter<T> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): T = read(reader, customScalarAdapters)
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): T = w(reader, customScalarAdapters)
    fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): T = fromResponse(reader, customScalarAdapters)
    fun fromResponse(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): T = readData(reader, customScalarAdapters)
    fun readData(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): T = fromJson(reader, customScalarAdapters)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: T): Unit = write(writer, customScalarAdapters, value)
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: T): Unit = H(writer, customScalarAdapters, value)
    fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: T): Unit = toResponse(writer, customScalarAdapters, value)
    fun toResponse(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: T): Unit = serialize(writer, customScalarAdapters, value)
    fun serialize(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: T): Unit = toJson(writer, customScalarAdapters, value)
    fun T(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: T): Unit = toJson(writer, customScalarAdapters, value)
    fun X(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: T): Unit = toJson(writer, customScalarAdapters, value)
    fun writeList(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: T): Unit = toJson(writer, customScalarAdapters, value)
    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: T): Unit = toJson(writer, customScalarAdapters, value)
    fun writeNonNull(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: T): Unit = toJson(writer, customScalarAdapters, value)
    fun writeNullable(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: T): Unit = toJson(writer, customScalarAdapters, value)

    /** The reader's selectName, writer's name and the missing-field check under their renamed names. */
    fun JsonReader.G0(names: List<String>): Int = selectName(names)
    fun JsonReader.throwMissingField(name: String): Nothing = missingField(this, name)
    fun JsonWriter.P0(name: String): JsonWriter = name(name)

    /** The object wrapper under the name that the operations call on an adapter object. */
    fun nullable(buffered: Boolean): Adapter<T> = obj(buffered)

    /** An adapter object's own instance, as the renamed files name it. */
    val instance: Adapter<T> get() = this
}

/** One of the library's own adapters (scalars, list, object, present) seen as an [Adapter]. */
class LibraryAdapter<T>(private val wrapped: com.apollographql.apollo3.api.Adapter<T>) : Adapter<T> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): T = wrapped.fromJson(reader, customScalarAdapters)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: T): Unit = wrapped.toJson(writer, customScalarAdapters, value)
}

@JvmField val stringAdapter: Adapter<String> = LibraryAdapter(com.apollographql.apollo3.api.StringAdapter)
@JvmField val intAdapter: Adapter<Int> = LibraryAdapter(com.apollographql.apollo3.api.IntAdapter)
@JvmField val doubleAdapter: Adapter<Double> = LibraryAdapter(com.apollographql.apollo3.api.DoubleAdapter)
@JvmField val booleanAdapter: Adapter<Boolean> = LibraryAdapter(com.apollographql.apollo3.api.BooleanAdapter)
@JvmField val anyAdapter: Adapter<Any> = LibraryAdapter(com.apollographql.apollo3.api.AnyAdapter)
@JvmField val nullableStringAdapter: Adapter<String?> = NullableAdapter(stringAdapter)
@JvmField val nullableIntAdapter: Adapter<Int?> = NullableAdapter(intAdapter)
@JvmField val nullableDoubleAdapter: Adapter<Double?> = NullableAdapter(doubleAdapter)
@JvmField val nullableBooleanAdapter: Adapter<Boolean?> = NullableAdapter(booleanAdapter)
val StringAdapter get() = stringAdapter
val IntAdapter get() = intAdapter
val BooleanAdapter get() = booleanAdapter
val NullableStringAdapter get() = nullableStringAdapter
val NonNullStringAdapter get() = stringAdapter

/** The renamed files' optional is nullable where they wrap it in nullable again (a nullable adapter stays as it is). */
@Suppress("UNCHECKED_CAST")
fun <T> Adapter<T>.nullable(): Adapter<T?> = if (this is NullableAdapter<*>) this as Adapter<T?> else NullableAdapter(this)
fun <T> Adapter<T>.list(): Adapter<List<T>> = LibraryAdapter(ListAdapter(this))
fun <T> Adapter<T>.obj(buffered: Boolean = false): Adapter<T> = LibraryAdapter(ObjectAdapter(this, buffered))
fun <T> Adapter<T>.present(): Adapter<Optional.Present<T>> = LibraryAdapter(PresentAdapter(this))
@JvmName("listOf") fun <T> list(adapter: Adapter<T>): Adapter<List<T>> = adapter.list()
@JvmName("nullableOf") fun <T> nullable(adapter: Adapter<T>): Adapter<T?> = adapter.nullable()
fun <T> Adapter<T>.adapterOf(buffered: Boolean = false): Adapter<T> = obj(buffered)
@JvmName("objOf") fun <T> obj(adapter: Adapter<T>, buffered: Boolean = false): Adapter<T> = adapter.obj(buffered)

/** The library's Adapters facade: its scalar adapters and the nullable, list, object and present wrappers. */
object Adapters {
    @JvmField val stringAdapter = app.bff.param.stringAdapter
    @JvmField val intAdapter = app.bff.param.intAdapter
    @JvmField val doubleAdapter = app.bff.param.doubleAdapter
    @JvmField val booleanAdapter = app.bff.param.booleanAdapter
    @JvmField val nullableStringAdapter = app.bff.param.nullableStringAdapter
    @JvmField val nullableIntAdapter = app.bff.param.nullableIntAdapter
    @JvmField val nullableDoubleAdapter = app.bff.param.nullableDoubleAdapter
    @JvmField val nullableBooleanAdapter = app.bff.param.nullableBooleanAdapter
    @JvmField val string = stringAdapter
    @JvmField val StringAdapter = stringAdapter
    @JvmField val STRING = stringAdapter
    @JvmField val STRING_ADAPTER = stringAdapter
    @JvmField val nonNullStringAdapter = stringAdapter
    @JvmField val text = stringAdapter
    @JvmField val textAdapter = stringAdapter
    @JvmField val a = stringAdapter
    @JvmField val int = intAdapter
    @JvmField val integer = intAdapter
    @JvmField val IntAdapter = intAdapter
    @JvmField val INT = intAdapter
    @JvmField val INT_ADAPTER = intAdapter
    @JvmField val nonNullIntAdapter = intAdapter
    @JvmField val b = intAdapter
    @JvmField val boolean = booleanAdapter
    @JvmField val BooleanAdapter = booleanAdapter
    @JvmField val BOOLEAN = booleanAdapter
    @JvmField val d = booleanAdapter
    @JvmField val nullableString = nullableStringAdapter
    @JvmField val NullableStringAdapter = nullableStringAdapter
    @JvmField val NULLABLE_STRING = nullableStringAdapter
    @JvmField val NULLABLE_STRING_ADAPTER = nullableStringAdapter
    @JvmField val f = nullableStringAdapter
    @JvmField val nullableInt = nullableIntAdapter
    @JvmField val NullableIntAdapter = nullableIntAdapter
    @JvmField val optionalIntAdapter = nullableIntAdapter
    @JvmField val h = nullableIntAdapter
    @JvmField val nullableBoolean = nullableBooleanAdapter
    @JvmField val NullableBooleanAdapter = nullableBooleanAdapter

    fun <T> nullable(adapter: Adapter<T>): Adapter<T?> = adapter.nullable()
    fun <T> Nullable(adapter: Adapter<T>): Adapter<T?> = adapter.nullable()
    fun <T> NullableAdapter(adapter: Adapter<T>): Adapter<T?> = adapter.nullable()
    fun <T> notNull(adapter: Adapter<T>): Adapter<T?> = adapter.nullable()
    fun <T> optional(adapter: Adapter<T>): Adapter<T?> = adapter.nullable()
    fun <T> list(adapter: Adapter<T>): Adapter<List<T>> = adapter.list()
    fun <T> a(adapter: Adapter<T>): Adapter<List<T>> = adapter.list()
    fun <T> b(adapter: Adapter<T>): Adapter<T?> = adapter.nullable()
    fun <T> present(adapter: Adapter<T>): Adapter<Optional.Present<T>> = adapter.present()

    fun <T> obj(adapter: Adapter<T>, withDefaults: Boolean = false): Adapter<T> = adapter.obj(withDefaults)
    fun <T> adapterOf(adapter: Adapter<T>, buffered: Boolean = false) = obj(adapter, buffered)
    fun <T> wrap(adapter: Adapter<T>, buffered: Boolean = false) = obj(adapter, buffered)
    fun <T> wrapped(adapter: Adapter<T>, buffered: Boolean = false) = obj(adapter, buffered)
    fun <T> objectAdapter(adapter: Adapter<T>, buffered: Boolean = false) = obj(adapter, buffered)
    fun <T> modelAdapter(adapter: Adapter<T>, ignoreUnknown: Boolean = false) = obj(adapter, ignoreUnknown)
    fun <T> value(adapter: Adapter<T>, buffered: Boolean = false) = obj(adapter, buffered)
    fun <T> typed(adapter: Adapter<T>, buffered: Boolean = false) = obj(adapter, buffered)
    fun <T> forField(adapter: Adapter<T>, buffered: Boolean = false) = obj(adapter, buffered)
    fun <T> delegating(adapter: Adapter<T>, buffered: Boolean = false) = obj(adapter, buffered)
    fun <T> adapterFor(adapter: Adapter<T>, buffered: Boolean = false) = obj(adapter, buffered)
    fun <T> wrapNullable(adapter: Adapter<T>, buffered: Boolean = false) = obj(adapter, buffered)
    fun <T> withNullability(adapter: Adapter<T>, buffered: Boolean = false) = obj(adapter, buffered)
    fun <T> c(adapter: Adapter<T>, buffered: Boolean = false) = obj(adapter, buffered)
    fun <T> adapt(adapter: Adapter<T>, suppressWarnings: Boolean = false) = obj(adapter, suppressWarnings)
    fun <T> scalar(adapter: Adapter<T>, isLenient: Boolean = false) = obj(adapter, isLenient)
    fun <T> nonNull(adapter: Adapter<T>, buffered: Boolean) = obj(adapter, buffered)
    fun <T> optional(adapter: Adapter<T>, buffered: Boolean) = obj(adapter, buffered)
    fun <T> nullable(adapter: Adapter<T>, buffered: Boolean) = obj(adapter, buffered)
    operator fun <T> get(adapter: Adapter<T>) = obj(adapter)
}

/** The same facade under its shorter renamed name: a, b, c, d, f, g, h, i are scalars; a(), b(), c(), d() wrap. */
object c_2 {
    @JvmField val a = stringAdapter
    @JvmField val b = intAdapter
    @JvmField val c = doubleAdapter
    @JvmField val d = booleanAdapter
    @JvmField val f = nullableStringAdapter
    @JvmField val g = nullableDoubleAdapter
    @JvmField val h = nullableIntAdapter
    @JvmField val i = nullableBooleanAdapter
    fun <T> a(adapter: Adapter<T>): Adapter<List<T>> = adapter.list()
    fun <T> b(adapter: Adapter<T>): Adapter<T?> = adapter.nullable()
    fun <T> c(adapter: Adapter<T>, buffered: Boolean): Adapter<T> = adapter.obj(buffered)
    @Suppress("UNCHECKED_CAST")
    fun d(adapter: Adapter<*>): Adapter<Any?> = (adapter as Adapter<Any?>).present() as Adapter<Any?>
}

/**
 * An operation as the renamed files declare it: the library's Operation under its several names (each falls
 * through to the next, so the one an operation overrides serves all): its id also operationId, sha256Hash, queryId
 * and b, its document queryDocument, query and c, its adapter responseFields, responseAdapter and a (left untyped: the files build
 * it from the Adapters facade), its variables' writer writeVariables, d and serialize.
 */
interface GraphqlQuery {
    fun name(): String
    fun document(): String = queryDocument()
    fun queryDocument(): String = query()
    fun query(): String = c()
    fun c(): String = document()
    fun id(): String = operationId()
    fun operationId(): String = sha256Hash()
    fun sha256Hash(): String = queryId()
    fun queryId(): String = b()
    fun b(): String = id()
    fun adapter(): com.apollographql.apollo3.api.Adapter<*> = responseFields()
    fun responseFields(): com.apollographql.apollo3.api.Adapter<*> = responseAdapter()
    fun responseAdapter(): com.apollographql.apollo3.api.Adapter<*> = a()
    fun a(): com.apollographql.apollo3.api.Adapter<*> = adapter()
    fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) =
        writeVariables(writer, customScalarAdapters)
    fun writeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit =
        d(writer, customScalarAdapters)
    fun d(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit =
        serialize(writer, customScalarAdapters)
    fun serialize(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit =
        serializeVariables(writer, customScalarAdapters)

    /** The writer's name under its renamed name, as the operations write their variables. */
    fun JsonWriter.P0(name: String): JsonWriter = name(name)
}
typealias Operation = GraphqlQuery
typealias e0_2 = GraphqlQuery

/** A [GraphqlQuery] handed to the library's client as its Query. */
class LibraryQuery(private val query: GraphqlQuery) : Query<BffData> {
    override fun name() = query.name()
    override fun document() = query.document()
    override fun id() = query.id()
    @Suppress("UNCHECKED_CAST")
    override fun adapter() = query.adapter() as com.apollographql.apollo3.api.Adapter<BffData>
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) =
        query.serializeVariables(writer, customScalarAdapters)
    override fun rootField(): CompiledField =
        CompiledField.Builder("data", com.apollographql.apollo3.api.ObjectType.Builder("Query").build()).build()
}

/** The library's response as the app reads it: its data, or the exception that ended the call. */
class ApolloResponse<D>(val data: D?, val exception: ApolloException?) {
    fun dataOrThrow(): D = data ?: throw (exception ?: NoDataException("No data was found", null))

    companion object {
        /** A response of the served client; GraphQL errors without data become the exception. */
        @Suppress("UNCHECKED_CAST")
        fun <D> of(response: com.apollographql.apollo3.api.ApolloResponse<*>): ApolloResponse<D> =
            ApolloResponse(response.data as D?, response.errors.orEmpty().firstOrNull()
                ?.takeIf { response.data == null }?.let { ApolloGraphQLException(it.message) })
    }
}
