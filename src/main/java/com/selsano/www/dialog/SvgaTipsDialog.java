/*
 * Plays an SVGA animation full screen over a translucent background and closes on any tap on the
 * root view. The animation is decoded asynchronously from the app's assets, using the path given
 * to the constructor, and is then started on the binding's SVGA view. dismiss stops the animation
 * before the dialog goes away.
 */
package com.selsano.www.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.selsano.www.databinding.DialogSvgaTipsBinding;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.fenlenia.comm.config.BaseDialogConfig;
import com.fenlenia.comm.dialog.BaseAppCompatDialog;
import com.fenlenia.comm.utils.LogUtils;

public class SvgaTipsDialog extends BaseAppCompatDialog<DialogSvgaTipsBinding> {

    /**
     * Passed to decodeFromAssets, so it is read as an asset path.
     */
    private String svgaUrl;

    public SvgaTipsDialog(@NonNull Context context, String svgaUrl) {
        super(context);
        this.svgaUrl = svgaUrl;
    }

    @Override
    protected DialogSvgaTipsBinding getViewBinding() {
        return DialogSvgaTipsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        BaseDialogConfig config = BaseDialogConfig.getInstance();
        config.full = true;
        config.translucent = 1;
        SVGAParser.Companion.shareParser().decodeFromAssets(svgaUrl,new SVGAParser.ParseCompletion(){
            @Override
            public void onComplete(@NonNull SVGAVideoEntity svgaVideoEntity) {
                LogUtils.e("SVGAParser", "SVGAParser");
                // Returns without playing when the view is absent.
                if (mViewBinding.svga == null) return;
                mViewBinding.svga.setVideoItem(svgaVideoEntity);
                mViewBinding.svga.startAnimation();
            }

            // Decode errors are ignored; the dialog stays up with nothing playing and still closes
            // on tap.
            @Override
            public void onError() { }

        }, null);
        mViewBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void dismiss() {
        // Stops playback before the base dismiss so the animation does not keep running after the
        // dialog closes.
        mViewBinding.svga.stopAnimation(true);
        super.dismiss();
    }
}
