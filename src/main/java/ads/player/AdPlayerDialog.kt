/*
 * Shows a full-screen, non-cancellable ad dialog that either plays a video or shows a banner
 * image, picked by a "video" or "banner" type read from its arguments. While the ad shows, a
 * one-second Handler loop counts the skip time down into textTime. onCreate reads the arguments
 * and onViewCreated builds the timer Runnable and the chosen ad view. onResume starts the
 * countdown and onPause stops it and resets it to zero. The countdown end, video completion or
 * retry all run onCountdownFinished, which dismisses and reports "end", while the skip button
 * reports "skip"; both reach the target fragment's onActivityResult with RESULT_OK and the word
 * under the "action" extra.
 */
package ads.player

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import app.util.loadImage
import app.util.setVisible
import app.util.toast
import com.belmero.whiteflix.R
import com.belmero.whiteflix.ui.ad.PlayerAdManager
import kotlinx.android.synthetic.main.fragment_ad_player_dialog.*

/**
 * AdPlayerDialog
 * -----------------------------------------------------------
 * จัดการแสดงสื่อโฆษณา 2 แบบ:
 *  - VIDEO : เล่น PlayerView + รองรับข้อความ TimerSkip
 *  - BANNER: แสดงรูป Banner
 *
 * การทำงาน:
 * - มี Timer นับถอยหลัง (TimerSkip) → เมื่อครบเวลาแสดงปุ่มข้าม
 * - สามารถข้ามได้ด้วยปุ่ม หรือระบบเล่นจบอัตโนมัติ
 * - ผลลัพธ์ถูกส่งกลับไปยัง target ผ่าน Intent
 *
 * สร้างอินสแตนซ์ผ่าน newInstance(...)
 */
class AdPlayerDialog : DialogFragment() {

    // -----------------------------------------------------------
    //  Dependencies / State
    // -----------------------------------------------------------
    private var handler: Handler? = null          // ⏲ ใช้สำหรับ Timer
    // Counts ticks since the last onResume; onPause sets it back to 0, so a paused dialog starts
    // its full countdown again.
    private var elapsedSeconds: Int = 0           // ⏳ เวลาที่ผ่านไป
    private var adsUrl = ""                       // 🔗 URL โฆษณา
    private var adType = ""                       // 📌 VIDEO / BANNER
    // Countdown length in seconds, replaced in onCreate by the "adsTimeSkip" argument; a value of
    // zero or less makes the first tick end the ad at once.
    private var TimerSkip: Int = 5                // ค่าเริ่มต้น: 5 วินาที
    // Initialized only for a video ad with a non-empty URL, so no other path may touch it.
    private lateinit var playerManager: PlayerAdManager
    // Built in onViewCreated, which runs before onResume posts it and onPause removes it.
    private lateinit var runnable: Runnable

