/*
 * Plays one looping test video, test_byte_video.mp4 from the app's external "anim" directory, in
 * three views at once: the videoPlayer view and two AlphaPlayerUtils instances bound to
 * liveGuideLayout and liveGuideLayout1. Everything is set up and started once from initView
 * through test(). The activity's resume and pause are passed on to videoPlayer, and onDestroy
 * tears down all three players. The player listeners and the monitor are empty callbacks.
 */
package com.selsano.www.test.activity

import android.app.Activity
import android.content.Intent
import com.selsano.www.base.BaseViewBindingActivity
import com.selsano.www.databinding.ActivityTestBytedanceBinding
import com.selsano.www.listener.OnByteAlphaPlayerListener
import com.selsano.www.utils.AlphaPlayerUtils
import com.ss.ugc.android.alpha_player.IMonitor
import com.ss.ugc.android.alpha_player.model.ScaleType
import com.fenlenia.comm.utils.LogUtils
import java.io.File

class TestBytedanceActivity : BaseViewBindingActivity<ActivityTestBytedanceBinding>() {
    
    override fun getViewBinding(): ActivityTestBytedanceBinding {
        // Passing true attaches the inflated layout to mTitleBinding.root, so the content sits
        // inside the title layout rather than being returned unattached.
        return ActivityTestBytedanceBinding.inflate(layoutInflater, mTitleBinding.root, true)
    }
    
    companion object {
        private const val TAG = "TestBytedanceActivity"
        
        fun openActivity(activity: Activity) {
            val intent = Intent(activity, TestBytedanceActivity::class.java)
            activity.startActivity(intent)
        }
    }
    
    override fun initView() {
        super.initView()
        
        setTitleName("Bytedance")
        
        // Runs once per activity creation, so the players are created and started before the first
        // onResume forwards resume().
        test()
    }
    
    override fun onResume() {
        super.onResume()
        mViewBinding?.videoPlayer?.resume()
    }
    
    override fun onPause() {
        super.onPause()
        mViewBinding?.videoPlayer?.pause()
    }
    
    override fun onDestroy() {
        super.onDestroy()
        // This runs after super.onDestroy(), and both alpha players are released even if the video
        // player is missing, because each call is skipped on null on its own.
        mViewBinding?.videoPlayer?.destroy()
        mAlphaPlayerUtils?.release()
        mAlphaPlayerUtils2?.release()
    }
    
    private fun test() {
        // init must come before start() further down, because both calls go to the same
        // videoPlayer and only start() is given the file path.
        mViewBinding?.videoPlayer?.init(this, this,
        object : OnByteAlphaPlayerListener(){}, object : IMonitor{
            override fun monitor(
                result: Boolean,
                playType: String,
                what: Int,
                extra: Int,
                errorInfo: String
            ) {
            
            }
            
        }, loop = true)
        
        // This stays null when the binding or the layout is absent, and the later play() and
        // release() calls then do nothing.
        mAlphaPlayerUtils = mViewBinding?.liveGuideLayout?.let {
            AlphaPlayerUtils(this, it, object : AlphaPlayerUtils.OnAlphaPlayerListener{
                override fun startAction() {
                
                }
                
                override fun endAction() {
                
                }
    
                override fun release() {
                
                }
    
                override fun start() {
                
                }
        
            })
        }
        mAlphaPlayerUtils2 = mViewBinding?.liveGuideLayout1?.let {
            AlphaPlayerUtils(this, it, object : AlphaPlayerUtils.OnAlphaPlayerListener{
                override fun startAction() {
                
                }
        
                override fun endAction() {
                
                }
    
                override fun release() {
                
                }
    
                override fun start() {
            
                }
        
            })
        }
        
        // Nothing is played when external storage is unavailable
        getExternalFilesDir("anim")?.let { dir ->
            val file = File(dir, "test_byte_video.mp4")
            LogUtils.debug(TAG, file.absolutePath)
            mViewBinding?.videoPlayer?.start(file.absolutePath)
            // The same File object feeds all three players, and ScaleToFill is passed to both
            // alpha players.
            mAlphaPlayerUtils?.play(file, true, ScaleType.ScaleToFill)
            mAlphaPlayerUtils2?.play(file, true, ScaleType.ScaleToFill)
        }
    }
    
    /**
     * These are declared after test() but are still initialised before initView runs, because
     * Kotlin property initialisers run during construction.
     */
    private var mAlphaPlayerUtils: AlphaPlayerUtils? = null
    private var mAlphaPlayerUtils2: AlphaPlayerUtils? = null
    
    
}
