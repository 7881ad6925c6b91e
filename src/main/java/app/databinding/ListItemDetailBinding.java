/*
 * Concrete data binding for a detail row. mapBindings finds 26 views, the constructor hands them
 * to BaseImageTextBinding, and four variables drive them: primary text, secondary text, an enabled
 * flag and a note. Each setter stores its value, sets its own dirty bit and requests a rebind.
 * executeBindings copies and clears the bits under the lock, formats each dirty string through a
 * string resource and updates only the views whose bits are set. Bit 0x10 is the full-refresh bit
 * set by invalidateAll, and every mask in executeBindings includes it, so a full refresh rewrites
 * all four outputs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ListItemDetailBinding extends BaseImageTextBinding {
	private static final ViewDataBinding.IncludedLayouts includes = null;

	private static final SparseIntArray viewIdMap = new SparseIntArray();

	private final ConstraintLayout rootLayout;

	/**
	 * Replaced by the full-refresh bit when invalidateAll runs at the end of the constructor.
	 */
	private long dirtyFlags = -1L;

	static {
		viewIdMap.put(2131297182, 6);
		viewIdMap.put(2131297273, 7);
		viewIdMap.put(2131297272, 8);
		viewIdMap.put(2131297269, 9);
		viewIdMap.put(2131297271, 10);
		viewIdMap.put(2131297270, 11);
		viewIdMap.put(2131297274, 12);
		viewIdMap.put(2131297277, 13);
		viewIdMap.put(2131297275, 14);
		viewIdMap.put(2131297276, 15);
		viewIdMap.put(2131297262, 16);
		viewIdMap.put(2131297264, 17);
		viewIdMap.put(2131297263, 18);
		viewIdMap.put(2131297261, 19);
		viewIdMap.put(2131297260, 20);
		viewIdMap.put(2131297265, 21);
		viewIdMap.put(2131297268, 22);
		viewIdMap.put(2131297266, 23);
		viewIdMap.put(2131297267, 24);
		viewIdMap.put(2131297162, 25);
	}

	public ListItemDetailBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, includes, viewIdMap));
	}

	private ListItemDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (ImageView)bindings[25], (LinearLayout)bindings[6], (TextView)bindings[20], (TextView)bindings[19], (FrameLayout)bindings[16], (TextView)bindings[18], (TextView)bindings[17], (FrameLayout)bindings[21], (TextView)bindings[23], (TextView)bindings[24], (TextView)bindings[22], (FrameLayout)bindings[9], (TextView)bindings[11], (TextView)bindings[10], (TextView)bindings[8], (TextView)bindings[7], (FrameLayout)bindings[12], (TextView)bindings[14], (TextView)bindings[15], (TextView)bindings[13], (TextView)bindings[4], (TextView)bindings[3], (TextView)bindings[2], (TextView)bindings[1], (TextView)bindings[5]);
		// These views carry the binding tags mapBindings used to find them; the tags are cleared
		// once the views are captured.
		this.primaryView.setTag(null);
		this.leadingView.setTag(null);
		this.secondaryView.setTag(null);
		this.trailingView.setTag(null);
		this.rootLayout = (ConstraintLayout)bindings[0];
		this.rootLayout.setTag(null);
		this.noteView.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Dispatches on the numeric variable ID; any ID other than 7, 54, 8 or 109 returns false
		// so the caller knows the variable does not belong to this layout. A value of the wrong
		// type throws ClassCastException at the cast.
		if (7 == variableId) {
			setPrimaryText((String)variable);
		} else if (54 == variableId) {
			setEnabledFlag((Boolean)variable);
		} else if (8 == variableId) {
			setSecondaryText((String)variable);
		} else {
			if (109 != variableId)
				return false;
			setNote((String)variable);
		}
		return true;
	}

	@Override
	public void setPrimaryText(String primaryText) {
		this.primaryText = primaryText;
		synchronized (this) {
			// Bit 0x1 marks the primary text; setEnabledFlag uses 0x2, setSecondaryText 0x4 and
			// setNote 0x8.
			this.dirtyFlags |= 0x1L;
		}
		// Observers are notified with the same ID that setVariable dispatches on.
		notifyPropertyChanged(7);
		super.requestRebind();
	}

	@Override
	public void setSecondaryText(String secondaryText) {
		this.secondaryText = secondaryText;
		synchronized (this) {
			this.dirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(8);
		super.requestRebind();
	}

	@Override
	public void setEnabledFlag(Boolean enabledFlag) {
		this.enabledFlag = enabledFlag;
		synchronized (this) {
			this.dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(54);
		super.requestRebind();
	}

	@Override
	public void setNote(String note) {
		this.note = note;
		synchronized (this) {
			this.dirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(109);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		// Copying and zeroing the flags under the lock means a setter that runs during this pass
		// sets a fresh bit that the next pass picks up, so no change is lost.
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		String primaryText = this.primaryText;
		Boolean enabledFlag = this.enabledFlag;
		String secondaryText = this.secondaryText;
		String note = this.note;
		// Example: after only setPrimaryText the flags are 0x1, so 0x1 & 0x11 is nonzero and the
		// text is formatted, while the masks 0x12, 0x14 and 0x18 give zero and those views are
		// left untouched.
		String primaryLabel = (dirtyFlags & 0x11L) != 0L ? this.primaryView.getResources().getString(2131953203, primaryText) : null;
		long enabledDirty = dirtyFlags & 0x12L;
		// 0 is View.VISIBLE and 8 is View.GONE.
		int visibility = 0;
		if (enabledDirty != 0L) {
			// safeUnbox turns a null flag into false, so a null enabledFlag hides the views.
			boolean enabled = ViewDataBinding.safeUnbox(enabledFlag);
			if (enabledDirty != 0L) {
				dirtyFlags |= enabled ? 64L : 32L;
			}
			// The three views are hidden unless the flag is set.
			if (!enabled) {
				visibility = 8;
			}
		}
		long secondaryDirty = dirtyFlags & 0x14L;
		String secondaryLabel = secondaryDirty != 0L ? this.secondaryView.getResources().getString(2131953203, secondaryText) : null;
		long noteDirty = 0x18L & dirtyFlags;
		// The note is formatted with its own string resource, separate from the one the two text
		// fields share.
		String noteLabel = noteDirty != 0L ? this.noteView.getResources().getString(2131952933, note) : null;
		if ((dirtyFlags & 0x11L) != 0L) {
			TextViewBindingAdapter.setText(this.primaryView, primaryLabel);
		}
		if ((dirtyFlags & 0x12L) != 0L) {
			this.leadingView.setVisibility(visibility);
			this.secondaryView.setVisibility(visibility);
			this.trailingView.setVisibility(visibility);
		}
		if (secondaryDirty != 0L) {
			TextViewBindingAdapter.setText(this.secondaryView, secondaryLabel);
		}
		if (noteDirty != 0L) {
			TextViewBindingAdapter.setText(this.noteView, noteLabel);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return (this.dirtyFlags != 0L);
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Only the full-refresh bit is set, and every mask in executeBindings tests it.
			this.dirtyFlags = 16L;
		}
		requestRebind();
	}
}
