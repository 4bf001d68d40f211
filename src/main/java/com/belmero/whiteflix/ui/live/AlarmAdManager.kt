/*
 * Schedules a one-shot broadcast alarm at an ad's show time and passes that ad to a listener when
 * the broadcast arrives while the lifecycle is started. registerAdReceiver must run before
 * ON_START, because the receiver is lateinit and is registered there. ON_STOP unregisters it and
 * cancels the pending alarm, and startAlarm stores the ad that the receiver later delivers.
 */
package com.belmero.whiteflix.ui.live

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.ad.dao.AdLiveTvDao
import java.text.SimpleDateFormat
import java.util.Calendar

class AlarmAdManager(private val context: Context?, lifecycle: Lifecycle) : LifecycleObserver {

    private var alarmManager: AlarmManager?
    private var alarmIntent: PendingIntent? = null
    private lateinit var receiver: BroadcastReceiver
    /**
     * Latest ad given to startAlarm; the receiver reads it at delivery time, so a later call
     * replaces what an earlier alarm delivers.
     */
    private var ad: AdLiveTvDao? = null

    init {
        lifecycle.addObserver(this)
        alarmManager = context?.getSystemService(Context.ALARM_SERVICE) as? AlarmManager
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private fun onStart() {
        context?.registerReceiver(
            receiver,
            IntentFilter("streamapp.intent.action.live_ad")
        )
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun onStop() {
        context?.unregisterReceiver(receiver)

        Log.d(AlarmAdManager::class.java.simpleName, "stop alarmManager")
        alarmIntent?.also { intent ->
            alarmManager?.cancel(intent)
        }
    }

    fun startAlarm(ad: AdLiveTvDao) {
        Log.d(AlarmAdManager::class.java.simpleName, "start alarmManager")

        this.ad = ad
        // Scheduling needs a non-empty clickAdsDateTime, while the fire time itself comes from
        // showAdsDateTime.
        if (ad.clickAdsDateTime.isNotEmpty()) {
            if (context != null) {
                // The same request code and intent with FLAG_UPDATE_CURRENT give the same
                // PendingIntent on every call, so setExact replaces an earlier alarm instead of
                // adding a second one.
                alarmIntent = PendingIntent.getBroadcast(
                    context, 101, Intent("streamapp.intent.action.live_ad"),
                    PendingIntent.FLAG_UPDATE_CURRENT
                )

                val showAd = this.ad?.showAdsDateTime ?: ""
                // An empty or unparsable time falls back to the current moment, so the alarm fires
                // almost at once.
                val calendar = try {
                    val parseDate = SimpleDateFormat("dd/MM/yyyy HH:mm:ss").parse(showAd)
                    Calendar.getInstance().apply { time = parseDate }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Calendar.getInstance()
                }

                // RTC alarms do not wake a sleeping device; delivery waits until it is awake.
                alarmManager?.setExact(AlarmManager.RTC, calendar.timeInMillis, alarmIntent)
            }
        }
    }

    fun registerAdReceiver(listener: ((AdLiveTvDao) -> Unit)?) {
        receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                Log.d(AlarmAdManager::class.java.simpleName, "onReceiverAd")

                if (intent.action == "streamapp.intent.action.live_ad") {
                    ad?.let { listener?.invoke(it) }
                }
            }
        }
    }
}
