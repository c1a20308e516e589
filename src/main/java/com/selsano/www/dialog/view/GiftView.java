/*
 * Shows one page of the gift grid: setData puts this page's slice of the full gift list into a
 * RecyclerView through GiftAdapter, and each tap is passed to the listener as the item, its slot
 * on this page and the type given to the constructor.
 */
package com.selsano.www.dialog.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.selsano.www.R;
import com.selsano.www.databinding.ViewGiftBinding;
import com.selsano.www.listener.OnGiftItemSelectedListener;
import com.selsano.www.message.adapter.GiftAdapter;
import com.selsano.www.message.bean.GiftBean;
import com.fenlenia.comm.utils.LogUtils;

import java.util.List;

/**
 * description: 礼物列表部分
 */
public class GiftView extends LinearLayoutCompat {

    private ViewGiftBinding mViewBinding;
    /**
     * Public so the parent views can redraw this page after they change selection flags; it is
     * null after destroy.
     */
    public GiftAdapter mAdapter;
    private OnGiftItemSelectedListener mOnGiftItemSelectedListener;

    private int mPageSize;
    /**
     * Passed to GiftAdapter and echoed back with each click; the hot view uses 0 and the intimacy
     * view 1.
     */
    private int mType;

    public void setOnGiftItemSelectedListener(OnGiftItemSelectedListener onGiftItemSelectedListener) {
        this.mOnGiftItemSelectedListener = onGiftItemSelectedListener;
    }

    public GiftView(Context context, int type) {
        super(context);
        mType = type;
        init();
    }

    private void init() {
        mViewBinding = ViewGiftBinding.inflate(LayoutInflater.from(getContext()), this, true);
        // Must match the page size the parent uses for its global index arithmetic.
        mPageSize = getResources().getInteger(R.integer.gift_page_size);

        RecyclerView.ItemAnimator animator = mViewBinding.listRecycler.getItemAnimator();
        // Turns off the change cross-fade, so the full redraws the parent triggers on each
        // selection do not flicker.
        if (animator instanceof DefaultItemAnimator) {
            ((DefaultItemAnimator) animator).setSupportsChangeAnimations(false);
        }
        mViewBinding.listRecycler.setHasFixedSize(true);
        mAdapter = new GiftAdapter(mType);
        mViewBinding.listRecycler.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (adapter instanceof GiftAdapter) {
                    GiftAdapter giftAdapter = (GiftAdapter) adapter;
                    if (mOnGiftItemSelectedListener != null) {
                        // position is the slot on this page; the parent adds the page offset.
                        mOnGiftItemSelectedListener.onItemSelected(giftAdapter.getItem(position), position, mType);
                    }
                }
            }
        });
    }

    public void setData(List<GiftBean.GiftsBean> giftList, int pageIndex) {
        LogUtils.debug("==setData==", giftList.size() + "==" + pageIndex);
        // Takes the slice for page pageIndex: with 17 gifts and a page size of 8, page 2 gets
        // min(17 - 16, 8) = 1 item, which is subList(16, 17).
        int size = Math.min(giftList.size() - mPageSize * pageIndex, mPageSize);
        // subList is a view of giftList, so the items are the parent's own gift objects, and their
        // selected flags are shared.
        List<GiftBean.GiftsBean> list = giftList.subList(mPageSize * pageIndex, mPageSize * pageIndex + size);
        if (mAdapter != null) {
            mAdapter.setList(list);
        }
    }

    /**
     * Nulls the adapter, so any later setData leaves the list unchanged.
     */
    public void destroy() {
        if (mAdapter != null) {
            mAdapter.destroy();
            mAdapter = null;
        }
    }
}
