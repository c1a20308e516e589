/*
 * Groups static helpers for Android file work: splitting paths into names and suffixes, renaming,
 * copying bundled assets to storage, reading a file into memory, saving a Bitmap as JPEG, and
 * resolving app cache and files directories. The Bitmap savers pick a route by API level: from
 * Android 10 up they insert a MediaStore row and stream into its Uri, and below that they write a
 * File under public or app-specific storage. Each saver recycles the Bitmap in its finally block
 * once the insert succeeds, so a caller must not draw or reuse it after a save call. The directory
 * helpers fall back from external to internal storage when the external directory is unavailable.
 */
package com.fenlenia.comm.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.apache.commons.lang3.StringUtils;

public class FileUtils {
    /**
     * Takes the text after the last dot of the name part, so "/sdcard/a/b.tar.gz" gives "gz"; a
     * name with no dot gives "".
     */
    public static String getFileSuffix(String filePath) {
        String fileName = getFileName(filePath);
        int dotIndex = fileName.lastIndexOf(".");
        if (dotIndex != -1) {
            return fileName.substring(dotIndex + 1);
        }
        return "";
    }

    public static String getFileName(String filePath) {
        if (StringUtils.isBlank(filePath)) {
            return "";
        }
        // Only '/' is treated as a separator, so "/sdcard/x.png" gives "x.png".
        int separatorIndex = filePath.lastIndexOf("/");
        if (separatorIndex != -1) {
            return filePath.substring(separatorIndex + 1);
        }
        return "";
    }

    /**
     * 根据路径获取文件名称
     *
     * @param filePath 文件路径
     * @param suffix   是否带后缀
     * @return
     */
    public static String getFileName(String filePath, boolean suffix) {
        if (TextUtils.isEmpty(filePath)) {
            return "";
        }
        // TextUtils.split treats its pattern as a regex, which is why the dot further down is
        // escaped.
        String[] split = TextUtils.split(filePath, "/");
        String fileName = "";
        int length = split.length;
        if (length > 0) {
            if (suffix) {
                fileName = split[length - 1];
            } else {
                // Keeps the text before the first dot, so "/sdcard/a.b.jpg" with suffix false
                // gives "a", not "a.b".
                String[] nameParts = TextUtils.split(split[length - 1], "\\.");
                if (nameParts.length > 0) {
                    fileName = nameParts[0];
                }
            }
        }
        return fileName;
    }

