/*
 * Upload lifecycle callbacks: start, completion, and either a success or a failure result bean.
 */
package com.selsano.www.listener;

import com.selsano.www.bean.UploadFailedBean;
import com.selsano.www.bean.UploadSuccessBean;

public interface OnUploadFileListener {

    void onStart();

    void onComplete();

    void onSuccess(UploadSuccessBean data);

    void onFailed(UploadFailedBean data);
    
}
