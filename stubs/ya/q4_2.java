// Stand-in for Firebase Messaging's subscribe continuation: subscribes its topic.
package ya;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.function.Function;

public class q4_2 implements Function<FirebaseMessaging, jb.g_2<Void>> {
    private final String topic;

    public q4_2(String topic) {
        this.topic = topic;
    }

    @Override
    public jb.g_2<Void> apply(FirebaseMessaging messaging) {
        // Adds unchecked; Firebase rejects malformed topic names.
        messaging.topics.add(topic);
        return new jb.g_2<>(null);
    }
}
