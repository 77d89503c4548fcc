/*
 * Concrete database behind AppDatabase: Room calls its create and getRequired methods while
 * building the database, and the app then reaches tables only through the DAO getters. Each DAO is
 * built lazily with this database as its argument, so one instance is shared per database object.
 * The same sixteen table names appear in clearAllTables and in the invalidation tracker, so a
 * table added to the schema has to be added to both lists. Auto-migrations and per-DAO converter
 * classes are declared here; no migration spec classes are required.
 */
package zallato.`fun`.myroute.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.sqlite.SQLiteConnection
import core.PurchaseButton
import core.PurchaseLimit
import core.StationConverters
import core.TermsOfUseContinuation
import dao.AppContext
import dao.CommuterPassDao
import dao.MySpotCacheDao
import app.database.AppDatabaseOpenDelegate
import app.database.DbMigration
import app.db.ItemFlusher
import memo.ConfirmationAction
import app.qrticket.QrTicketDao
import app.route.model.MyStationDao
import app.ui7.BannerAdFactory
import ui.MemoState
import app.ui8.RangeUtils
import kotlin.reflect.KClass

internal class AppDatabase_Impl : AppDatabase() {


    /**
     * Kotlin's default lazy is synchronized, so each DAO is created once, on first access, even
     * when several threads call a getter at the same time.
     */
    private val stationDao = lazy { MyStationDao_Impl(this) }
    private val spotDao = lazy { MySpotCacheDao(this) }
    private val ticketDao = lazy { ItemFlusher(this) }
    private val historyDao = lazy { AppContext(this) }
    private val memoDao = lazy { ConfirmationAction(this) }
    private val linkDao = lazy { QrTicketDao(this) }
    private val cpDao = lazy { CommuterPassDao(this) }

    // The open delegate hands each opened connection to the invalidation tracker.
    fun initializeConnection(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)

    /**
     * Room uses the returned delegate when it opens the database; a new delegate bound to this
     * instance is built on each call.
     */
    override fun createOpenDelegate(): RoomOpenDelegate {
        val _openCallback: RoomOpenDelegate =
            AppDatabaseOpenDelegate(this)
        return _openCallback
    }

    // Empties every table; the ticket detail tables are linked by a foreign key.
    override fun clearAllTables() = performClear(
        true, "MyStation", "Node", "Link", "MyStationOperation", "my_spot", "BusLocationInfo", "SearchHistory",
        "MyTicketJson", "UsingTicketDetailJson", "UsingCatalogChildTicketDetailJson", "QuaneToEntity", "QrTicketId",
        "CPUserSelectionEntity", "CPInfoEntity", "CPUserInfoEntity", "CPCertificateInfoEntity"
    )

    /**
     * The shadow-table and view maps are left empty, so observers are keyed only on the sixteen
     * table names below; a query on a table missing from this list would not be told when that
     * table changes.
     */
    override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
        val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
        return InvalidationTracker(
            this,
            _shadowTablesMap,
            _viewTables,
            "MyStation",
            "Node",
            "Link",
            "MyStationOperation",
            "my_spot",
            "BusLocationInfo",
            "SearchHistory",
            "MyTicketJson",
            "UsingTicketDetailJson",
            "UsingCatalogChildTicketDetailJson",
            "QuaneToEntity",
            "QrTicketId",
            "CPUserSelectionEntity",
            "CPInfoEntity",
            "CPUserInfoEntity",
            "CPCertificateInfoEntity"
        )
    }

    /**
     * The autoMigrationSpecs argument is not read. The list holds eleven DbMigration objects,
     * built with 5 through 10 and then 0 through 4, in that order.
     */
    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<DbMigration> {
        val migrations: MutableList<DbMigration> = mutableListOf()
        migrations.add(DbMigration(5))
        migrations.add(DbMigration(6))
        migrations.add(DbMigration(7))
        migrations.add(DbMigration(8))
        migrations.add(DbMigration(9))
        migrations.add(DbMigration(10))
        migrations.add(DbMigration(0))
        migrations.add(DbMigration(1))
        migrations.add(DbMigration(2))
        migrations.add(DbMigration(3))
        migrations.add(DbMigration(4))
        return migrations
    }

    /**
     * An empty set means Room demands no AutoMigrationSpec instances when the database is built,
     * which matches the spec map being ignored above.
     */
    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        val __autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
        return __autoMigrationSpecsSet
    }

    /**
     * Each DAO class maps to the converter classes its queries need. Room compares these against
     * the converters supplied when the database is built, so a DAO whose list names a converter
     * must have that converter available.
     */
    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val __typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
        __typeConvertersMap.put(MyStationDao::class, StationConverters.getRequiredConverters())
        __typeConvertersMap.put(MySpotCacheDao::class, PurchaseButton.getRequiredConverters())
        __typeConvertersMap.put(ItemFlusher::class, MemoState.getRequiredConverters())
        __typeConvertersMap.put(AppContext::class, PurchaseLimit.getRequiredConverters())
        __typeConvertersMap.put(
            ConfirmationAction::class,
            BannerAdFactory.emptyItems()
        )
        __typeConvertersMap.put(QrTicketDao::class, RangeUtils.emptyList())
        __typeConvertersMap.put(
            CommuterPassDao::class,
            TermsOfUseContinuation.getRequiredConverters()
        )
        return __typeConvertersMap
    }

    /**
     * All seven getters read a lazy field, so repeated calls return the same DAO instance.
     */
    override fun getStationDao(): MyStationDao {
        return stationDao.value
    }

    override fun getSpotDao(): MySpotCacheDao {
        return spotDao.value
    }

    override fun getTicketDao(): ItemFlusher {
        return ticketDao.value
    }

    override fun getHistoryDao(): AppContext {
        return historyDao.value
    }

    override fun getMemoDao(): ConfirmationAction {
        return memoDao.value
    }

    override fun getLinkDao(): QrTicketDao {
        return linkDao.value
    }

    override fun getCpDao(): CommuterPassDao {
        return cpDao.value
    }
}
