/*
 * Stand-in for the data-binding runtime's ViewDataBinding (androidx.databinding), which no registry
 * here serves: maps a layout's views into binding slots, runs the bindings at once when asked, and
 * observes the LiveData that the bindings register.
 */
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

public abstract class ViewDataBinding {

	private final View mRoot;
	private final LiveData<?>[] mLiveData;
	private final Observer<Object>[] mObservers;
	private LifecycleOwner mLifecycleOwner;
	private boolean mRebinding;
	private boolean mRebindAgain;

	@SuppressWarnings("unchecked")
	protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
		mRoot = root;
		mLiveData = new LiveData<?>[localFieldCount];
		mObservers = new Observer[localFieldCount];
		for (int i = 0; i < localFieldCount; i++) {
			final int localFieldId = i;
			// The library reaches the binding through weak references; these observers hold it
			// strongly.
			mObservers[i] = value -> {
				if (onFieldChange(localFieldId, mLiveData[localFieldId], 0)) {
					requestRebind();
				}
			};
		}
	}

	/**
	 * Slot 0 is the root, slot N a view tagged "binding_N", and a view whose id viewsWithIds holds
	 * goes to that slot.
	 */
	protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
			int numBindings, Object includes, SparseIntArray viewsWithIds) {
		Object[] bindings = new Object[numBindings];
		// includes is ignored here, whereas the library also maps included layouts into their
		// slots.
		mapBindings(root, bindings, viewsWithIds, true);
		return bindings;
	}

	private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds,
			boolean isRoot) {
		Object tag = view.getTag();
		int index = -1;
		if (isRoot) {
			index = 0;
		} else if (tag instanceof String && ((String) tag).startsWith("binding_")) {
			index = Integer.parseInt(((String) tag).substring("binding_".length()));
		} else if (viewsWithIds != null) {
			index = viewsWithIds.get(view.getId(), -1);
		}
		if (index >= 0 && bindings[index] == null) {
			bindings[index] = view;
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
			}
		}
	}

	protected abstract void executeBindings();

	public abstract boolean hasPendingBindings();

	protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

	/** Runs the bindings now; a request made while they run makes them run once more after. */
	protected void requestRebind() {
		// The library posts the rebind for the next frame and skips it while the lifecycle owner
		// is not started; this stub runs it at once.
		if (mRebinding) {
			mRebindAgain = true;
			return;
		}
		mRebinding = true;
		try {
			do {
				mRebindAgain = false;
				executeBindings();
			} while (mRebindAgain);
		} finally {
			mRebinding = false;
		}
	}

	/** Observes liveData in the slot instead of what it held; false when it held the same. */
	protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> liveData) {
		LiveData<?> old = mLiveData[localFieldId];
		if (old == liveData) {
			return false;
		}
		if (old != null) {
			old.removeObserver(mObservers[localFieldId]);
		}
		mLiveData[localFieldId] = liveData;
		if (liveData != null && mLifecycleOwner != null) {
			liveData.observe(mLifecycleOwner, mObservers[localFieldId]);
		}
		return true;
	}

	/** The owner whose lifecycle the LiveData observers follow; none observe without one. */
	public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
		mLifecycleOwner = lifecycleOwner;
		for (int i = 0; i < mLiveData.length; i++) {
			if (mLiveData[i] != null) {
				mLiveData[i].removeObserver(mObservers[i]);
				if (lifecycleOwner != null) {
					mLiveData[i].observe(lifecycleOwner, mObservers[i]);
				}
			}
		}
	}

	public LifecycleOwner getLifecycleOwner() {
		return mLifecycleOwner;
	}

	public View getRoot() {
		return mRoot;
	}

	/** Nothing here registers property callbacks, so there is no one to tell. */
	public void notifyPropertyChanged(int fieldId) {
	}
}