    /**
     * ส่ง action กลับไปยัง target ผ่าน Intent
     */
    private fun sendResult(message: String) {
        // Both outcomes carry their word under the "action" key, and the target can tell "end"
        // from "skip" only by this value.
        val intent = Intent().apply { putExtra("action", message) }
        // With no target fragment set, nothing receives the result.
        targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, intent)
    }

    // -----------------------------------------------------------
    //  Companion Factory
    // -----------------------------------------------------------
    companion object {
        /**
         * The values go into the arguments Bundle rather than fields, so onCreate can read them
         * back when the fragment is recreated.
         */
        fun newInstance(adType: String, adsUrl: String, TimerSkip: Int): AdPlayerDialog {
            return AdPlayerDialog().apply {
                arguments = Bundle().apply {
                    putString("adType", adType)       // ประเภท: VIDEO / BANNER
                    putString("adsUrl", adsUrl)       // URL โฆษณา
                    putInt("adsTimeSkip", TimerSkip)  // เวลา SkipAd
                }
            }
        }
    }

    // -----------------------------------------------------------
    //  Timer Runnable (นับถอยหลัง)
    // -----------------------------------------------------------
    private fun onCountdownFinished() {
        buttonSkip.setVisible(true) // ⬅ โชว์ปุ่ม SkipAd
        // The dialog is dismissed before "end" is reported to the target.
        dismiss()
        sendResult("end") // ตัดจบ (auto end)
    }

    // Returning true for BACK consumes the key so the dialog stays open; every other key returns
    // false and gets default handling.
    private val BackKeyListener = DialogInterface.OnKeyListener { _, keyCode, _ ->
        keyCode == KeyEvent.KEYCODE_BACK
    }

    // -----------------------------------------------------------
    //  Dialog Lifecycle
    // -----------------------------------------------------------

    override fun onStart() {
        // The listener is installed here because the Dialog exists by onStart. Together with
        // isCancelable = false, this leaves only onSkipClicked and onCountdownFinished to dismiss
        // the dialog.
        super.onStart()
        // 🔒 บล็อกปุ่ม Back
        dialog?.setOnKeyListener(BackKeyListener)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_ad_player_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // -----------------------------------------------------------------
        // Dialog Settings (full screen + background)
        // -----------------------------------------------------------------
        dialog?.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.apply {
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                setBackgroundDrawableResource(R.color.colorBackgroundDialog)
            }
        }

        setStyle(DialogFragment.STYLE_NO_INPUT, android.R.style.Theme)

        // ตั้งค่า Handler / Timer
        handler = Handler()

        // Each run handles one tick: while ticks remain, it counts one, shows the seconds left and
        // reposts itself a second later. With TimerSkip 5, the runs at 1 to 5 seconds show 4, 3,
        // 2, 1 and 0, and the run at 6 seconds finds elapsedSeconds equal to 5 and calls
        // onCountdownFinished.
        runnable = object : Runnable {
            override fun run() {
                // Once the fragment is detached, a late tick does nothing, so it neither touches
                // views nor dismisses.
                if (isAdded) {
                    if (TimerSkip > 0 && elapsedSeconds < TimerSkip) {
                        elapsedSeconds++
                        textTime.text = (TimerSkip - elapsedSeconds).toString()
                        handler?.postDelayed(this, 1000)
                    } else onCountdownFinished()
                }
            }
        }

        // -----------------------------------------------------------------
        // Skip Button Listener
        // -----------------------------------------------------------------
        buttonSkip.setOnClickListener { v ->
            onSkipClicked(v)
        }

        /** -----------------------------------------------------------------
        Video Ads Setup (ExoPlayer)
        ----------------------------------------------------------------- */
        if (adType.isNotEmpty() && adType == "video") {
            // Reached only when the type is exactly "video"; any other value leaves both ad views
            // hidden while the countdown still runs.
            playerView.setVisible(true)
            if (adsUrl.isNotEmpty()) {
                // Created only when there is a URL; without one the player view shows, and only
                // the countdown or the skip button can end the ad.
                playerManager = PlayerAdManager(activity as Activity, playerView, viewLifecycleOwner.lifecycle)
                playerManager.apply {
                    playUrl(adsUrl)
                    // Completion and retry end the ad the same way the countdown does, so
                    // whichever fires first dismisses and reports "end". An error only toasts its
                    // message and shows the skip button, leaving the dialog open and the countdown
                    // running.
                    setCompletionCallback { onCountdownFinished() }
                    setErrorListener { finishWithAction(it) }
                    setRetryCallback { onCountdownFinished() }
                }
            }
        }

        /** -----------------------------------------------------------------
        Banner Ads Setup
        ----------------------------------------------------------------- */
        if(adType.isNotEmpty() && adType == "banner"){
            // The type must match "banner" exactly; a banner has no end event of its own, so only
            // the countdown or the skip button closes it.
            imageBanner.setVisible(true)
            if(adsUrl.isNotEmpty()){
                imageBanner.apply {
                    loadImage(adsUrl)
                }
            }
        }
    }

    /**
     * เมื่อคลิก Skip Ad → ปิด Dialog แล้วส่ง Action
     */
    fun onSkipClicked(v: View) {
        // The id check makes the method ignore any view other than buttonSkip.
        if (v.id == R.id.buttonSkip) {
            dismiss()
            // Builds the same result shape as sendResult, with "skip" as the action.
            val intent = Intent().apply { putExtra("action", "skip") }
            targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, intent)
        }
    }

    // -----------------------------------------------------------
    //  Extract Arguments (อ่านค่าจาก newInstance)
    // -----------------------------------------------------------
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adType = arguments?.getString("adType", "") ?: ""
        adsUrl = arguments?.getString("adsUrl", "") ?: ""
        // Missing arguments fall back to an empty type and URL, which show no ad view, and to a
        // 5-second countdown.
        TimerSkip = arguments?.getInt("adsTimeSkip", 5) ?: 5

        // ป้องกันปิด Dialog ด้วยการแตะพื้นหลัง
        isCancelable = false
    }

    // -----------------------------------------------------------
    //  Helper: Finish Ads
    // -----------------------------------------------------------
    private fun finishWithAction(action: String) {
        // แสดง Toast
        toast(action)

        // แสดงปุ่ม Skip เสมอเมื่อจบ
        buttonSkip.setVisible(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Full-screen size is applied again each time the dialog resumes.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        // รีเซ็ต Handler และ Runnable Timer
        handler?.removeCallbacks(runnable)
        // Removing before posting keeps a single tick chain alive, so a repeated resume cannot
        // make the countdown run twice as fast.
        handler?.postDelayed(runnable, 1000)
    }

    override fun onPause() {
        super.onPause()
        // With the ticks stopped while paused, the countdown cannot end the ad in the background.
        handler?.removeCallbacks(runnable)
        elapsedSeconds = 0
        // Shows the full TimerSkip again, matching the reset count that the next onResume starts
        // from.
        textTime.text =
            (TimerSkip - elapsedSeconds).toString()
    }
}
