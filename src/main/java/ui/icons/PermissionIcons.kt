package ui.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.filled.BatteryChargingFull
import androidx.compose.ui.graphics.vector.ImageVector

/** The icons of the onboarding permissions step (PermissionsPageContent): the background-reliability row and Get Started. */
fun reliabilityIcon(): ImageVector = Icons.Filled.BatteryChargingFull

fun continueIcon(): ImageVector = Icons.AutoMirrored.Filled.ArrowForward
