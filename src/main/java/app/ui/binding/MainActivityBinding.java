/*
 * Binding for the activity layout, which has no binding expressions: it only exposes the root
 * ConstraintLayout and tracks one dirty bit that initializeBinding sets and executeBindings
 * clears.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class MainActivityBinding extends AppDataBindingBase {

	public static final SparseIntArray sViewsWithIds = null;

	public final ConstraintLayout mRootLayout;
	public long mDirtyFlags = -1L;

	public MainActivityBinding(DataBindingComponent bindingComponent, View root) {
		// mapBindings collects one view; with no id table the array holds only the root, at index
		// 0.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
	}

	private MainActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0);
		mRootLayout = (ConstraintLayout) bindings[0];
		mRootLayout.setTag(null);
		// Registering the binding under the library's dataBinding tag lets the root view be mapped
		// back to this binding.
		root.setTag(androidx.databinding.library.R.id.dataBinding, this);
		initializeBinding();
	}

	@Override
	public void executeBindings() {
		synchronized(this) {
			mDirtyFlags = 0x0L;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	public void initializeBinding() {
		synchronized(this) {
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
