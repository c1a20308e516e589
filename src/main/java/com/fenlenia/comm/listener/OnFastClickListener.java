/*
 * Forwards a click to onFastClick only when AntiShake.check, given the clicked view's id, returns
 * false.
 */
package com.fenlenia.comm.listener;

import android.view.View;

import com.fenlenia.comm.utils.antishake.AntiShake;

public abstract class OnFastClickListener implements View.OnClickListener{

    @Override
    public void onClick(View view) {
        if (!AntiShake.check(view.getId())) {
            onFastClick(view);
        }
    }
    public abstract void onFastClick(View view);

}
