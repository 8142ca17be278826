package profile

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import app.match.ui.CardContentLambda

/** The signed-in user: avatar, name and email, as the app's profile row (CardContentLambda kind 1) draws them. */
@Composable
fun ProfileHeader(avatar: String, name: String, email: String) = Column {
    CardContentLambda(avatar, name, email, 0).renderContent(this)
}
