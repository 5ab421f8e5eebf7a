// Shrunk name for com.google.android.gms.tasks.OnCompleteListener (Play services, not served): stand-in; a(task) is onComplete.
package e.g.b.d.g;

public interface d<TResult> {
    void a(i<TResult> task);
}
