package app.outbox

typealias OutboxScheduler = outbox.OutboxScheduler
