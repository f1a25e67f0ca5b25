/*
 * Defines the app's display text as three static GagaStrings tables for English, Bengali and
 * Chinese, plus one Jetpack Compose static composition local named wrappedStrings. Each table is
 * built by a single positional constructor call covering navigation tabs, settings search
 * messages, account actions, settings section headings, entry titles with their descriptions, and
 * language-picker text. Because the arguments are matched by position, not by name, an entry added
 * to or reordered in GagaStrings must be changed at the same place in all three calls. The
 * composition local is created in the static block after the tables and gets a MemberRoleSupplier
 * as its default.
 */
package app.i18n;

import providers.MemberRoleSupplier;


/**
 * Holds only static state and no instance members. The final modifier stops subclassing, so the
 * tables can only be reached through this class's static fields, which are built once when the
 * class is first initialized.
 */
public final class LocalizedStrings {

    /**
     * Entries follow the order of the GagaStrings constructor parameters, grouped by blank lines
     * into top-level and account labels, six section headings, a coming-soon label, then settings
     * entries written in the English text as a title followed by its description, ending with the
     * language-picker heading and note. "No settings match \"%s\"" contains one %s specifier, and
     * the two result strings each contain one %d. A formatting call therefore needs one string or
     * one integer argument, and every translation must keep those specifiers. The result strings
     * are separate singular and plural forms, so a count of 1 can read "1 RESULT" and 3 can read
     * "3 RESULTS".
     */
    public static final GagaStrings english = new GagaStrings(
        "Chats",
        "People",
        "Calls",
        "Today",
        "Me",
        "Settings",
        "Search settings",
        "ACCOUNT",
        "My profile",
        "Edit profile",
        "Name, username, bio, photo",
        "View planned features",
        "Hide planned features",
        "PLANNED FEATURES",
        "No settings match \"%s\"",
        "%d RESULT",
        "%d RESULTS",
        "Sign out",
        "Delete account",
        "Permanently remove your account and data",
        "Soon",

        "Privacy & Security",
        "Chats & Notifications",
        "GaGa Today & Daily Life",
        "People",
        "Device & Data",
        "Help & About",

        "Coming soon",

        "Privacy",
        "Read receipts, last seen and blocked users",
        "Security & devices",
        "App lock, sessions and account protection",
        "Blocked users",
        "People you've blocked",
        "Anti-spam & trust",
        "Spam, scam warnings and reporting",
        "GaGa Safe & location",
        "SOS, check-ins and location sharing",
        "Notifications",
        "Messages, groups, calls, previews and sounds",
        "Chats & messaging",
        "Sending, media and history defaults",
        "Calls",
        "Call handling, audio routing and diagnostics",
        "Search & discovery",
        "Search scope, filters and history",
        "Daily routines & habits",
        "Briefings, goals, focus and planning",
        "GaGa AI Assistant",
        "Assistant, suggestions and personalization",
        "Dashboard & navigation",
        "Default tab, layout and formats",
        "People & contacts",
        "Requests, findability and contact sync",
        "Appearance",
        "Theme and chat background",
        "Data & storage",
        "Auto-download, quality and cache",
        "Network & performance",
        "Data saver, battery and quality",
        "Multi-device & sync",
        "Devices, sessions and synchronization",
        "Backup & restore",
        "Backups, restore and migration",
        "Widgets & shortcuts",
        "Home screen widgets and quick actions",
        "Language",
        "App display language",
        "Accessibility",
        "Text size and display options",
        "App permissions",
        "Camera, microphone, contacts, media and more",
        "Getting started",
        "Revisit GaGa's three advantages and quick tips",
        "Help & support",
        "FAQs and contact support",
        "Troubleshooting",
        "Diagnostics and connection tests",
        "About GaGa Chat",
        "Version and legal information",
        "Business & team",
        "Workspaces, roles and shared tools",
        "Premium & subscription",
        "Plans and billing",
        "Delivery & services",
        "Local services and deliveries",
        "APP LANGUAGE",
        "Your choice is saved on this device."
    );

