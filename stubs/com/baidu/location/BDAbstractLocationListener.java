// Stand-in for Baidu location SDK BDAbstractLocationListener (not served by any registry): written from this app's calls.
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
