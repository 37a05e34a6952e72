/*
 * Exposes one static provide method that always returns true, without inputs or state.
 */
package mostactive;

public abstract class MostActiveViewModelKeyModule {
    public static boolean provide() {
        return true;
    }
}