    public static final GagaStrings bengali = new GagaStrings(
        "\u099a\u09cd\u09af\u09be\u099f",
        "\u09b2\u09cb\u0995\u099c\u09a8",
        "\u0995\u09b2",
        "\u0986\u099c",
        "\u0986\u09ae\u09bf",
        "\u09b8\u09c7\u099f\u09bf\u0982\u09b8",
        "\u09b8\u09c7\u099f\u09bf\u0982\u09b8 \u0996\u09c1\u0981\u099c\u09c1\u09a8",
        "\u0985\u09cd\u09af\u09be\u0995\u09be\u0989\u09a8\u09cd\u099f",
        "\u0986\u09ae\u09be\u09b0 \u09aa\u09cd\u09b0\u09cb\u09ab\u09be\u0987\u09b2",
        "\u09aa\u09cd\u09b0\u09cb\u09ab\u09be\u0987\u09b2 \u09b8\u09ae\u09cd\u09aa\u09be\u09a6\u09a8\u09be",
        "\u09a8\u09be\u09ae, \u09ac\u09cd\u09af\u09ac\u09b9\u09be\u09b0\u0995\u09be\u09b0\u09c0\u09a8\u09be\u09ae, \u09ac\u09be\u09af\u09bc\u09cb, \u099b\u09ac\u09bf",
        "\u09aa\u09b0\u09bf\u0995\u09b2\u09cd\u09aa\u09bf\u09a4 \u09ab\u09bf\u099a\u09be\u09b0 \u09a6\u09c7\u0996\u09c1\u09a8",
        "\u09aa\u09b0\u09bf\u0995\u09b2\u09cd\u09aa\u09bf\u09a4 \u09ab\u09bf\u099a\u09be\u09b0 \u09b2\u09c1\u0995\u09be\u09a8",
        "\u09aa\u09b0\u09bf\u0995\u09b2\u09cd\u09aa\u09bf\u09a4 \u09ab\u09bf\u099a\u09be\u09b0",
        "\"%s\" \u098f\u09b0 \u09b8\u09be\u09a5\u09c7 \u0995\u09cb\u09a8\u09cb \u09b8\u09c7\u099f\u09bf\u0982 \u09ae\u09c7\u09b2\u09c7\u09a8\u09bf",
        "%d \u099f\u09bf \u09ab\u09b2\u09be\u09ab\u09b2",
        "%d \u099f\u09bf \u09ab\u09b2\u09be\u09ab\u09b2",
        "\u09b8\u09be\u0987\u09a8 \u0986\u0989\u099f",
        "\u0985\u09cd\u09af\u09be\u0995\u09be\u0989\u09a8\u09cd\u099f \u09ae\u09c1\u099b\u09c1\u09a8",
        "\u0986\u09aa\u09a8\u09be\u09b0 \u0985\u09cd\u09af\u09be\u0995\u09be\u0989\u09a8\u09cd\u099f \u0993 \u09a1\u09c7\u099f\u09be \u09b8\u09cd\u09a5\u09be\u09af\u09bc\u09c0\u09ad\u09be\u09ac\u09c7 \u09ae\u09c1\u099b\u09c7 \u09ab\u09c7\u09b2\u09c1\u09a8",
        "\u09b6\u09c0\u0998\u09cd\u09b0\u0987",

        "\u0997\u09cb\u09aa\u09a8\u09c0\u09af\u09bc\u09a4\u09be \u0993 \u09a8\u09bf\u09b0\u09be\u09aa\u09a4\u09cd\u09a4\u09be",
        "\u099a\u09cd\u09af\u09be\u099f \u0993 \u09ac\u09bf\u099c\u09cd\u099e\u09aa\u09cd\u09a4\u09bf",
        "\u0997\u09be\u0997\u09be \u099f\u09c1\u09a1\u09c7 \u0993 \u09a6\u09c8\u09a8\u09a8\u09cd\u09a6\u09bf\u09a8 \u099c\u09c0\u09ac\u09a8",
        "\u09b2\u09cb\u0995\u099c\u09a8",
        "\u09a1\u09bf\u09ad\u09be\u0987\u09b8 \u0993 \u09a1\u09c7\u099f\u09be",
        "\u09b8\u09b9\u09be\u09af\u09bc\u09a4\u09be \u0993 \u09aa\u09b0\u09bf\u099a\u09bf\u09a4\u09bf",

        "\u09b6\u09c0\u0998\u09cd\u09b0\u0987 \u0986\u09b8\u099b\u09c7",

        "\u0997\u09cb\u09aa\u09a8\u09c0\u09af\u09bc\u09a4\u09be",
        "\u09b0\u09bf\u09a1 \u09b0\u09bf\u09b8\u09bf\u099f, \u09b8\u09b0\u09cd\u09ac\u09b6\u09c7\u09b7 \u09a6\u09c7\u0996\u09be \u098f\u09ac\u0982 \u09ac\u09cd\u09b2\u0995 \u0995\u09b0\u09be \u09ac\u09cd\u09af\u09ac\u09b9\u09be\u09b0\u0995\u09be\u09b0\u09c0",
        "\u09a8\u09bf\u09b0\u09be\u09aa\u09a4\u09cd\u09a4\u09be \u0993 \u09a1\u09bf\u09ad\u09be\u0987\u09b8",
        "\u0985\u09cd\u09af\u09be\u09aa \u09b2\u0995, \u09b8\u09c7\u09b6\u09a8 \u098f\u09ac\u0982 \u0985\u09cd\u09af\u09be\u0995\u09be\u0989\u09a8\u09cd\u099f \u09b8\u09c1\u09b0\u0995\u09cd\u09b7\u09be",
        "\u09ac\u09cd\u09b2\u0995 \u0995\u09b0\u09be \u09ac\u09cd\u09af\u09ac\u09b9\u09be\u09b0\u0995\u09be\u09b0\u09c0",
        "\u0986\u09aa\u09a8\u09bf \u09af\u09be\u09a6\u09c7\u09b0 \u09ac\u09cd\u09b2\u0995 \u0995\u09b0\u09c7\u099b\u09c7\u09a8",
        "\u0985\u09cd\u09af\u09be\u09a8\u09cd\u099f\u09bf-\u09b8\u09cd\u09aa\u09cd\u09af\u09be\u09ae \u0993 \u09ac\u09bf\u09b6\u09cd\u09ac\u09be\u09b8",
        "\u09b8\u09cd\u09aa\u09cd\u09af\u09be\u09ae, \u09aa\u09cd\u09b0\u09a4\u09be\u09b0\u09a3\u09be\u09b0 \u09b8\u09a4\u09b0\u09cd\u0995\u09a4\u09be \u0993 \u09b0\u09bf\u09aa\u09cb\u09b0\u09cd\u099f",
        "\u0997\u09be\u0997\u09be \u09b8\u09c7\u09ab \u0993 \u09b2\u09cb\u0995\u09c7\u09b6\u09a8",
        "SOS, \u099a\u09c7\u0995-\u0987\u09a8 \u098f\u09ac\u0982 \u09b2\u09cb\u0995\u09c7\u09b6\u09a8 \u09b6\u09c7\u09af\u09bc\u09be\u09b0\u09bf\u0982",
        "\u09ac\u09bf\u099c\u09cd\u099e\u09aa\u09cd\u09a4\u09bf",
        "\u09ac\u09be\u09b0\u09cd\u09a4\u09be, \u0997\u09cd\u09b0\u09c1\u09aa, \u0995\u09b2, \u09aa\u09cd\u09b0\u09bf\u09ad\u09bf\u0989 \u0993 \u09b6\u09ac\u09cd\u09a6",
        "\u099a\u09cd\u09af\u09be\u099f \u0993 \u09ae\u09c7\u09b8\u09c7\u099c\u09bf\u0982",
        "\u09aa\u09be\u09a0\u09be\u09a8\u09cb, \u09ae\u09bf\u09a1\u09bf\u09af\u09bc\u09be \u0993 \u0987\u09a4\u09bf\u09b9\u09be\u09b8\u09c7\u09b0 \u09a1\u09bf\u09ab\u09b2\u09cd\u099f",
        "\u0995\u09b2",
        "\u0995\u09b2 \u09aa\u09b0\u09bf\u099a\u09be\u09b2\u09a8\u09be, \u0985\u09a1\u09bf\u0993 \u09b0\u09be\u0989\u099f\u09bf\u0982 \u0993 \u09a1\u09be\u09af\u09bc\u09be\u0997\u09a8\u09b8\u09cd\u099f\u09bf\u0995\u09b8",
        "\u09b8\u09be\u09b0\u09cd\u099a \u0993 \u0986\u09ac\u09bf\u09b7\u09cd\u0995\u09be\u09b0",
        "\u09b8\u09be\u09b0\u09cd\u099a\u09c7\u09b0 \u09aa\u09b0\u09bf\u09a7\u09bf, \u09ab\u09bf\u09b2\u09cd\u099f\u09be\u09b0 \u0993 \u0987\u09a4\u09bf\u09b9\u09be\u09b8",
        "\u09a6\u09c8\u09a8\u09bf\u0995 \u09b0\u09c1\u099f\u09bf\u09a8 \u0993 \u0985\u09ad\u09cd\u09af\u09be\u09b8",
        "\u09ac\u09cd\u09b0\u09bf\u09ab\u09bf\u0982, \u09b2\u0995\u09cd\u09b7\u09cd\u09af, \u09ab\u09cb\u0995\u09be\u09b8 \u0993 \u09aa\u09b0\u09bf\u0995\u09b2\u09cd\u09aa\u09a8\u09be",
        "\u0997\u09be\u0997\u09be \u098f\u0986\u0987 \u09b8\u09b9\u0995\u09be\u09b0\u09c0",
        "\u09b8\u09b9\u0995\u09be\u09b0\u09c0, \u09aa\u09b0\u09be\u09ae\u09b0\u09cd\u09b6 \u0993 \u09ac\u09cd\u09af\u0995\u09cd\u09a4\u09bf\u0997\u09a4\u0995\u09b0\u09a3",
        "\u09a1\u09cd\u09af\u09be\u09b6\u09ac\u09cb\u09b0\u09cd\u09a1 \u0993 \u09a8\u09c7\u09ad\u09bf\u0997\u09c7\u09b6\u09a8",
        "\u09a1\u09bf\u09ab\u09b2\u09cd\u099f \u099f\u09cd\u09af\u09be\u09ac, \u09b2\u09c7\u0986\u0989\u099f \u0993 \u09ab\u09b0\u09ae\u09cd\u09af\u09be\u099f",
        "\u09b2\u09cb\u0995\u099c\u09a8 \u0993 \u09aa\u09b0\u09bf\u099a\u09bf\u09a4\u09bf",
        "\u0985\u09a8\u09c1\u09b0\u09cb\u09a7, \u0996\u09c1\u0981\u099c\u09c7 \u09aa\u09be\u0993\u09af\u09bc\u09be \u098f\u09ac\u0982 \u09aa\u09b0\u09bf\u099a\u09bf\u09a4\u09bf \u09b8\u09bf\u0999\u09cd\u0995",
        "\u099a\u09c7\u09b9\u09be\u09b0\u09be",
        "\u09a5\u09bf\u09ae \u0993 \u099a\u09cd\u09af\u09be\u099f \u09ac\u09cd\u09af\u09be\u0995\u0997\u09cd\u09b0\u09be\u0989\u09a8\u09cd\u09a1",
        "\u09a1\u09c7\u099f\u09be \u0993 \u09b8\u09cd\u099f\u09cb\u09b0\u09c7\u099c",
        "\u0985\u099f\u09cb-\u09a1\u09be\u0989\u09a8\u09b2\u09cb\u09a1, \u0997\u09c1\u09a3\u09ae\u09be\u09a8 \u0993 \u0995\u09cd\u09af\u09be\u09b6\u09c7",
        "\u09a8\u09c7\u099f\u0993\u09af\u09bc\u09be\u09b0\u09cd\u0995 \u0993 \u09aa\u09be\u09b0\u09ab\u09b0\u09ae\u09cd\u09af\u09be\u09a8\u09cd\u09b8",
        "\u09a1\u09c7\u099f\u09be \u09b8\u09c7\u09ad\u09be\u09b0, \u09ac\u09cd\u09af\u09be\u099f\u09be\u09b0\u09bf \u0993 \u0997\u09c1\u09a3\u09ae\u09be\u09a8",
        "\u09ae\u09be\u09b2\u09cd\u099f\u09bf-\u09a1\u09bf\u09ad\u09be\u0987\u09b8 \u0993 \u09b8\u09bf\u0999\u09cd\u0995",
        "\u09a1\u09bf\u09ad\u09be\u0987\u09b8, \u09b8\u09c7\u09b6\u09a8 \u0993 \u09b8\u09bf\u0999\u09cd\u0995\u09cd\u09b0\u09cb\u09a8\u09be\u0987\u099c\u09c7\u09b6\u09a8",
        "\u09ac\u09cd\u09af\u09be\u0995\u0986\u09aa \u0993 \u09b0\u09bf\u09b8\u09cd\u099f\u09cb\u09b0",
        "\u09ac\u09cd\u09af\u09be\u0995\u0986\u09aa, \u09b0\u09bf\u09b8\u09cd\u099f\u09cb\u09b0 \u0993 \u09ae\u09be\u0987\u0997\u09cd\u09b0\u09c7\u09b6\u09a8",
        "\u0989\u0987\u099c\u09c7\u099f \u0993 \u09b6\u09b0\u09cd\u099f\u0995\u09be\u099f",
        "\u09b9\u09cb\u09ae \u09b8\u09cd\u0995\u09cd\u09b0\u09bf\u09a8 \u0989\u0987\u099c\u09c7\u099f \u0993 \u09a6\u09cd\u09b0\u09c1\u09a4 \u0985\u09cd\u09af\u09be\u0995\u09b6\u09a8",
        "\u09ad\u09be\u09b7\u09be",
        "\u0985\u09cd\u09af\u09be\u09aa\u09c7\u09b0 \u09aa\u09cd\u09b0\u09a6\u09b0\u09cd\u09b6\u09a8 \u09ad\u09be\u09b7\u09be",
        "\u0985\u09cd\u09af\u09be\u0995\u09cd\u09b8\u09c7\u09b8\u09bf\u09ac\u09bf\u09b2\u09bf\u099f\u09bf",
        "\u099f\u09c7\u0995\u09cd\u09b8\u099f \u09b8\u09be\u0987\u099c \u0993 \u09a1\u09bf\u09b8\u09aa\u09cd\u09b2\u09c7 \u0985\u09aa\u09b6\u09a8",
        "\u0985\u09cd\u09af\u09be\u09aa \u0985\u09a8\u09c1\u09ae\u09a4\u09bf",
        "\u0995\u09cd\u09af\u09be\u09ae\u09c7\u09b0\u09be, \u09ae\u09be\u0987\u0995\u09cd\u09b0\u09cb\u09ab\u09cb\u09a8, \u09aa\u09b0\u09bf\u099a\u09bf\u09a4\u09bf, \u09ae\u09bf\u09a1\u09bf\u09af\u09bc\u09be \u098f\u09ac\u0982 \u0986\u09b0\u0993",
        "\u09b6\u09c1\u09b0\u09c1 \u0995\u09b0\u09be",
        "\u0997\u09be\u0997\u09be\u09b0 \u09a4\u09bf\u09a8\u099f\u09bf \u09b8\u09c1\u09ac\u09bf\u09a7\u09be \u0993 \u09a6\u09cd\u09b0\u09c1\u09a4 \u099f\u09bf\u09aa\u09b8 \u0986\u09ac\u09be\u09b0 \u09a6\u09c7\u0996\u09c1\u09a8",
        "\u09b8\u09b9\u09be\u09af\u09bc\u09a4\u09be \u0993 \u09b8\u09be\u09aa\u09cb\u09b0\u09cd\u099f",
        "\u09b8\u09be\u09a7\u09be\u09b0\u09a3 \u09aa\u09cd\u09b0\u09b6\u09cd\u09a8 \u0993 \u09b8\u09be\u09aa\u09cb\u09b0\u09cd\u099f\u09c7 \u09af\u09cb\u0997\u09be\u09af\u09cb\u0997",
        "\u09b8\u09ae\u09b8\u09cd\u09af\u09be \u09b8\u09ae\u09be\u09a7\u09be\u09a8",
        "\u09a1\u09be\u09af\u09bc\u09be\u0997\u09a8\u09b8\u09cd\u099f\u09bf\u0995\u09b8 \u0993 \u09b8\u0982\u09af\u09cb\u0997 \u09aa\u09b0\u09c0\u0995\u09cd\u09b7\u09be",
        "\u0997\u09be\u0997\u09be \u099a\u09cd\u09af\u09be\u099f \u09b8\u09ae\u09cd\u09aa\u09b0\u09cd\u0995\u09c7",
        "\u09b8\u0982\u09b8\u09cd\u0995\u09b0\u09a3 \u0993 \u0986\u0987\u09a8\u09bf \u09a4\u09a5\u09cd\u09af",
        "\u09ac\u09cd\u09af\u09ac\u09b8\u09be \u0993 \u099f\u09bf\u09ae",
        "\u0993\u09af\u09bc\u09be\u09b0\u09cd\u0995\u09b8\u09cd\u09aa\u09c7\u09b8, \u09ad\u09c2\u09ae\u09bf\u0995\u09be \u0993 \u09b6\u09c7\u09af\u09bc\u09be\u09b0\u09cd\u09a1 \u099f\u09c1\u09b2",
        "\u09aa\u09cd\u09b0\u09bf\u09ae\u09bf\u09af\u09bc\u09be\u09ae \u0993 \u09b8\u09be\u09ac\u09b8\u09cd\u0995\u09cd\u09b0\u09bf\u09aa\u09b6\u09a8",
        "\u09aa\u09cd\u09b2\u09cd\u09af\u09be\u09a8 \u0993 \u09ac\u09bf\u09b2\u09bf\u0982",
        "\u09a1\u09c7\u09b2\u09bf\u09ad\u09be\u09b0\u09bf \u0993 \u09b8\u09c7\u09ac\u09be",
        "\u09b8\u09cd\u09a5\u09be\u09a8\u09c0\u09af\u09bc \u09b8\u09c7\u09ac\u09be \u0993 \u09a1\u09c7\u09b2\u09bf\u09ad\u09be\u09b0\u09bf",
        "\u0985\u09cd\u09af\u09be\u09aa\u09c7\u09b0 \u09ad\u09be\u09b7\u09be",
        "\u0986\u09aa\u09a8\u09be\u09b0 \u09aa\u099b\u09a8\u09cd\u09a6 \u098f\u0987 \u09a1\u09bf\u09ad\u09be\u0987\u09b8\u09c7 \u09b8\u0982\u09b0\u0995\u09cd\u09b7\u09bf\u09a4 \u09b9\u09af\u09bc\u0964"
    );

