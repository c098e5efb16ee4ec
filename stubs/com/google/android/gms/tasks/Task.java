// Stand-in for Play services' Task (served by no registry here): the outcome of an
// asynchronous call, handed to an OnCompleteListener by the library that ran it.
package com.google.android.gms.tasks;

public abstract class Task<TResult> {

    public abstract boolean isSuccessful();
}
