/*
 * Receives Firebase Cloud Messaging pushes and turns them into system notifications whose tap
 * opens a screen chosen from the payload's "intentpage" value. onMessageReceived first offers the
 * data map to NotificationPreferences and, if accepted, hands it to PushTokenRegistrar; otherwise
 * it parses the data fields and calls showNotification, or posts a generic notification when the
 * data map is empty. showNotification builds the target Intent, optionally wraps it in a
 * TaskStackBuilder through addIntentToStack, creates a one-shot PendingIntent and posts the
 * notification on the "default" channel. The fields carry state between these calls:
 * onMessageReceived sets notificationInfo and the quiz ids before showNotification reads them.
 */
package com.garsavex.parentapp.gcm

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.garsavex.parentapp.R
import com.garsavex.parentapp.activity.LaunchActivity
import com.garsavex.parentapp.dashboard.ui.DashboardActivity
import com.garsavex.parentapp.goals.model.GoalsCommonData
import com.garsavex.parentapp.goals.ui.GoalsContainerActivity
import com.garsavex.parentapp.homequiz.ui.QuizIntroActivity
import com.garsavex.parentapp.homequiz.ui.SubjectWiseQuizActivity
import com.garsavex.parentapp.model.Student
import ir.UnitPlanScreen
import iv.NotificationPreferences
import jr.AnalyticsTracker
import jr.AppLogger
import utils.SharedPreferenceManager
import lu.PushTokenRegistrar
import session.QuizSessionHelper as SaIdStore
import yn.NoticesScreen

/**
 * FirebaseMessagingService runs onMessageReceived off the main thread, which the blocking Glide
 * image load in showNotification relies on.
 */
class MyFirebaseMessagingService : FirebaseMessagingService() {
    /**
     * Set only by "newQuiz" messages and never reset, so a later message handled by the same
     * instance passes the previous quiz's values.
     */
    private var subjectId = 0
    private var saId = 0
    private var quizId = 0
    /**
     * Null means showNotification posts a plain activity PendingIntent; non-null means the
     * PendingIntent comes from this stack. showNotification clears it before each message.
     */
    private var taskStackBuilder: TaskStackBuilder? = null
    /**
     * The notification part of the current RemoteMessage, stored in onMessageReceived before
     * showNotification is called; only its image URL is read.
     */
    private var notificationInfo: RemoteMessage.Notification? = null
    /**
     * Used both as the notify id and as the PendingIntent request code, so each posted
     * notification gets its own PendingIntent instead of overwriting another's extras through
     * FLAG_UPDATE_CURRENT.
     */
    private var notificationId = 0
    private var notificationManager: NotificationManager? = null
    private var notifyBuilder: NotificationCompat.Builder? = null
    private var unitNo: String? = ""

    /**
     * Replaces taskStackBuilder with a fresh stack holding only the given intent. Because it is
     * non-null afterwards, showNotification takes its PendingIntent from the stack. A null intent
     * leaves the stack empty.
     */
    private fun addIntentToStack(intent: Intent?) {
        var jointIntent: Intent?
        taskStackBuilder = TaskStackBuilder.create(this)
        if (taskStackBuilder != null) {
            jointIntent = intent
            jointIntent?.let {
                taskStackBuilder?.addNextIntent(it)
            }
        }
    }

    /**
     * Picks the notification small icon from the stored brand type and the OS level. Example:
     * brand type 2 on API 26 yields R.drawable.ic_pinnacle_notifiation_icon, while brand type 1
     * below API 21 yields R.mipmap.ic_lead.
     */
    private fun getNotificationIcon(): Int {
        val useSmallIcon: Boolean
        var ret = R.mipmap.ic_lbpl
        // From API 21 the small-icon drawables are used; below that the mipmap launcher-style
        // icons are used.
        useSmallIcon = Build.VERSION.SDK_INT >= 21
        when (SharedPreferenceManager.getInstance().getBrandType()) {
            1 ->
            ret = if (useSmallIcon) R.drawable.ic_small_notification_icon else R.mipmap.ic_lead
            2 ->
            ret =
                if (useSmallIcon) R.drawable.ic_pinnacle_notifiation_icon else R.mipmap.ic_pinnacle
            else -> ret = if (useSmallIcon) R.drawable.ic_lbpl_notification_icon else R.mipmap.ic_lbpl
        }
        // Any brand type other than 1 or 2 falls into the else branch, so the initial value is
        // only a default that is overwritten in every case.
        return ret
    }

