/*
 * Binds a three-panel detail view whose rows are seven included layouts, each with its own binding
 * object. The parent has no variables of its own. It wires the children in, forwards invalidation
 * to them, reports pending work whenever any child has some, and runs every child's bindings at
 * the end of its own pass. Each child is watched through one of seven local fields, and a change
 * in field n sets bit 1<<n; invalidateAll uses 0x80, above those bits.
 */
package app.databinding;

public class ExpectedRegiCashDetailBinding extends SummaryPanelBinding{

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    private static final android.util.SparseIntArray viewsWithIds;
    
    static {
        // Ten slots: 0 is the root, 1 and 2 are the panels that host includes, 3 is the header
        // include and 4 to 9 are the row includes.
        includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        // Layouts included inside the view at slot 1 go to slots 4 to 9 in the listed order. Slots
        // 6 and 8 get the total layout, and the other four get the plain content layout.
        includes.setIncludes(1, 
            new String[] {"view_expected_regi_cash_detail_content", "view_expected_regi_cash_detail_content", "view_expected_regi_cash_detail_content_total", "view_expected_regi_cash_detail_content", "view_expected_regi_cash_detail_content_total", "view_expected_regi_cash_detail_content"},
            new int[] {4, 5, 6, 7, 8, 9},
            new int[] {jp.valnoria.ui.common.app.R.layout.view_expected_regi_cash_detail_content, jp.valnoria.ui.common.app.R.layout.view_expected_regi_cash_detail_content, jp.valnoria.ui.common.app.R.layout.view_expected_regi_cash_detail_content_total, jp.valnoria.ui.common.app.R.layout.view_expected_regi_cash_detail_content, jp.valnoria.ui.common.app.R.layout.view_expected_regi_cash_detail_content_total, jp.valnoria.ui.common.app.R.layout.view_expected_regi_cash_detail_content});
        // The header layout included inside the view at slot 2 goes to slot 3.
        includes.setIncludes(2, 
            new String[] {"view_expected_regi_cash_detail_header"},
            new int[] {3},
            new int[] {jp.valnoria.ui.common.app.R.layout.view_expected_regi_cash_detail_header});
        // No view here is found by id; all ten slots come from tags and from the include table.
        viewsWithIds = null;
    }

    private long dirtyFlags = -1L;

    /**
     * Constructs a binding object for associated with a view hierarchy rooted
     * at {@code rootView}.
     *
     * @param component The bindings's owning component.
     * @param rootView The root view of the layout to be bound.
     */
    public ExpectedRegiCashDetailBinding(androidx.databinding.DataBindingComponent component, android.view.View rootView) {
        this(component, rootView, androidx.databinding.ViewDataBinding.mapBindings(component, rootView, 10, includes, viewsWithIds));
    }
    private ExpectedRegiCashDetailBinding(androidx.databinding.DataBindingComponent component, android.view.View root, Object[] bindings) {
        // Seven local fields, one for each included binding, so that a change in any child reaches
        // onFieldChange.
        super(component, root, 7
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (app.databinding.LabelPairBinding) bindings[7]
            , (app.databinding.ImageCaptionBinding) bindings[3]
            , (app.databinding.LabelPairBinding) bindings[4]
            , (app.databinding.LabelPairBinding) bindings[5]
            , (app.databinding.LabelPairBinding) bindings[9]
            , (app.databinding.SummaryBinding5) bindings[6]
            , (app.databinding.SummaryBinding5) bindings[8]
            );
        this.bottomPanel.setTag(null);
        this.middlePanel.setTag(null);
        this.topPanel.setTag(null);
        // setContainedBinding links each child to this parent, so a child's rebind request is
        // forwarded to the parent.
        setContainedBinding(this.itemFive);
        setContainedBinding(this.itemFour);
        setContainedBinding(this.itemOne);
        setContainedBinding(this.itemThree);
        setContainedBinding(this.itemTwo);
        setContainedBinding(this.statOne);
        setContainedBinding(this.statTwo);
        setRootTag(root);
        // rebind everything
        invalidateAll();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The parent counts as pending if its own flags are nonzero or any child reports pending
        // work; the first true answer stops the checks.
        if (itemFour.hasPendingBindings()) {
            return true;
        }
        if (itemOne.hasPendingBindings()) {
            return true;
        }
        if (itemThree.hasPendingBindings()) {
            return true;
        }
        if (statOne.hasPendingBindings()) {
            return true;
        }
        if (itemFive.hasPendingBindings()) {
            return true;
        }
        if (statTwo.hasPendingBindings()) {
            return true;
        }
        if (itemTwo.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x80 sits above the seven child bits 0x1 to 0x40, so an invalidation never shares a
            // bit with a child change.
            dirtyFlags = 0x80L;
        }
        // Each child is invalidated too, so the single requestRebind below refreshes the whole
        // tree.
        itemFour.invalidateAll();
        itemOne.invalidateAll();
        itemThree.invalidateAll();
        statOne.invalidateAll();
        itemFive.invalidateAll();
        statTwo.invalidateAll();
        itemTwo.invalidateAll();
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId tells which child changed. Ids 0 to 6 map in order to bits 0x1 to 0x40, and
        // any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onContentAChanged((app.databinding.LabelPairBinding) object, fieldId);
            case 1 :
                return onHeaderChanged((app.databinding.ImageCaptionBinding) object, fieldId);
            case 2 :
                return onContentBChanged((app.databinding.LabelPairBinding) object, fieldId);
            case 3 :
                return onTotalAChanged((app.databinding.SummaryBinding5) object, fieldId);
            case 4 :
                return onContentCChanged((app.databinding.LabelPairBinding) object, fieldId);
            case 5 :
                return onContentDChanged((app.databinding.LabelPairBinding) object, fieldId);
            case 6 :
                return onTotalBChanged((app.databinding.SummaryBinding5) object, fieldId);
        }
        return false;
    }
    private boolean onContentAChanged(app.databinding.LabelPairBinding ContentA, int fieldId) {
        // Only fieldId 0 sets the bit; the other six handlers follow the same pattern, each with
        // its own bit.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onHeaderChanged(app.databinding.ImageCaptionBinding Header, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onContentBChanged(app.databinding.LabelPairBinding ContentB, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onTotalAChanged(app.databinding.SummaryBinding5 TotalA, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onContentCChanged(app.databinding.LabelPairBinding ContentC, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onContentDChanged(app.databinding.LabelPairBinding ContentD, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onTotalBChanged(app.databinding.SummaryBinding5 TotalB, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        // All bits are dropped at once. This pass does not check which child changed; it runs
        // every child.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // batch finished
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.itemFour);
        // executeBindingsOn runs a child's pending bindings immediately, inside the parent's pass;
        // the order matches the checks in hasPendingBindings.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.itemOne);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.itemThree);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.statOne);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.itemFive);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.statTwo);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.itemTwo);
    }
}
