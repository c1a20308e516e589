/*
 * Builds the encrypted request parameters for a liveness-check session, fetches its configuration
 * from a list of hosts, and uploads action images to object storage. getConfig sends
 * buildConfigParams' form, walks through SdkConfig.hosts on each network failure, and if every
 * host fails it makes a local "reduce" token instead. On success it decrypts the response with the
 * AES key made for that request. setAction then stores the token, storage config and device flag,
 * which uploadActionImage and buildCheckParams read later. So getConfig must finish before either
 * of those is called, and buildCheckParams reuses the aesKey from the last config request.
 */
package com.netease.nis.alivedetected;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.netease.cloud.nos.yidun.core.WanNOSObject;
import com.netease.cloud.nos.yidun.exception.InvalidChunkSizeException;
import com.netease.cloud.nos.yidun.exception.InvalidParameterException;
import com.netease.nis.alivedetected.entity.GetConfigResponse;
import com.netease.nis.alivedetected.util.NosUploader;
import com.netease.nis.alivedetected.util.SdkConfig;
import com.netease.nis.alivedetected.util.StatReporter;
import com.netease.nis.basesdk.EncryptUtil;
import com.netease.nis.basesdk.HttpUtil;
import com.netease.nis.basesdk.Logger;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class AliveDetectedHelper {
    public final String businessKey;
    public final String sessionId;
    public final Gson gson = new GsonBuilder().create();

    /**
     * Position in SdkConfig.hosts of the host now in use; checkUrl is later built from this same
     * index.
     */
    public int hostIndex;
    /**
     * Hosts still untried after the current one; for hosts [a, b, c] it starts at 2, so two
     * failures move to b and then c, and a third failure triggers the local fallback.
     */
    public int remainingHosts;

    /**
     * Random 16-character key that buildConfigParams makes fresh on every call; it encrypts
     * requests and decrypts the config reply, so a reply must be decrypted with the key of its own
     * request.
     */
    public String aesKey;
    public String getConfigUrl;
    public String checkUrl;

    /**
     * Copied from the config result; when it is 1, buildCheckParams attaches the device risk
     * flags.
     */
    public int openUpDevice = 0;

    /**
     * Upload targets from the config result; it is null after the fallback path, which makes
     * uploadActionImage do nothing.
     */
    public GetConfigResponse.NosConfig nosConfig;

    public String token;

    public AliveDetectedHelper(String businessKey, String sessionId) {
        // With no configured hosts, both URLs use the built-in default host and remainingHosts is
        // 0, so the first failure goes straight to the fallback.
        this.getConfigUrl = SdkConfig.hosts != null && SdkConfig.hosts.length > 0 ? "https://" + SdkConfig.hosts[0] + "/v1/liveperson/getConf" : "https://verify.dun.163.com/v1/liveperson/getConf";
        this.checkUrl = SdkConfig.hosts != null && SdkConfig.hosts.length > 0 ? "https://" + SdkConfig.hosts[0] + "/v1/liveperson/check" : "https://verify.dun.163.com/v1/liveperson/check";
        this.remainingHosts = SdkConfig.hosts != null && SdkConfig.hosts.length > 0 ? SdkConfig.hosts.length - 1 : 0;
        this.hostIndex = 0;
        this.businessKey = businessKey;
        this.sessionId = sessionId;
    }

    public void getConfig(final ConfigCallback callback) {

        Map<String, String> requestBody;
        try {
            // Building the params also replaces aesKey, so each retry gets a new key that matches
            // its own response.
            requestBody = buildConfigParams(businessKey);
        } catch (Exception e) {
            StatReporter.getInstance().reportError("1", token, "", "参数设置Json解析异常" + e.getMessage(), "");
            Logger.e("AliveDetectedHelper", "参数设置Json解析异常" + e.getMessage());
            callback.onError(1, e.getMessage());
            return;
        }

        HashMap<String, String> headers = new HashMap<>();
        headers.put("terminal", "1");
        headers.put("version", "3.2.6");
        headers.put("model", Build.MODEL);
        headers.put("osVersion", Build.VERSION.RELEASE);
        if (!TextUtils.isEmpty(sessionId)) {
            headers.put("sessionId", sessionId);
        }
        HttpUtil.doPostRequestByForm(getConfigUrl, requestBody, headers, new HttpUtil.ResponseCallBack() {
            @Override
            public void onError(int code, String message) {
                // Once all hosts have failed, a local token is made so detection can go on without
                // server config.
                if (remainingHosts <= 0) {
                    StatReporter.getInstance().reportError("3", token, String.valueOf(code), message, "");

                    Logger.e("AliveDetectedHelper", String.format(Locale.getDefault(), "获取配置文件失败，错误码:%d,原因:%s", code, message));
                    try {
                        String actions = "";
                        // After three fallbacks the token ends in "0" and the actions are empty;
                        // otherwise (int)(Math.random()*4+1) gives a digit from 1 to 4, e.g. 0.6
                        // gives 3.4, which becomes 3, and that digit ends the token.
                        if (SdkConfig.reduceTimes == 3) {
                            token = "reduce" + "1" + EncryptUtil.getRandomString(24) + "0";
                            actions = "";
                        } else {
                            actions = String.valueOf((int) (Math.random() * 4 + 1));
                            token = "reduce" + "1" + EncryptUtil.getRandomString(24) + actions;
                        }
                        Logger.d("AliveDetectedHelper", "降级token生成:" + token);
                        // Picture type "2" makes buildCheckParams put the captured images into the
                        // check request, since no upload config exists here.
                        SdkConfig.picType = "2";
                        nosConfig = null;
                        callback.onGetConfigSuccess(token, actions, true, true, null, nosConfig, true, true);
                        // The fallback count stops at 3, which is the value that switches the
                        // token to the no-action form above.
                        if (SdkConfig.reduceTimes < 3) {
                            SdkConfig.reduceTimes++;
                        }
                    } catch (Exception e) {
                        Logger.e(e.getMessage());
                    }
                } else {
                    // Moves to the next host and sends a fresh request to it; only getConfigUrl
                    // changes, and checkUrl follows once a request succeeds.
                    hostIndex += 1;
                    getConfigUrl = "https://" + SdkConfig.hosts[hostIndex] + "/v1/liveperson/getConf";
                    getConfig(callback);
                    remainingHosts -= 1;
                }

            }

            @Override
            public void onSuccess(String response) {
                //更新check的url
                checkUrl = SdkConfig.hosts != null && SdkConfig.hosts.length > 0 ? "https://" + SdkConfig.hosts[hostIndex] + "/v1/liveperson/check" : "https://verify.dun.163.com/v1/liveperson/check";

                String encryptResult;
                GetConfigResponse getConfigResponse;
                try {
                    getConfigResponse = gson.fromJson(response, GetConfigResponse.class);
                } catch (Exception e) {
                    StatReporter.getInstance().reportError("1", token, "", "返回值Json解析异常" + response, "");
                    Logger.e("AliveDetectedHelper", "返回值Json解析异常" + response);
                    callback.onError(2, "返回值Json解析异常：" + response);
                    getConfigResponse = null;
                }
                // The parse failure has already been reported to the callback, so nothing more is
                // done here.
                if (getConfigResponse == null) {
                    return;
                }
                // A non-200 code in the reply body is a server-side failure, even though the HTTP
                // call itself succeeded.
                if (getConfigResponse.code != 200) {
                    StatReporter.getInstance().reportError("3", token, String.valueOf(getConfigResponse.code), getConfigResponse.msg, "");
                    callback.onError(2, response);
                    return;
                }
                encryptResult = getConfigResponse.result;

                String getConfigJsonResult;
                try {
                    // The same aesKey acts as both key and IV, matching how buildConfigParams
                    // encrypted the request.
                    getConfigJsonResult = EncryptUtil.AESDecrypt(encryptResult, aesKey, aesKey);
                } catch (Exception e) {
                    StatReporter.getInstance().reportError("1", token, "", "AES解密异常" + encryptResult + e.getMessage(), "");
                    Logger.e("AliveDetectedHelper", "AES解密异常" + encryptResult + e.getMessage());
                    callback.onError(2, "返回值AES解密异常：" + encryptResult + e.getMessage());
                    return;
                }
                Logger.d("AliveDetectedHelper", "获取配置文件成功:" + getConfigJsonResult);
                try {
                    GetConfigResponse.Result result = gson.fromJson(getConfigJsonResult, GetConfigResponse.Result.class);
                    // Runs before the callback so that token, nosConfig and openUpDevice are
                    // already set if the callback goes on to upload or check.
                    setAction(result);
                    callback.onGetConfigSuccess(token, getAction(result), getNeedUpload(result), getNeedCheck(result), getHdImageAction(result), getNosConfig(result), getOpenBeauty(result), getOpenUpDevice(result));
                    // When the server asks for it, its reduceCount becomes the limit; reduceTimes
                    // rises by one per success until it reaches that limit, and at that point
                    // buildConfigParams sends reduceType 1.
                    if (result.needReduceCheck) {
                        SdkConfig.reduceCount = result.reduceCount;
                    }
                    if (result.needReduceCheck && SdkConfig.reduceTimes < result.reduceCount) {
                        SdkConfig.reduceTimes++;
                    }
                } catch (Exception e) {
                    StatReporter.getInstance().reportError("1", token, "", "返回值Json解析异常" + getConfigJsonResult + e.getMessage(), "");
                    Logger.e("AliveDetectedHelper", "返回值Json解析异常" + getConfigJsonResult + e.getMessage());
                    callback.onError(2, "返回值Json解析异常：" + getConfigJsonResult + e.getMessage());
                }

            }
        });
    }

    private String getAction(GetConfigResponse.Result result) {
        return result.actions;
    }

    private boolean getNeedUpload(GetConfigResponse.Result result) {
        return result.asyncUploadImage;
    }

    private boolean getNeedCheck(GetConfigResponse.Result result) {
        return result.needCloudCheck;
    }

    /**
     * Returns null when no HD image is needed; otherwise "0" followed by hdActions, e.g. hdActions
     * "23" gives "023", or just "0" when hdActions is null.
     */
    private String getHdImageAction(GetConfigResponse.Result result) {
        String hdImageAction = null;
        if (result.needHdImage) {
            hdImageAction = "0";
            if (result.hdActions != null) {
                hdImageAction += result.hdActions;
            }
        }
        return hdImageAction;
    }

    private GetConfigResponse.NosConfig getNosConfig(GetConfigResponse.Result result) {
        return result.nosConfig;
    }

    private boolean getOpenBeauty(GetConfigResponse.Result result) {
        return result.openEnhance == 1;
    }

    /**
     * Sampling state is shared through static fields, so it applies to every reporter and
     * uploader, not just this helper.
     */
    private void setAction(GetConfigResponse.Result result) {
        StatReporter.needSample = result.needSample;
        NosUploader.needSample = result.needSample;
        if (result.needSample) {
            // The sample time comes as seconds in a string and is turned into milliseconds, e.g.
            // "1.5" gives 1500.
            NosUploader.sampleTimeMillis = (long) (Float.parseFloat(result.sampleConfig.sampleTime) * 1000);
        }
        openUpDevice = result.openUpDevice;
        nosConfig = result.nosConfig;
        token = result.token;
    }

    private boolean getOpenUpDevice(GetConfigResponse.Result result) {
        return result.openUpDevice == 1;
    }

    /**
     * Puts the request fields in JSON, encrypts that JSON with a fresh AES key, and encrypts the
     * key with the embedded RSA public key. The form holds "d" (data), "rk" (encrypted key) and
     * "version".
     */
    public final Map<String, String> buildConfigParams(String businessKey) {
        try {
            JSONObject data = new JSONObject();
            data.put("businessKey", businessKey);
            data.put("nonce", EncryptUtil.getRandomString(32));
            data.put("timestamp", System.currentTimeMillis());
            data.put("version", "3.2.6");
            data.put("sdkType", 1);
            // reduceType is 1 only when reduceTimes has reached reduceCount.
            data.put("reduceType", SdkConfig.reduceTimes == SdkConfig.reduceCount ? 1 : 0);
            aesKey = EncryptUtil.getRandomString(16);

            String paramResult = "";
            String keyResult = "";
            try {
                paramResult = EncryptUtil.AESEncrypt(data.toString(), aesKey, aesKey);
                keyResult = EncryptUtil.RSAEncrypt(aesKey, "MIIBIjANBgkqhkiG9w0HEGPKGMVNHO1TQHBJPoYVWDZGiSGQEOjzlMgb4GPahijy47orS8wZfI/PFx/hWRlY7pPL8Tx/NdMvqqRWuAlmKVcScODc/IvKvpsj40iJbqzgUPukNYL+DGc8FTWQkHTMdf4AGnx6UTgBqgtNqVI5Gj7QnG2VVmwLgHdEuh0PGSE+v7jyVfjM9l1va36GmF/nVcUa0//1s754KbXB2INu9ZTN9Mwg6NhyBT1iNZ6mQ6DgDPY3IM4B2V+EIwpsKNYccSt6OtOlwQeJz4x/V+s+Mek39jLbSmmRthxSbHBffQ/bMUIcA2RckGL1vQA3igd6UzZVe/PmnUyclcMFrf4acEq2jJQNSbUrPHGKHeI/JbRJATSCWIMB");
            } catch (Exception e) {
                // If encryption fails, the error is only logged and reported, and the form still
                // goes out with empty "d" and "rk" values.
                StatReporter.getInstance().reportError("1", token, "", "参数设置Json解析异常" + (aesKey == null), "");
                Logger.e(e.getMessage());
            }
            HashMap<String, String> param = new HashMap<>();
            param.put("d", paramResult);
            param.put("rk", keyResult);
            param.put("version", "3.2.6");
            return param;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Uploads only when the file exists and storage config is present. Index 0 goes to the avatar
     * slot, and index n to errorImageDatas[n-1], e.g. index 2 uses errorImageDatas[1].
     */
    public void uploadActionImage(final String photoPath, final int imageIndex, final String action, final Context context) {
        final File imageFile = new File(photoPath);
        if (imageFile.exists() && nosConfig != null) {
            final String xNosToken;
            final WanNOSObject nosObject = new WanNOSObject();
            nosObject.setNosBucketName(nosConfig.bucketName);
            if (imageIndex == 0) {
                xNosToken = nosConfig.avatarErrorData.xNosToken;
                nosObject.setNosObjectName(nosConfig.avatarErrorData.objectName);
            } else {
                xNosToken = nosConfig.errorImageDatas[imageIndex - 1].xNosToken;
                nosObject.setNosObjectName(nosConfig.errorImageDatas[imageIndex - 1].objectName);
            }
            try {
                NosUploader.upload(context, nosObject, xNosToken, photoPath, new HttpUtil.ResponseCallBack() {
                    @Override
                    public void onError(int code, String message) {
                        Logger.e("AliveDetectedHelper", "异常动作图片上传失败:" + message);
                    }

                    @Override
                    public void onSuccess(String response) {
                        Logger.d("AliveDetectedHelper", "异常动作图片上传成功" + photoPath);
                        // The local file is deleted only after a successful upload, and a type "8"
                        // record naming the stored object is then reported.
                        imageFile.delete();
                        StatReporter reporter = StatReporter.getInstance();
                        reporter.addRecord(String.valueOf(System.currentTimeMillis()), "8", token, "", "", action, nosObject.getNosObjectName());
                        reporter.upload();
                    }
                });
            } catch (InvalidParameterException | InvalidChunkSizeException e) {
                Logger.e("AliveDetectedHelper", "上传异常动作图片到nos服务器失败:" + e.getMessage());
            }
        }
    }

    /**
     * Same encryption scheme as buildConfigParams, but it reuses the existing aesKey and adds the
     * token, device info and, for picture type "2", the images.
     */
    public final Map<String, String> buildCheckParams(String businessKey) {
        try {
            JSONObject data = new JSONObject();
            data.put("businessKey", businessKey);
            data.put("timestamp", System.currentTimeMillis());
            data.put("nonce", EncryptUtil.getRandomString(32));
            data.put("version", "3.2.6");
            data.put("picType", SdkConfig.picType);
            data.put("sdkFlag", 3);

            //给头像、图片数组赋值
            if (SdkConfig.picType.equals("2")) {
                JSONArray picArray = new JSONArray();
                for (int m = 0; m < SdkConfig.images.size(); m++) {
                    // The first image becomes the avatar and the rest form checkImages, e.g. three
                    // images give avatar images[0] and checkImages [images[1], images[2]].
                    if (m == 0) {
                        data.put("avatar", SdkConfig.images.get(m));
                    } else {
                        picArray.put(SdkConfig.images.get(m));
                    }
                }
                data.put("checkImages", picArray);
            }
            //拼接token
            data.put("token", token);
            data.put("sdkType", 1);
            data.put("terminal", "1");
            data.put("model", Build.MODEL);
            data.put("systemVersion", Build.VERSION.RELEASE);
            if (!TextUtils.isEmpty(sessionId)) {
                data.put("sessionId", sessionId);
            }
            // The flags are sent as one JSON string value, not as a nested object.
            if (openUpDevice == 1) {
                JSONObject suspiciousInfo = new JSONObject();
                suspiciousInfo.put("isRoot", SdkConfig.isRoot);
                suspiciousInfo.put("isHook", SdkConfig.isHook);
                suspiciousInfo.put("isCloudPhone", SdkConfig.isCloudPhone);
                suspiciousInfo.put("ext", SdkConfig.deviceExt);
                data.put("suspiciousInfo", suspiciousInfo.toString());
            }

            String paramResult = "";
            String keyResult = "";
            try {
                String key = aesKey;
                paramResult = EncryptUtil.AESEncrypt(data.toString(), key, key);
                keyResult = EncryptUtil.RSAEncrypt(aesKey, "MIIBIjANBgkqhkiG9w0HEGPKGMVNHO1TQHBJPoYVWDZGiSGQEOjzlMgb4GPahijy47orS8wZfI/PFx/hWRlY7pPL8Tx/NdMvqqRWuAlmKVcScODc/IvKvpsj40iJbqzgUPukNYL+DGc8FTWQkHTMdf4AGnx6UTgBqgtNqVI5Gj7QnG2VVmwLgHdEuh0PGSE+v7jyVfjM9l1va36GmF/nVcUa0//1s754KbXB2INu9ZTN9Mwg6NhyBT1iNZ6mQ6DgDPY3IM4B2V+EIwpsKNYccSt6OtOlwQeJz4x/V+s+Mek39jLbSmmRthxSbHBffQ/bMUIcA2RckGL1vQA3igd6UzZVe/PmnUyclcMFrf4acEq2jJQNSbUrPHGKHeI/JbRJATSCWIMB");
            } catch (Exception e) {
                StatReporter.getInstance().reportError("1", token, "", "参数设置Json解析异常" + (aesKey == null), "");
                Logger.e(e.getMessage());
            }
            HashMap<String, String> param = new HashMap<>();
            param.put("d", paramResult);
            param.put("rk", keyResult);
            param.put("version", "3.2.6");
            return param;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked JSON errors without declaring them on the builders
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is rethrown unchanged; the
        // RuntimeException return type exists only so callers can write "throw sneakyThrow(t)".
        throw (T) thrown;
    }
}
