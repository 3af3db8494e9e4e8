package com.dalrolor.advertisement.model;

/**
 * Plain holder built in app code for a picked file of a new listing: its local path and its type
 * (1 image, 2 video).
 */
public class UploadedMedia {
    public String mediaUrl;
    public int mediaType;

    public UploadedMedia(String mediaUrl, int mediaType) {
        this.mediaUrl = mediaUrl;
        this.mediaType = mediaType;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }
}
