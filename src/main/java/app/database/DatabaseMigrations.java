/*
 * Holds ten static DatabaseMigration objects, created once when the class initializes, each
 * raising the schema by exactly one version; the abstract class has no other members, so these
 * fields are only read statically.
 */
package app.database;

public abstract class DatabaseMigrations {
    // Arguments: start version, end version, then a third code passed to DatabaseMigration.
    public static final DatabaseMigration migration4To5 = new DatabaseMigration(4, 5, 18);
    public static final DatabaseMigration migration8To9 = new DatabaseMigration(8, 9, 19);
    public static final DatabaseMigration migration9To10 = new DatabaseMigration(9, 10, 20);
    /**
     * The codes do not follow version order: 4 to 5 through 9 to 10 use 18 to 20, while 10 to 11
     * through 21 to 22 use 11 to 17 in ascending order.
     */
    public static final DatabaseMigration migration10To11 = new DatabaseMigration(10, 11, 11);
    public static final DatabaseMigration migration12To13 = new DatabaseMigration(12, 13, 12);
    public static final DatabaseMigration migration13To14 = new DatabaseMigration(13, 14, 13);
    public static final DatabaseMigration migration15To16 = new DatabaseMigration(15, 16, 14);
    public static final DatabaseMigration migration18To19 = new DatabaseMigration(18, 19, 15);
    public static final DatabaseMigration migration20To21 = new DatabaseMigration(20, 21, 16);
    public static final DatabaseMigration migration21To22 = new DatabaseMigration(21, 22, 17);
}