    /**
     * Maps an intent page to the canonical class name handed to the goals container. The match is
     * exact and case-sensitive, unlike the ignoreCase checks in showNotification; any other page,
     * including null, gives "", which showNotification treats as "not a goals screen".
     */
    private fun getActivityClassName(intentPage: String?): String {
        return if (intentPage == "unitplan") UnitPlanScreen::class.java.canonicalName.orEmpty() else if (intentPage == "notices") NoticesScreen::class.java.canonicalName.orEmpty() else ""
    }

    /**
     * Builds the intent for GoalsContainerActivity: a Student carrying the ids, wrapped in
     * GoalsCommonData, goes into a Bundle that travels as the single "fcm_bundle" extra, not as
     * separate extras on the intent.
     */
    private fun createGoalsIntent(activityName:String,studentId: Int,acadYearId:String?): Intent {

        val student = Student()
        student.id = studentId

        // The academic year is parsed only when it is non-empty and digits only: "12" sets
        // acadyrid to 12, while null, "" or "3-4" leave the Student's default untouched instead of
        // throwing.
        if (!TextUtils.isEmpty(acadYearId) && TextUtils.isDigitsOnly(acadYearId)) {
            student.acadyrid = Integer.parseInt(acadYearId)
        }
        val bundle = Bundle()
        // The class name from getActivityClassName tells the container which screen to load.
        bundle.putString("fragment_to_load", activityName)
        bundle.putBoolean("isToolBarEnabled", true)
        bundle.putBoolean("KEY_DOWNLOAD_ICON", false)
        bundle.putBoolean("IS_FROM_NOTIFICATION", true)
        bundle.putBoolean("is_coming_from_deeplink", true)
        val goalsCommonData =
            GoalsCommonData("", "", "", "", student, "", 0, false, 0, false, "", false,
                null,null,null,null)

        // GoalsCommonData goes in through putParcelable, so it has to be Parcelable.
        bundle.putParcelable("goalcommondata", goalsCommonData)

        val intent = Intent(this, GoalsContainerActivity::class.java).apply {
            putExtra("fcm_bundle", bundle)
        }
        return intent;
    }