    /**
     * 文件重命名功能
     */
    public static boolean renameFile(String srcPath, String destPath) {
        if (StringUtils.isBlank(srcPath) || StringUtils.isBlank(destPath)) {
            return false;
        }
        boolean result = false;
        try {
            // File.renameTo reports failure through its return value rather than an exception; the
            // catch only covers exceptions it may still throw, and those also give false.
            result = new File(srcPath).renameTo(new File(destPath));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 文件重命名功能
     */
    public static boolean renameFile(File srcFile, File destFile) {
        // Null arguments give false without touching the file system.
        if (srcFile == null || destFile == null) {
            return false;
        }
        boolean result = false;
        try {
            result = srcFile.renameTo(destFile);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Copies each entry listed directly under the asset folder sourcePath into targetPath, keeping
     * its name; files already present at the target are left untouched, so repeated calls copy
     * only what is missing.
     */
    public static void copyAssetsToSDCard(Context context, String sourcePath, String targetPath) {
        BufferedInputStream in = null;
        FileOutputStream out = null;
        File currentFile = null;
        try {
            AssetManager aManager = context.getAssets();
            // AssetManager.list returns bare entry names, so the asset path is rebuilt from
            // sourcePath plus the name when opening.
            String[] fileNames = aManager.list(sourcePath);
            if (fileNames == null) {
                return;
            }
            for (String name : fileNames) {
                File targetFile = new File(targetPath, name);
                if (targetFile.exists()) {
                    //存在
                    LogUtils.debug("copyAssetsToSDCard", "存在文件：" + targetFile.getAbsolutePath());
                    continue;
                }
                //复制
                LogUtils.debug("copyAssetsToSDCard", "不存在文件：" + targetFile.getAbsolutePath());
                // Streams are closed at the end of each pass; finally closes a pair left open
                // when a copy fails part way.
                currentFile = targetFile;
                // targetPath must already exist; FileOutputStream does not create parent folders,
                // and the resulting exception ends the whole copy loop.
                out = new FileOutputStream(targetFile);
                in = new BufferedInputStream(aManager.open(sourcePath + File.separator + name));
                byte[] buffer = new byte[1024];
                int i = 0;
                // The loop stops when read returns 0 or -1; each pass writes only the i bytes
                // actually read, not the whole 1024-byte buffer.
                while ((i = in.read(buffer)) > 0) {
                    out.write(buffer, 0, i);
                }
                out.flush();
                in.close();
                in = null;
                out.close();
                out = null;
                // Clearing currentFile marks this file as complete, so a failure on a later file
                // deletes only that later, partly written file.
                currentFile = null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            LogUtils.debug("copyAssetsToSDCard", "复制文件失败：" + ex.getMessage());
            if (currentFile != null) {
                // Removes the half-written target so the exists() check on the next call does not
                // skip it as already copied.
                currentFile.delete();
            }
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 读取文件的全部字节
     *
     * @param file 文件路径
     * @return
     * @throws Exception
     */
    public static byte[] readStream(String file) throws Exception {
        // Reads the whole file into memory in 1024-byte chunks, so the result is as large as the
        // file; read returns -1 at end of stream.
        FileInputStream inputStream = new FileInputStream(file);
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len = 0;
        while (-1 != (len = inputStream.read(buffer))) {
            bos.write(buffer, 0, len);
        }
        bos.close();
        inputStream.close();
        return bos.toByteArray();
    }

    /**
     * 保存到公共图片文件夹，Android10也兼容
     *
     * @param context
     * @param bitmap
     * @param displayName
     * @param relativeDir 是相对于Pictures下的路径，如果传""，则是在Pictures下
     */
    public static Uri saveImageWithAndroidQ(Context context, Bitmap bitmap, String displayName, String relativeDir) {
        // 设置文件名称，类型
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.TITLE, displayName);
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, displayName);
        // Stored under the literal column name "description" rather than a MediaColumns constant.
        values.put("description", "");// save describe
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg"); //image/jpeg image/png image/gif other value
        // AndroidQ以上，设置文件存储路径
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // With relativeDir "MyApp" this stores RELATIVE_PATH "Pictures/MyApp"; MediaStore
            // places the file there itself, so no directory is created here.
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + relativeDir);
        } else {
            //这里是SD卡路径：/storage/emulated/0/
            String imagePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + File.separator + relativeDir;
            File appDir = new File(imagePath);
            if (!appDir.exists()) {
                appDir.mkdirs();
            }
            values.put(MediaStore.MediaColumns.DATA, imagePath + File.separator + displayName);
        }

        Uri external = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ContentResolver resolver = context.getApplicationContext().getContentResolver();

        //写入文件
        Uri insertUri = resolver.insert(external, values);
        Log.i("==image==", "insertUri========" + insertUri);
        OutputStream os = null;
        if (insertUri != null) {
            try {
                os = resolver.openOutputStream(insertUri);
                // Quality 100 is the maximum JPEG quality; the compressed bytes go straight into
                // the MediaStore entry.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
                os.flush();
            } catch (IOException e) {
                // An IOException returns null, but the finally block still closes the stream and
                // recycles the bitmap, and the inserted row is left in place.
                return null;
            } finally {
                try {
                    if (os != null) {
                        os.close();
                    }
                    bitmap.recycle();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return insertUri;
    }

    /*
     * 存放到应用沙盒路径，外部卸载应用，文件会被删除
     * @param downloadDir下载路径，没申请读写权限
     * @param saveDir保存路径，不存在的话会自己建一个
     */
    public static File saveImageToSandbox(Context context, Bitmap bitmap, String downloadDir, String saveDir, String fileName) {
        // An empty name falls back to "temp.jpg", so repeated calls without a name overwrite the
        // same file.
        if (TextUtils.isEmpty(fileName)) {
            //图片名称
            fileName = "temp.jpg";
        }
        // App-specific external storage needs no storage permission, and Android deletes it when
        // the app is uninstalled.
        File appDir = context.getExternalFilesDir(downloadDir);
        File file = new File(appDir, saveDir);
        if (!file.exists()) {
            file.mkdirs();
        }
        File fileImage = new File(file, fileName);
        FileOutputStream fos = null;
        BufferedOutputStream bos = null;
        try {
            fos = new FileOutputStream(fileImage);
            bos = new BufferedOutputStream(fos);
            // The JPEG bytes pass through the BufferedOutputStream before reaching fos, so they
            // are only on disk once bos is flushed.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            fos.flush();
            bos.flush();
        } catch (IOException e) {
            // On failure the caller gets null; on success it gets the written File, and either way
            // the bitmap is recycled.
            return null;
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
                if (bos != null) {
                    bos.close();
                }
                bitmap.recycle();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return fileImage;
    }

    /**
     * 保存到公共文件夹，downloadDir传 ""，则保存在公共文件夹根目录下
     *
     * @param context
     * @param bitmap
     * @param downloadDir 是公共文件夹下保存的路径，只能传Pictures或Download，其他值是无效的
     */
    public static String saveImageToPublicDirectory(Context context, Bitmap bitmap, String downloadDir, String saveDir, String fileName) {
        // From Android 10 the work moves to saveImageToAndroidQ, where downloadDir becomes the
        // first part of the relative path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            //Android10以上统一使用ContentValues保存图片
            return saveImageToAndroidQ(context, bitmap, downloadDir, saveDir, fileName);
        }
        //这里是SD卡路径：/storage/emulated/0/
        String imagePath = Environment.getExternalStoragePublicDirectory(downloadDir).getAbsolutePath();
        File appDir = new File(imagePath, saveDir);
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        File file = new File(appDir, fileName);
        FileOutputStream fos = null;
        BufferedOutputStream bos = null;
        try {
            fos = new FileOutputStream(file);
            bos = new BufferedOutputStream(fos);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            fos.flush();
            bos.flush();
        } catch (IOException e) {
            // Failure is reported as an empty string, not null, matching saveImageToAndroidQ.
            return "";
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
                if (bos != null) {
                    bos.close();
                }
                bitmap.recycle();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // 最后通知图库更新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));

        return file.getAbsolutePath();
    }

    /**
     * Android10 以上保存
     *
     * @param context
     * @param bitmap
     * @param downloadDir
     * @param relativeDir
     * @param fileName
     * @return
     */
    public static String saveImageToAndroidQ(Context context, Bitmap bitmap, String downloadDir, String relativeDir, String fileName) {
        // For downloadDir "Pictures" and relativeDir "MyApp" this gives RELATIVE_PATH
        // "Pictures/MyApp"; an empty relativeDir leaves "Pictures/".
        String imagePath = downloadDir + File.separator + relativeDir;
        // 设置文件名称，类型
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
        values.put(MediaStore.MediaColumns.TITLE, fileName);
        values.put("description", fileName);// save describe
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg"); //image/jpeg image/png image/gif other value
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, imagePath);

        Uri external = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ContentResolver resolver = context.getApplicationContext().getContentResolver();

        //写入文件
        Uri insertUri = resolver.insert(external, values);
        Log.i("==saveImageToAndroidQ==", "insertUri========" + insertUri);
        if (insertUri == null) {
            return "";
        }
        // The file path is looked up right after the insert and before any bytes are written, so
        // it names where the JPEG will land.
        String insertPath = getFilePathFromContentUri(resolver, insertUri);
        Log.i("==saveImageToAndroidQ==", "insertPath========" + insertPath);
        OutputStream os = null;
        try {
            os = resolver.openOutputStream(insertUri);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
            os.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            try {
                if (os != null) {
                    os.close();
                }
                bitmap.recycle();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Returns the path read from the DATA column rather than the Uri; callers get "" when the
        // insert or the write fails.
        return insertPath;
    }

    /**
     * Android10以上获取文件路径
     *
     * @param resolver
     * @param contentUri
     * @return
     */
    public static String getFilePathFromContentUri(ContentResolver resolver, Uri contentUri) {
        // Asks only for the DATA column, which holds the absolute file path of the media row.
        String[] filePathColumn = {MediaStore.Images.Media.DATA};

        Cursor cursor = resolver.query(contentUri, filePathColumn, null,
                null, null);
        // Reads the first row only; a content Uri for one inserted item yields at most one row.
        cursor.moveToFirst();

        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
        String filePath = cursor.getString(columnIndex);
        cursor.close();
        return filePath;
    }

    /*
     * 应用沙盒缓存路径，外部卸载应用，文件会被删除
     * 外部缓存文件夹找不到就找内部getCacheDir()
     */
    public static File getExternalCacheDir(Context context) {
        // getExternalCacheDir returns null when shared storage is unavailable, which triggers the
        // internal fallback.
        File appDir = context.getExternalCacheDir();
        if (appDir == null) {
            //当外部文件夹不存在的时候，找下内部文件夹
            return context.getCacheDir();
        }
        return appDir;
    }

    /*
     * 应用沙盒文件路径，外部卸载应用，文件会被删除
     * @param downloadDir下载路径，没申请读写权限， ""的话会找父级的外部文件夹，都找不到就找内部getFilesDir()
     */
    public static File getExternalFilesDir(Context context, String downloadDir) {
        // A null or empty downloadDir asks for the root of the app's external files directory
        // rather than a typed subfolder.
        File appDir = context.getExternalFilesDir(downloadDir);
        if (appDir == null) {
            //当外部文件夹不存在的时候，找下内部文件夹
            return context.getFilesDir();
        }
        return appDir;
    }

    /**
     * 缓存文件夹
     *
     * @param context
     * @param name    文件夹名字
     * @return
     */
    public static File getCacheDir(Context context, String name) {
        File appDir;
        File file = context.getExternalCacheDir();
        if (file == null) {
            // A blank name returns the base cache directory itself; otherwise a subfolder of that
            // name is made under it.
            if (StringUtils.isBlank(name)) {
                return context.getCacheDir();
            }
            appDir = new File(context.getCacheDir(), name);
        } else {
            if (StringUtils.isBlank(name)) {
                return file;
            }
            appDir = new File(file, name);
        }
        // mkdirs runs only for the named subfolder, since the base cache directories are returned
        // as-is by the framework.
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        return appDir;
    }

    /**
     * 文件夹
     *
     * @param context
     * @param downloadDir
     * @param name        文件夹名字
     * @return
     */
    public static File getFilesDir(Context context, String downloadDir, String name) {
        File appDir = context.getExternalFilesDir(downloadDir);
        if (appDir == null) {
            // When external storage is unavailable, downloadDir is recreated as a subfolder of the
            // internal files directory and made if missing.
            if (StringUtils.isNotBlank(downloadDir)) {
                appDir = new File(context.getFilesDir(), downloadDir);
                if (!appDir.exists()) {
                    appDir.mkdirs();
                }
            } else {
                appDir = context.getFilesDir();
            }
            if (StringUtils.isNotBlank(name)) {
                // The name subfolder is only built as a path on both branches; mkdirs is not
                // called for it here.
                appDir = new File(appDir, name);
            }
        } else {
            if (StringUtils.isNotBlank(name)) {
                appDir = new File(appDir, name);
            }
        }
        return appDir;
    }
}
