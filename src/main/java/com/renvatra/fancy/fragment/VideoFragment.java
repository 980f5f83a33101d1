/*
 * Loops the bundled intro_video raw clip in the layout's VideoView. initData sets the clip and a
 * completion listener that restarts it, onResume starts playback and onPause pauses it.
 */
package com.renvatra.fancy.fragment;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;

import com.renvatra.base.base.BaseFragment;
import com.renvatra.base.base.BaseIView;
import com.renvatra.base.base.BasePresenter;
import com.renvatra.fancy.R;

import app.ui.binding.FragmentContainer2Binding;

public class VideoFragment extends BaseFragment<FragmentContainer2Binding,BaseIView, BasePresenter<BaseIView>> implements BaseIView {

    public VideoFragment() {

    }
    private void playVideo(){
        // The resource URI combines the com.renvatra.fancy package name with the raw resource id,
        // so it resolves only while the app runs under that package.
        Uri uri= Uri.parse("android.resource://com.renvatra.fancy/" + R.raw.intro_video);
        viewBinding.videoView.setVideoURI(uri);
        // setAudioFocusRequest is available from API 26. AUDIOFOCUS_NONE lets the clip play
        // without requesting audio focus, so other audio is not interrupted.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O) {
            viewBinding.videoView.setAudioFocusRequest(AudioManager.AUDIOFOCUS_NONE);
        }

        // Restarting on completion makes the clip loop. playVideo itself does not start playback;
        // onResume does.
        viewBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                viewBinding.videoView.start();
            }
        });
    }
    @Override
    protected BasePresenter<BaseIView> createPresenter() {
        return new BasePresenter<>();
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    protected BaseIView getIView() {
        return this;
    }

    @Override
    protected void bindView() {

    }

    @Override
    protected void initData() {
        playVideo();
    }
    @Override
    public void onPause() {
        super.onPause();
        viewBinding.videoView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        viewBinding.videoView.start();
    }
}
