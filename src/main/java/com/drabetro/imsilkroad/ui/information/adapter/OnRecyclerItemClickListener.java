/*
 * Turns touches on a RecyclerView into item click and long-click callbacks. Every event that
 * reaches b or e goes to gestureDetector.a. The inner GestureListener, created with the detector,
 * looks up the child under a single tap or long press. It hands h0 of that child to onItemClick or
 * onItemLongClick, which do nothing unless a subclass overrides them.
 */
package com.drabetro.imsilkroad.ui.information.adapter;

import android.support.v4.view.c_2;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class OnRecyclerItemClickListener
  implements RecyclerView.s
{
  private c_2 gestureDetector;
  private RecyclerView recyclerView;
  
  public OnRecyclerItemClickListener(RecyclerView paramRecyclerView)
  {
    this.recyclerView = paramRecyclerView;
    this.gestureDetector = new c_2(paramRecyclerView.getContext(), new GestureListener());
  }
  
  @Override
  public void b(RecyclerView paramRecyclerView, MotionEvent paramMotionEvent)
  {
    this.gestureDetector.a(paramMotionEvent);
  }
  
  @Override
  public boolean e(RecyclerView paramRecyclerView, MotionEvent paramMotionEvent)
  {
    this.gestureDetector.a(paramMotionEvent);
    // Always false, after the event has been handed to the detector.
    return false;
  }
  
  public void onItemClick(RecyclerView.c0 paramc0) {}
  
  @Override
  public void d(boolean paramBoolean) {}
  
  public void onItemLongClick(RecyclerView.c0 paramc0) {}
  
  private class GestureListener
    extends GestureDetector.SimpleOnGestureListener
  {
    @Override
    public boolean onSingleTapUp(MotionEvent paramMotionEvent)
    {
      View localView = OnRecyclerItemClickListener.this.recyclerView.S(paramMotionEvent.getX(), paramMotionEvent.getY());
      // No callback fires when S returns null for the touch coordinates.
      if (localView != null)
      {
        RecyclerView.c0 localc0 = OnRecyclerItemClickListener.this.recyclerView.h0(localView);
        OnRecyclerItemClickListener.this.onItemClick(localc0);
      }
      // The tap counts as handled even when S found no child at that point.
      return true;
    }
    
    @Override
    public void onLongPress(MotionEvent paramMotionEvent)
    {
      View localView = OnRecyclerItemClickListener.this.recyclerView.S(paramMotionEvent.getX(), paramMotionEvent.getY());
      if (localView != null)
      {
        RecyclerView.c0 localc0 = OnRecyclerItemClickListener.this.recyclerView.h0(localView);
        OnRecyclerItemClickListener.this.onItemLongClick(localc0);
      }
    }
  }
}
