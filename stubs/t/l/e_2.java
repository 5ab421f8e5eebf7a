// Shrunk name for androidx.databinding.DataBindingComponent (generated per app, none here): the binding component type.
package t.l;

public interface e_2 {
}
