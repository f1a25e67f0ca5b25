package config

/** The type of ChatComposablesKt.CONFIG, which its Java callers read only to load that class; they call no member. */
class SharedConfig
