package w1

import androidx.compose.ui.semantics.Role

/** Written from profile/ProfileScreenKt.kt (minified Compose names): a Role by its value (0 Button … 6 DropdownList). */
fun i_2(value: Int): Role =
    listOf(Role.Button, Role.Checkbox, Role.Switch, Role.RadioButton, Role.Tab, Role.Image, Role.DropdownList)[value]
