/*
 * Shows a small floating view over other apps, with a progress bar and a seconds readout driven by
 * a WatchTimer. Clients bind and exchange Messenger messages with a main-looper handler, which
 * works on the public fields: the timer, the current campaign, the completed flag and the list of
 * registered clients. When the timer ends, the service marks the campaign completed and broadcasts
 * to every client still reachable. The overlay is added on the first bind only when the overlay
 * permission is held, and removed in onDestroy.
 */
package com.meldavo.likes.sub4sub.ui.features.countdown_overlay

import android.content.Intent
import android.graphics.PixelFormat
import android.os.Build
import android.os.CountDownTimer
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import app.overlay.callbacks.InjectableService
import app.overlay.callbacks.OverlayClickListener
import app.overlay.callbacks.OverlayMessageHandler
import binding.OverlayViews
import com.meldavo.likes.sub4sub.models.Campaign
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope

/**
 * Counts the watch time of a campaign's video in a small window over YouTube. Clients bind to it
 * and talk by Messenger: 1 registers and starts the count for the campaign sent, 2 unregisters, 6
 * asks the progress; 3 goes to the clients when the time is watched.
 */
class CountdownOverlayService : InjectableService() {
    lateinit var scope: CoroutineScope

    @JvmField
    var campaign: Campaign? = null

    @JvmField
    var campaignCompleted = false

    @JvmField
    var overlayBinding: OverlayViews? = null

    @JvmField
    val messengers = mutableListOf<Messenger>()

    @JvmField
    var mainTimer: WatchTimer? = null

    /**
     * Incoming messages are handled on the main thread, the same thread that touches the overlay
     * views.
     */
    private val messenger = Messenger(Handler(Looper.getMainLooper(), OverlayMessageHandler(this)))

    override fun onBind(intent: Intent): IBinder {
        // Only the first bind adds the overlay, and later binds reuse it. Without the overlay
        // permission on Android M or later, no view is added but the binder is still returned. The
        // timer's updates then find overlayBinding null and skip the views.
        if (overlayBinding == null && (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(this))) {
            val binding = OverlayViews.inflate(LayoutInflater.from(this))
            binding.root.setOnClickListener(OverlayClickListener(this, 1))
            binding.rewardText.setOnClickListener(OverlayClickListener(this, 0))
            // From Android O only TYPE_APPLICATION_OVERLAY may draw over other apps, so older
            // versions fall back to TYPE_PHONE.
            val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            else @Suppress("DEPRECATION") WindowManager.LayoutParams.TYPE_PHONE
            // FLAG_NOT_FOCUSABLE leaves key input and focus with the app underneath, and the
            // gravity pins the view to the top end corner.
            val params = WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                type, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT).apply { gravity = Gravity.TOP or Gravity.END }
            getSystemService(WindowManager::class.java)!!.addView(binding.root, params)
            overlayBinding = binding
        }
        return messenger.binder
    }

    override fun onDestroy() {
        // Cancelling the timer first stops further ticks from writing to views that are about to
        // be removed.
        mainTimer?.cancel()
        overlayBinding?.let { getSystemService(WindowManager::class.java)!!.removeView(it.root) }
        overlayBinding = null
        super.onDestroy()
    }

    /** Counts down the watch time a second at a time, on the bar and in seconds. */
    inner class WatchTimer(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {
            // For example, 29,400 ms left gives 29, shown as "29s" and as bar progress 29. The
            // bar's value therefore counts seconds.
            val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished).toInt()
            overlayBinding?.progressBar?.progress = seconds
            overlayBinding?.watchTimeText?.text = "${seconds}s"
        }

        override fun onFinish() {
            // CountDownTimer may skip its last tick, so both readouts are forced to zero here
            // before clients get message 3.
            campaignCompleted = true
            overlayBinding?.progressBar?.progress = 0
            overlayBinding?.watchTimeText?.text = "0s"
            sendToClients(this@CountdownOverlayService, Message.obtain(null, 3, 0, 0))
        }
    }

    companion object {
        const val DEFAULT_STATE = 0

        @JvmStatic
        fun sendToClients(service: CountdownOverlayService, message: Message) {
            // Iterating over a copy lets clients whose send throws RemoteException be removed from
            // the live list without a ConcurrentModificationException.
            for (client in service.messengers.toList()) {
                try {
                    // Message.obtain(message) makes a fresh copy for each client because a Message
                    // can be sent only once. The template itself is never sent.
                    client.send(Message.obtain(message))
                } catch (e: RemoteException) {
                    service.messengers.remove(client)
                }
            }
        }
    }
}
