/*
 * STAND-IN for the app's backend server (see StandInServer): the paths of the area
 * teacher home (test papers, setting a match, teacher me).
 * Each handler computes its reply from the seed and the request; changes are kept in memory.
 */
package standin;

final class TeacherHomeRoutes {

    private TeacherHomeRoutes() {
    }

    static void register(StandInServer s) {
    }
}