    /**
     * Unlike the Bengali table, these entries are literal non-ASCII characters. The compiler must
     * therefore read this file with the encoding it was saved in, or the strings are garbled at
     * build time with no error. The search message wraps %s in full-width quotation marks rather
     * than escaped ASCII quotes. Both result-count entries are the same "%d 个结果", since the
     * singular and plural slots share one form here. The same text also fills both the short badge
     * slot and the coming-soon slot that differ in English.
     */
    public static final GagaStrings chinese = new GagaStrings(
        "聊天",
        "通讯录",
        "通话",
        "今天",
        "我",
        "设置",
        "搜索设置",
        "账户",
        "我的资料",
        "编辑资料",
        "姓名、用户名、简介、照片",
        "查看计划中的功能",
        "隐藏计划中的功能",
        "计划中的功能",
        "没有与“%s”匹配的设置",
        "%d 个结果",
        "%d 个结果",
        "退出登录",
        "删除账户",
        "永久删除你的账户和数据",
        "即将推出",

        "隐私与安全",
        "聊天与通知",
        "GaGa 今天与日常生活",
        "联系人",
        "设备与数据",
        "帮助与关于",

        "即将推出",

        "隐私",
        "已读回执、最后上线时间和已屏蔽用户",
        "安全与设备",
        "应用锁、会话和账户保护",
        "已屏蔽用户",
        "你已屏蔽的人",
        "反垃圾与信任",
        "垃圾信息、诈骗警告和举报",
        "GaGa 安全与位置",
        "SOS、签到和位置共享",
        "通知",
        "消息、群组、通话、预览和声音",
        "聊天与消息",
        "发送、媒体和历史默认设置",
        "通话",
        "通话处理、音频路由和诊断",
        "搜索与发现",
        "搜索范围、筛选和历史",
        "日常习惯",
        "简报、目标、专注和计划",
        "GaGa AI 助手",
        "助手、建议和个性化",
        "仪表板与导航",
        "默认标签、布局和格式",
        "联系人与通讯录",
        "请求、可查找性和联系人同步",
        "外观",
        "主题和聊天背景",
        "数据与存储",
        "自动下载、质量和缓存",
        "网络与性能",
        "省流量、电池和质量",
        "多设备与同步",
        "设备、会话和同步",
        "备份与恢复",
        "备份、恢复和迁移",
        "小组件与快捷方式",
        "主屏幕小组件和快捷操作",
        "语言",
        "应用显示语言",
        "无障碍",
        "文字大小和显示选项",
        "应用权限",
        "相机、麦克风、联系人、媒体等",
        "快速上手",
        "重温 GaGa 的三大优势和小技巧",
        "帮助与支持",
        "常见问题和联系支持",
        "故障排除",
        "诊断和连接测试",
        "关于 GaGa Chat",
        "版本和法律信息",
        "企业与团队",
        "工作区、角色和共享工具",
        "高级版与订阅",
        "套餐和账单",
        "配送与服务",
        "本地服务和配送",
        "应用语言",
        "你的选择已保存在此设备上。"
    );

    /**
     * Declared with the raw StaticProvidableCompositionLocal type, so reading its current value
     * from a composable yields an Object that callers must cast. As a static composition local, a
     * new value supplied by a provider makes Compose recompose the whole subtree under that
     * provider instead of tracking individual reads. The field is final and is assigned exactly
     * once, in the static block below.
     */
    public static final androidx.compose.runtime.StaticProvidableCompositionLocal wrappedStrings;

    static {
        // Static initializers run in textual order, so english, bengali and chinese are already
        // built when this line runs. Moving this block above those fields would leave them null
        // while the default is created. The constructor argument 2 is passed as it stands.
        MemberRoleSupplier defaultStrings = new MemberRoleSupplier(2);
        // The MemberRoleSupplier is handed to the composition local as its default. Compose falls
        // back to the default whenever a composable reads wrappedStrings without an enclosing
        // provider, so screens outside any provider still get a value instead of failing.
        wrappedStrings = new androidx.compose.runtime.StaticProvidableCompositionLocal<>(defaultStrings);
    }
}
