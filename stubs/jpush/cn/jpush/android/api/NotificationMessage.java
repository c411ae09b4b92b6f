// Stand-in for JPush's NotificationMessage: the extras JSON of a tapped notification.
package cn.jpush.android.api;

public class NotificationMessage {

    public String notificationExtras;
}
