/*
 * Binds the main fragment layout to a MainViewModel, keeping four text views in step with four
 * LiveData strings. Each source owns one bit in mDirtyFlags, plus one bit for the view model and
 * one for the first bind. Change callbacks and setViewModel set bits and request a rebind.
 * executeBindings then takes and clears the bits under the lock, re-reads only the affected
 * LiveData, re-registers observers and writes the values into the views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.ui.main.viewmodel.MainViewModel;

import gr.dalnevio.metrolltimer.R;

public class MainFragmentBinding extends MainFragmentBindingBase {

	/**
	 * Maps view ids to slots 5 to 22 of the bindings array; slots 0 to 4 hold the root and the
	 * four expression-bound text views.
	 */
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	public long mDirtyFlags = -1L;

	static {
		sViewsWithIds.put(R.id.topbar, 5);
		sViewsWithIds.put(R.id.previous, 6);
		sViewsWithIds.put(R.id.previous_1, 7);
		sViewsWithIds.put(R.id.previous_2, 8);
		sViewsWithIds.put(R.id.previous_3, 9);
		sViewsWithIds.put(R.id.background_container, 10);
		sViewsWithIds.put(R.id.current, 11);
		sViewsWithIds.put(R.id.days_text, 12);
		sViewsWithIds.put(R.id.hours_text, 13);
		sViewsWithIds.put(R.id.minutes_text, 14);
		sViewsWithIds.put(R.id.seconds_text, 15);
		sViewsWithIds.put(R.id.guideline, 16);
		sViewsWithIds.put(R.id.guideline2, 17);
		sViewsWithIds.put(R.id.guideline3, 18);
		sViewsWithIds.put(R.id.guideline4, 19);
		sViewsWithIds.put(R.id.next, 20);
		sViewsWithIds.put(R.id.soon, 21);
		sViewsWithIds.put(R.id.adView, 22);
	}

	public MainFragmentBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 23, null, sViewsWithIds));
	}

	private MainFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Array positions follow the base constructor's parameter order, so each index must land
		// on the matching parameter; the 4 is the number of LiveData slots used by
		// updateLiveDataRegistration.
		super(bindingComponent, root, 4,
			(com.google.android.gms.ads.AdView) bindings[22],
			(androidx.constraintlayout.widget.ConstraintLayout) bindings[10],
			(android.widget.TextView) bindings[11],
			(android.widget.TextView) bindings[1],
			(android.widget.TextView) bindings[12],
			(androidx.constraintlayout.widget.Guideline) bindings[16],
			(androidx.constraintlayout.widget.Guideline) bindings[17],
			(androidx.constraintlayout.widget.Guideline) bindings[18],
			(androidx.constraintlayout.widget.Guideline) bindings[19],
			(android.widget.TextView) bindings[2],
			(android.widget.TextView) bindings[13],
			(androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
			(android.widget.TextView) bindings[3],
			(android.widget.TextView) bindings[14],
			(android.widget.TextView) bindings[20],
			(android.widget.TextView) bindings[6],
			(android.widget.TextView) bindings[7],
			(android.widget.TextView) bindings[8],
			(android.widget.TextView) bindings[9],
			(android.widget.TextView) bindings[4],
			(android.widget.TextView) bindings[15],
			(android.widget.TextView) bindings[21],
			(android.widget.TextView) bindings[5]);
		this.mPreviousText.setTag(null);
		this.mCurrentText.setTag(null);
		this.mRootLayout.setTag(null);
		this.mMinutesText.setTag(null);
		this.mSecondsText.setTag(null);
		root.setTag(androidx.databinding.library.R.id.dataBinding, this);
		initializeBinding();
	}

	/**
	 * Stores the model, sets bit 0x10 and requests a rebind; because 0x10 is in all four masks
	 * (0x31, 0x32, 0x34, 0x38), the next executeBindings re-reads every LiveData from the new
	 * model.
	 */
	@Override
	public void setViewModel(MainViewModel viewModel) {
		this.mViewModel = viewModel;
		synchronized(this) {
			mDirtyFlags |= 0x10L;
		}
		notifyPropertyChanged(1);
		super.requestRebind();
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

	/**
	 * Sets only the first-bind bit 0x20, which is also in every mask, so the first pass reads and
	 * writes all four texts.
	 */
	public void initializeBinding() {
		synchronized(this) {
			mDirtyFlags = 0x20L;
		}
		requestRebind();
	}

	/**
	 * localFieldId is the slot passed to updateLiveDataRegistration: 0 current, 1 seconds, 2
	 * minutes, 3 previous; any other slot is ignored.
	 */
	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
		case 0 : {
			return onChangeCurrentText(fieldId);
		}
		case 1 : {
			return onChangeSecondsText(fieldId);
		}
		case 2 : {
			return onChangeMinutesText(fieldId);
		}
		case 3 : {
			return onChangePreviousText(fieldId);
		}
		}
		return false;
	}
	/**
	 * Only fieldId 0 counts as a change: it sets this source's bit (0x1 here, then 0x2, 0x4 and
	 * 0x8 below) and returns true so the runtime schedules a rebind; other ids change nothing.
	 */
	public final boolean onChangeCurrentText(int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;	}
	public final boolean onChangeSecondsText(int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;	}
	public final boolean onChangeMinutesText(int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;	}
	public final boolean onChangePreviousText(int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		// Copying and zeroing the flags in one synchronized block means a change arriving during
		// this pass sets fresh bits for another pass instead of being lost.
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0x0L;
		}
		LiveData<String> minutesTextLiveData = null;
		LiveData<String> secondsTextLiveData = null;
		LiveData<String> previousTextLiveData = null;
		MainViewModel viewModel = mViewModel;
		LiveData<String> currentTextLiveData = null;
		String viewModelPreviousText = null;
		String viewModelCurrentText = null;
		String viewModelMinutesText = null;
		String viewModelSecondsText = null;

		// 0x3f covers all six bits, and each inner mask is one source's bit plus 0x10 and 0x20;
		// for example, a seconds change sets 0x2, so only 0x32 matches and only the seconds
		// LiveData is read and written.
		if ((dirtyFlags & 0x3fL) != 0) {


			if ((dirtyFlags & 0x31L) != 0) {

					if (viewModel != null) {
						// read viewModel.getCurrentText()
						currentTextLiveData = viewModel.getCurrentText();
					}
					// Registration runs even when the model or LiveData is null; a null argument
					// drops whatever observer the slot had before.
					updateLiveDataRegistration(0, currentTextLiveData);


					if (currentTextLiveData != null) {
						// read viewModel.getCurrentText().getValue()
						viewModelCurrentText = currentTextLiveData.getValue();
					}
			}
			if ((dirtyFlags & 0x32L) != 0) {

					if (viewModel != null) {
						// read viewModel.getSecondsText()
						secondsTextLiveData = viewModel.getSecondsText();
					}
					updateLiveDataRegistration(1, secondsTextLiveData);


					if (secondsTextLiveData != null) {
						// read viewModel.getSecondsText().getValue()
						viewModelSecondsText = secondsTextLiveData.getValue();
					}
			}
			if ((dirtyFlags & 0x34L) != 0) {

					if (viewModel != null) {
						// read viewModel.getMinutesText()
						minutesTextLiveData = viewModel.getMinutesText();
					}
					updateLiveDataRegistration(2, minutesTextLiveData);


					if (minutesTextLiveData != null) {
						// read viewModel.getMinutesText().getValue()
						viewModelMinutesText = minutesTextLiveData.getValue();
					}
			}
			if ((dirtyFlags & 0x38L) != 0) {

					if (viewModel != null) {
						// read viewModel.getPreviousText()
						previousTextLiveData = viewModel.getPreviousText();
					}
					updateLiveDataRegistration(3, previousTextLiveData);


					if (previousTextLiveData != null) {
						// read viewModel.getPreviousText().getValue()
						viewModelPreviousText = previousTextLiveData.getValue();
					}
			}
		}
		// View writes use the same masks as the reads above, so a view is set only when its value
		// was just read.
		if ((dirtyFlags & 0x38L) != 0) {
			TextViewBindingAdapter.setText(this.mPreviousText, viewModelPreviousText);
		}
		if ((dirtyFlags & 0x31L) != 0) {
			TextViewBindingAdapter.setText(this.mCurrentText, viewModelCurrentText);
		}
		if ((dirtyFlags & 0x34L) != 0) {
			TextViewBindingAdapter.setText(this.mMinutesText, viewModelMinutesText);
		}
		if ((dirtyFlags & 0x32L) != 0) {
			TextViewBindingAdapter.setText(this.mSecondsText, viewModelSecondsText);
		}
	}

	/* flag mapping
		flag 0 (0x1L): currentText
		flag 1 (0x2L): secondsText
		flag 2 (0x4L): minutesText
		flag 3 (0x8L): previousText
		flag 4 (0x10L): viewModel
		flag 5 (0x20L): null
	flag mapping end*/
}
