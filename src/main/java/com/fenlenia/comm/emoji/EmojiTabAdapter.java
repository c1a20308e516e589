package com.fenlenia.comm.emoji;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.fenlenia.comm.adapter.BaseFragmentStatePagerAdapter;

import java.util.List;

/**
 * The pages of EmojiView.
 */
public class EmojiTabAdapter extends BaseFragmentStatePagerAdapter {

    public EmojiTabAdapter(FragmentManager manager, List<Fragment> fragmentList) {
        super(manager, fragmentList);
    }
}
