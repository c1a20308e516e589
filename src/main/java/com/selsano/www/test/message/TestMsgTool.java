/*
 * Injects content as an incoming InstantMessage into one CustomMessageHandler, which is created on
 * the first test call and reused after that.
 */
package com.selsano.www.test.message;

import com.selsano.www.mt.im.CustomMessageHandler;
import com.selsano.www.mt.im.api.events.biz.InstantMessage;

public class TestMsgTool {

    private static CustomMessageHandler mMessageHandler;

    public static void test(String content) {
        if (mMessageHandler == null) {
            mMessageHandler = new CustomMessageHandler();
        }
        InstantMessage instantMessage = new InstantMessage(content);
        mMessageHandler.receiveMessage(instantMessage);
    }

}
