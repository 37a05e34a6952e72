package app.realtime

object PreviousTitleSelector : (List<String>) -> String? {

    override fun invoke(titles: List<String>): String? {
        //return first non-empty title backward from previous to top of backstack
        for (i in (titles.size - 2) downTo 0) {
            if (titles[i].isNotEmpty()) {
                return titles[i]
            }
        }
        return null
    }
}
