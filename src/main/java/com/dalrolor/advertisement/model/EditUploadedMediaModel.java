/*
 * Plain holder for one media entry being edited: two URLs, a media type and an active flag. The
 * constructor sets all four together, and the setters change them in place.
 */
package com.dalrolor.advertisement.model;

/**
 * Has no Gson annotations and is not Serializable, unlike the reply models. Its fields are public,
 * so the getters and setters are optional.
 */
public class EditUploadedMediaModel {
   public String displayMediaUrl,mediaUrl;
   public int mediaType,is_Active;

    public EditUploadedMediaModel(String displayMediaUrl, String mediaUrl, int mediaType, int is_Active) {
        this.displayMediaUrl = displayMediaUrl;
        this.mediaUrl = mediaUrl;
        this.mediaType = mediaType;
        this.is_Active = is_Active;
    }

    public String getDisplayMediaUrl() {
        return displayMediaUrl;
    }

    public void setDisplayMediaUrl(String displayMediaUrl) {
        this.displayMediaUrl = displayMediaUrl;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public int getIs_Active() {
        return is_Active;
    }

    public void setIs_Active(int is_Active) {
        this.is_Active = is_Active;
    }
}
