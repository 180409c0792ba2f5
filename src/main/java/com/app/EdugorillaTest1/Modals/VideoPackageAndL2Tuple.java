/*
 * An immutable copy of one videos row as the Dao reads it: the three key ids, then the local video
 * URI, the thumbnail URI and the remote URL.
 */
package com.app.EdugorillaTest1.Modals;

public class VideoPackageAndL2Tuple {

    private final int videoId, videoPackageId, l2Id;
    private final String videoUri, videoThumbnailUrl, videoUrl;

    /**
     * The argument order must match the cursor columns read in getAllNullStatusVideos; swapping
     * two of the strings still compiles.
     */
    public VideoPackageAndL2Tuple(int videoId, int videoPackageId, int l2Id, String videoUri, String videoThumbnailUrl, String videoUrl) {
        this.videoId = videoId;
        this.videoPackageId = videoPackageId;
        this.l2Id = l2Id;
        this.videoUri = videoUri;
        this.videoThumbnailUrl = videoThumbnailUrl;
        this.videoUrl = videoUrl;
    }

    public int getVideoId() { return videoId; }

    public int getVideoPackageId() { return videoPackageId; }

    public int getL2Id() { return l2Id; }

    public String getVideoUri() { return videoUri; }

    public String getVideoThumbnailUrl() { return videoThumbnailUrl; }

    public String getVideoUrl() { return videoUrl; }
}
