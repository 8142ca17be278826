// Stand-in for Firebase Messaging: there is no push service here, so no message ever arrives.
package com.google.firebase.messaging

class FirebaseMessaging private constructor() {
    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance
    }
}
