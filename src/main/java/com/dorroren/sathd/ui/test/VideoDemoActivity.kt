/*
 * Plays the layout's videoView as soon as it is prepared. It stops playback on completion, on
 * error and on destroy through one helper that catches and prints any exception. onPause pauses
 * when the view allows it, and onResume resumes when it is not playing.
 */
package com.dorroren.sathd.ui.test

import android.view.View
import com.dorroren.base.base.BaseActivity
import com.dorroren.sathd.R
import com.dorroren.sathd.databinding.ActivityVideoDemoBinding

class VideoDemoActivity : BaseActivity<ActivityVideoDemoBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_video_demo
    }

    private fun stopPlaybackVideo() {
        try {
            mBinding.videoView.stopPlayback()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initView() {
        mBinding.apply {
            // 准备监听
            videoView.setOnPreparedListener { mp ->
                videoView.start()
            }

            // 设置播放完成事件监听
            videoView.setOnCompletionListener { mp ->
                stopPlaybackVideo()
            }

            // 设置播放错误事件监听
            videoView.setOnErrorListener { mp, what, extra ->
                stopPlaybackVideo()
                // Returning true marks the error as handled, so VideoView neither shows its own
                // error dialog nor calls the completion listener.
                true
            }
        }
    }

    override fun initData() {
    }

    override fun onBindingClick(v: View?) {
    }

    override fun onDestroy() {
        super.onDestroy()
        stopPlaybackVideo()
    }

    override fun onPause() {
        super.onPause()
        if(mBinding.videoView.canPause()) {
            mBinding.videoView.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        if(!mBinding.videoView.isPlaying){
            mBinding.videoView.resume()
        }
    }
}
