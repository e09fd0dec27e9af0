/*
 * Plays one audio item in a fragment, either from a File passed in the arguments or from a preview
 * URL whose bytes are downloaded once into the app cache directory under entityID and reused on
 * later opens. renderAudioFile builds a MediaPlayer over the local file and wires the play, rewind
 * and forward buttons and the seek bar to it. renderAudioURL does the same for a token-authorised
 * stream that is prepared asynchronously. The self-reposting updateSeekBar Runnable keeps the time
 * label and seek bar in step with the player. The lifecycle methods carry the playback position
 * and the playing flag across pause, saved state and view recreation, and release the player when
 * the view is destroyed.
 */
package com.zoho.searchsdk.fragments.callout;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.zoho.search.android.client.networks.ByteArrayRequestCallBack;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.analytics.listerners.exceptions.ExceptionLogger;
import com.zoho.searchsdk.auth.TokenFetchCallback;
import com.zoho.searchsdk.util.ColorUtil;
import com.zoho.searchsdk.util.NetworkUtil;
import com.zoho.searchsdk.util.ZOSLogger;
import com.zoho.searchsdk.view.ZOSTextView;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import network.ErrorDetails;
import network.OAuthRequestClient;

public class AudioFragment extends Fragment{
    private MediaPlayer mediaPlayer;
    /**
     * Playback position in milliseconds. onPause stores it, saved state carries it, and
     * renderAudioFile seeks to it; updateSeekBar puts it back to 0 when the track is within 500 ms
     * of its end.
     */
    private int audioPosition = 0;

    private String name, url, downloadURL, entityID;

    private File file;
    private boolean showDownload;
    private TextView currentTime,totalTime,audioName;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment.
     * Every updateSeekBar tick and repost goes through it.
     */
    private Handler handler = new Handler();
    private SeekBar seekBar;
    private ImageButton rewind,forward,play;
    private LinearLayout progressBarLayout, playProgress;
    private RelativeLayout audioLayout;
    private ImageView messageImage,audioImage,playLoading;
    private ZOSTextView messageText,messageInfo;
    private LinearLayout messageLayout;
    /**
     * Read once when the class is first initialised, so ZohoOneSearchSDK must already hold an
     * application context by then; getCacheDir and the animation loading both go through it.
     */
    private static Context context = ZohoOneSearchSDK.getApplicationContext();
    private Button retry;
    /**
     * Tells renderAudioFile whether to start playback by itself after the player is rebuilt.
     * onPause and onStop set it, and onCreateView restores it from saved state.
     */
    private boolean mediaIsPlaying = false;
    private View view;
    public AudioFragment() {
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view field has to be assigned before initvalues runs, because initvalues looks up
        // every widget through it.
        view = inflater.inflate(R.layout.searchsdk_fragment_audio, container, false);

        initvalues();
        // When both a file and a preview URL are supplied, the file wins, as the branch below
        // shows. entityID names the cache file, so it must be present whenever previewurl is used;
        // a null name makes the File constructor throw.
        if (getArguments() != null) {
            downloadURL = getArguments().getString("downloadurl");
            url = getArguments().getString("previewurl");
            name = getArguments().getString("name");
            showDownload = getArguments().getBoolean("showdownload");
            file = (File) getArguments().getSerializable("file");
            entityID = getArguments().getString("entityID");
        }
        // These keys must match the ones written in onSaveInstanceState. The position key is only
        // written when the position is above 0, so a missing key leaves audioPosition at 0 and
        // playback starts from the beginning.
        if (savedInstanceState != null){
        if(savedInstanceState.containsKey("WorkDrive_audioPosition"))
            audioPosition = savedInstanceState.getInt("WorkDrive_audioPosition");

            if(savedInstanceState.containsKey("media_is_playing"))
                mediaIsPlaying = savedInstanceState.getBoolean("media_is_playing");
        }

        // The artwork background and the play button get the same saturated app colour. SRC_ATOP
        // keeps each drawable's shape and paints the colour only where the drawable is already
        // drawn.
        Drawable background = audioImage.getBackground();
        int color = ColorUtil.saturatedColor(getResources().getColor(ColorUtil.getAppColor()));

        background.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        int playcolor = ColorUtil.saturatedColor(getResources().getColor(ColorUtil.getAppColor()));
        play.getBackground().setColorFilter(playcolor, PorterDuff.Mode.SRC_ATOP);

        audioName.setText(name);


        // When neither a file nor a preview URL was given, nothing is loaded and no MediaPlayer is
        // created, so the button listeners are never attached.
        if(file!=null)
            renderAudioFile(file);
        else if(url!=null){
            loadFile(url);
        }
        return view;
    }



