// Shrunk name for com.google.android.gms.tasks.Task (Play services, not served): stand-in; j() is isSuccessful.
package e.g.b.d.g;

public abstract class i<TResult> {
    public abstract boolean j();
}
