package androidx.databinding;

/**
 * The app's data binding component, which the data binding compiler generates for each app. The
 * app's binding adapters are static, so it declares no method.
 */
public interface DataBindingComponent {
}
