/*
 * Holds the texts for an evaluation message: two avatar strings for the left and right sides, a
 * nickname and two content lines, all plain getters and setters. Every field starts as "", so
 * getters return "" rather than null unless a setter stores null.
 */
package com.selsano.www.message.bean;

import java.io.Serializable;

public class MsgEvaluateBean implements Serializable {
    private String leftAva= "";//左边头像
    private String rightAva= "";//右边头像
    private String nickName= "";
    /**
     * content1 and content2 are stored side by side with no link between them; each setter
     * replaces only its own field.
     */
    private String content1= "";
    private String content2= "";
    public String getLeftAva() {
        return leftAva;
    }

    public void setLeftAva(String leftAva) {
        this.leftAva = leftAva;
    }

    public String getRightAva() {
        return rightAva;
    }

    public void setRightAva(String rightAva) {
        this.rightAva = rightAva;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getContent1() {
        return content1;
    }

    public void setContent1(String content1) {
        this.content1 = content1;
    }

    public String getContent2() {
        return content2;
    }

    public void setContent2(String content2) {
        this.content2 = content2;
    }
}
