package app.featureflags

/** Prefers each part of [first] and falls back to the matching part of [second]. */
object ConfigMerger : Function2<ChinaShopViewModel?, ChinaShopViewModel, ChinaShopViewModel> {

    /**
     * Each field falls back on its own, so a partial first mixes with second.
     */
    override fun invoke(
        first: ChinaShopViewModel?,
        second: ChinaShopViewModel,
    ): ChinaShopViewModel {
        return ChinaShopViewModel(
            label = first?.label ?: second.label,
            action = first?.action ?: second.action,
        )
    }
}
