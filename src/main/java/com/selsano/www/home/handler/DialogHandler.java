/*
 * Base of a chain of responsibility for home dialogs. Each subclass handles the code it owns and
 * otherwise forwards to nextHandler, which setNextLeader links. The constructor gets
 * UserViewModel, SettingViewModel and TaskViewModel from the activity's ViewModelProvider. All
 * handlers built on the same activity therefore share the same instances.
 */
package com.selsano.www.home.handler;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.selsano.www.api.model.SettingViewModel;
import com.selsano.www.api.model.TaskViewModel;
import com.selsano.www.api.model.UserViewModel;

public abstract class DialogHandler {

    protected FragmentActivity mActivity;
    protected UserViewModel mUserViewModel;
    protected SettingViewModel mSettingViewModel;
    protected TaskViewModel mTaskViewModel;

    /**
     * Null at the end of the chain; the subclasses here check it before each forward.
     */
    protected DialogHandler nextHandler;

    public DialogHandler(FragmentActivity activity) {
        this.mActivity = activity;
        mUserViewModel = new ViewModelProvider(activity).get(UserViewModel.class);
        mSettingViewModel = new ViewModelProvider(activity).get(SettingViewModel.class);
        mTaskViewModel = new ViewModelProvider(activity).get(TaskViewModel.class);
    }

    public void setNextLeader(DialogHandler nextHandler) {
        this.nextHandler = nextHandler;
    }

    /**
     * Subclasses choose by code; objects carries optional extra arguments.
     */
    public abstract void handleRequest(int code, Object... objects);
}
