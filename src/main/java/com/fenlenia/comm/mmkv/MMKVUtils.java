/*
 * Static helpers over MMKV key-value stores, each opened by an ID made of the "mmkv." prefix plus
 * a suffix: four fixed stores (app, user, beauty, mqtt) and one store per user id. Writers take an
 * Object and pick the typed MMKV encode overload from its runtime class. Readers call a typed
 * decode and fall back to a default when the key is absent. No state is held here: every call
 * looks up its store again through MMKV.mmkvWithID, so MMKV must already be initialized before any
 * method runs.
 */
package com.fenlenia.comm.mmkv;

import android.os.Parcelable;

import com.tencent.mmkv.MMKV;

public class MMKVUtils {
    /**
     * Every store ID starts with this prefix. Per-user stores append the decimal uid, so uid 42
     * opens "mmkv.42", which is distinct from the fixed stores because their suffixes are not
     * numbers.
     */
    public static final String MMKV_ID_PREFIX = "mmkv.";
    /** 平台相关数据本地存储文件 */
    public static final String MMKV_ID_APP = MMKV_ID_PREFIX + "app";
    /** 用户相关数据本地存储文件 */
    public static final String MMKV_ID_USER = MMKV_ID_PREFIX + "user";
    /** 美颜 相关数据本地存储文件 */
    public static final String MMKV_ID_BEAUTY = MMKV_ID_PREFIX + "beauty";
    /** mqtt 相关数据本地存储文件 */
    public static final String MMKV_ID_MQTT = MMKV_ID_PREFIX + "mqtt";

    /**
     *
     * 进行app key value储存
     * @param key
     * @param obj
     */
    public static void encodeApp(String key,Object obj){
        // Each boxed class is tested in turn, and the cast unboxes it to the matching primitive
        // overload; for example, Integer 5 is written with encode(key, int). A null obj or an
        // unlisted type such as Short or a List matches no branch and is silently skipped, leaving
        // any old value under the key.
        if(obj instanceof Integer){
            MMKV.mmkvWithID(MMKV_ID_APP).encode(key,(int)obj);
        }else if(obj instanceof Long){
            MMKV.mmkvWithID(MMKV_ID_APP).encode(key,(long)obj);
        }else if(obj instanceof String){
            MMKV.mmkvWithID(MMKV_ID_APP).encode(key,(String)obj);
        }else if(obj instanceof Boolean){
            MMKV.mmkvWithID(MMKV_ID_APP).encode(key,(boolean)obj);
        }else if(obj instanceof Float){
            MMKV.mmkvWithID(MMKV_ID_APP).encode(key,(float)obj);
        }else if(obj instanceof Double){
            MMKV.mmkvWithID(MMKV_ID_APP).encode(key,(double)obj);
        }
        else if (obj instanceof Parcelable){
            MMKV.mmkvWithID(MMKV_ID_APP).encode(key,(Parcelable)obj);
        }
    }

    /**
     * 存储user相关key value
     * @param key
     * @param obj
     */
    public static void encodeUser(String key,Object obj){
        if(obj instanceof Integer){
            MMKV.mmkvWithID(MMKV_ID_USER).encode(key,(int)obj);
        }else if(obj instanceof Long){
            MMKV.mmkvWithID(MMKV_ID_USER).encode(key,(long)obj);
        }else if(obj instanceof String){
            MMKV.mmkvWithID(MMKV_ID_USER).encode(key,(String)obj);
        }else if(obj instanceof Boolean){
            MMKV.mmkvWithID(MMKV_ID_USER).encode(key,(boolean)obj);
        }else if(obj instanceof Float){
            MMKV.mmkvWithID(MMKV_ID_USER).encode(key,(float)obj);
        }else if(obj instanceof Double){
            MMKV.mmkvWithID(MMKV_ID_USER).encode(key,(double)obj);
        }
        else if (obj instanceof Parcelable){
            MMKV.mmkvWithID(MMKV_ID_USER).encode(key,(Parcelable)obj);
        }
    }

