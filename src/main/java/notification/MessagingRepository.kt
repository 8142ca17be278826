package notification

import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.tasks.await

/** The app's push messaging: topics and the device token, through Firebase Messaging. */
class MessagingRepository(private val firebaseMessaging: FirebaseMessaging) {
    suspend fun subscribe(topic: String) {
        firebaseMessaging.subscribeToTopic(topic).await()
    }

    suspend fun unsubscribeFromTopic(topic: String) {
        firebaseMessaging.unsubscribeFromTopic(topic).await()
    }

    suspend fun getToken(): String = firebaseMessaging.token.await()
}
