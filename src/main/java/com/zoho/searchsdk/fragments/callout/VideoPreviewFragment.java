/*
 * Shows a video preview in a Media3 ExoPlayer whose HTTP requests go through NetworkUtil's data
 * source built with the user's token. onStart reads the URL, fetches a token asynchronously and,
 * if still started with no player attached, builds and starts the player, seeking to any saved
 * position. onStop saves the position and releases the player, so the fields here carry state
 * between the two callbacks.
 */
package com.zoho.searchsdk.fragments.callout;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.media3.common.MediaItem;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.dash.DashMediaSource;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.ui.PlayerView;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.auth.TokenFetchCallback;
import com.zoho.searchsdk.util.NetworkUtil;
import com.zoho.searchsdk.view.ZOSToolbar;

/**
 * Plays a video preview ("previewurl") with the signed-in user's token: a DASH stream when
 * "stream" is set, the file itself otherwise. The player is released when the fragment stops and
 * built again, at the same position, when it starts.
 */
public class VideoPreviewFragment extends Fragment {

    private PlayerView playerView;
    private RelativeLayout videoLayout;
    private View progressBarLayout;
    /**
     * Playback position in milliseconds, saved in onStop. It is 0 until the first stop, so the
     * first start plays from the beginning.
     */
    private long position;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.searchsdk_fragment_video_preview, container, false);
        playerView = view.findViewById(R.id.exoplayer);
        videoLayout = view.findViewById(R.id.video_layout);
        progressBarLayout = view.findViewById(R.id.progress_bar_layout);
        ZOSToolbar toolbar = view.findViewById(R.id.toolbar);
        if (toolbar != null && getArguments() != null) {
            toolbar.setTitle(getArguments().getString("name"));
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        final String url = getArguments() != null ? getArguments().getString("previewurl") : null;
        // Without a "previewurl" argument nothing loads and the progress bar stays visible.
        if (url == null) {
            return;
        }
        final boolean stream = getArguments().getBoolean("stream");
        ZohoOneSearchSDK.getTokenWithCallback(new TokenFetchCallback() {
            @Override
            public void onTokenFetched(String accessToken, Long expiryInMills) {
                // The token arrives asynchronously. Building is skipped if the fragment has
                // stopped or detached meanwhile, or if an earlier callback already attached a
                // player, so at most one player is live.
                if (getContext() == null || !isAdded()
                        || !getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)
                        || playerView.getPlayer() != null) {
                    return;
                }
                progressBarLayout.setVisibility(View.GONE);
                videoLayout.setVisibility(View.VISIBLE);
                // The same data source factory, built with the token, serves both the default
                // source and the DASH source, so manifest and segment requests all go through it.
                HttpDataSource.Factory dataSourceFactory = new NetworkUtil.CustomHttpDataSourceFactory(accessToken);
                MediaItem mediaItem = MediaItem.fromUri(Uri.parse(url));
                ExoPlayer player = new ExoPlayer.Builder(getContext())
                        .setMediaSourceFactory(new DefaultMediaSourceFactory(dataSourceFactory)).build();
                if (stream) {
                    player.setMediaSource(new DashMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem));
                } else {
                    player.setMediaItem(mediaItem);
                }
                player.prepare();
                playerView.setPlayer(player);
                // A saved position of 0 is not sought to, so playback starts at the beginning.
                if (position > 0) {
                    player.seekTo(position);
                }
                player.setPlayWhenReady(true);
            }

            @Override
            public void onTokenFetchError() {
                // On failure only the progress bar hides; the video layout stays hidden, so the
                // screen is left blank.
                progressBarLayout.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // Nothing is saved when no player was attached, e.g. when the token had not yet arrived,
        // so an earlier saved position is kept.
        if (playerView != null && playerView.getPlayer() != null) {
            position = playerView.getPlayer().getCurrentPosition();
            playerView.getPlayer().release();
            playerView.setPlayer(null);
        }
    }
}
