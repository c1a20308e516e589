// Stand-in for QiYu (Unicorn) SDK SDKEvents (not served by any registry): written from this app's calls.
package com.qiyukf.unicorn.api.event;

public class SDKEvents {
    public EventProcessFactory eventProcessFactory;
}
