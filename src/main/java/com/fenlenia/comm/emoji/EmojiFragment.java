/*
 * Shows one page of emoji as a seven-column grid and forwards taps to an
 * EmojiView.OnEmojiListener. The page's list arrives through the arguments bundle, is copied, and
 * gets a trailing delete entry. A tap on that last position reports a deletion, and any other tap
 * reports the chosen bean. Taps made while no listener is set are ignored.
 */
package com.fenlenia.comm.emoji;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlenia.comm.R;
import com.fenlenia.comm.bean.EmojiBean;
import com.fenlenia.comm.utils.SizeUtils;
import com.fenlenia.comm.widget.divider.GridItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class EmojiFragment extends Fragment {

    public static final String EMOJI = "emoji";
    RecyclerView mEmojiRv;
    private EmojiAdapter mAdapter;
    private EmojiView.OnEmojiListener mOnEmojiListener;
    private List<EmojiBean> mEmojis;

    /**
     * The list is stored under EMOJI; initView reads it back and appends to a copy of it.
     */
    public static EmojiFragment newInstance(ArrayList<EmojiBean> emojis) {
        Bundle args = new Bundle();
        args.putParcelableArrayList(EMOJI, emojis);
        EmojiFragment fragment = new EmojiFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnEmojiListener(EmojiView.OnEmojiListener listener) {
        mOnEmojiListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_emoji, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    private void initView(View view) {
        mEmojiRv = view.findViewById(R.id.emoji_rv_emoji);
        // Appending goes to this new ArrayList, not to the list read from the arguments. Arguments
        // must already be set, which newInstance does.
        mEmojis = new ArrayList<>(getArguments().getParcelableArrayList(EMOJI));

        // the last cell acts as the delete key
        mEmojis.add(new EmojiBean("delete", -1));
        mAdapter = new EmojiAdapter();
        mAdapter.setNewData(mEmojis);
        mAdapter.setOnItemClickListener((adapter, iv, pos) -> {
            if (mOnEmojiListener != null) {
                // Only the appended delete entry sits at size minus one. With 20 emoji plus
                // delete, pos 20 reports a deletion and pos 0 to 19 report an emoji.
                if (pos == mEmojis.size() - 1) {
                    mOnEmojiListener.onEmojiDeleted();
                } else {
                    mOnEmojiListener.onEmojiChecked(mEmojis.get(pos));
                }
            }
        });

        // A full page of 20 emoji plus the delete cell makes 21 cells, which fill exactly three
        // rows of seven.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 7);
        int padding = SizeUtils.dp2px(12);

        mEmojiRv.setLayoutManager(manager);
        // The decoration gets the same column count as the layout manager, with 12 dp converted to
        // pixels as its spacing.
        mEmojiRv.addItemDecoration(new GridItemDecoration(padding, 7));
        mEmojiRv.setAdapter(mAdapter);
    }
}
