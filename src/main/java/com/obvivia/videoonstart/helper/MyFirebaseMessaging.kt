/*
 * Handles Firebase Cloud Messaging callbacks by logging each received message and each new
 * registration token through Timber, then passing them on to the base service.
 */
package com.obvivia.videoonstart.helper

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.obvivia.videoonstart.config.DatabaseConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.koin.core.KoinComponent
import org.koin.core.inject
import timber.log.Timber

class MyFirebaseMessaging : FirebaseMessagingService(), KoinComponent
{
    // Injected lazily through KoinComponent, so it resolves only when first read and needs Koin to
    // have been started beforehand.
    private val db: DatabaseConfig by inject()

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Timber.i(remoteMessage.toString())

        runBlocking {
            withContext(Dispatchers.IO) {
            }
            launch(coroutineContext) {
            }
        }

        super.onMessageReceived(remoteMessage)
    }

    override fun onNewToken(token: String) {
        Timber.i(token)
        super.onNewToken(token)
    }
}
