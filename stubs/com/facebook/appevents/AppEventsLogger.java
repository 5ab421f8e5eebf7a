// Stand-in for com.facebook.appevents.AppEventsLogger (not served): newLogger(ctx), logEvent(name, params), recorded in memory.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AppEventsLogger {
    public static final List<Event> events = Collections.synchronizedList(new ArrayList<>());

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String eventName, Bundle parameters) {
        // Only appends to the static events list, whereas the SDK queues the event for upload.
        events.add(new Event(eventName, parameters));
    }

    public static final class Event {
        public final String name;
        public final Bundle params;

        public Event(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }
    }
}
