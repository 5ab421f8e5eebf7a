// Stand-in for androidx.databinding.DataBindingComponent (data binding runtime, not served; generated per app, none here): the binding component type.
package androidx.databinding;

public interface DataBindingComponent {
}
