/*
 * A centred list dialog that shows CommBottomBean rows through a CommBottomAdapter and passes row
 * taps to the caller's OnItemClickListener. It sets no click views or dialog listener of its own,
 * so any selection handling and dismissal belong to that item listener.
 */
package com.fenlenia.comm.dialog;

import android.content.Context;
import android.view.Gravity;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenlenia.comm.adapter.CommBottomAdapter;
import com.fenlenia.comm.bean.CommBottomBean;
import com.fenlenia.comm.config.BaseDialogConfig;
import com.fenlenia.comm.databinding.DialogCommSelectBinding;

import java.util.List;

/**
 * 公共选择列表对话框
 */
public class CommSelectDialog extends BaseAppCompatDialog<DialogCommSelectBinding> {

    public CommSelectDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected DialogCommSelectBinding getViewBinding() {
        return DialogCommSelectBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        BaseDialogConfig instance = BaseDialogConfig.getInstance();
        // Written into the shared BaseDialogConfig instance. A width of 0 with a ratio of 0.7
        // sizes the dialog to 70 percent width, centred.
        instance.gravity = Gravity.CENTER;
        instance.width = 0;
        instance.widthRatio = 0.7f;
    }

    public void setData(List<CommBottomBean> list,OnItemClickListener onItemClickListener) {
        mViewBinding.listRecycler.setHasFixedSize(true);
        // Each call builds and attaches a new adapter, so calling it again replaces the earlier
        // list and listener completely.
        CommBottomAdapter adapter = new CommBottomAdapter();
        mViewBinding.listRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener(onItemClickListener);
        adapter.setList(list);
    }
}
