package warrant

/** The mini-futures filter view model's name for the search list's item. */
typealias SelectionItem = warrant.viewmodel.UnderlyingItem
