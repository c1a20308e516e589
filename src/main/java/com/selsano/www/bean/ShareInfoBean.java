/*
 * Stores share text fields, a link, head and qrCode strings, an int amount and a list of image
 * strings, each as a plain get/set pair with no checks or derived values.
 */
package com.selsano.www.bean;

import java.util.List;

public class ShareInfoBean {
    private String title;
    private String content;
    private String shareDesc;
    private String countersign;
    /**
     * link and qrCode are kept as plain strings; nothing here validates them, so callers must
     * handle null or malformed values.
     */
    private String link;
    private String head;
    private String qrCode;
    /**
     * amount is an int and reads 0 when unset.
     */
    private int amount;
    /**
     * imgList is stored and returned by reference; null, empty and duplicate entries pass through
     * unchanged.
     */
    private List<String> imgList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getShareDesc() {
        return shareDesc;
    }

    public void setShareDesc(String shareDesc) {
        this.shareDesc = shareDesc;
    }

    public String getCountersign() {
        return countersign;
    }

    public void setCountersign(String countersign) {
        this.countersign = countersign;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }
}
