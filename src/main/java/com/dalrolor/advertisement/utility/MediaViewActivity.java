/*
 * Shows one advertisement item full screen, either as a video played with ExoPlayer or as an image
 * loaded by Glide, chosen by the boolean "flag" intent extra. init binds the views, reads the
 * extras once and picks a branch; in the video branch expoPlayer builds a player and a progressive
 * source from whichever URL extra is set. PlaybackStateListener reads the same player and
 * mediaSource fields to prepare again when the player goes idle. onPause tears the player down and
 * onResume rebuilds it, and both check flag, so the image branch never touches a player.
 */
package com.dalrolor.advertisement.utility;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dalrolor.advertisement.R;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;

public class MediaViewActivity extends AppCompatActivity {

    @BindView(R.id.video_view)
    PlayerView video_view;

    @BindView(R.id.image_view)
    AppCompatImageView image_view;

    /**
     * Set once in init from the intent; true means video mode, and every lifecycle method below
     * tests it before creating or releasing a player.
     */
    boolean flag;

    SimpleExoPlayer player;
    Uri mediaUri;
    MediaSource mediaSource;

    Globals globals;
    /**
     * Values of the "mediaUrl" and "media_url" extras; in image mode only videoUrl is used, as the
     * Glide source.
     */
    String videoUrl, dashboardVideoUrl;
    PlaybackStateListener playbackStateListener;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_view);
        init();
    }

    private void init() {

        ButterKnife.bind(this);
        // The cast throws ClassCastException unless the application object is a Globals;
        // Globals.context is the context later handed to Glide and the player.
        globals = (Globals) getApplicationContext();
        playbackStateListener = new PlaybackStateListener();


        // A missing "flag" extra defaults to false, so the image branch is taken.
        flag = getIntent().getBooleanExtra("flag", false);
        videoUrl = getIntent().getStringExtra("mediaUrl");
        dashboardVideoUrl = getIntent().getStringExtra("media_url");

        if (flag) {
            video_view.setVisibility(View.VISIBLE);
            image_view.setVisibility(View.GONE);
            expoPlayer();
        } else {
            video_view.setVisibility(View.GONE);
            image_view.setVisibility(View.VISIBLE);
            Glide.with(Globals.context).load(videoUrl).into(image_view);
        }
    }

    private void expoPlayer() {
        // The player exists only when flag is true and the screen is not paused, which is why
        // onPause and onStop check both before touching it.
        player = new SimpleExoPlayer.Builder(Globals.context).build();
        // Exactly one of the two URL extras is expected; when both or neither are set, neither
        // branch runs and mediaUri keeps its earlier value, which is null on the first call.
        if (dashboardVideoUrl != null && videoUrl == null) {
            mediaUri = Uri.parse(dashboardVideoUrl);
        } else if (dashboardVideoUrl == null && videoUrl != null) {
            mediaUri = Uri.parse(videoUrl);
        }
        Log.e("URL", "URL--->" + mediaUri);
        // The second argument is the user agent string sent with media requests made through this
        // factory.
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(Globals.context,
                "Click Advertisement");
        DefaultHttpDataSource.Factory httpDataSource = new DefaultHttpDataSource.Factory();

        mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory)
                .setDrmHttpDataSourceFactory(httpDataSource)
                .createMediaSource(MediaItem.fromUri(mediaUri));
        video_view.setPlayer(player);
        // Both true arguments reset the position and the state, so each newly built player starts
        // the item from scratch instead of resuming.
        player.prepare(mediaSource, true, true);

        player.addListener(playbackStateListener);

        player.setPlayWhenReady(true);
        // Seeks to position 0 of window 0, so a player rebuilt in onResume plays from the
        // beginning.
        player.seekTo(0, 0);

    }

    /**
     * Logs each player state change; on STATE_IDLE without an error it reattaches the source and
     * prepares again without starting playback.
     */
    private class PlaybackStateListener implements Player.EventListener {

        @Override
        public void onPlaybackStateChanged(int playbackState) {
            String stateString;
            switch (playbackState) {
                case ExoPlayer.STATE_IDLE:
                    stateString = "ExoPlayer.STATE_IDLE      -";
                    // An error that drops the player to idle is left there, since preparing
                    // again would load the failing source again and again.
                    if (player.getPlayerError() == null) {
                        // Reattaching the stored source and preparing moves the player out of
                        // idle, and playWhenReady false leaves it paused once it is ready.
                        player.setMediaSource(mediaSource);
                        player.prepare();
                        player.setPlayWhenReady(false);
                        player.getPlaybackState();
                    }
                    Log.e("playback-->", "  1  " + stateString);
                    break;
                case ExoPlayer.STATE_BUFFERING:
                    stateString = "ExoPlayer.STATE_BUFFERING -";
                    Log.e("playback-->", "  2  " + stateString);
                    break;
                case ExoPlayer.STATE_READY:
                    stateString = "ExoPlayer.STATE_READY     -";
                    Log.e("playback-->", "  3  " + stateString);
                    break;
                case ExoPlayer.STATE_ENDED:
                    stateString = "ExoPlayer.STATE_ENDED     -";
                    Log.e("playback-->", "  4  " + stateString);
                    break;
                default:
                    stateString = "UNKNOWN_STATE             -";
                    Log.e("playback-->", "  5  " + stateString);
                    break;
            }
            Log.d("TAG", "changed state to " + stateString);
        }
    }

    /**
     * onPause releases the player and onResume builds a new one, so the video plays again when the
     * screen comes back; onStop finds it already released.
     */
    @Override
    protected void onPause() {
        super.onPause();

        if (flag && player != null) {
            player.stop();
            player.release();
            // Nulling the field is how onResume and onStop tell a released player from a live one.
            player = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On the first resume after onCreate the player already exists, so this null check
        // prevents a second player; a new one is built only after onPause released the old one.
        if (flag && player == null) {
            expoPlayer();
        }
    }

    @Override
    protected void onStop() {
        // The player is released here before super.onStop(), unless onPause already did.
        if (flag && player != null) {
            player.stop();
            player.release();
            player = null;
        }

        super.onStop();
    }
}
