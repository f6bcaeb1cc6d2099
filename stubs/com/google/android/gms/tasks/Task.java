// Stand-in for Play services' Task: the result of an asynchronous operation.
package com.google.android.gms.tasks;

public abstract class Task<TResult> {
    public abstract boolean isCanceled();

    public abstract TResult getResult();

    public abstract Exception getException();
}
