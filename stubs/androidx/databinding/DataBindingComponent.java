// Stand-in for androidx.databinding:databinding-runtime's DataBindingComponent, not served here.
// The data binding compiler generates this interface with one getter per binding adapter class that has
// instance adapters; this app's adapters are all static, so it declares none.
package androidx.databinding;

public interface DataBindingComponent {
}
