package app.chat.records

import androidx.lifecycle.ViewModel

/** The view models MediaRouter hands its records screens (variant 1: the overview, others: one chat's records). */
class OverviewViewModel : ViewModel()

class ChatRecordViewModel : ViewModel()
