package app.blocks

/** The block repository under the name the settings screens import. */
typealias BlockRepository = app.friends.ApiRepository
