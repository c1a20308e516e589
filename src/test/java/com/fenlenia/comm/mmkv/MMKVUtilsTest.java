/*
 * Checks that MMKVUtils keeps the app-wide, user, per-uid and moment-like stores apart even when
 * they use the same key. It also checks that clearUser and clearApp empty only their own store.
 */
package com.fenlenia.comm.mmkv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MMKVUtilsTest {

    @Before
    public void setUp() {
        // MMKV must be initialised with a Context before any store is used, so this runs before
        // each test.
        MMKV.initialize(RuntimeEnvironment.getApplication());
    }

    @Test
    public void appUserAndPerUidStoresKeepTheirOwnValues() {
        MMKVUtils.encodeApp("key", 1);
        MMKVUtils.encodeUser("key", 2);
        MMKVUtils.encodeToUid(1001, "key", 3);
        MMKVUtils.encodeMomentLike(1001, "moment_9", 5L);

        assertEquals(1, MMKVUtils.decodeAppInt("key"));
        assertEquals(2, MMKVUtils.decodeUserInt("key"));
        assertEquals(3, MMKVUtils.decodeIntToUid(1001, "key"));
        // A uid that was never written decodes to 0 for this key, so a missing int reads as 0.
        assertEquals(0, MMKVUtils.decodeIntToUid(1002, "key"));
        // The value is stored as a long; the int literal 5 widens to match in assertEquals(long,
        // long).
        assertEquals(5, MMKVUtils.decodeMomentLike(1001, "moment_9"));

        // signing out clears the user store only
        MMKVUtils.clearUser();
        assertFalse(MMKVUtils.containsUserKey("key"));
        assertTrue(MMKVUtils.containsAppKey("key"));
        // The per-uid store survives clearUser, as the app store does.
        assertEquals(3, MMKVUtils.decodeIntToUid(1001, "key"));

        MMKVUtils.clearApp();
        assertFalse(MMKVUtils.containsAppKey("key"));
    }
}
