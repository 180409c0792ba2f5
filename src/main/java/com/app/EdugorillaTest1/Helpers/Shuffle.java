package com.app.EdugorillaTest1.Helpers;

import android.content.Context;

import com.app.EdugorillaTest1.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class Shuffle {

    /** The app's package name, its letters shuffled in an order that the client id fixes. */
    public String getDomainSalt(Context context) {
        // Splitting on "" gives one string per character.
        List<String> letters = Arrays.asList(context.getPackageName().split(""));
        // The seed comes from the client id, so the same package and client id give the same salt
        // on every run.
        Collections.shuffle(letters, new Random(context.getString(R.string.client_id).hashCode()));
        return String.join("", letters);
    }
}
