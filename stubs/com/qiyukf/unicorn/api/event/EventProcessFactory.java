// Stand-in for QiYu (Unicorn) SDK EventProcessFactory (not served by any registry): written from this app's calls.
package com.qiyukf.unicorn.api.event;

public interface EventProcessFactory {
    UnicornEventBase eventOf(int eventType);
}