    /**
     * 存储beauty相关key value
     * @param key
     * @param obj
     */
    public static void encodeBeauty(String key,Object obj){
        // Same type dispatch as encodeApp but without the Parcelable branch, so Parcelable values
        // are ignored here.
        if(obj instanceof Integer){
            MMKV.mmkvWithID(MMKV_ID_BEAUTY).encode(key,(int)obj);
        }else if(obj instanceof Long){
            MMKV.mmkvWithID(MMKV_ID_BEAUTY).encode(key,(long)obj);
        }else if(obj instanceof String){
            MMKV.mmkvWithID(MMKV_ID_BEAUTY).encode(key,(String)obj);
        }else if(obj instanceof Boolean){
            MMKV.mmkvWithID(MMKV_ID_BEAUTY).encode(key,(boolean)obj);
        }else if(obj instanceof Float){
            MMKV.mmkvWithID(MMKV_ID_BEAUTY).encode(key,(float)obj);
        }else if(obj instanceof Double){
            MMKV.mmkvWithID(MMKV_ID_BEAUTY).encode(key,(double)obj);
        }
    }

    /**
     * 存储mqtt相关key value
     * @param key
     * @param obj
     */
    public static void encodeMQTT(String key,Object obj){
        // Mirrors encodeBeauty for the mqtt store; only decodeMQTTLong reads it back in this
        // class.
        if(obj instanceof Integer){
            MMKV.mmkvWithID(MMKV_ID_MQTT).encode(key,(int)obj);
        }else if(obj instanceof Long){
            MMKV.mmkvWithID(MMKV_ID_MQTT).encode(key,(long)obj);
        }else if(obj instanceof String){
            MMKV.mmkvWithID(MMKV_ID_MQTT).encode(key,(String)obj);
        }else if(obj instanceof Boolean){
            MMKV.mmkvWithID(MMKV_ID_MQTT).encode(key,(boolean)obj);
        }else if(obj instanceof Float){
            MMKV.mmkvWithID(MMKV_ID_MQTT).encode(key,(float)obj);
        }else if(obj instanceof Double){
            MMKV.mmkvWithID(MMKV_ID_MQTT).encode(key,(double)obj);
        }
    }

    /**
     * Returns 0 both for a stored 0 and for a missing key; use containsAppKey to tell them apart.
     */
    public static int decodeAppInt(String key){
        return MMKV.mmkvWithID(MMKV_ID_APP).decodeInt(key,0);
    }

    public static int decodeAppInt(String key, int defaultValue){
        return MMKV.mmkvWithID(MMKV_ID_APP).decodeInt(key,defaultValue);
    }

    public static long decodeAppLong(String key){
        return MMKV.mmkvWithID(MMKV_ID_APP).decodeLong(key,0);
    }

    public static long decodeAppLong(String key, long defaultValue){
        return MMKV.mmkvWithID(MMKV_ID_APP).decodeLong(key,defaultValue);
    }

    /**
     * A missing key gives the empty string rather than null.
     */
    public static String decodeAppString(String key){
        return decodeAppString(key,"");
    }

    public static String decodeAppString(String key, String defaultValue){
        return MMKV.mmkvWithID(MMKV_ID_APP).decodeString(key,defaultValue);
    }

    public static boolean decodeAppBoolean(String key){
        return decodeAppBoolean(key,false);
    }

    public static boolean decodeAppBoolean(String key, boolean defaultValue){
        return MMKV.mmkvWithID(MMKV_ID_APP).decodeBool(key,defaultValue);
    }

    public static float decodeAppFloat(String key){
        return decodeAppFloat(key,0);
    }

    public static float decodeAppFloat(String key, float defaultValue){
        return MMKV.mmkvWithID(MMKV_ID_APP).decodeFloat(key,defaultValue);
    }

    /**
     * Unlike the other app readers, there is no overload taking a default, so a missing key yields
     * 0.
     */
    public static double decodeAppDouble(String key){
        return MMKV.mmkvWithID(MMKV_ID_APP).decodeDouble(key,0);
    }

    /**
     * tClass tells MMKV which Parcelable type to rebuild for this key.
     */
    public static <T extends Parcelable>T decodeAppParcelable(String key, Class<T> tClass){
        return MMKV.mmkvWithID(MMKV_ID_APP).decodeParcelable(key,tClass);
    }

    /**
     * Deletes only this key from the app store; other keys and stores are untouched.
     */
    public static void removeAppValueForKey(String key){
        MMKV.mmkvWithID(MMKV_ID_APP).removeValueForKey(key);
    }

