package com.dalrolor.advertisement.posterslider.posters;

import android.net.Uri;

/** A video; the slider shows a placeholder for it and a tap hands on its Uri. */
public class RemoteVideo extends Poster {

    private final Uri uri;

    public RemoteVideo(Uri uri) {
        this.uri = uri;
    }

    @Override
    public Uri getUri() {
        return uri;
    }
}
