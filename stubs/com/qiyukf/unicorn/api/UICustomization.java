// Stand-in for QiYu (Unicorn) SDK UICustomization (not served by any registry): written from this app's calls.
package com.qiyukf.unicorn.api;

public class UICustomization {
}
