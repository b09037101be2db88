package unnamed

/** Injected into MyFirebaseMessagingService, which posts its notifications itself. */
class PushNotificationHandler
