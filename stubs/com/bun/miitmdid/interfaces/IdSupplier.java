// Stand-in for MSA OAID IdSupplier (not served by any registry): written from this app's calls.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    boolean isSupported();

    String getOAID();

    String getVAID();

    String getAAID();
}
