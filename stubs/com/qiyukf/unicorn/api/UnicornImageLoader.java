// Stand-in for QiYu (Unicorn) SDK UnicornImageLoader (not served by any registry): written from this app's calls.
package com.qiyukf.unicorn.api;

/** Images are never requested by the stand-in service screen. */
public interface UnicornImageLoader {
}
