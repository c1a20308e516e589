/*
 * A write-only holder: every field is set through its setter, and there are no getters or
 * constructor arguments. Passing null to a setter puts that field back to unset.
 */
package com.selsano.www.api.params;

import java.util.List;

/**
 * Profile update body; only the fields that were set are sent, so every field is an object.
 */
public class UpdateUserInfoParam {
    private String head;
    /**
     * The caller's list is stored as given, so changes to it after setPhotoList show up in the
     * body.
     */
    private List<String> photoList;
    private String bio;
    private String name;
    private Long birthday;
    private String marriage;
    private String cm;
    private String income;
    private String education;
    private Long socializeGoalId;
    /**
     * The minimum and maximum ages are set separately, and nothing here compares them.
     */
    private Integer expectationMinAge;
    private Integer expectationMaxAge;
    private String city;
    /**
     * Latitude and longitude are separate fields, so one can be sent without the other.
     */
    private Double latitude;
    private Double longitude;

    public void setHead(String head) {
        this.head = head;
    }

    public void setPhotoList(List<String> photoList) {
        this.photoList = photoList;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setBirthday(Long birthday) {
        this.birthday = birthday;
    }

    public void setMarriage(String marriage) {
        this.marriage = marriage;
    }

    public void setCm(String cm) {
        this.cm = cm;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public void setSocializeGoalId(Long socializeGoalId) {
        this.socializeGoalId = socializeGoalId;
    }

    public void setExpectationMinAge(Integer expectationMinAge) {
        this.expectationMinAge = expectationMinAge;
    }

    public void setExpectationMaxAge(Integer expectationMaxAge) {
        this.expectationMaxAge = expectationMaxAge;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }
}
