package androidx.databinding;

/**
 * The component a binding asks for instance binding adapters. This app's layouts use none, so it
 * has no members; the build tool would otherwise generate it.
 */
public interface DataBindingComponent {
}
