package notification

import com.google.firebase.messaging.FirebaseMessaging

/** The app's push messaging: topics and the device token, through Firebase Messaging. */
class MessagingRepository(private val firebaseMessaging: FirebaseMessaging)
