/*
 * Shared constants for stored filter and beauty settings, where each key string has a matching
 * default value. As interface fields they are implicitly public, static and final, so callers read
 * them by name without an instance.
 */
package com.fenlenia.faceunity.mmkv;

public interface BeautyMMKVCode {

    //滤镜
    String CODE_FILTER_KEY = "mmkv_filter_key"; //滤镜key
    String CODE_FILTER_LEVEL = "mmkv_filter_level"; //滤镜强度

    String CODE_BEAUTY_BLACK = "mmkv_beauty_black"; //美肤
    double DEFAULT_BEAUTY_BLACK_LEVEL = 0.3;

    String CODE_BEAUTY_HONGRUN = "mmkv_beauty_hongrun"; //美肤
    double DEFAULT_BEAUTY_HONGRUN_LEVEL = 0.5;

    String CODE_BEAUTY_RUIHUA = "mmkv_beauty_ruihua"; //美肤
    double DEFAULT_BEAUTY_RUIHUA_LEVEL = 0.3;

    String CODE_BEAUTY_MOPI = "mmkv_beauty_mopi"; //美肤
    /**
     * This default of 4.5 is larger than every other default here, which all fall between 0.1 and
     * 0.75, so its scale stands apart from theirs.
     */
    double DEFAULT_BEAUTY_MOPI_LEVEL = 4.5;

    String CODE_BEAUTY_MEIBAI = "mmkv_beauty_meibai"; //美白
    double DEFAULT_BEAUTY_MEIBAI_LEVEL = 0.75;

    String CODE_BEAUTY_VLIAN = "mmkv_beauty_vlian"; //V脸
    double DEFAULT_BEAUTY_VLIAN_LEVEL = 0.2;

    String CODE_BEAUTY_XIAOLIAN = "mmkv_beauty_xiaolian"; //小脸
    double DEFAULT_BEAUTY_XIAOLIAN_LEVEL = 0.3;

    String CODE_BEAUTY_DAYAN = "mmkv_beauty_dayan"; //大眼
    double DEFAULT_BEAUTY_DAYAN_LEVEL = 0.3;

    String CODE_BEAUTY_SHOULIAN = "mmkv_beauty_shoulian"; //瘦脸
    double DEFAULT_BEAUTY_SHOULIAN_LEVEL = 0.6;

    String CODE_BEAUTY_ZHAILIAN = "mmkv_beauty_zhailian"; //窄脸
    double DEFAULT_BEAUTY_ZHAILIAN_LEVEL = 0.3;

    String CODE_BEAUTY_LING = "mmkv_beauty_ling";
    double DEFAULT_BEAUTY_LING_LEVEL = 0.3;

    String CODE_BEAUTY_MEIYA = "mmkv_beauty_meiya"; //美牙
    double DEFAULT_BEAUTY_MEIYA_LEVEL = 0.3;

    String CODE_BEAUTY_XIABA = "mmkv_beauty_xiaba"; //下巴
    double DEFAULT_BEAUTY_XIABA_LEVEL = 0.3;

    String CODE_BEAUTY_SHOUBI = "mmkv_beauty_shoubi"; //瘦鼻
    double DEFAULT_BEAUTY_SHOUBI_LEVEL = 0.1;

    String CODE_BEAUTY_ETOU = "mmkv_beauty_etou"; //额头
    double DEFAULT_BEAUTY_ETOU_LEVEL = 0.5;

    String CODE_BEAUTY_ZUIXING = "mmkv_beauty_zuixing"; //嘴形
    double DEFAULT_BEAUTY_ZUIXING_LEVEL = 0.5;

    String CODE_BEAUTY_LIANGYAN = "mmkv_beauty_liangyan"; //亮眼
    double DEFAULT_BEAUTY_LIANGYAN_LEVEL = 0.3;

    //滤镜
    String DEFAULT_FILTER_KEY = "bailiang2";
    double DEFAULT_FILTER_LEVEL = 0.7;
}
