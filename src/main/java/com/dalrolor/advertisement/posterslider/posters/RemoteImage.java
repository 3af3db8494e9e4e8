package com.dalrolor.advertisement.posterslider.posters;

/** An image loaded from a URL. */
public class RemoteImage extends Poster {

    private final String url;

    public RemoteImage(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
