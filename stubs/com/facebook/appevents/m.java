// Shrunk name for com.facebook.appevents.AppEventsLogger (not served): stand-in; f(ctx) newLogger, a_5.f(name, params) logEvent, recorded in memory.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class m {
    public static final List<Event> events = Collections.synchronizedList(new ArrayList<>());

    public final Logger a_5 = new Logger();

    public static m f(Context context) {
        return new m();
    }

    public static final class Logger {
        public void f(String eventName, Bundle parameters) {
            events.add(new Event(eventName, parameters));
        }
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
