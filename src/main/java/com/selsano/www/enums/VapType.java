package com.selsano.www.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 类描述：vap动效
 */
@Retention(RetentionPolicy.SOURCE)
public @interface VapType {
    /**
     * 拆红包前背景动效
     */
    String RED_PACKET_OPEN_BEFORE = "vap/red_packet_open_before.mp4";
    /**
     * 拆红包后背景动效
     */
    String RED_PACKET_OPEN_AFTER = "vap/red_packet_open_after.mp4";
    /**
     * 拆红包开始
     */
    String RED_PACKET_OPEN_START = "vap/red_packet_open_start.mp4";
    /**
     * 拆红包结束
     */
    String RED_PACKET_OPEN_END = "vap/red_packet_open_end.mp4";
    /**
     * 拆红包粒子特效
     */
    String RED_PACKET_PARTICLE = "vap/red_packet_particle.mp4";

}
