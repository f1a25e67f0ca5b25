package app.wallet.address

/** The transfer draft under the package its review-sheet steps (ActionButtonLabel, OpenWalletAction) name it in. */
typealias WalletTransferDraft = providers.WalletTransferDraft
