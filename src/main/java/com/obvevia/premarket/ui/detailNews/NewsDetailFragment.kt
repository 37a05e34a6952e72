package com.obvevia.premarket.ui.detailNews

import analytics.SourceType
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import by.kirich1409.viewbindingdelegate.viewBinding
import com.obvevia.premarket.R
import com.obvevia.premarket.databinding.FragmentNewsDetailBinding
import com.obvevia.premarket.models.responseModel.Resource
import com.obvevia.premarket.models.serverModels.NewsModel
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * One news item (headline, date, text), opened from the news lists and from a news push. The time
 * the item stays on screen is sent to the statistics with the source it was opened from.
 */
@AndroidEntryPoint
class NewsDetailFragment : Hilt_NewsDetailFragment(R.layout.fragment_news_detail) {
    private val viewBinding by viewBinding(FragmentNewsDetailBinding::bind)
    private val viewModel by viewModels<NewsDetailViewModel>()

    private val newsId by lazy { requireArguments().getInt(ARG_NEWS_ID) }
    private val source by lazy {
        requireArguments().getSerializable(ARG_SOURCE) as? SourceType ?: SourceType.NON_SPECIFIED
    }
    private var shownSince = 0L

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.toolbar.setNavigationIcon(R.drawable.ic_arrow_left)
        viewBinding.toolbar.setNavigationOnClickListener { navigateBack() }
        viewModel.newsDetail.observe(viewLifecycleOwner) { resource ->
            when (resource) {
                is Resource.Success -> {
                    progressDialog.dismiss()
                    showNews(resource.data)
                }
                is Resource.Failure -> {
                    progressDialog.dismiss()
                    resource.data?.let { showNews(it) }
                    if (!resource.hasBeenHandled) {
                        resource.hasBeenHandled = true
                        reportError(resource.exception)
                    }
                }
                Resource.Loading -> progressDialog.show()
            }
        }
        viewModel.setSelectedId(newsId)
    }

    private fun showNews(news: NewsModel) {
        viewBinding.headline.text = news.getHeadLine()
        viewBinding.date.text = dateFormat.format(Date(news.getPublishDate() * 1000L))
        viewBinding.text.text = news.getNewsText()
    }

    override fun onResume() {
        super.onResume()
        shownSince = SystemClock.elapsedRealtime()
    }

    override fun onPause() {
        super.onPause()
        viewModel.logStatEvent(newsId, SystemClock.elapsedRealtime() - shownSince, source)
    }

    companion object {
        private const val ARG_NEWS_ID = "newsId"
        private const val ARG_SOURCE = "source"
        private val dateFormat = SimpleDateFormat("dd/MM/yyyy, HH:mm", Locale.US)

        /** Arguments of the news item [newsId], opened from [source] (none: not specified). */
        fun newInstance(newsId: Int, source: SourceType?): Bundle =
            bundleOf(ARG_NEWS_ID to newsId, ARG_SOURCE to source)

        /** The same, under the names the company news list and the push path call it by. */
        fun createArgs(newsId: Int, source: SourceType?): Bundle = newInstance(newsId, source)

        fun newArgs(newsId: Int, source: SourceType?): Bundle = newInstance(newsId, source)

        /** The form Java callers use when they leave out the source (bit 2 of [mask] set). */
        @JvmName("newInstance\$default")
        fun newInstanceWithMask(companion: Companion, newsId: Int, source: SourceType?, mask: Int, marker: Any?): Bundle =
            companion.newInstance(newsId, if (mask and 2 != 0) null else source)

        @JvmName("createArgs\$default")
        fun createArgsWithMask(companion: Companion, newsId: Int, source: SourceType?, mask: Int, marker: Any?): Bundle =
            companion.newInstance(newsId, if (mask and 2 != 0) null else source)
    }
}
