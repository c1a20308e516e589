package com.selsano.www.report.bean;

/**
 * One chat message attached to a report as evidence: side is "left" or "right", type the kind of
 * message and value its text, URL or id.
 */
public class ReportMsgBean {

    private long sendTime;
    private String side;
    private String type;
    private String value;

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public String getSide() {
        return side;
    }

    public void setSide(String side) {
        this.side = side;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
