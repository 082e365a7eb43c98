/*
 * Exposes the package-scoped C2D_MESSAGE permission name as a compile-time string constant.
 */
package jokes.app.in.hindi.hindi.latest.jokes;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="jokes.app.in.hindi.hindi.latest.jokes.permission.C2D_MESSAGE";
    }
}
