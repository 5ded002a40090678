/*
 * Turns each incoming push message into a system notification and a UI update. onMessageReceived
 * counts the message in Config.notificationCounter, derives a one-letter type and an nt subtype
 * from the custom payload, stores the intent type in Config.type and, unless the type is
 * sync_group, hands the text to sendNotification. sendNotification appends the text to the shared
 * list Config.arr, shows the newest three entries in a notification whose form depends on the API
 * level, then posts badge and button updates to the main thread. The type, typePass and subType
 * fields carry state from onMessageReceived into sendNotification, so they must be set first.
 */
package com.oblevio.android.Activity;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.View;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.oblevio.android.R;
import com.oblevio.android.RestApi.Config;
import com.oblevio.android.Utils.Utils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyGcmListenerService";
   /**
    * These are static, so the notification id sequence and the unread count carry across messages
    * for as long as the process lives.
    */
   private static int id=0, unread_notif=0;
   String type;
   /**
    * typePass is the type placed in the notification's intent and in Config.type.
    */
   String typePass="O";
   String subType="";


    @Override
    public void onMessageReceived(RemoteMessage message) {

        Log.e("notif", "" + message);
        // A missing message key gives null, and the concatenation turns that into the text "null".
        String msg = "" + message.getData().get("message");


        subType="";

        // The counter goes up before the type is known, so sync_group messages are counted even
        // though they show no notification.
        com.oblevio.android.RestApi.Config.notificationCounter++;

        type=null;
        String custom;
        try {
            // A missing custom key makes toString throw on null. The catch turns that into custom
            // = null, which selects the "null" type branch below.
            custom = message.getData().get("custom").toString();
        } catch (Exception e) {
            e.printStackTrace();
            custom = null;
        }

        if (custom != null && custom.contains("sync_group")) {
            type = "sync_group";
        } else if (custom != null) {
            // Takes the single character right after "type":" as the type. With custom
            // {"nt":"NGP","type":"G"} this gives G.
            char t = custom.substring(custom.indexOf("\"type\":\"") + 8, custom.indexOf("\"type\":\"") + 9).toCharArray()[0];
            type = "" + t;
        } else {
            // no payload: fall back to the message values below
            type = "null";
        }
        try {
            // The subtype is the text between "nt":" and two characters before "type":", which
            // skips the closing quote and the comma. With {"nt":"NGP","type":"G"} the offsets are
            // 7 and 10, giving NGP. If custom is null or the bounds are invalid, subType stays
            // empty.
            subType = "" + custom.substring(custom.indexOf("\"nt\":\"") + 6, custom.indexOf("\"type\":\"") - 2);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        Log.e("asdf", "" + type);

        // Without a custom payload, the second value of the data map, in its iteration order, is
        // searched for a quoted G or E. Anything else, or a map with fewer than two values, gives
        // O.
        if (type.equalsIgnoreCase("null")) {
            try {
                String s = "" + message.getData().values().toArray()[1];
                if (s.contains("\"G\"")) {
                    type = "G";
                } else {
                    if (s.contains("\"E\"")) {
                        type = "E";
                    } else {
                        type = "O";
                    }
                }
            } catch (Exception e) {
                type = "O";
                e.printStackTrace();
            }
        }
        // Once the counter exceeds 1, for example on the second counted message, the type passed
        // on is forced to O. Only a lone message keeps its own type.
        if(com.oblevio.android.RestApi.Config.notificationCounter>1)
            typePass = "O";
        else
            typePass =type;


        com.oblevio.android.RestApi.Config.type=null;
        com.oblevio.android.RestApi.Config.type =typePass;
        String messageId = message.getMessageId();
        try {
            // sync_group messages only update the counters and Config.type. They show no
            // notification and post no UI update.
            if (!type.equalsIgnoreCase("sync_group")) {
                NotificationData notificationData = new NotificationData("", messageId, "Vado", msg, "");
                sendNotification(notificationData);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }


    /**
     * Each message adds one entry to Config.arr. The newest three entries feed the inbox lines,
     * and the list size feeds the "N messages" text.
     */
    private void sendNotification(final NotificationData notificationData) throws UnsupportedEncodingException {
        Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
        intent.putExtra("from", "Notification");
        intent.putExtra("type",typePass);
        // CLEAR_TOP with SINGLE_TOP brings an existing HomeActivity to the front with this intent
        // instead of stacking a new one on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|
                Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // Request code 0 with FLAG_UPDATE_CURRENT updates one shared PendingIntent in place, so
        // tapping any of these notifications delivers the latest type extra.
        PendingIntent pendingIntent = PendingIntent.getActivity(getBaseContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        Utils.isNoti=true;


        String encodeMessage="";
        // Only text containing </span> is parsed as HTML. The Spanned result is flattened to plain
        // text by concatenating it with a string.
        if(notificationData.getTextMessage().contains("</span>")){
            Spanned  messageSpanned=Html.fromHtml(notificationData.getTextMessage());
            encodeMessage=""+messageSpanned;
        }else{
            encodeMessage=""+notificationData.getTextMessage();
        }
        try {
            com.oblevio.android.RestApi.Config.arr.add(""+URLDecoder.decode(encodeMessage));
        } catch (IllegalArgumentException e) {
            // Text that is not valid percent-encoding is kept as is, also for the decodes below.
            com.oblevio.android.RestApi.Config.arr.add(""+encodeMessage);
            // If the text is not valid percent-encoding it is stored as is, and each % becomes %25
            // so the later UTF-8 decodes give the original back. For example, "50% off" becomes
            // "50%25 off" and decodes to "50% off".
            encodeMessage=encodeMessage.replace("%", "%25");
        }
        // str2 is the newest entry, str3 the one before it and str1 the third newest. With fewer
        // than three entries the older slots stay null.
        String str1=null,str2=null,str3=null;
        try{
            if(com.oblevio.android.RestApi.Config.arr.size()>=1)
            str2=com.oblevio.android.RestApi.Config.arr.get(com.oblevio.android.RestApi.Config.arr.size()-1);
            if(com.oblevio.android.RestApi.Config.arr.size()>=2)
                    str3=com.oblevio.android.RestApi.Config.arr.get(com.oblevio.android.RestApi.Config.arr.size()-2);
            if(com.oblevio.android.RestApi.Config.arr.size()>=3)
            str1=com.oblevio.android.RestApi.Config.arr.get(com.oblevio.android.RestApi.Config.arr.size()-3);
        }catch (Exception e){
            e.printStackTrace();
        }

        final NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(getBaseContext());

        // Android 8.0 and later require a channel, so channel "1" is created before posting.
        // Creating it again for an existing id does not duplicate it. The fixed id 121 makes each
        // new message replace the previous notification, whose text shows the total count, for
        // example "3 messages".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){

            PendingIntent notifyPendingIntent = PendingIntent.getActivity(this, 0, intent, 0);
            Notification.Builder builder = new Notification.Builder(getBaseContext())
                    .setSmallIcon(R.drawable.transparent_logo)
                    .setContentTitle("" +  "Vado")
                    .setContentText(com.oblevio.android.RestApi.Config.arr.size() + " messages")
                    .setAutoCancel(true)
                    .setContentIntent(notifyPendingIntent)
                    .setChannelId("1");
                    Notification notification;
            notification = new Notification.InboxStyle(builder)
                    .addLine(str2)
                    .addLine(str3)
                    .addLine(str1)
                    .setBigContentTitle("" + "Vado"+"")
                    .setSummaryText(com.oblevio.android.RestApi.Config.arr.size() + " messages")
                    .build();
            // The channel name is the URL-decoded notification title.
            String chnnelName= URLDecoder.decode(notificationData.getTitle());
            NotificationChannel notificationChannel = new NotificationChannel("1",chnnelName, NotificationManager.IMPORTANCE_HIGH);
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(notificationChannel);
            notificationManager.notify(121, notification);
        }

        else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){


            // Each message gets its own notification under a new id in group "1", with a decoded
            // title and text.
            Notification summaryNotification = new NotificationCompat.Builder(getBaseContext())
                    .setContentIntent(pendingIntent)
                    .setColor(Color.GRAY)
                    .setSmallIcon(R.drawable.transparent_logo)
                    .setTicker("Vado")
                    .setWhen(System.currentTimeMillis()).setAutoCancel(true).setLights(Color.BLUE, 500, 500)
                    .setContentTitle(URLDecoder.decode(notificationData.getTitle(), "UTF-8"))
                    .setContentText(URLDecoder.decode(encodeMessage, "UTF-8"))
                    .setGroup("1")
                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                    .build();
            notificationManagerCompat.notify( id++,summaryNotification);


            unread_notif++;

            // From the second message on, a group summary with the fixed id 1 is posted or
            // replaced. It lists the newest three texts and the total count.
            if(unread_notif>1)
            {

                Notification newMessageNotification = new NotificationCompat.Builder(getBaseContext())
                        .setContentIntent(pendingIntent)
                        .setContentTitle("" +  "Vado")
                        .setColor(Color.GRAY)
                        .setAutoCancel(true)
                        .setContentText(com.oblevio.android.RestApi.Config.arr.size() + " messages")

                        .setSmallIcon(R.drawable.transparent_logo)

                        .setStyle(new NotificationCompat.InboxStyle()
                                .addLine(str2)
                                .addLine(str3)
                                .addLine(str1)
                                .setBigContentTitle("" + "Vado"+"")
                                .setSummaryText(Integer.toString(com.oblevio.android.RestApi.Config.arr.size())+" messages"))
                        .setGroup("1")
                        .setLights(Color.BLUE, 500, 500)
                        .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))

                        .setGroupSummary(true)
                        .build();

                notificationManagerCompat.notify(1, newMessageNotification);
            }
        }else {

            // Before API 21 the same steps run as in the branch above: one notification per
            // message, then a summary with id 1 once there is more than one unread message.
            Notification summaryNotification = new NotificationCompat.Builder(getBaseContext())
                    .setContentIntent(pendingIntent)
                    .setColor(Color.GRAY)
                    .setSmallIcon(R.drawable.transparent_logo)
                    .setTicker("Vado")
                    .setWhen(System.currentTimeMillis()).setAutoCancel(true).setLights(Color.BLUE, 500, 500)
                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                    .setContentTitle(URLDecoder.decode(notificationData.getTitle(), "UTF-8"))
                    .setContentText(URLDecoder.decode(encodeMessage, "UTF-8"))
                    .setGroup("1")
                    .build();
            notificationManagerCompat.notify( id++,summaryNotification);

            unread_notif++;
            if( unread_notif>1)
            {

                Notification newMessageNotification = new NotificationCompat.Builder(getBaseContext())
                        .setContentIntent(pendingIntent)
                        .setContentTitle("" +  "Vado")
                        .setColor(Color.GRAY)
                        .setAutoCancel(true)
                        .setLights(Color.BLUE, 500, 500)
                        .setContentText(com.oblevio.android.RestApi.Config.arr.size() + " messages")
                        .setSmallIcon(R.drawable.transparent_logo)

                        .setStyle(new NotificationCompat.InboxStyle()
                                .addLine(str2)
                                .addLine(str3)
                                .addLine(str1)
                                .setBigContentTitle("" + "Vado"+"")
                                .setSummaryText(Integer.toString(com.oblevio.android.RestApi.Config.arr.size())+" messages"))
                        .setGroup("1")
                        .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                        .setGroupSummary(true)
                        .build();

                notificationManagerCompat.notify(1, newMessageNotification);
            }
        }

        // The current values are copied into final locals for the posted task, which may run after
        // a later message has already changed the fields.
        final String postedType = type;
        final String postedSubType = subType;
        // onMessageReceived runs off the main thread, so the view changes are posted to the main
        // looper.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!postedType.equalsIgnoreCase("sync_group")) {
                        Utils.setTabNotificationIcon();
                        // Subtype NGP shows btnNewNotification, and NE shows the planner button
                        // when it exists. Any exception thrown by these static UI hooks is caught
                        // and logged inside the posted task.
                        if (postedSubType.equalsIgnoreCase("NGP"))
                            Utils.btnNewNotification.setVisibility(View.VISIBLE);
                        if (postedSubType.equalsIgnoreCase("NE") && null != Utils.btnNewNotificationPlanner)
                            Utils.btnNewNotificationPlanner.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }



}
