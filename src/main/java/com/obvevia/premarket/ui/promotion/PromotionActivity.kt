package com.obvevia.premarket.ui.promotion

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.text.HtmlCompat
import com.bumptech.glide.Glide
import com.obvevia.premarket.R
import com.obvevia.premarket.models.responseModel.Resource
import com.obvevia.premarket.models.serverModels.PromotionInfoModel
import logging.ErrorLogger

/**
 * Shows a promotion: title, picture, text and, when the promotion asks for it, a button that opens
 * its link. The screen that found the promotion hands it over through [setPromotionInfo] before
 * starting this one. Started without one, it asks the server itself; the server's promotion is
 * given out only once per change, so an unchanged one closes the screen at once.
 */
class PromotionActivity : Hilt_PromotionActivity() {

    private val viewModel: PromotionViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_promotion)
        view<Button>(R.id.promotion_close).setOnClickListener { finish() }

        val info = promotionInfo ?: savedInstanceState?.let { shown }
        promotionInfo = null
        if (info != null) {
            show(info)
        } else {
            viewModel.getResult().observe(this) { result ->
                val promotion = (result as? Resource.Success)?.data
                if (promotion != null) show(promotion) else finish()
            }
            viewModel.getPromotion()
        }
    }

    private fun show(info: PromotionInfoModel) {
        shown = info
        view<TextView>(R.id.promotion_title).text = info.title
        val description = info.formattedDescription
        view<TextView>(R.id.promotion_description).text =
            if (description.isNullOrEmpty()) info.description
            else HtmlCompat.fromHtml(description, HtmlCompat.FROM_HTML_MODE_COMPACT)

        val image = view<ImageView>(R.id.promotion_image)
        if (!info.imageUrl.isNullOrEmpty()) {
            image.visibility = View.VISIBLE
            Glide.with(this).load(info.imageUrl).into(image)
        }

        val button = view<Button>(R.id.promotion_button)
        if (info.showButton == true && !info.link.isNullOrEmpty()) {
            button.visibility = View.VISIBLE
            if (!info.buttonText.isNullOrEmpty()) button.text = info.buttonText
            button.setOnClickListener { openLink(info.link) }
        }
    }

    private fun openLink(link: String) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        } catch (e: ActivityNotFoundException) {
            ErrorLogger.logError(e, "no app opens the promotion link")
        }
    }


    private fun <T : View> view(id: Int): T = ActivityCompat.requireViewById(this, id)
    companion object {
        /** Handed over by the screen that starts this one; taken once. */
        private var promotionInfo: PromotionInfoModel? = null

        /** The promotion on screen, kept for a recreation of this screen. */
        private var shown: PromotionInfoModel? = null

        fun setPromotionInfo(info: PromotionInfoModel) {
            promotionInfo = info
        }
    }
}
