/*
 * Computes and creates the per-tenant, per-user media directories under the app's external files
 * dir, and hands them out through one shared instance. initDirectory first stores a static prefix,
 * then builds image, voice, video and file directories as prefix/tenantId/userName/kind/. The
 * thumbnail directories are nested inside the image and video directories and are derived from
 * those fields, so each must be built after its parent. The getters return whatever the last call
 * to initDirectory that got past its checks stored.
 */
package com.quavenia.im.util;

import android.content.Context;

import java.io.File;

public class FileStorageUtil {

    public static final String IMAGE_PATH = "image";

    public static final String THUMBNAIL_PATH = "thumbnail";

    public static final String VOICE_PATH = "voice";

    public static final String VIDEO_PATH = "video";

    public static final String FILE_PATH = "file";

    /**
     * Absolute external files path plus a trailing slash, set by initDirectory; every
     * generate*Path method reads it, so it must be assigned before any of them runs.
     */
    private static String directoryPrefix;

    private static final String SLASH = "/";

    private static FileStorageUtil instance;

    private File voicePath = null;

    private File imagePath = null;

    private File videoPath = null;

    private File filePath = null;

    private File rootPath = null;

    private File imageThumbnailPath = null;

    private File videoThumbnailPath = null;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static FileStorageUtil getInstance() {
        if (instance == null){
            instance = new FileStorageUtil();
        }

        return instance;
    }

    /**
     * Builds the per-tenant, per-user directories under the app's external files dir and creates
     * any that are missing. A null context, or an external files dir that is not available,
     * returns at once and leaves earlier paths as they were.
     * Getters return null until a call gets past those checks.
     */
    public void initDirectory(Context context, String tenantId, String userName) {
        if (context == null) return;
        File externalFilesDir = context.getExternalFilesDir("");
        if (externalFilesDir == null) return;
        // The trailing slash lets tenantId be appended straight on as a child name, so the image
        // directory becomes prefix + "t1/bob/image/" for tenantId "t1" and userName "bob".
        directoryPrefix = externalFilesDir.getAbsolutePath() + SLASH;
        imagePath = generateImagePath(context, tenantId, userName);
        if (!imagePath.exists()) {
            // mkdirs also creates the missing tenant and user parent directories; its boolean
            // result is not checked.
            imagePath.mkdirs();
        }
        // This must follow the imagePath assignment above, since the thumbnail directory is
        // resolved against imagePath.
        imageThumbnailPath = generateImageThumbnailPath();
        if (!imageThumbnailPath.exists()) {
            imageThumbnailPath.mkdirs();
        }

        voicePath = generateVoicePath(context, tenantId, userName);
        if (!voicePath.exists()) {
            voicePath.mkdirs();
        }

        videoPath = generateVideoPath(context, tenantId, userName);
        if (!videoPath.exists()) {
            videoPath.mkdirs();
        }
        // This must follow the videoPath assignment for the same reason as the image thumbnail.
        videoThumbnailPath = generateVideoThumbnailPath();
        if (!videoThumbnailPath.exists()) {
            videoThumbnailPath.mkdirs();
        }

        filePath = generateFilePath(context, tenantId, userName);
        if (!filePath.exists()) {
            filePath.mkdirs();
        }

    }

    private File generateImagePath(Context context, String tenantId, String userName) {
        StringBuilder sb = new StringBuilder();
        // StringBuilder.append writes a null String as the text "null", so a null tenantId gives
        // prefix + "null/bob/image/" rather than failing.
        sb.append(directoryPrefix).append(tenantId).append(SLASH).append(userName).append(SLASH)
                .append(IMAGE_PATH).append(SLASH);
        return new File(sb.toString());
    }

    private File generateImageThumbnailPath() {
        // Resolves to imagePath/thumbnail, so image thumbnails sit inside the current user's image
        // directory.
        return new File(imagePath, THUMBNAIL_PATH + SLASH);
    }

    private File generateVoicePath(Context context, String tenantId, String userName) {
        StringBuilder sb = new StringBuilder();
        sb.append(directoryPrefix).append(tenantId).append(SLASH).append(userName).append(SLASH)
                .append(VOICE_PATH).append(SLASH);
        return new File(sb.toString());
    }

    private File generateVideoPath(Context context, String tenantId, String userName) {
        StringBuilder sb = new StringBuilder();
        sb.append(directoryPrefix).append(tenantId).append(SLASH).append(userName).append(SLASH)
                .append(VIDEO_PATH).append(SLASH);
        return new File(sb.toString());
    }

    private File generateVideoThumbnailPath() {
        return new File(videoPath, THUMBNAIL_PATH + SLASH);
    }

    private File generateFilePath(Context context, String tenantId, String userName) {
        StringBuilder sb = new StringBuilder();
        sb.append(directoryPrefix).append(tenantId).append(SLASH).append(userName).append(SLASH)
                .append(FILE_PATH).append(SLASH);
        return new File(sb.toString());
    }

    /**
     * Each getter returns null until initDirectory has passed its context and external-dir checks
     * at least once.
     */
    public File getVoiceFilePath() {
        return voicePath;
    }

    public File getImageFilePath(){
        return imagePath;
    }

    public File getImageThumbnailFilePath(){
        return imageThumbnailPath;
    }

    public File getVideoFilePath() {
        return videoPath;
    }

    public File getVideoThumbnailFilePath() {
        return videoThumbnailPath;
    }

    public File getOtherFilePath() {
        return filePath;
    }
}
