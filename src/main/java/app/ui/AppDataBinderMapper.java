/*
 * Maps the two app layouts to their generated binding classes so the data binding runtime can
 * build a binding from an inflated root view. A layout resource id is first turned into a small
 * local number. The root view's tag is then checked against the expected layout tag before the
 * matching binding is constructed. Unknown layouts yield null, and the base adapters library
 * mapper is returned as a dependency.
 */
package app.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.MainActivityBinding;
import app.ui.binding.MainFragmentBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Bindings for all layouts. A Binder will be found and instantiated if available for the given layout root.<br />
 */
public class AppDataBinderMapper extends DataBinderMapper {

	/**
	 * Keys are layout resource ids and values are 1 or 2; SparseIntArray.get returns 0 for a
	 * missing key, which the lookups below treat as an unknown layout.
	 */
	public static final SparseIntArray sLayoutIds = new SparseIntArray(2);

	static {
		sLayoutIds.put(gr.dalnevio.metrolltimer.R.layout.main_activity, 1);
		sLayoutIds.put(gr.dalnevio.metrolltimer.R.layout.main_fragment, 2);
	}

	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent c, View rootView, int layoutId) {
		int localizedLayoutId = sLayoutIds.get(layoutId);
		if (localizedLayoutId < 1) {
			return null;
		}
		final Object tag = rootView.getTag();
		if (tag == null) {
			throw new RuntimeException("view must have a tag");
		}
		switch (localizedLayoutId) {
			case 1: {
				// The root must carry exactly this tag; any other tag throws instead of building a
				// binding over the wrong view.
				if ("layout/main_activity_0".equals(tag)) {
					return new MainActivityBinding(c, rootView);
				}
				throw new IllegalArgumentException("The tag for main_activity is invalid. Received: " + tag);
			}
			case 2: {
				if ("layout/main_fragment_0".equals(tag)) {
					return new MainFragmentBinding(c, rootView);
				}
				throw new IllegalArgumentException("The tag for main_fragment is invalid. Received: " + tag);
			}
		}
		return null;
	}

	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent c, View[] rootView, int layoutId) {
		if (rootView == null || rootView.length == 0) {
			return null;
		}
		final int localizedLayoutId = sLayoutIds.get(layoutId);
		// For multiple roots no binding is built here; a known layout only requires the first root
		// to be tagged.
		if (localizedLayoutId > 0) {
			if (rootView[0].getTag() == null) {
				throw new RuntimeException("view must have a tag");
			}
		}
		return null;
	}

	@Override
	public List<DataBinderMapper> collectDependencies() {
		ArrayList<DataBinderMapper> result = new ArrayList<>(1);
		result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
		return result;
	}
}
