/*
 * STAND-IN for the app's backend server (see StandInServer): the paths of the area
 * student match (matches, answer pages, results, error book).
 * Each handler computes its reply from the seed and the request; changes are kept in memory.
 */
package standin;

final class MatchRoutes {

    private MatchRoutes() {
    }

    static void register(StandInServer s) {
    }
}
