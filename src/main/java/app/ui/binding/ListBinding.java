/*
 * Holds a root LinearLayout and a RecyclerView, together with an integer view type supplied by the
 * caller. getRootLayout returns the same root in every case, so the view type matters only to code
 * that reads viewType directly.
 */
package app.ui.binding;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class ListBinding {
   public final int viewType;
   public final LinearLayout rootLayout;
   public final RecyclerView recycler;

   public final LinearLayout getRootLayout() {
      switch(this.viewType) {
         case 0: {
            return this.rootLayout;
         }
         case 1: {
            return this.rootLayout;
         }
         default: {
            return this.rootLayout;
         }
      }
   }

   public ListBinding(LinearLayout linearLayout, RecyclerView recyclerView, int viewTypeInt) {
      this.viewType = viewTypeInt;
      this.rootLayout = linearLayout;
      this.recycler = recyclerView;
   }
}
