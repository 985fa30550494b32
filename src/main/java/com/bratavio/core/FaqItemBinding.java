/*
 * Binds a FAQ list item layout that declares no variables, so a bind only clears the dirty flag.
 * The static table places the number text, question, arrow and divider in slots 1 to 4, and slot 0
 * holds the container. The constructor hands these five views to the parent, tags the root and
 * marks everything dirty, which requests a first rebind.
 */
package com.bratavio.core;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public  class FaqItemBinding extends FaqsParentListBinding  {
  
  
  
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps view ids to their slots in the array that mapBindings fills; these slots are read in the
   * private constructor.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
      sViewsWithIds.put(ViewIds6.numberText, 1);
      sViewsWithIds.put(ViewIds6.faqsQuestion, 2);
      sViewsWithIds.put(ViewIds6.arrow, 3);
      sViewsWithIds.put(ViewIds6.divider, 4);
  }


  /**
   * Starts at -1 so the binding counts as dirty before invalidateAll runs. invalidateAll sets it
   * to 1 and executeBindings clears it to 0.
   */
  private long dirtyFlags = -1;

  public FaqItemBinding(DataBindingComponent bindingComponent, View root ) {
      // The array has five slots, for the four ids plus the container, and no included layouts.
      this(bindingComponent, root , ViewDataBinding.mapBindings(bindingComponent, root , 5, sIncludes, sViewsWithIds));
  }
  private FaqItemBinding(DataBindingComponent bindingComponent, View root , Object[] bindings) {
      super(bindingComponent, root , 0
            ,  (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            ,  (android.widget.TextView) bindings[1]
            );
      
        // The container's tag is cleared before setRootTag tags the root for this binding.
        container.setTag(null);

      setRootTag(root );
      invalidateAll();
  }

  @Override
  protected void executeBindings() {
      // The flag is guarded by this object's lock because hasPendingBindings and invalidateAll may
      // run on other threads.
      synchronized (this) {
              dirtyFlags = 0;
      }
  }

  @Override
  public boolean hasPendingBindings() {
      synchronized (this) {
          // Any non-zero value means a bind is still pending.
          if (dirtyFlags != 0) {
              return true;
          }
      }
      return false;
  }

  @Override
  public void invalidateAll() {
      synchronized (this) {
          dirtyFlags = 1;
      }
      requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
