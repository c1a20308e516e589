/*
 * Shows a confirmation dialog for a chosen gift. setData loads the gift icon and a sentence giving
 * its name and coin price. onClick handles the confirm and close buttons: confirm lets the
 * optional OnDialogListener decide whether the dialog closes, and close always dismisses.
 */
package com.selsano.www.dialog

import android.view.View
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentActivity
import com.selsano.www.R
import com.selsano.www.databinding.DialogInviteSendGiftBinding
import com.selsano.www.message.bean.GiftBean
import com.fenlenia.comm.config.BaseDialogConfig
import com.fenlenia.comm.dialog.BaseAppCompatDialog
import com.fenlenia.comm.listener.OnDialogListener
import com.fenlenia.comm.utils.GlideUtils

class InviteSendGiftDialog(mActivity: FragmentActivity) : BaseAppCompatDialog<DialogInviteSendGiftBinding>(mActivity),
    View.OnClickListener {

    override fun getViewBinding(): DialogInviteSendGiftBinding {
        return DialogInviteSendGiftBinding.inflate(layoutInflater);
    }

    override fun initClickViews(): Array<View?>? {
        return arrayOf(mViewBinding!!.dialogConfirm, mViewBinding!!.dialogClose);
    }

    /**
     * Before registering this class as the handler for the views from initClickViews, it writes
     * zero width values and canceledOutside false to the config object.
     */
    override fun initView() {
        BaseDialogConfig.getInstance().also {
            it.width = 0;
            it.widthRatio = 0F;
            it.canceledOutside = false
        };

        addOnClickListener(this);
    }

    override fun onClick(v: View?) {

        when(v?.id) {
            R.id.dialogConfirm -> {
                // If the listener returns false, the dialog stays open. With no listener set,
                // confirm just closes it.
                if(mOnDialogListener!=null){
                    if(mOnDialogListener!!.onConfirm(this)){
                        dismiss();
                    }
                }else{
                    dismiss();
                }
            }
            R.id.dialogClose -> {
                dismiss()
            }
        }

    }

    fun setOnDialogListener(onDialogListener: OnDialogListener?) {
        this.mOnDialogListener = onDialogListener;
    }

    fun setData(giftBean: GiftBean.GiftsBean) {

        GlideUtils.loadRoundImage(mViewBinding?.dialogGiftIcon, giftBean.icon);
        // Reads "you chose <name> gift (<price> coins)", with the name and price wrapped in font
        // color tags. For a gift named Rose priced 10, this becomes 您选择了 Rose 礼物 (10金币), with Rose
        // and (10金币) colored.
        var content = "您选择了 <font color='#FFE55E'>${giftBean.name}</font> 礼物 <font color='#FFE55E'>(${giftBean.price}金币)</font>";
        // FROM_HTML_MODE_COMPACT turns the font tags into colored spans. If the binding is null,
        // the text is not set.
        mViewBinding?.dialogGiftContent?.text = HtmlCompat.fromHtml(content,HtmlCompat.FROM_HTML_MODE_COMPACT);

    }
}
