package app.mapper

import app.solronix.core.model.User

fun User.toUserRecord(cachedAt: Long) = EntityMappers.toUserRecord(this, cachedAt)
