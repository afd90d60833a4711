package androidx.databinding;

/**
 * The component type the bindings receive (normally generated). Every binding adapter of the app
 * is static, so it has no getters.
 */
public interface DataBindingComponent {
}
