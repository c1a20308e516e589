/*
 * A mutable holder filled through setters. Only check has no setter, so within this class it stays
 * false on a new instance and is only ever read.
 */
package com.selsano.www.mine.bean;

/**
 * One row of the price settings: CHAT, VOICE or VIDEO with its current price, the text shown for
 * it and the picker's options (pickerList texts, priceList values, curPosition selected).
 */
public class SettingPriceBean {

    private String type;
    private int icon;
    private String name;
    private int price;
    private String priceText;
    /**
     * A new instance holds false, and nothing in this class changes it.
     */
    private boolean check;
    /**
     * Index into the picker options; a new instance holds 0.
     */
    private int curPosition;
    private String[] pickerList;
    /**
     * The elements are boxed Integers, so unlike int values they can be null.
     */
    private Integer[] priceList;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getPriceText() {
        return priceText;
    }

    public void setPriceText(String priceText) {
        this.priceText = priceText;
    }

    public boolean isCheck() {
        return check;
    }

    public int getCurPosition() {
        return curPosition;
    }

    public void setCurPosition(int curPosition) {
        this.curPosition = curPosition;
    }

    public String[] getPickerList() {
        return pickerList;
    }

    public void setPickerList(String[] pickerList) {
        this.pickerList = pickerList;
    }

    public Integer[] getPriceList() {
        return priceList;
    }

    public void setPriceList(Integer[] priceList) {
        this.priceList = priceList;
    }
}
