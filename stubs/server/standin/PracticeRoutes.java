/*
 * STAND-IN for the app's backend server (see StandInServer): the paths of the area
 * student practice (practice ground, videos, practice ranking, student me).
 * Each handler computes its reply from the seed and the request; changes are kept in memory.
 */
package standin;

final class PracticeRoutes {

    private PracticeRoutes() {
    }

    static void register(StandInServer s) {
    }
}
