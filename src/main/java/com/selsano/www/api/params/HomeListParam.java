/*
 * Query payload for a paged list. It can be narrowed by an age range, a startHigh to endHigh range
 * and a list of marriage values. The constructor sets paging and these filters. City stays null
 * and both coordinates stay 0.0 until setLocation is called, so location must be set before
 * sending if it is to be included.
 */
package com.selsano.www.api.params;

import java.util.List;

public class HomeListParam {

    private int limit;
    private int offset;
    private String index;
    private String city;
    private double latitude;
    private double longitude;

    private int isSearch;   //是否筛选
    private int startAge;
    private int endAge;
    private int startHigh;
    private int endHigh;
    private List<String> marriages;

    public HomeListParam(int limit, int offset, String index, int isSearch, int startAge, int endAge,
            int startHigh, int endHigh, List<String> marriages) {
        this.limit = limit;
        this.offset = offset;
        this.index = index;
        this.isSearch = isSearch;
        this.startAge = startAge;
        this.endAge = endAge;
        this.startHigh = startHigh;
        this.endHigh = endHigh;
        this.marriages = marriages;
    }

    public void setLocation(String city, double latitude, double longitude) {
        this.city = city;
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
