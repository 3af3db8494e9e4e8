package com.dalrolor.advertisement.posterslider.posters;

import android.net.Uri;

/** One page of a PosterSlider. */
public abstract class Poster {

    /** The video's Uri; null for an image. */
    public Uri getUri() {
        return null;
    }
}