    /**
     * Chooses the tap target from intentPage, wraps it in a PendingIntent and posts the
     * notification. The "newQuiz" page gets a custom RemoteViews layout, every other page gets a
     * text notification titled with msgTitle, and the payload image, if it loads, replaces the
     * style in both cases.
     */
    private fun showNotification(
        messageBody: String?, intentPage: String?,
        studentId: Int, acadYearId: String?, msgTitle: String?, subjectId: Int,
        saId: Int, unitNo: String?, quizId: Int, notificationData: Bundle?
    ) {
        // Each notification builds its own back stack, if it needs one
        taskStackBuilder = null
        // Every branch below assigns this, falling back to LaunchActivity, so it is always
        // initialised before the flags are added.
        lateinit var intent: Intent
        // A null or empty page opens LaunchActivity without extras.
        if ("".equals(intentPage, ignoreCase = true) || null == intentPage || TextUtils.isEmpty(
                intentPage
            )
        ) {
            intent = Intent(this, LaunchActivity::class.java)
        } else if ("schoolhome".equals(intentPage, ignoreCase = true)) {
            // Dashboard launch carries the student id and the academic year as a String, unparsed.
            intent = Intent(this, DashboardActivity::class.java)
            intent.let {
                it.putExtra("IS_FROM_NOTIFICATION", true)
                it.putExtra("student_id", studentId)
                it.putExtra("acadyearid", acadYearId)
            }
        } else if ("newQuiz".equals(intentPage, ignoreCase = true)) {
            // Stored saIds are compared as strings. Example: stored ["12","40"] with saId 40 opens
            // SubjectWiseQuizActivity with the quiz and subject ids, while saId 7 opens
            // QuizIntroActivity.
            val listOfSaIds = SaIdStore(applicationContext).getSaIds().orEmpty()
            listOfSaIds.let { saIds ->
                if (!saIds.contains(saId.toString())) {
                    intent = Intent(this, QuizIntroActivity::class.java)
                } else {
                    intent = Intent(this, SubjectWiseQuizActivity::class.java)
                    intent.let {
                        it.putExtra("quizid", quizId)
                        it.putExtra("SUBJECT_ID", subjectId)
                    }
                }
            }
            // Both quiz destinations receive the saId and the notification marker.
            intent.apply {
                putExtra("SAID", saId)
                putExtra("IS_FROM_NOTIFICATION", true)
            }
            // Quiz taps go through a task stack instead of a plain activity PendingIntent.
            addIntentToStack(intent)
        } else {
            val fragmentName = getActivityClassName(intentPage)
            // Only "unitplan" and "notices" get here with a non-empty name and open the goals
            // container.
            if ("" != fragmentName) {
                intent=createGoalsIntent(fragmentName,studentId,acadYearId)
                addIntentToStack(intent)
            }else if (intentPage == "aristotle") {
                // A missing key gives "", so the homework extras below are added only when the
                // payload named "homeworkDetail".
                val deeplinkDestination = notificationData?.getString("deeplinkAristotleScreen").orEmpty()
                intent = Intent(this, DashboardActivity::class.java).apply {
                    putExtra("DEEPLINK_SAID", saId)
                    // The identifier is the page name prefixed with "/", e.g. "/aristotle".
                    putExtra("DEEPLINK_IDENTIFIER", "/"+intentPage)
                    putExtra("fromScreen", "Push Notification")
                    putExtra("deeplinkAristotleScreen", deeplinkDestination)
                    putExtra("is_coming_from_deeplink", true)
                    putExtra("student_id", studentId)
                    putExtra("acadyearid", acadYearId)
                    // HomeWork
                    if(deeplinkDestination == "homeworkDetail"){
                        // Each homework id falls back to "0" when absent, matching the defaults
                        // onMessageReceived already used.
                        putExtra("schoolSubjectId",notificationData?.getString("schoolSubjectId") ?: "0")
                        putExtra("dayPlanContentId",notificationData?.getString("dayPlanContentId") ?: "0")
                        putExtra("dayPlanId",notificationData?.getString("dayPlanId") ?: "0")
                        putExtra("homeWorkIdentifier",notificationData?.getString("homeWorkIdentifier") ?: "0")
                    }
                }

            }else if(intentPage == "feeds"){
                intent = Intent(this, DashboardActivity::class.java).apply {
                    putExtra("DEEPLINK_SAID", saId)
                    putExtra("DEEPLINK_IDENTIFIER", "/"+intentPage)
                    putExtra("fromScreen", "Push Notification")
                    // A new Intent has no extras yet, so this removal finds nothing. "tabToLoad"
                    // is then set to 4.
                    if (this.hasExtra("tabToLoad")) {
                        this.removeExtra("tabToLoad")
                    }
                    putExtra("tabToLoad", 4)
                    putExtra("is_coming_from_deeplink", false)
                    putExtra("student_id", studentId)
                    putExtra("acadyearid", acadYearId)
                }
            } else {
                // Unknown pages open LaunchActivity with no extras.
                intent = Intent(this, LaunchActivity::class.java)

            }
        }
        // NEW_TASK is needed to start an activity from a service context. Together with CLEAR_TASK
        // it replaces any existing task of the app with the target screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Keeps only the low 32 bits of the millisecond clock, so the id may be negative. It is
        // unique for messages posted in different milliseconds.
        notificationId = System.currentTimeMillis().toInt()

        val pendingIntent: PendingIntent?
        if (taskStackBuilder == null) {
            // FLAG_IMMUTABLE exists from API 23, so it is added only there. Android 12 and later
            // require a mutability flag on every PendingIntent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // FLAG_ONE_SHOT lets the intent fire once. FLAG_UPDATE_CURRENT replaces extras
                // only of a PendingIntent with the same request code, which notificationId keeps
                // distinct.
                pendingIntent = PendingIntent.getActivity(
                    this, notificationId, intent,
                    PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            } else {
                pendingIntent = PendingIntent.getActivity(
                    this, notificationId, intent,
                    PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT
                )
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The stack builder was set by addIntentToStack, for quiz and goals pages only.
                pendingIntent = taskStackBuilder!!.getPendingIntent(
                    notificationId,
                    PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            } else {
                pendingIntent = taskStackBuilder!!.getPendingIntent(
                    notificationId,
                    PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT
                )
            }
        }
        notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // The custom layout is built for every message but attached only in the "newQuiz" branch.
        val contentView =
            RemoteViews(packageName, R.layout.notification_new_quiz)
        contentView.setImageViewResource(R.id.msgImg, R.drawable.ic_unlocked_quiz)
        contentView.setTextViewText(R.id.msgTitle, msgTitle)
        contentView.setTextViewText(R.id.msgBody, messageBody)
        // Channels exist from API 26. Creating "default" again on each message does not change the
        // importance of a channel that already exists, so user changes to it persist.
        if (("newQuiz").equals(intentPage, ignoreCase = true)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val CHANNEL_ID = "default" // The id of the channel.
                val name: CharSequence =
                    "notification" // The user-visible name of the channel.
                val importance = NotificationManager.IMPORTANCE_HIGH
                val notificationChannel =
                    NotificationChannel(CHANNEL_ID, name, importance)
                notificationChannel.setShowBadge(true)
                notificationManager!!.createNotificationChannel(notificationChannel)
                // DecoratedCustomViewStyle is set after BigTextStyle and replaces it, so the
                // custom view is what shows; the text style stays in effect only if nothing
                // replaces it.
                notifyBuilder =
                    NotificationCompat.Builder(this, CHANNEL_ID)
                        .setSmallIcon(getNotificationIcon())
                        .setContentTitle(
                            getString(R.string.app_name)
                        )
                        .setContentText(messageBody)
                        .setStyle(
                            NotificationCompat.BigTextStyle()
                                .bigText(messageBody)
                        )
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setColor(
                            ContextCompat.getColor(
                                applicationContext,
                                R.color.notification_text_color
                            )
                        )
                        .setChannelId(CHANNEL_ID)
                        .setNumber(1)
                        .setCustomContentView(contentView)
                        .setStyle(NotificationCompat.DecoratedCustomViewStyle())
                        .setContentIntent(pendingIntent)
            } else {
                // Below API 26 the builder has no channel and setChannelId/setNumber are skipped.
                notifyBuilder = NotificationCompat.Builder(this)
                    .setSmallIcon(getNotificationIcon())
                    .setContentTitle(getString(R.string.app_name))
                    .setContentText(messageBody)
                    .setStyle(
                        NotificationCompat.BigTextStyle()
                            .bigText(messageBody)
                    )
                    .setAutoCancel(true)
                    .setSound(defaultSoundUri)
                    .setColor(
                        ContextCompat.getColor(
                            applicationContext,
                            R.color.notification_text_color
                        )
                    )
                    .setCustomContentView(contentView)
                    .setStyle(NotificationCompat.DecoratedCustomViewStyle())
                    .setContentIntent(pendingIntent)
            }
        } else {
            // Non-quiz messages use msgTitle as the title and fall back to the app name when it is
            // null or empty.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val CHANNEL_ID = "default" // The id of the channel.
                val name: CharSequence =
                    "notification" // The user-visible name of the channel.
                val importance = NotificationManager.IMPORTANCE_HIGH
                val mChannel =
                    NotificationChannel(CHANNEL_ID, name, importance)
                mChannel.setShowBadge(true)
                notificationManager!!.createNotificationChannel(mChannel)
                notifyBuilder =
                    NotificationCompat.Builder(this, CHANNEL_ID)
                        .setSmallIcon(getNotificationIcon())
                        .setContentTitle(
                            if (TextUtils.isEmpty(msgTitle)) getString(
                                R.string.app_name
                            ) else msgTitle
                        ) // mainTitle
                        .setContentText(messageBody)
                        .setStyle(
                            NotificationCompat.BigTextStyle()
                                .bigText(messageBody)
                        )
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setColor(
                            ContextCompat.getColor(
                                applicationContext,
                                R.color.notification_text_color
                            )
                        )
                        .setChannelId(CHANNEL_ID)
                        .setNumber(1)
                        .setContentIntent(pendingIntent)
            } else {
                notifyBuilder = NotificationCompat.Builder(this)
                    .setSmallIcon(getNotificationIcon())
                    .setContentTitle(
                        if (TextUtils.isEmpty(msgTitle)) getString(
                            R.string.app_name
                        ) else msgTitle
                    ) // mainTitle
                    .setContentText(messageBody)
                    .setStyle(
                        NotificationCompat.BigTextStyle()
                            .bigText(messageBody)
                    )
                    .setAutoCancel(true)
                    .setSound(defaultSoundUri)
                    .setColor(
                        ContextCompat.getColor(
                            applicationContext,
                            R.color.notification_text_color
                        )
                    )
                    .setContentIntent(pendingIntent)
            }
        }
        // Show the image of the notification payload, if it can be loaded
        if (null != notificationInfo?.imageUrl) {
            // The bitmap is filled inside runCatching. A failed or missing image throws into the
            // Result and leaves the style already chosen in place.
            var imgBitmap: Bitmap? = null
            val result = runCatching {
                // submit().get() blocks until Glide has the bitmap. This works only because the
                // call runs on the messaging worker thread; Glide rejects this on the main thread.
                imgBitmap =
                    Glide.with(applicationContext)
                        .asBitmap()
                        .load(notificationInfo?.imageUrl)
                        .submit()
                        .get()
            }
            // On success BigPictureStyle replaces any earlier style, including the quiz custom
            // view. The null large icon keeps it hidden when the notification is expanded.
            if (result.isSuccess) {
                notifyBuilder!!.setStyle(
                    NotificationCompat.BigPictureStyle()
                        .bigPicture(imgBitmap)
                        .bigLargeIcon(null as Bitmap?)
                )
            }
        }
        val notification = notifyBuilder!!.build()
        // Adds the lights and auto-cancel bits to the flags the builder produced.
        notification.flags = notifyBuilder!!.build().flags or Notification.FLAG_SHOW_LIGHTS or Notification.FLAG_AUTO_CANCEL
        notificationManager!!.notify(notificationId, notification)
    }

    /**
     * Branch order matters. Payloads accepted by NotificationPreferences go only to
     * PushTokenRegistrar. Payloads from a sender equal to "YOUR_FCM_SENDER_ID", ignoring case, are
     * dropped silently. Every other message posts a notification.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val notificationPreferences= NotificationPreferences.getInstance()
        if(notificationPreferences.shouldHandle(remoteMessage.data)){
            PushTokenRegistrar.getInstance().handleMessage(applicationContext, remoteMessage.data)
        }
        else if (!remoteMessage.from.equals("YOUR_FCM_SENDER_ID", ignoreCase = true)) {
            // A message without data still posts a generic notification; see the else branch.
            val hasData = !remoteMessage.data.isEmpty()
            if (hasData) {
                val notificationData = Bundle()
                val data = remoteMessage.data
                val messageBody: String? = data["message"]
                var msgTitle: String? = data["title"]
                val intentPage: String? = data["intentpage"]
                var studentid = 0
                val acadYearId: String? = data["acadyearid"]
                // Must be stored before showNotification, which reads the image URL from this
                // field.
                notificationInfo = remoteMessage.notification
                // Quiz ids are parsed with toInt, so a non-numeric value throws
                // NumberFormatException out of this method before anything is posted. Absent keys
                // keep the previous field values.
                if (null != intentPage && "newQuiz".equals(intentPage, ignoreCase = true)) {
                    msgTitle = data["title"]
                    unitNo = data["unitno"]
                    data["subjectid"]?.let {
                        subjectId = it.toInt()
                    }
                    data["said"]?.let {
                        saId = it.toInt()
                    }
                    data["quizid"]?.let {
                        quizId = it.toInt()
                    }
                    val quizAnalyticsData = HashMap<String, String>()
                    quizAnalyticsData["saId"] = saId.toString() + ""
                    quizAnalyticsData["quizId"] = quizId.toString() + ""
                    quizAnalyticsData["subject_id"] = subjectId.toString() + ""
                    quizAnalyticsData["subject"] = "home_quiz"

                    // Quiz notifications log a "notification_received" event with the ids as
                    // string properties and the subject fixed to "home_quiz".
                    AnalyticsTracker.trackEvent(
                        this,
                        "notification_received",
                        AnalyticsTracker.toProperties(quizAnalyticsData)
                    )
                    AppLogger.log("home_quiz_notification_received")
                }
                var check_student_id: String?
                check_student_id = data["student_id"]

                // An absent or empty "student_id" leaves studentid at 0. A non-numeric value
                // throws from toInt.
                if (check_student_id != null && !TextUtils.isEmpty(check_student_id)) {
                    studentid = check_student_id.toInt()
                }
                AppLogger.log("notification sid = " + check_student_id + " said = " + saId)

                // Only the "aristotle" page copies extra payload keys into notificationData. For
                // every other page the Bundle stays empty.
                if (intentPage?.lowercase() == "aristotle") {
                    val deeplinkScreen = data["deeplinkAristotleScreen"]
                    notificationData.putString("deeplinkAristotleScreen", deeplinkScreen)

                    if (deeplinkScreen == "homeworkDetail"){
                        // Missing homework ids default to "0", so showNotification always finds a
                        // value.
                        notificationData.putString("schoolSubjectId", data["schoolSubjectId"] ?: "0")
                        notificationData.putString("dayPlanContentId", data["dayPlanContentId"] ?: "0")
                        notificationData.putString("dayPlanId", data["dayPlanId"] ?: "0")
                        notificationData.putString("homeWorkIdentifier", data["homeWorkIdentifier"] ?: "0")
                    }
                }


                showNotification(
                    messageBody,
                    intentPage,
                    studentid,
                    acadYearId,
                    msgTitle,
                    subjectId,
                    saId,
                    unitNo,
                    quizId,
                    notificationData
                )
            } else {
                // Without a data map there is no page to route to, so the tap opens LaunchActivity
                // with the same flags used in showNotification.
                val intent = Intent(this, LaunchActivity::class.java)

                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                // Same millisecond-derived id scheme as in showNotification, used for both the
                // notify id and the PendingIntent request code.
                notificationId = System.currentTimeMillis().toInt()
                val pendingIntent: PendingIntent?
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    pendingIntent = PendingIntent.getActivity(
                        this, notificationId, intent,
                        PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                } else {
                    pendingIntent = PendingIntent.getActivity(
                        this, notificationId, intent,
                        PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT
                    )
                }
                notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                val defaultSoundUri =
                    RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val CHANNEL_ID = "default" // The id of the channel.
                    val name: CharSequence =
                        "notification" // The user-visible name of the channel.
                    val importance = NotificationManager.IMPORTANCE_HIGH
                    val mChannel =
                        NotificationChannel(CHANNEL_ID, name, importance)
                    mChannel.setShowBadge(true)
                    notificationManager!!.createNotificationChannel(mChannel)
                    // Fixed "Notification" text is used because an empty data map gives no message
                    // body.
                    notifyBuilder =
                        NotificationCompat.Builder(this, CHANNEL_ID)
                            .setSmallIcon(getNotificationIcon())
                            .setContentTitle(getString(R.string.app_name))
                            .setContentText("Notification")
                            .setStyle(
                                NotificationCompat.BigTextStyle()
                                    .bigText("Notification")
                            )
                            .setAutoCancel(true)
                            .setSound(defaultSoundUri)
                            .setColor(
                                ContextCompat.getColor(
                                    applicationContext,
                                    R.color.notification_text_color
                                )
                            )
                            .setChannelId(CHANNEL_ID)
                            .setNumber(1)
                            .setContentIntent(pendingIntent)
                } else {
                    notifyBuilder = NotificationCompat.Builder(this)
                        .setSmallIcon(getNotificationIcon())
                        .setContentTitle(getString(R.string.app_name))
                        .setContentText("Notification")
                        .setStyle(
                            NotificationCompat.BigTextStyle()
                                .bigText("Notification")
                        )
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setColor(
                            ContextCompat.getColor(
                                applicationContext,
                                R.color.notification_text_color
                            )
                        )
                        .setContentIntent(pendingIntent)
                }

                val notification = notifyBuilder!!.build()

                // The flag merge is the same as in showNotification. notificationInfo is not read
                // on this path, so no image is shown.
                notification.flags = notifyBuilder!!.build().flags or Notification.FLAG_SHOW_LIGHTS or Notification.FLAG_AUTO_CANCEL
                notificationManager!!.notify(notificationId, notification)
            }
        }
    }

    /**
     * Called when Firebase issues a new token. It is stored locally first and then passed to
     * PushTokenRegistrar for registration.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        SharedPreferenceManager.getInstance().saveFcmToken(token)
        PushTokenRegistrar.getInstance().registerToken(applicationContext, token)
    }
}
