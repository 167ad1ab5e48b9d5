/*
 * Stand-in for the data-binding runtime's text adapter, which no registry here serves: the bindings
 * call it to write a value into a TextView.
 */
package androidx.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {

	/** Sets the view's text, unless it already shows that text. */
	public static void setText(TextView view, CharSequence text) {
		// The library also skips null when the view's text is empty; this stub sets it.
		if (!TextUtils.equals(view.getText(), text)) {
			view.setText(text);
		}
	}
}
