package android.databinding;

/**
 * Stand-in for android.databinding.DataBindingComponent of the data binding runtime (not served).
 * The app's binding adapters are all static, so a component carries no adapter instances; it is
 * only handed through inflate and bind.
 */
public interface DataBindingComponent {
}
