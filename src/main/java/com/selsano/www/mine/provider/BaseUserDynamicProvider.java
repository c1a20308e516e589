/*
 * Base binding for a moment row. It fills the shared text field and makes the row's root
 * clickable, and each image provider calls it first from its own convert. Subclasses set mListener
 * in their constructors and override the view type and layout.
 */
package com.selsano.www.mine.provider;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selsano.www.R;
import com.selsano.www.dynamic.entity.ProviderMultiEntity;
import com.selsano.www.listener.OnUserDynamicListener;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public abstract class BaseUserDynamicProvider extends BaseItemProvider<ProviderMultiEntity.ListBean> {

    /**
     * Public so that subclass constructors can assign it; while it is null, clicks report nothing.
     */
    public OnUserDynamicListener mListener;

    @Override
    public int getItemViewType() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void convert(BaseViewHolder helper, ProviderMultiEntity.ListBean item, List<?> payloads) {
        super.convert(helper, item, payloads);

        // Blank content hides the text view instead of leaving an empty line.
        helper.setText(R.id.item_dynamic_content, item.getMoment().getContent())
                .setGone(R.id.item_dynamic_content, StringUtils.isBlank(item.getMoment().getContent()));
        ConstraintLayout layout = helper.getView(R.id.item_user_info_dynamic_root);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // The position is read when the click happens, so it reflects the row's
                    // current place in the adapter and not where it was bound.
                    mListener.onItemClick(v, helper.getBindingAdapterPosition(), item.getMoment().getId());
                }
            }
        });
    }
}
