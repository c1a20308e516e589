/*
 * Adapts a list of Fragment instances to ViewPager2, keeping the list and the RecyclerView change
 * notifications in step. setData replaces the list and redraws every page. The addData and remove
 * methods report only the affected range, so ViewPager2 keeps the pages that are unchanged.
 */
package com.fenlenia.comm.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

public class BaseFragmentStateAdapter extends FragmentStateAdapter {


    /**
     * The pages are owned by the adapter and indexed by ViewPager2 position; getFragments exposes
     * this live list.
     */
    private final List<Fragment> mFragmentList = new ArrayList<>();

    public BaseFragmentStateAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    public BaseFragmentStateAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Throws IndexOutOfBoundsException if position is not below the list size.
        return mFragmentList.get(position);
    }

    @Override
    public int getItemCount() {
        return mFragmentList.size();
    }

    /**
     * Returns the backing list itself, so changes made through it send no notification to
     * ViewPager2.
     */
    public List<Fragment> getFragments(){
        return mFragmentList;
    }
    public void setData(List<Fragment> list) {
        mFragmentList.clear();
        mFragmentList.addAll(list);
        notifyDataSetChanged();
    }

    public void addData(Fragment data) {
        // The old size is the index the new item lands at, e.g. 3 items means the insert is
        // reported at position 3.
        int lastIndex = mFragmentList.size();
        mFragmentList.add(data);
        notifyItemInserted(lastIndex);

    }

    public void addData(List<Fragment> list) {
        int lastIndex = mFragmentList.size();
        mFragmentList.addAll(list);
        notifyItemRangeInserted(lastIndex,list.size());
    }

    public void remove(int position) {
        // Only the upper bound is checked, so a position at or past the end is ignored.
        if (position<mFragmentList.size()){
            mFragmentList.remove(position);
            notifyItemRemoved(position);
        }

    }

    public void remove(int position,int size) {
        if (position<mFragmentList.size()){
            // Removing at the same index each time works because later items shift down. For
            // example, position 2 with size 3 removes the items first at 2, 3 and 4. The caller
            // must keep size within the items from position to the end.
            for (int i = 0; i < size; i++){
                mFragmentList.remove(position);
            }
            notifyItemRangeRemoved(position,size);
        }

    }
}
