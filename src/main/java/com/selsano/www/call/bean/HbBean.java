/*
 * Holder for an account, a call-mute record and a notEnough flag. The account getter replaces null
 * with a new blank AccountBean, but the mute getter can return null.
 */
package com.selsano.www.call.bean;

import com.selsano.www.bean.AccountBean;
import com.selsano.www.message.bean.CallMuteBean;

public class HbBean {

    private AccountBean account;
    private CallMuteBean mute;
    private boolean notEnough;

    public AccountBean getAccount() {
        // The fallback AccountBean is created on each call and never saved, so edits to it do not
        // persist.
        return account==null?new AccountBean():account;
    }

    public void setAccount(AccountBean account) {
        this.account = account;
    }

    public boolean isNotEnough() {
        return notEnough;
    }

    public void setNotEnough(boolean notEnough) {
        this.notEnough = notEnough;
    }

    public CallMuteBean getMute() {
        // No fallback here, so callers must check for null.
        return mute;
    }

    public void setMute(CallMuteBean mute) {
        this.mute = mute;
    }

}
