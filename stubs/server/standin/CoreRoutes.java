/*
 * STAND-IN for the app's backend server (see StandInServer): the paths of the area
 * core (start, platform, login, avatar, feedback, version, download).
 * Each handler computes its reply from the seed and the request; changes are kept in memory.
 */
package standin;

final class CoreRoutes {

    private CoreRoutes() {
    }

    static void register(StandInServer s) {
    }
}
