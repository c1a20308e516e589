// Stand-in for ShanYan one-key login ShanYanCustomInterface (not served by any registry): written from this app's calls.
package com.chuanglan.shanyan_sdk.listener;

/** Custom views are never shown, so nothing is called on it. */
public interface ShanYanCustomInterface {
}
