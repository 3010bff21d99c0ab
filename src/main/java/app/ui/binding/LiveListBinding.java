/*
 * Data binding for a list screen with a recycler, a progress bar and a no-data panel, declaring no
 * variables. The public constructor maps the view tree once into a six-slot array, passes slots 1
 * and 2 to ProgressRecyclerBinding, tags the root with this binding and requests a rebind.
 * dirtyFlags marks pending work: it is set to 1 on construction and by invalidateAll, and cleared
 * by executeBindings. Those writes and the read in hasPendingBindings run under the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class LiveListBinding extends ProgressRecyclerBinding
{
   /**
    * Gives each id its slot in the bindings array. Slot 0 holds the root, so rv_live is slot 1 and
    * progress_bar is slot 2, matching the casts in the private constructor.
    */
   public static final SparseIntArray sViewIds = new SparseIntArray();
   public long dirtyFlags = -1L;

   static
   {
      sViewIds.put(com.tornevo.dream_classes.R.id.rv_live, 1);
      sViewIds.put(com.tornevo.dream_classes.R.id.progress_bar, 2);
      sViewIds.put(com.tornevo.dream_classes.R.id.no_data_layout, 3);
      sViewIds.put(com.tornevo.dream_classes.R.id.no_data_image, 4);
      sViewIds.put(com.tornevo.dream_classes.R.id.no_data_text, 5);
   }

   public LiveListBinding(View view)
   {
      this(view, ViewDataBinding.mapBindings(null, view, 6, null, sViewIds));
   }

   // the views are mapped once and passed on to the base constructor
   private LiveListBinding(View view, Object[] bindings)
   {
      super(view, (ProgressBar) bindings[2], (RecyclerView) bindings[1]);
      ImageView noDataImage = (ImageView) bindings[4];
      RelativeLayout noDataLayout = (RelativeLayout) bindings[3];
      TextView noDataText = (TextView) bindings[5];
      ((FrameLayout) bindings[0]).setTag(null);
      // Stores this binding on the root under R.id.dataBinding, after the root FrameLayout's own
      // tag has been cleared.
      view.setTag(com.tornevo.dream_classes.R.id.dataBinding, this);

      synchronized (this)
      {
         this.dirtyFlags = 0x1L;
      }
      requestRebind();
   }

   @Override
   public final void executeBindings()
   {
      synchronized (this)
      {
         this.dirtyFlags = 0x0L;
      }
   }

   @Override
   public final boolean hasPendingBindings()
   {
      synchronized (this)
      {
         if (this.dirtyFlags != 0x0L)
         {
            return true;
         }
      }
      return false;
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         dirtyFlags = 0x1L;
      }
      requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // The layout declares no variables.
      return true;
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }
}
