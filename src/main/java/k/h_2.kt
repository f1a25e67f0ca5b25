package k

/** Written from profile/ProfileScreenKt.kt (minified activity names): the photo and video picker's contract. */
typealias h_2 = androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
