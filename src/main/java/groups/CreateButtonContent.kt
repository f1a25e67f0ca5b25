package groups

import common.ClickAction
import components.ActionButton

class CreateButtonContent(
    @JvmField val viewModel: CreateGroupViewModel,
    @JvmField val onCreate:  (String) -> Unit,
    @JvmField val uiState:   E0.q0_2,
) : (i0.v0_2, E0.k_2, Int) -> Unit {
    override fun invoke(
        scope: i0.v0_2,
        composer: E0.k_2,
        changed: Int,
    ) {
        if ((changed and 0x11) == 16 && composer.t()) {
            composer.x()
        } else {
            composer.K(139399328)
            // The cached ClickAction is rebuilt when composer.l(viewModel) or composer.J(onCreate)
            // is true, or when the slot still holds E0.k_2.a_2.a.
            val keysChanged = composer.l(viewModel) or composer.J(onCreate)
            var onClick = composer.g()
            if (keysChanged || onClick == E0.k_2.a_2.a) {
                onClick = ClickAction(3, viewModel, onCreate)
                composer.D(onClick)
            }
            composer.C()
            // The fourth argument is true only for a non-blank name while isCreating is false. A
            // name of "  " gives false.
            ActionButton(
                "Create",
                onClick as () -> Unit,
                null,
                (uiState.value as CreateGroupUiState).name.isNotBlank() && !(uiState.value as CreateGroupUiState).isCreating,
                composer,
                6,
                4,
            )
        }
    }
}
