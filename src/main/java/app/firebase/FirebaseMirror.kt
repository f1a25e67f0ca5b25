package app.firebase

typealias FirebaseMirror = firebase.FirebaseTokenConfig