    /**
     * Every field set here is used later without null checks, so each ID must exist in
     * searchsdk_fragment_audio.
     */
    private void initvalues(){
        currentTime = view.findViewById(R.id.currentTime);
        seekBar = view.findViewById(R.id.seekbar);
        play = view.findViewById(R.id.play);
        rewind = view.findViewById(R.id.rewind);
        forward = view.findViewById(R.id.forward);
        playProgress = view.findViewById(R.id.play_progress_bar);
        playLoading = view.findViewById(R.id.play_loading_image);
        audioLayout = view.findViewById(R.id.audio_layout);
        messageImage = view.findViewById(R.id.image);
        audioName = view.findViewById(R.id.audio_name);
        totalTime = view.findViewById(R.id.totalTime);
        progressBarLayout = view.findViewById(R.id.progress_bar_layout);
        messageLayout = view.findViewById(R.id.message_layout);
        messageText = view.findViewById(R.id.message);
        messageInfo = view.findViewById(R.id.message_info);
        audioImage = view.findViewById(R.id.audio_image);

    }

    //For Cache
    private void loadFile(String previewUrl){
        // A cache hit renders at once and skips the network. On a miss, the spinner replaces the
        // play button until the download finishes and renderAudioFile runs.
        if(!loadFromCache()) {
            playProgress.setVisibility(View.VISIBLE);
            play.setVisibility(View.GONE);
            Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(context, R.anim.searchsdk_rotation);
            playLoading.startAnimation(hyperspaceJumpAnimation);
            new OAuthRequestClient().fetchBytes(previewUrl, "pdf", new ByteArrayRequestCallBack() {
                @Override
                public void onSuccess(byte[] response) {
                    // The download goes to the same cache path that loadFromCache checks, so the
                    // next open of the same entityID is served locally.
                    File file = checkAndCreateFile(entityID);
                    BufferedOutputStream bufferedOutputStream = null;
                /* Save the response to the file */
                    try {
                        // FileOutputStream truncates any existing file, so a fresh download
                        // replaces the old bytes instead of appending to them. The stream is
                        // closed in the try block so the player reads a complete file. The close
                        // in finally also covers the paths where write or flush threw first.
                        bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file));
                        bufferedOutputStream.write(response);
                        bufferedOutputStream.flush();
                        bufferedOutputStream.close();
                        // Nothing on this success path hides playProgress itself. The
                        // seek-complete listener that renderAudioFile registers is the step that
                        // hides it.
                        renderAudioFile(file);
                    } catch (FileNotFoundException e) {
                        ExceptionLogger.logNonFatalException(e,"File not found");
                    } catch (IOException e) {
                        ExceptionLogger.logNonFatalException(e,"Failed to open url connection");
                    } finally {
                        if (bufferedOutputStream != null) {
                            try {
                                bufferedOutputStream.close();
                            } catch (IOException e) {
                                ExceptionLogger.logNonFatalException(e);
                            }
                        }
                    }




                }
                @Override
                public void onFailure(ErrorDetails error) {
                    // A failed fetch is logged, the loading spinner is stopped and the message
                    // layout is shown.
                    ExceptionLogger.logNonFatalException(error.toString());
                    playLoading.clearAnimation();
                    playProgress.setVisibility(View.GONE);
                    messageLayout.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * Creates an empty file when none exists. A creation failure is logged and the File is still
     * returned, so the FileOutputStream that follows makes the final attempt to create it.
     */
    private File checkAndCreateFile(String fileName) {
        File file = new File(context.getCacheDir().toString(), fileName);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                ExceptionLogger.logNonFatalException(e);
                ZOSLogger.e("IOException", "Create File");
            }
        }
        return file;
    }

    /**
     * Any existing file with this name counts as a hit, whatever its size.
     */
    private boolean loadFromCache() {
        File file = new File(context.getCacheDir().toString(), entityID);
        if (file.exists()) {
            renderAudioFile(file);
            return true;
        }
        return false;
    }


    /**
     * prepare() is synchronous, so the duration and seekTo are usable right after it. If it
     * throws, the error is logged, the player is released and the message layout is shown.
     */
    private void renderAudioFile(File currentFile) {
        if(currentFile != null) {
            // The earlier player is released before it is replaced, so calling this again, for
            // example after a download, does not keep a second native player alive.
            if (mediaPlayer != null)
                mediaPlayer.release();
            mediaPlayer = new MediaPlayer();
            mediaPlayer.reset();
            audioLayout.setVisibility(View.VISIBLE);
            try {
                // prepare() runs on the calling thread and reads the whole local file path.
                mediaPlayer.setDataSource(currentFile.toString());
                mediaPlayer.prepare();

            } catch (IOException e) {
                ExceptionLogger.logNonFatalException(e);
                ZOSLogger.e("IOException","audioplayer");
                mediaPlayer.release();
                mediaPlayer = null;
                playProgress.setVisibility(View.GONE);
                audioLayout.setVisibility(View.GONE);
                messageLayout.setVisibility(View.VISIBLE);
                return;
            }

            // The UI updates and the resource lookups need an attached fragment. When it is
            // detached, the player is still prepared and the listeners below are still set, but it
            // is not positioned or started.
            if (getContext() != null && isAdded()) {
                totalTime.setText(getTimeString(mediaPlayer.getDuration()));
                play.setVisibility(View.VISIBLE);
                // Restores the saved position, which is 0 on a first open. currentTime and the
                // seek bar are then filled from where the player actually landed.
                mediaPlayer.seekTo(audioPosition);
                currentTime.setText(getTimeString(mediaPlayer.getCurrentPosition()));
                totalTime.setText(getTimeString(mediaPlayer.getDuration()));
                seekBar.setProgress(mediaPlayer.getCurrentPosition());
                // Starts the updateSeekBar loop after one searchsdk_one_second delay. The loop
                // only continues while the position is above 0.
                handler.postDelayed(updateSeekBar, getContext().getResources().getInteger(R.integer.searchsdk_one_second));
                seekBar.setMax(mediaPlayer.getDuration());
                // Auto-starts only when the fragment was playing before it was paused or
                // recreated. Otherwise the player waits on the play button.
                if (mediaIsPlaying) {
                    mediaPlayer.start();
                    play.setImageResource(R.drawable.searchsdk_audioplayer_pause);

                }
            }

            // updateSeekBar's own setProgress calls also reach onProgressChanged, but with
            // fromUser false. Checking b stops those updates from seeking the player back into
            // itself.
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                    if (b) {
                        mediaPlayer.seekTo(i);
                        if (getContext() != null && isAdded())
                            handler.postDelayed(updateSeekBar, getContext().getResources().getInteger(R.integer.searchsdk_one_second));
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });


            // The icon shows the action the next tap will perform: a pause icon while playing and
            // a play icon while paused.
            play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mediaPlayer.isPlaying()) {
                        play.setImageResource(R.drawable.searchsdk_audioplayer_play);
                        mediaPlayer.pause();
                    } else {
                        if (getContext() != null && isAdded()) {
                            // Resuming takes the player's own current position, so playback
                            // continues where pause left it.
                            mediaPlayer.seekTo(mediaPlayer.getCurrentPosition());
                            mediaPlayer.start();
                            play.setImageResource(R.drawable.searchsdk_audioplayer_pause);
                            currentTime.setText(getTimeString(mediaPlayer.getCurrentPosition()));
                            totalTime.setText(getTimeString(mediaPlayer.getDuration()));
                            seekBar.setMax(mediaPlayer.getDuration());
                            seekBar.setProgress(mediaPlayer.getCurrentPosition());
                            handler.postDelayed(updateSeekBar, getContext().getResources().getInteger(R.integer.searchsdk_one_second));
                        }
                    }
                }
            });

            rewind.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getContext() != null && isAdded()) {
                        // Moves back by the searchsdk_ten_second resource value, then posts a tick
                        // so the labels catch up. Forward below adds the same amount.
                        mediaPlayer.seekTo(mediaPlayer.getCurrentPosition() - getContext().getResources().getInteger(R.integer.searchsdk_ten_second));
                        handler.postDelayed(updateSeekBar, getContext().getResources().getInteger(R.integer.searchsdk_one_second));
                    }
                }
            });

            forward.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getContext() != null && isAdded()) {
                        mediaPlayer.seekTo(mediaPlayer.getCurrentPosition() + getContext().getResources().getInteger(R.integer.searchsdk_ten_second));
                        handler.postDelayed(updateSeekBar, getContext().getResources().getInteger(R.integer.searchsdk_one_second));
                    }
                }
            });


            // Seeks are asynchronous, so the spinner is hidden and the total time refreshed only
            // when the player reports that the seek has finished.
            mediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                @Override
                public void onSeekComplete(MediaPlayer mediaPlayer) {
                    playProgress.setVisibility(View.GONE);
                    totalTime.setText(getTimeString(mediaPlayer.getDuration()));
                }
            });

        }


    }


    /**
     * Streams previewURL directly instead of caching it. A token is fetched first so the request
     * can carry NetworkUtil's auth headers, and all player setup happens inside that callback.
     */
    private void renderAudioURL(String previewURL) {


        ZohoOneSearchSDK.getTokenWithCallback(new TokenFetchCallback() {
            @Override
            public void onTokenFetched(String accessToken, Long expiry) {

                try {

                    mediaPlayer = new MediaPlayer();
                    mediaPlayer.reset();
                    progressBarLayout.setVisibility(View.GONE);
                    play.setVisibility(View.GONE);
                    playProgress.setVisibility(View.VISIBLE);
                    Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(context, R.anim.searchsdk_rotation);
                    playLoading.startAnimation(hyperspaceJumpAnimation);
                    // The access token only reaches the server through these headers, which is why
                    // this step waits for the token callback.
                    mediaPlayer.setDataSource(context, Uri.parse(previewURL), NetworkUtil.getHeaders(accessToken));
                    audioLayout.setVisibility(View.VISIBLE);
                    // prepareAsync returns at once. The duration and the play button only become
                    // usable in onPrepared below.
                    mediaPlayer.prepareAsync();

                    seekBar.setMax(mediaPlayer.getDuration());

                } catch (IOException ex) {
                    ExceptionLogger.logNonFatalException(ex);
                    ZOSLogger.e("IOException","audioplayer");
                    progressBarLayout.setVisibility(View.GONE);
                    messageLayout.setVisibility(View.VISIBLE);
                    if (!NetworkUtil.isInternetAvailable(context)) {
                        messageText.setText(R.string.searchsdk_error_no_network_connectivity);
                        messageInfo.setText(R.string.searchsdk_error_info_please_check_your_connection_again);
                        messageImage.setImageResource(R.drawable.searchsdk_no_network_connectivity);
                        retry.setVisibility(View.GONE);
                    }
                }

                seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                        if (b) {
                            mediaPlayer.seekTo(i);
                            if(getContext() != null && isAdded())
                                handler.postDelayed(updateSeekBar, getContext().getResources().getInteger(R.integer.searchsdk_one_second));
                        }
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }
                });

                mediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                    @Override
                    public void onSeekComplete(MediaPlayer mediaPlayer) {
                        playProgress.setVisibility(View.GONE);
                        totalTime.setText(getTimeString(mediaPlayer.getDuration()));
                    }
                });

                // Once preparation finishes, the spinner is swapped for the play button. Playback
                // auto-resumes only when a position above 0 was saved, unlike renderAudioFile,
                // which looks at mediaIsPlaying.
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {

                        playProgress.setVisibility(View.GONE);
                        totalTime.setText(getTimeString(mediaPlayer.getDuration()));
                        play.setVisibility(View.VISIBLE);
                        if (audioPosition > 0) {
                            mediaPlayer.seekTo(audioPosition);
                            mediaPlayer.start();
                            play.setImageResource(R.drawable.searchsdk_audioplayer_pause);
                            currentTime.setText(getTimeString(mediaPlayer.getCurrentPosition()));
                            totalTime.setText(getTimeString(mediaPlayer.getDuration()));
                            seekBar.setMax(mediaPlayer.getDuration());
                            seekBar.setProgress(mediaPlayer.getCurrentPosition());
                            // This repost uses a literal 1000 ms, while every other one reads the
                            // searchsdk_one_second resource.
                            handler.postDelayed(updateSeekBar, 1000);
                        }
                        play.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mediaPlayer.isPlaying()) {
                                    play.setImageResource(R.drawable.searchsdk_audioplayer_play);
                                    mediaPlayer.pause();
                                } else {
                                    if (getContext() != null && isAdded()) {
                                        // Resuming seeks to the stored audioPosition, which
                                        // onPause updates, rather than to the player's current
                                        // position.
                                        mediaPlayer.seekTo(audioPosition);
                                        mediaPlayer.start();
                                        play.setImageResource(R.drawable.searchsdk_audioplayer_pause);
                                        currentTime.setText(getTimeString(mediaPlayer.getCurrentPosition()));
                                        totalTime.setText(getTimeString(mediaPlayer.getDuration()));
                                        seekBar.setMax(mediaPlayer.getDuration());
                                        seekBar.setProgress(mediaPlayer.getCurrentPosition());
                                        handler.postDelayed(updateSeekBar, getContext().getResources().getInteger(R.integer.searchsdk_one_second));
                                    }
                                }
                            }
                        });

                    }
                });

                // Returning false makes MediaPlayer call its OnCompletionListener, and this class
                // registers none.
                mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {

                        // Only these four codes switch to the message layout. For any other code
                        // the current layout stays in place, and the no-network text replaces the
                        // generic message only when isInternetAvailable reports no connection.
                        if (i == MediaPlayer.MEDIA_ERROR_SERVER_DIED || i == MediaPlayer.MEDIA_ERROR_TIMED_OUT || i == 804 || i == MediaPlayer.MEDIA_ERROR_UNKNOWN) {
                            playProgress.setVisibility(View.GONE);
                            audioLayout.setVisibility(View.GONE);
                            progressBarLayout.setVisibility(View.GONE);
                            messageLayout.setVisibility(View.VISIBLE);
                            if (!NetworkUtil.isInternetAvailable(context)) {
                                messageText.setText(R.string.searchsdk_error_no_network_connectivity);
                                messageInfo.setText(R.string.searchsdk_error_info_please_check_your_connection_again);
                                messageImage.setImageResource(R.drawable.searchsdk_no_network_connectivity);
                                retry.setVisibility(View.GONE);
                            }
                        }

                        return false;
                    }
                });

                rewind.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getContext() != null && isAdded()) {
                            mediaPlayer.seekTo(mediaPlayer.getCurrentPosition() - getContext().getResources().getInteger(R.integer.searchsdk_ten_second));
                            handler.postDelayed(updateSeekBar, getContext().getResources().getInteger(R.integer.searchsdk_one_second));
                        }
                    }
                });

                forward.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getContext() != null && isAdded()) {
                            mediaPlayer.seekTo(mediaPlayer.getCurrentPosition() + getContext().getResources().getInteger(R.integer.searchsdk_ten_second));
                            handler.postDelayed(updateSeekBar, getContext().getResources().getInteger(R.integer.searchsdk_one_second));
                        }
                    }
                });

            }

        // A token failure leaves the UI as it was. The spinner and the player are only set up
        // inside onTokenFetched.
        @Override
        public void onTokenFetchError() {

        }

        });

    }

    /**
     * Converts milliseconds to mm:ss, or hh:mm:ss once an hour is reached. If searchsdk_one_second
     * holds 1000, then 3725000 ms gives hours 1, minutes 125000 / 60000 = 2 and seconds 5000 /
     * 1000 = 5, so "01:02:05". 125000 ms gives "02:05".
     */
    private String getTimeString(long miliSeconds){
        StringBuilder stringBuilder = new StringBuilder();
        if( getContext() != null && isAdded()) {
            long hours = miliSeconds / (getContext().getResources().getInteger(R.integer.searchsdk_one_second) * 3600);
            long minutes = miliSeconds % (getContext().getResources().getInteger(R.integer.searchsdk_one_second) * 3600) / 60000L;
            long secondes = miliSeconds % (getContext().getResources().getInteger(R.integer.searchsdk_one_second) * 3600) % (getContext().getResources().getInteger(R.integer.searchsdk_one_second) * 60) / getContext().getResources().getInteger(R.integer.searchsdk_one_second);

            if (hours > 0) {
                stringBuilder.append(String.format("%02d", hours));
                stringBuilder.append(String.format(":"));
            }

            stringBuilder.append(String.format("%02d", minutes));
            stringBuilder.append(":");
            stringBuilder.append(String.format("%02d", secondes));

        }
        // Returns an empty string while the fragment is detached, since every divisor comes from
        // resources.
        return stringBuilder.toString();
    }

    /**
     * Each tick copies the player position into currentTime and the seek bar, then reposts itself
     * after one searchsdk_one_second. A null player or a position of 0 ends the loop without a
     * repost, until another action posts it again.
     */
    private Runnable updateSeekBar = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer != null && mediaPlayer.getCurrentPosition() > 0) {
                currentTime.setText(getTimeString(mediaPlayer.getCurrentPosition()));
                seekBar.setProgress(mediaPlayer.getCurrentPosition());
                // This treats the track as finished when it is 500 ms or less from the end. For
                // example, a duration of 60000 and a position of 59600 leave 400, so the icon
                // flips back to play and audioPosition resets to 0.
                if (mediaPlayer.getDuration() - mediaPlayer.getCurrentPosition() <= 500) {
                    play.setImageResource(R.drawable.searchsdk_audioplayer_play);
                    audioPosition = 0;
                }
                // Stops reposting once the fragment is detached, because the delay is read from
                // resources.
                if( getContext() != null && isAdded())
                    handler.postDelayed(this, getContext().getResources().getInteger(R.integer.searchsdk_one_second));
            }

        }
    };

    @Override
    public void onPause() {
        super.onPause();
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            audioPosition = mediaPlayer.getCurrentPosition();
            mediaIsPlaying = false;
        }
        if (mediaPlayer != null &&mediaPlayer.isPlaying()) {
            audioPosition = mediaPlayer.getCurrentPosition();
            mediaIsPlaying = true;
            mediaPlayer.pause();
            play.setImageResource(R.drawable.searchsdk_audioplayer_play);
        }
    }



    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The position is written only when it is above 0. The playing flag is always written, so
     * onCreateView can decide whether to auto-start.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if(audioPosition>0)
            outState.putInt("WorkDrive_audioPosition", audioPosition);
        outState.putBoolean("media_is_playing", mediaIsPlaying);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mediaPlayer!=null && mediaPlayer.isPlaying()){
            mediaIsPlaying = true;
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
