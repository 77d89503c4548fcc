/*
 * Builds a new DAO over one AppDatabase_Impl on each invoke call, with the stored variant picking
 * the type: 0 MyStationDao, 1 MySpotCacheDao, 2 ItemFlusher, 3 AppContext, 4 StorageDao, 5
 * QrTicketDao. No instance is cached, so two calls return two separate objects that share the same
 * database.
 */
package app.database;

import app.dao.AppContext;
import app.dao.CommuterPassDao;
import app.dao.MySpotCacheDao;
import app.db.ItemFlusher;
import app.qrticket.QrTicketDao;
import app.route.model.MyStationDao;
import app.storage.StorageDao;

import zallato.AppDatabase_Impl;

import kotlin.jvm.functions.Function0;

public final class DatabaseDaoFactory implements Function0 {
    // Selects which DAO implementation invoke creates.
    public final int variant;
    public final AppDatabase_Impl database;

    public DatabaseDaoFactory(AppDatabase_Impl database, int variant) {
        this.variant = variant;
        this.database = database;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return new MyStationDao(this.database);
            case 1:
                return new MySpotCacheDao(this.database);
            case 2:
                return new ItemFlusher(this.database);
            case 3:
                return new AppContext(this.database);
            case 4:
                return new StorageDao(this.database);
            case 5:
                return new QrTicketDao(this.database);
            // Every value outside 0 to 5, such as 6 or -1, lands here and yields a
            // CommuterPassDao.
            default:
                return new CommuterPassDao(this.database);
        }
    }
}
