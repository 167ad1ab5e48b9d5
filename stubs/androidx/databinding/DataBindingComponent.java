/*
 * Stand-in for the data-binding runtime's DataBindingComponent (androidx.databinding), which no
 * registry here serves: the holder of binding adapters, of which this app has none of its own.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
