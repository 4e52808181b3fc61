/*
 * Shows a list of ItemsBean menu entries, colouring the selected entry and showing a delete icon
 * only in edit mode. It reorders or deletes entries through the ItemActionListener methods that
 * MyItemTouchCallback calls. The adapter works on the list it was given, so moves and removals
 * change the caller's list, and getItems hands back that same list.
 */
package com.drabetro.imsilkroad.ui.information.adapter;

import com.drabetro.imsilkroad.R;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.drabetro.imsilkroad.ui.information.bean.ItemsBean;

import java.util.Collections;
import java.util.List;

public class ItemsAdapter
  extends RecyclerView.g_2<ItemsAdapter.MyViewHolder>
  implements MyItemTouchCallback.ItemActionListener
{
  private Context context;
  private List<ItemsBean> items;
  private boolean editable;
  /**
   * Position drawn in the selected colour; moves and removals leave it unchanged.
   */
  private int selectedIndex;
  
  public ItemsAdapter(Context paramContext, List<ItemsBean> paramList, int paramInt, boolean paramBoolean)
  {
    this.context = paramContext;
    this.items = paramList;
    this.selectedIndex = paramInt;
    this.editable = paramBoolean;
  }
  
  // Binds the menu title; the delete icon only shows in edit mode for deletable items.
  @Override
  public void p(MyViewHolder paramMyViewHolder, int paramInt)
  {
    paramMyViewHolder.title.setText(this.items.get(paramInt).getMenu());
    // The selected position wins over the undeletable colour, so a selected undeletable entry
    // still gets the selected colour.
    if (this.selectedIndex == paramInt) {
      paramMyViewHolder.title.setTextColor(ContextCompat.getColor(this.context, 2131034162));
    } else if (this.items.get(paramInt).isUnDel()) {
      paramMyViewHolder.title.setTextColor(ContextCompat.getColor(this.context, 2131034212));
    } else {
      paramMyViewHolder.title.setTextColor(ContextCompat.getColor(this.context, 2131034178));
    }
    if (this.editable)
    {
      if (this.items.get(paramInt).isUnDel()) {
        // In Android view visibility, 8 hides the icon without keeping its space and 0 shows it.
        paramMyViewHolder.deleteIcon.setVisibility(8);
      } else {
        paramMyViewHolder.deleteIcon.setVisibility(0);
      }
    }
    else {
      paramMyViewHolder.deleteIcon.setVisibility(8);
    }
  }
  
  @Override
  public MyViewHolder r(ViewGroup paramViewGroup, int paramInt)
  {
    // Inflated with attachToRoot false; the parent only supplies layout parameters.
    View localView = LayoutInflater.from(paramViewGroup.getContext()).inflate(R.layout.layout_add_items_item, paramViewGroup, false);
    return new MyViewHolder(localView);
  }
  
  public void setEditable(boolean paramBoolean)
  {
    // Only the field changes; rows show the new mode the next time p binds them.
    this.editable = paramBoolean;
  }
  
  public void setSelectedIndex(int paramInt)
  {
    this.selectedIndex = paramInt;
  }
  
  @Override
  public void onItemRemoved(int paramInt)
  {
    // The entry leaves the list before n is called with the same position.
    this.items.remove(paramInt);
    n(paramInt);
  }
  
  @Override
  public void onItemMoved(int paramInt1, int paramInt2)
  {
    // Positions 0 to 3 cannot be a move target.
    if (paramInt2 <= 3) {
      return;
    }
    int i;
    // Adjacent swaps walk the entry to its target. Moving 4 to 6 swaps (4,5) then (5,6), leaving
    // it at 6 and shifting the old 5 and 6 to 4 and 5. Only the target is checked, so an entry at
    // 0 to 3 can still be moved out.
    if (paramInt1 < paramInt2) {
      for (i = paramInt1; i < paramInt2; i++) {
        Collections.swap(this.items, i, i + 1);
      }
    } else {
      for (i = paramInt1; i > paramInt2; i--) {
        Collections.swap(this.items, i, i - 1);
      }
    }
    k(paramInt1, paramInt2);
  }
  
  @Override
  public int e()
  {
    return this.items.size();
  }
  
  public List<ItemsBean> getItems()
  {
    return this.items;
  }
  
  public class MyViewHolder
    extends RecyclerView.c0
  {
    public ImageView deleteIcon;
    public TextView title;
    
    public MyViewHolder(View paramView)
    {
      super(paramView);
      this.title = ((TextView)paramView.findViewById(2131231453));
      this.deleteIcon = ((ImageView)paramView.findViewById(2131230938));
    }
  }
}
