// Stand-in for Firebase Cloud Messaging (its server can't be had): keeps the set of subscribed topics.
package com.google.firebase.messaging;

import java.util.Set;
import java.util.TreeSet;

public class FirebaseMessaging {
    private static final FirebaseMessaging instance = new FirebaseMessaging();
    public final Set<String> topics = new TreeSet<>();
    public final jb.g_2<FirebaseMessaging> i = new jb.g_2<>(this);

    public static FirebaseMessaging c() {
        return instance;
    }
}
