/*
 * Shows each AuthBean as a single icon, setting its res drawable into ivAuth in the
 * item_user_auth_item layout.
 */
package com.selsano.www.mine.adapter;

import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selsano.www.R;
import com.selsano.www.mine.bean.AuthBean;

public class UserInfoAuthAdapter extends BaseQuickAdapter<AuthBean,BaseViewHolder> {

    public UserInfoAuthAdapter(){
        super(R.layout.item_user_auth_item);
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, AuthBean authBean) {
        AppCompatImageView ivAuth = baseViewHolder.getView(R.id.ivAuth);
        ivAuth.setImageResource(authBean.res);
    }
}
