/*
 * Builds the ad popup from an AdDao on creation and routes each way out to one listener.
 */
package com.belmero.whiteflix.ui.ad

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import app.ad.dao.AdDao
import app.util.loadImage
import com.belmero.whiteflix.R

/**
 * The popup ad: its image and description, a button with the ad's own text (next) and a close
 * button. Either button, or cancelling, dismisses it and hands the ad to its listener.
 */
class AdDialog(
    context: Context,
    private val ad: AdDao,
    private val onNext: (AdDao) -> Unit,
    private val onClose: (AdDao) -> Unit
) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_ad)
        // No placeholder is given, so the banner stays empty until the image arrives.
        findViewById<ImageView>(R.id.imgBanner).loadImage(ad.image)
        findViewById<TextView>(R.id.textDescription).text = ad.description
        findViewById<Button>(R.id.buttonNext).apply {
            text = ad.textButton
            // dismiss does not fire the cancel listener, so each button calls exactly one
            // callback.
            setOnClickListener { dismiss(); onNext(ad) }
        }
        findViewById<Button>(R.id.buttonSkip).setOnClickListener { dismiss(); onClose(ad) }
        // Cancelling, for example with Back, reaches onClose here.
        setOnCancelListener { onClose(ad) }
    }
}
