/*
 * Turns drag and swipe gestures on RecyclerView rows into calls on an ItemActionListener, and
 * styles the row while it is handled. A move passes both adapter positions to onItemMoved, and a
 * swipe passes one position to onItemRemoved. When A gets a non-zero state the row gets a fixed
 * highlight, and swiping fades the row in u. c restores alpha and the saved background, then tells
 * an optional ClearListener.
 */
package com.drabetro.imsilkroad.ui.information.adapter;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

public class MyItemTouchCallback
  extends ItemTouchHelper.f_2
{
  private ClearListener clearListener;
  private ItemActionListener listener;
  /**
   * savedBackground and savedBackgroundColor are filled once, by the first row that A highlights,
   * and are kept for the callback's lifetime. A colour of -1 means nothing was saved as a colour.
   */
  private Drawable savedBackground = null;
  private int savedBackgroundColor = -1;
  
  public MyItemTouchCallback(ItemActionListener paramItemActionListener)
  {
    this.listener = paramItemActionListener;
  }
  
  @Override
  public boolean q()
  {
    return true;
  }
  
  @Override
  public boolean r()
  {
    return false;
  }
  
  @Override
  public boolean y(RecyclerView paramRecyclerView, RecyclerView.c0 paramc0, RecyclerView.c0 paramc02)
  {
    int i = paramc0.getAdapterPosition();
    int j = paramc02.getAdapterPosition();
    this.listener.onItemMoved(i, j);
    // true is returned even when the listener ignores the move, as ItemsAdapter does for targets 0
    // to 3.
    return true;
  }
  
  @Override
  public void B(RecyclerView.c0 paramc0, int paramInt)
  {
    int i = paramc0.getAdapterPosition();
    this.listener.onItemRemoved(i);
  }
  
  // Remembers the item's original background once, then highlights it while it is active.
  @Override
  public void A(RecyclerView.c0 paramc0, int paramInt)
  {
    if (paramInt != 0)
    {
      if ((this.savedBackground == null) && (this.savedBackgroundColor == -1))
      {
        Drawable localDrawable = paramc0.a.getBackground();
        if (localDrawable == null) {
          // A row without a background drawable is recorded as colour 0, so c can still restore
          // something.
          this.savedBackgroundColor = 0;
        } else {
          this.savedBackground = localDrawable;
        }
      }
      paramc0.a.setBackgroundColor(-3355444);
    }
    super.A(paramc0, paramInt);
  }
  
  public MyItemTouchCallback setClearListener(ClearListener paramClearListener)
  {
    this.clearListener = paramClearListener;
    return this;
  }
  
  // Restores alpha and the saved background, then notifies the listener.
  @Override
  public void c(RecyclerView paramRecyclerView, RecyclerView.c0 paramc0)
  {
    super.c(paramRecyclerView, paramc0);
    // Undoes the fade set in u, which may have left alpha near 0.
    paramc0.a.setAlpha(1.0F);
    Drawable localDrawable = this.savedBackground;
    if (localDrawable != null) {
      paramc0.a.setBackgroundDrawable(localDrawable);
    }
    int i = this.savedBackgroundColor;
    if (i != -1) {
      paramc0.a.setBackgroundColor(i);
    }
    ClearListener localClearListener = this.clearListener;
    if (localClearListener != null) {
      localClearListener.onDragFinished();
    }
  }
  
  @Override
  public int k(RecyclerView paramRecyclerView, RecyclerView.c0 paramc0)
  {
    if (paramRecyclerView.getLayoutManager() instanceof GridLayoutManager) {
      // Grid layouts pass 15 as the first argument and other layouts pass 3; the second argument
      // is 0 in both.
      return ItemTouchHelper.f_2.t(15, 0);
    }
    return ItemTouchHelper.f_2.t(3, 0);
  }
  
  // While swiping, fades the item out in proportion to the horizontal offset.
  @Override
  public void u(Canvas paramCanvas, RecyclerView paramRecyclerView, RecyclerView.c0 paramc0, float paramFloat1, float paramFloat2, int paramInt, boolean paramBoolean)
  {
    if (paramInt == 1)
    {
      // Example: a row 400 px wide dragged -100 px gives alpha 1 - 100/400 = 0.75; at a full width
      // the alpha reaches 0.
      float alpha = 1.0F - Math.abs(paramFloat1) / paramc0.a.getWidth();
      paramc0.a.setAlpha(alpha);
      paramc0.a.setTranslationX(paramFloat1);
    }
    else
    {
      super.u(paramCanvas, paramRecyclerView, paramc0, paramFloat1, paramFloat2, paramInt, paramBoolean);
    }
  }
  
  public static abstract interface ClearListener
  {
    public abstract void onDragFinished();
  }
  
  public static abstract interface ItemActionListener
  {
    public abstract void onItemMoved(int paramInt1, int paramInt2);
    
    public abstract void onItemRemoved(int paramInt);
  }
}
