package com.fenlenia.comm.utils;

/**
 * The Room converters' name for GsonUtils.
 */
public class GsonUtils2 extends GsonUtils {
}
