/*
 * Stand-in for Smartlook's entry point (com.smartlook.android.core.api.Smartlook), which no
 * registry here serves and whose service cannot be reached here. Written from how this app calls
 * it (HomeFragment: instance.user.identifier/email/name; ProductDetailsFragment: start();
 * OrderSuccessFragment: state.status, stop()), not from the vendor's code. Nothing is recorded or
 * sent: start/stop only move the status, and the user's details are kept.
 */
package com.smartlook.android.core.api;

import android.util.Log;

import com.smartlook.android.core.api.enumeration.Status;

public final class Smartlook {

    private static final String TAG = "Smartlook(stand-in)";

    /** The one instance; Kotlin reads it as Smartlook.instance. */
    public static final Smartlook instance = new Smartlook();

    private final State state = new State();
    private final User user = new User();

    private Smartlook() {
    }

    public State getState() {
        return state;
    }

    public User getUser() {
        return user;
    }

    public void start() {
        state.status = Status.Recording;
        Log.i(TAG, "start: nothing is recorded here");
    }

    public void stop() {
        state.status = Status.NotRecording;
        Log.i(TAG, "stop");
    }

    public static final class State {
        private volatile Status status = Status.NotRecording;

        public Status getStatus() {
            return status;
        }
    }

    public static final class User {
        private volatile String identifier;
        private volatile String email;
        private volatile String name;

        public String getIdentifier() {
            return identifier;
        }

        public void setIdentifier(String identifier) {
            this.identifier = identifier;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
