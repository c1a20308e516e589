/*
 * Shows the intimacy levels with another user, plus the current score, in a full-screen dialog
 * aligned to the top. initView marks the first level, decides which levels show as open, and fills
 * the list adapter. Tapping the root view closes the dialog, and the rule icon opens a web page.
 * The first tap on the operate icon stretches the container to full height, and a second tap
 * closes the dialog.
 */
package com.selsano.www.dialog;

import android.view.Gravity;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.selsano.www.databinding.PopIntimacyBinding;
import com.selsano.www.message.adapter.PopIntimacyAdapter;
import com.selsano.www.message.bean.IntimacyBean;
import com.selsano.www.web.UrlConfig;
import com.selsano.www.web.activity.WebViewActivity;
import com.fenlenia.comm.R;
import com.fenlenia.comm.config.BaseDialogConfig;
import com.fenlenia.comm.dialog.BaseAppCompatDialog;

import java.util.List;

/**
 * 亲密度
 */

public class IntimacyDialog extends BaseAppCompatDialog<PopIntimacyBinding> implements View.OnClickListener {

    private final FragmentActivity activity;
    private final IntimacyBean intimacyBean;

    public IntimacyDialog(FragmentActivity activity, IntimacyBean intimacyBean) {
        super(activity, R.style.ThemeDialogFull);
        this.activity = activity;
        this.intimacyBean = intimacyBean;
    }

    @Override
    protected PopIntimacyBinding getViewBinding() {
        return PopIntimacyBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        BaseDialogConfig config = BaseDialogConfig.getInstance();
        config.gravity = Gravity.TOP;
        config.full = true;
        config.translucent = 2;
        // Routes taps on the views from initClickViews, ivRule and ivOperate, to onClick.
        addOnClickListener(this);
        mViewBinding.getRoot().setOnClickListener(v -> dismiss());

        PopIntimacyAdapter adapter = new PopIntimacyAdapter();
        List<IntimacyBean.Intimacy> intimacyList = intimacyBean.getPowerList();
        // An empty list calls dismiss, yet the adapter and score lines below still run.
        if (intimacyList.isEmpty()) {
            // 没有数据
            dismiss();
        } else {
            IntimacyBean.Intimacy intimacy = intimacyList.get(0);
            // Only the first entry in the list is flagged as first.
            intimacy.setFirst(true);
            for (IntimacyBean.Intimacy intimacyTemp : intimacyList) {
                // A level is open when its state is false, and the current level is open whatever
                // its state; for example, state true and current gives open.
                intimacyTemp.setOpen(!intimacyTemp.isState());
                if (intimacyTemp.isCurrentLevel()) {
                    intimacyTemp.setOpen(true);
                }
            }
        }
        adapter.addData(intimacyList);
        mViewBinding.rvList.setAdapter(adapter);
        // The score is put into the "当前亲密度: %s°C" text, so a score of 36 shows as "当前亲密度: 36°C".
        mViewBinding.tvIntimacy.setText(String.format("当前亲密度: %s°C", intimacyBean.getIntimacyScore()));
    }

    @Override
    protected View[] initClickViews() {
        return new View[]{mViewBinding.ivRule, mViewBinding.ivOperate};
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == com.selsano.www.R.id.ivRule) {
            // 查看规则
            WebViewActivity.newIntent(activity, UrlConfig.HTML_COMM_TEXT + "intimacy", 0L);
        } else if (id == com.selsano.www.R.id.ivOperate) {
            // 操作
            if (mViewBinding.ivOperate.isSelected()) {
                dismiss();
            } else {
                mViewBinding.ivOperate.setSelected(true);
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mViewBinding.clParent.getLayoutParams();
                // -1 is MATCH_PARENT, so the container takes the full height of its parent.
                layoutParams.height = -1;
                mViewBinding.clParent.setLayoutParams(layoutParams);
            }
        }
    }

}