    /**
     * Needed because every decoder returns its default for a missing key, so a stored 0, false or
     * "" looks the same as an absent one.
     */
    public static boolean containsAppKey(String key){
        return MMKV.mmkvWithID(MMKV_ID_APP).containsKey(key);
    }

    /**
     * The user int, long, float and double readers have no default overload and return 0 for a
     * missing key.
     */
    public static int decodeUserInt(String key){
        return MMKV.mmkvWithID(MMKV_ID_USER).decodeInt(key,0);
    }

    public static long decodeUserLong(String key){
        return MMKV.mmkvWithID(MMKV_ID_USER).decodeLong(key,0);
    }

    public static String decodeUserString(String key){
        return decodeUserString(key,"");
    }

    public static String decodeUserString(String key, String defaultValue){
        return MMKV.mmkvWithID(MMKV_ID_USER).decodeString(key,defaultValue);
    }

    public static boolean decodeUserBoolean(String key){
        return decodeUserBoolean(key,false);
    }

    public static boolean decodeUserBoolean(String key, boolean defaultValue){
        return MMKV.mmkvWithID(MMKV_ID_USER).decodeBool(key,defaultValue);
    }

    public static float decodeUserFloat(String key){
        return MMKV.mmkvWithID(MMKV_ID_USER).decodeFloat(key,0);
    }

    public static double decodeUserDouble(String key){
        return MMKV.mmkvWithID(MMKV_ID_USER).decodeDouble(key,0);
    }

    public static <T extends Parcelable>T decodeUserParcelable(String key, Class<T> tClass){
        return MMKV.mmkvWithID(MMKV_ID_USER).decodeParcelable(key,tClass);
    }

    public static void removeUserValueForKey(String key){
        MMKV.mmkvWithID(MMKV_ID_USER).removeValueForKey(key);
    }

    public static boolean containsUserKey(String key){
        return MMKV.mmkvWithID(MMKV_ID_USER).containsKey(key);
    }

    public static String decodeBeautyString(String key){
        return decodeBeautyString(key,"");
    }

    public static String decodeBeautyString(String key, String defaultValue){
        return MMKV.mmkvWithID(MMKV_ID_BEAUTY).decodeString(key,defaultValue);
    }

    public static int decodeBeautyInt(String key){
        return decodeBeautyInt(key,0);
    }

    public static int decodeBeautyInt(String key, int defaultValue){
        return MMKV.mmkvWithID(MMKV_ID_BEAUTY).decodeInt(key,defaultValue);
    }

    /**
     * 0.00 is the double 0.0, so a missing key yields 0.0.
     */
    public static double decodeBeautyDouble(String key){
        return decodeBeautyDouble(key,0.00);
    }

    public static double decodeBeautyDouble(String key, double defaultValue){
        return MMKV.mmkvWithID(MMKV_ID_BEAUTY).decodeDouble(key,defaultValue);
    }

    public static long decodeMQTTLong(String key){
        return MMKV.mmkvWithID(MMKV_ID_MQTT).decodeLong(key,0);
    }

    /**
     * 按照uid存储时间记录
     * @param uid
     * @param key
     * @param time
     */
    public static void encodeTimeToUid(long uid,String key,long time){
        // Writes into the per-user store "mmkv."+uid, the same store that encodeToUid and the
        // other uid methods use, so key names must not clash with other values kept for that user.
        MMKV.mmkvWithID(MMKV_ID_PREFIX+uid).encode(key,time);
    }

    /**
     * 解码uid下的时间记录
     * @param uid
     * @param key
     * @return
     */
    public static long decodeTimeToUid(long uid, String key){
        // Returns 0 when nothing was recorded for this uid and key.
        return MMKV.mmkvWithID(MMKV_ID_PREFIX+uid).decodeLong(key,0);
    }

    /**
     * 存储点赞记录 某个用户对某个动态点赞数
     * @param uid
     * @param key
     * @param like
     */
    public static void encodeMomentLike(long uid,String key,long like){
        // Stored with the long encode overload, since like is a long.
        MMKV.mmkvWithID(MMKV_ID_PREFIX+uid).encode(key,like);
    }

