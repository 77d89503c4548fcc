package app.route;

/**
 * This class has no members. SettlementStatus.Companion is an instance of it.
 */
public final class SettlementStatusCompanion {
}
