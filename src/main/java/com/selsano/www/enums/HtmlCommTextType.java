/*
 * String keys that select a rule text: coin, red packet, intimacy or guard rules.
 */
package com.selsano.www.enums;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The keys use mixed case, as in redBag, so they must be matched exactly; lint limits annotated
 * Strings to these four.
 */
@StringDef(value = {HtmlCommTextType.COIN_RULE, HtmlCommTextType.COUPON_RULE, HtmlCommTextType.INTIMACY_RULE, HtmlCommTextType.GUARD_RULE})
@Retention(RetentionPolicy.SOURCE)
public @interface HtmlCommTextType {
    //金币规则
    public static final String COIN_RULE = "coin";
    //红包规则
    public static final String COUPON_RULE = "redBag";
    //亲密度规则
    public static final String INTIMACY_RULE = "intimacy";
    //守护规则
    public static final String GUARD_RULE = "guard";
}
