// Stand-in for Aliyun player InfoCode (not served by any registry): written from this app's calls.
package com.aliyun.player.bean;

public enum InfoCode {
    LoopingStart, CurrentPosition, BufferedPosition
}
