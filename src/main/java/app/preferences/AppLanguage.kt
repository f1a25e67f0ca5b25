package app.preferences

/** App language; [tag] is the stored code and the locale tag. */
enum class AppLanguage(val tag: String, val label: String) {
    ENGLISH("en", "English"),
    BENGALI("bn", "বাংলা"),
    CHINESE("zh", "中文"),
}
