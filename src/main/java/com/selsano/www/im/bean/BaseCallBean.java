package com.selsano.www.im.bean;

/**
 * A call message, which has no sender.
 */
public class BaseCallBean<T> extends BaseMsgBean {
    private T body;

    public T getBody() {
        return body;
    }

    public void setBody(T body) {
        this.body = body;
    }
}
