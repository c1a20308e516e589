package com.selsano.www.home.bean;

/**
 * One entry of the gift wall list (V2); no caller reads its fields.
 */
public class WallListBean {
}
