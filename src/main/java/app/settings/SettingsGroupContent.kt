/*
 * Defines four fixed settings groups as composable ColumnScope lambdas, each emitting a hard-coded
 * list of rows in display order. The workspace, plan and delivery groups build their rows with
 * infoRow, and the report group uses descriptionRow. A caller runs a group inside its own Column.
 * No group reads state or passes icons, so their content never changes between compositions.
 */
package app.settings

import app.settings.SettingsComponents.descriptionRow
import app.settings.SettingsComponents.infoRow
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/**
 * Eight workspace rows, each a title and a one-line subtitle given as literal text.
 */
internal val workspaceGroup: @Composable ColumnScope.() -> Unit = {
    infoRow("Organization profile", "Business identity and verification")
    infoRow("Roles & permissions", "Employee and member roles")
    infoRow("Team tasks & shared calendar", "Permissions for shared work")
    infoRow("Approval workflows", "Route requests for approval")
    infoRow("Business directories", "Company contact lists")
    infoRow("Announcements", "Internal announcement preferences")
    infoRow("Audit logs & retention", "Workspace records and retention")
    infoRow("Ownership transfer", "Move workspace ownership")
}

/**
 * Uses descriptionRow instead of infoRow, so these five report rows get that component's layout
 * rather than the one the other groups here use.
 */
internal val reportGroup: @Composable ColumnScope.() -> Unit = {
    descriptionRow("Reported content history", "See what you've reported")
    descriptionRow("Abuse report status", "Track your reports")
    descriptionRow("Report impersonation", "Someone pretending to be you")
    descriptionRow("Report a fake account", "Flag suspicious accounts")
    descriptionRow("Community guidelines", "How we keep GaGa safe")
}

/**
 * Six plan rows. The subtitles are static text, so the "Current plan" row does not reflect any
 * actual plan state.
 */
private val planGroup: @Composable ColumnScope.() -> Unit = {
    infoRow("Current plan", "Shown once plans launch")
    infoRow("Plan benefits", "What each plan includes")
    infoRow("Billing & renewal", "Manage through your payment provider")
    infoRow("Payment receipts", "Download receipts")
    infoRow("Restore purchases", "Recover a previous purchase")
    infoRow("Usage limits", "Remaining quotas")
}

/**
 * Six delivery and service rows, all built with infoRow.
 */
internal val deliveryGroup: @Composable ColumnScope.() -> Unit = {
    infoRow("Saved delivery addresses", "Where your orders go")
    infoRow("Delivery instructions", "Notes for couriers")
    infoRow("Order & delivery alerts", "Status notifications")
    infoRow("Saved service providers", "Favourite providers")
    infoRow("Service history", "Past requests and orders")
    infoRow("Support & refund cases", "Track resolutions")
}
