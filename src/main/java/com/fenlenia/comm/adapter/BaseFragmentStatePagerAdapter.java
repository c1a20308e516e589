/*
 * Serves a fixed list of fragments, copied once at construction, to a ViewPager through
 * FragmentStatePagerAdapter.
 */
package com.fenlenia.comm.adapter;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class BaseFragmentStatePagerAdapter extends FragmentStatePagerAdapter {

    private final List<Fragment> mFragments = new ArrayList<>();

    public BaseFragmentStatePagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        // With this behaviour only the visible page is resumed, and the other created pages stay
        // no higher than STARTED.
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mFragments.addAll(fragments);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments == null ? 0 : mFragments.size();
    }

    @Nullable
    @Override
    public Parcelable saveState() {
        return super.saveState();
    }
}
