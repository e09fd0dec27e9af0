package androidx.databinding;

/**
 * Stand-in for the interface that the data-binding compiler generates in each app (no
 * annotation processor runs in this build): the app declares no binding-adapter components, so
 * it is empty.
 */
public interface DataBindingComponent {
}
