package app.feature.qr

class RetryAction(private val viewModel: MyQrViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.retry()
    }
}
