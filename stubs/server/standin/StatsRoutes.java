/*
 * STAND-IN for the app's backend server (see StandInServer): the paths of the area
 * teacher statistics (match and practice statistics, honour lists, student detail).
 * Each handler computes its reply from the seed and the request; changes are kept in memory.
 */
package standin;

final class StatsRoutes {

    private StatsRoutes() {
    }

    static void register(StandInServer s) {
    }
}
