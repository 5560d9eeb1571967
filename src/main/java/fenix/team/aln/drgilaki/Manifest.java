/*
 * Holds the app's C2D_MESSAGE permission name as a string constant.
 */
package fenix.team.aln.drgilaki;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "fenix.team.aln.drgilaki.permission.C2D_MESSAGE";
    }
}
