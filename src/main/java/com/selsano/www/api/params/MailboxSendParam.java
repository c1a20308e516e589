/*
 * Request body holding only the message content string to send.
 */
package com.selsano.www.api.params;

public class MailboxSendParam {

    private String content;

    public MailboxSendParam(String content) {this.content = content;}
}
