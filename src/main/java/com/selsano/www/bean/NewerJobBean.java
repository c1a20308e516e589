/*
 * Holds a task's content text, status string and deeplink.
 */
package com.selsano.www.bean;

public class NewerJobBean {

    String content;
    String status;

    public String getContent() {
        return content;
    }

    public boolean isFinish() {
        // Either of two status strings counts as finished; a null or any other status gives false.
        return "FINISHED".equals(status) || "RECVED".equals(status);
    }

    public String getDeeplink() {
        return deeplink;
    }

    String deeplink;

}
