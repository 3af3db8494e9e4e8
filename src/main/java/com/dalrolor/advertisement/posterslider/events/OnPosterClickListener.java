package com.dalrolor.advertisement.posterslider.events;

/** Told the position of the tapped poster in the list given to PosterSlider.setPosters. */
public interface OnPosterClickListener {
    void onClick(int position);
}