    /**
     * 解码 uid 用户对某个动态点赞数
     * @param uid
     * @param key
     * @return
     */
    public static int decodeMomentLike(long uid, String key){
        // Returns 0 when no like count was recorded for this uid and key.
        return MMKV.mmkvWithID(MMKV_ID_PREFIX+uid).decodeInt(key,0);
    }

    /**
     * 按照uid存储key value
     * @param uid
     * @param key
     * @param obj
     */
    public static void encodeToUid(long uid,String key,Object obj){
        // Same dispatch as encodeApp, minus Parcelable, into the store for this uid; null or
        // unlisted types are skipped.
        if(obj instanceof Integer){
            MMKV.mmkvWithID(MMKV_ID_PREFIX+uid).encode(key,(int)obj);
        }else if(obj instanceof Long){
            MMKV.mmkvWithID(MMKV_ID_PREFIX+uid).encode(key,(long)obj);
        }else if(obj instanceof String){
            MMKV.mmkvWithID(MMKV_ID_PREFIX+uid).encode(key,(String)obj);
        }else if(obj instanceof Boolean){
            MMKV.mmkvWithID(MMKV_ID_PREFIX+uid).encode(key,(boolean)obj);
        }else if(obj instanceof Float){
            MMKV.mmkvWithID(MMKV_ID_PREFIX+uid).encode(key,(float)obj);
        }else if(obj instanceof Double){
            MMKV.mmkvWithID(MMKV_ID_PREFIX+uid).encode(key,(double)obj);
        }
    }

    /**
     * 解码int
     * @param uid
     * @param key
     * @return
     */
    public static int decodeIntToUid(long uid, String key){
        // The uid readers return 0 for missing numeric keys; the string and boolean readers below
        // also offer overloads that take a default.
        return MMKV.mmkvWithID(MMKV_ID_PREFIX+uid).decodeInt(key,0);
    }
    /**
     * 解码long
     * @param uid
     * @param key
     * @return
     */
    public static long decodeLongToUid(long uid, String key){
        return MMKV.mmkvWithID(MMKV_ID_PREFIX+uid).decodeLong(key,0);
    }

    /**
     * 解码String
     * @param uid
     * @param key
     * @return
     */
    public static String decodeStringToUid(long uid, String key){
        // Falls back to the empty string when the key is missing.
        return decodeStringToUid(uid,key,"");
    }

    public static String decodeStringToUid(long uid, String key, String defaultValue){
        return MMKV.mmkvWithID(MMKV_ID_PREFIX+uid).decodeString(key,defaultValue);
    }

    /**
     * 解码Boolean
     * @param uid
     * @param key
     * @return
     */
    public static boolean decodeBooleanToUid(long uid, String key){
        // Falls back to false when the key is missing.
        return decodeBooleanToUid(uid,key,false);
    }

    public static boolean decodeBooleanToUid(long uid, String key, boolean defaultValue){
        return MMKV.mmkvWithID(MMKV_ID_PREFIX+uid).decodeBool(key,defaultValue);
    }

    /**
     * 解码Float
     * @param uid
     * @param key
     * @return
     */
    public static float decodeFloatToUid(long uid, String key){
        return MMKV.mmkvWithID(MMKV_ID_PREFIX+uid).decodeFloat(key,0);
    }

    /**
     * 解码Double
     * @param uid
     * @param key
     * @return
     */
    public static double decodeDoubleToUid(long uid, String key){
        return MMKV.mmkvWithID(MMKV_ID_PREFIX+uid).decodeDouble(key,0);
    }

    /**
     * 清空app设置
     */
    public static void clearApp(){
        // Removes every key in the app store only; the user, beauty, mqtt and per-uid stores keep
        // their data.
        MMKV.mmkvWithID(MMKV_ID_APP).clear();
    }

    /**
     * 清空用户信息
     */
    public static void clearUser(){
        // Per-uid stores are separate and are not cleared here, so data written via encodeToUid
        // survives.
        MMKV.mmkvWithID(MMKV_ID_USER).clear();
    }

    public static void clearBeauty(){
        MMKV.mmkvWithID(MMKV_ID_BEAUTY).clear();
    }


    /**
     * Takes a raw store ID, for example MMKV_ID_USER or MMKV_ID_PREFIX + uid, and lists the keys
     * currently in that store.
     */
    public static String[] getAllKeys(String mmkvId){
        return MMKV.mmkvWithID(mmkvId).allKeys();
    }
}
