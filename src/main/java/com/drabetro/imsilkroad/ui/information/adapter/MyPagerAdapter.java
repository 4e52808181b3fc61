/*
 * Supplies a FragmentPagerAdapter with pages from a fixed fragment list, using the title at the
 * same index. It records the page last passed to setPrimaryItem in primaryFragment.
 */
package com.drabetro.imsilkroad.ui.information.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.h_2;
import android.view.ViewGroup;

import java.util.ArrayList;

public class MyPagerAdapter
  extends FragmentPagerAdapter
{
  private ArrayList<Fragment> fragments;
  public Fragment primaryFragment;
  private String[] titles;
  
  public MyPagerAdapter(h_2 paramh, ArrayList<Fragment> paramArrayList, String[] paramArrayOfString)
  {
    super(paramh);
    this.fragments = paramArrayList;
    // titles needs at least as many entries as fragments, or getPageTitle throws
    // ArrayIndexOutOfBoundsException for the later pages.
    this.titles = paramArrayOfString;
  }
  
  @Override
  public Fragment a(int paramInt)
  {
    return this.fragments.get(paramInt);
  }
  
  @Override
  public int getCount()
  {
    return this.fragments.size();
  }
  
  @Override
  public CharSequence getPageTitle(int paramInt)
  {
    return this.titles[paramInt];
  }
  
  @Override
  public void setPrimaryItem(ViewGroup paramViewGroup, int paramInt, Object paramObject)
  {
    // The cast expects the page object to be a Fragment.
    this.primaryFragment = ((Fragment)paramObject);
    super.setPrimaryItem(paramViewGroup, paramInt, paramObject);
  }
}
