/*
 * Upper-case String codes for priced services: chat, voice call, video call and system match.
 */
package com.selsano.www.enums;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The VOICE and VIDEO strings are the same as the GiftPropType values of those names.
 */
@StringDef(value = {PriceType.TYPE_PRICE_CHAT, PriceType.TYPE_PRICE_VOICE, PriceType.TYPE_PRICE_VIDEO, PriceType.TYPE_SYSTEM_MATCH})
@Retention(RetentionPolicy.SOURCE)
public @interface PriceType {
    public static final String TYPE_PRICE_CHAT = "CHAT";
    public static final String TYPE_PRICE_VOICE = "VOICE";
    public static final String TYPE_PRICE_VIDEO = "VIDEO";
    public static final String TYPE_SYSTEM_MATCH = "SYSTEM_MATCH";
}
