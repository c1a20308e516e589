/*
 * Holds one user's profile fields for a call, as plain getters and setters with no checks or
 * derived values. Being Serializable lets an instance pass through Java serialization. Unset
 * fields keep Java defaults: null for strings, and 0 for userId, shortId and age.
 */
package com.selsano.www.bean;

import java.io.Serializable;

public class CallUserBean implements Serializable {
    /**
     * Both ids are long primitives, so an absent value reads as 0 rather than null, and callers
     * cannot tell an unset id from a real 0.
     */
    private long userId;
    private long shortId;
    private String head;
    private String name;
    private String nickname;
    private String gender;
    private int age;
    private String city;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getShortId() {
        return shortId;
    }

    public void setShortId(long shortId) {
        this.shortId = shortId;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
