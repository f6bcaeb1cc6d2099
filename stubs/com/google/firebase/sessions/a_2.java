// Stand-in for an R8-merged lambda holder (minified a) of Firebase sessions; kind 5 is a builder's add.
package com.google.firebase.sessions;

import java.util.function.Consumer;

public class a_2 implements Consumer<Object> {
    private final Object target;
    private final int kind;

    public a_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void accept(Object value) {
        if (kind == 5) {
            ((Consumer<Object>) target).accept(value);
        } else {
            android.util.Log.d("sessions.a_2", "accept kind " + kind);
        }
    }
}
