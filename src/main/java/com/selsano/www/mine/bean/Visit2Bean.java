/*
 * A read-only record: every field has a getter and none a setter, so values are filled from
 * outside the class. num is the visit count and updateTime stays an unparsed String.
 */
package com.selsano.www.mine.bean;

/**
 * A user I visited: who, how often and when last.
 */
public class Visit2Bean {

    private long userId;
    private String name;
    private int age;
    private String city;
    private String head;
    private int num;
    private String updateTime;

    public long getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public int getAge() {
        return age;
    }

    public String getCity() {
        return city;
    }

    public String getHead() {
        return head;
    }

    public int getNum() {
        return num;
    }

    public String getUpdateTime() {
        return updateTime;
    }
}
