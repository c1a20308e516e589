// Stand-in for MSA OAID IIdentifierListener (not served by any registry): written from this app's calls.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
