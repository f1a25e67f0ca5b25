package app.feature.qr

class DismissAction(private val viewModel: MyQrViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.retry()
    }
}
