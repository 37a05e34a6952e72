package menu

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** One entry of the More menu: its title and icon. */
data class MoreItem(@StringRes val titleRes: Int, @DrawableRes val iconRes: Int)
